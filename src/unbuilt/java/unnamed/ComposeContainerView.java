/*
 * A Compose host view that keeps its content function in snapshot state, so calling setContent
 * swaps what Content composes. Content reads the current function inside a restart group, and
 * setContent also decides whether a composition is created right away.
 */
package unnamed;

import android.content.Context;

public final class ComposeContainerView extends AbstractComposeView {
    public final SnapshotState contentState;

    public boolean shouldCreateComposition;

    public ComposeContainerView(Context context) {
        super(context);
        this.contentState = MutableStateFactory.mutableStateOf(null);
    }

    public static void getShouldCreateCompositionOnAttachedToWindow$annotations() {
    }

    @Override
    public final void Content(int $changed, Composer $composer) {
        $composer.startRestartGroup(420213850);
        // Marks the view itself as changed (4) or unchanged (2) and merges the caller's flags.
        int $dirty = ($composer.changed(this) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            ComposeFunction content = (ComposeFunction) this.contentState.getValue();
            // With no content yet, an empty replace group keeps the group structure balanced.
            if (content == null) {
                $composer.startReplaceGroup(-1238823553);
            } else {
                $composer.startReplaceGroup(98585282);
                content.invoke($composer, 0);
            }
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        // Registers a block that reruns Content with the same flags when this scope is
        // invalidated.
        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ComposeContentLambda(this, $changed, (byte) 6);
        }
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return "androidx.compose.ui.platform.ComposeView";
    }

    @Override
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return this.shouldCreateComposition;
    }

    /**
     * Sets the flag before storing the content, so a later attach creates a composition. If the
     * view is already attached or has a view context, the composition is created now.
     */
    public final void setContent(ComposeFunction content) {
        this.shouldCreateComposition = true;
        this.contentState.setValue(content);
        if (isAttachedToWindow() || getComposeViewContext$androidx_compose_ui_ui() != null) {
            createComposition();
        }
    }
}

package unnamed;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;

/**
 * Composable lambda that draws the account avatar for host and valueReference. kind picks which
 * modifier is passed.
 */
public final class ContentLambda implements ComposeFunction2 {
    public final ApplicationComponent host;
    public final Account valueReference;

    public final byte kind;

    public ContentLambda(final ApplicationComponent internalViewModel, final Account mainViewModel, final byte kind) {
        this.kind = kind;
        this.host = internalViewModel;
        this.valueReference = mainViewModel;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        switch (this.kind) {
            case 0 -> {
                final ComposerHandle composer = (ComposerHandle) composerObject;
                final int changed = ((Integer) changedObject).intValue();
                // Runs only when the low bits of changed call for execution; otherwise the
                // previous output is kept.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kind 0 sizes the avatar to 32 via SizeModifiers.size.
                    MainActivityKt.accountAvatar(this.host, this.valueReference,
                            SizeModifiers.size(ModifierCompanion.INSTANCE, 32.0F),
                            composer, 392, 0);
                } else {
                    composer.skipToGroupEnd();
                }
            }
            default -> {
                final ComposerHandle composer = (ComposerHandle) composerObject;
                final int changed = ((Integer) changedObject).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Every other kind passes no modifier.
                    MainActivityKt.accountAvatar(this.host, this.valueReference, null, composer, 8, 4);
                } else {
                    composer.skipToGroupEnd();
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}

package unnamed;

import android.content.Context;

import java.util.List;

import org.zalsarel.mobile.NoteListActionContinuation;

/**
 * Top bar of the image viewer, drawn inside a Box: a close button, the title, an animated pager
 * area, then the annotate, info, optional shrink and copy buttons. Every input comes through the
 * constructor and is never reassigned.
 */
public final class ImageViewerContent implements ComposeFunction2 {
    public final Theme scope;
    public final androidx.compose.animation.core.a animationState;
    public final Action onDismiss;
    public final String title;
    public final boolean visible;
    public final ShrinkOption shrinkOption;
    public final Context context;
    public final ImageItem infoHandler;
    public final StateHolder imageState;
    public final MutableState viewModel;
    public final long imageWidth;
    public final long imageHeight;
    public final long imageDepth;
    public final Key[] pages;
    public final String imagePath;
    public final MutableState onAnnotate;
    public final MutableState onInfo;
    public final MutableState onShrink;
    public final MutableState canCopy;
    public final StateHolder copyState;
    public final MutableState onCopy;

    public ImageViewerContent(Theme scope, androidx.compose.animation.core.a animationState, Action onDismiss,
                              String title, boolean visible, ShrinkOption shrinkOption, Context context,
                              ImageItem infoHandler, StateHolder imageState, MutableState viewModel,
                              long imageWidth, long imageHeight, long imageDepth, Key[] pages, String imagePath,
                              MutableState onAnnotate, MutableState onInfo,
                              MutableState onShrink, MutableState canCopy,
                              StateHolder copyState, MutableState onCopy) {
        this.scope = scope;
        this.animationState = animationState;
        this.onDismiss = onDismiss;
        this.title = title;
        this.visible = visible;
        this.shrinkOption = shrinkOption;
        this.context = context;
        this.infoHandler = infoHandler;
        this.imageState = imageState;
        this.viewModel = viewModel;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageDepth = imageDepth;
        this.pages = pages;
        this.imagePath = imagePath;
        this.onAnnotate = onAnnotate;
        this.onInfo = onInfo;
        this.onShrink = onShrink;
        this.canCopy = canCopy;
        this.copyState = copyState;
        this.onCopy = onCopy;
    }

    @Override
    public final Object invoke(Object boxScope, Object composer, Object flags) {
        BoxScope $this$Box = (BoxScope) boxScope;
        Composer $composer = (Composer) composer;
        int $flags = (Integer) flags;
        $this$Box.getClass();
        // Bit 0 forces execution. Otherwise the whole body is skipped when the changed bits report
        // nothing new. Every node started in this branch must be closed in this branch.
        if ($composer.shouldExecute($flags & 1, ($flags & 0x11) != 16)) {
            Alignment alignment = BoxAlignment.center;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // The bar spans the full width and fades from black at alpha 0.7 to fully transparent,
            // so the icons stay visible over any image.
            Modifier fillWidth = SizeModifiers.fillMaxWidth(companion, 1.0F);
            Color3[] gradientColors = new Color3[2];
            long dimmedBlack = Color3.withAlpha(0.7F, -72057594037927936L);
            gradientColors[0] = new Color3(dimmedBlack);
            gradientColors[1] = new Color3(0L);
            List colorList = ListBuilders.listOf(gradientColors);
            // The bottom padding of 24 is larger than the 4 on the other sides, which leaves room
            // for the gradient to fade out below the buttons.
            Modifier padded = Modifiers.padding(
                    ModifierExtensions.clip(ModifierExtensions.fill(
                            Modifiers.background(fillWidth, new LinearGradient(colorList, null, 0L, 2139095040L)))),
                    4.0F, 4.0F, 4.0F, 24.0F);
            StyleCache cache = StyleDefaults.rememberStyle(StyleTokens.defaultStyle, alignment, $composer, 48);
            int currentCompoundKeyHash = Long.hashCode($composer.compoundKeyHash);
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposeLayout.materialize($composer, padded);
            ComposeUiNode.Companion.getClass();
            // Opens the row node. It is created only while the composer is inserting and reused on
            // later passes. The endGroup(true) near the end of this branch closes it.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(androidx.compose.ui.node.b.X);
            } else {
                $composer.useNode();
            }
            ComposeNodeComposable2.set(ComposeNodeFunctions.setMeasurePolicy, $composer, cache);
            ComposeNodeComposable2.set(ComposeNodeFunctions.setLocalMap, $composer, localMap);
            Integer keyHash = currentCompoundKeyHash;
            ComposeNodeComposable2.set(ComposeNodeFunctions.setKeyHash, $composer, keyHash);
            ComposeNodeComposable2.updateKeyHash($composer);
            ComposeNodeComposable2.set(ComposeNodeFunctions.setModifier, $composer, materialized);
            // The close callback is remembered. It is rebuilt only on first composition or when
            // the scope, the animation state or the dismiss action changes. Otherwise the earlier
            // instance is reused and the button keeps a stable callback.
            final Theme dismissScope = this.scope;
            boolean shouldRecreate = $composer.changed(dismissScope);
            final androidx.compose.animation.core.a animation = this.animationState;
            boolean shouldRecreate2 = shouldRecreate | $composer.changed(animation);
            final Action dismissAction = this.onDismiss;
            boolean dismissReplace = shouldRecreate2 | $composer.changedInstance(dismissAction);
            Object closeAction = $composer.rememberedValue();
            Marker empty = Composers.EMPTY;
            if (dismissReplace || closeAction == empty) {
                ViewerCallback viewerCallback = new ViewerCallback(dismissScope, imageState,
                        this.viewModel, animation, dismissAction);
                $composer.updateRememberedValue(viewerCallback);
                closeAction = viewerCallback;
            }
            ComposeLayout.IconButton(
                    (Action) closeAction,
                    Modifiers.testTag(companion, "image-viewer-close"),
                    false,
                    null,
                    null,
                    IconsSetB.closeIcon,
                    $composer,
                    1572912,
                    60
            );
            TextStyle titleStyle = ((ThemeValues) $composer.consume(CompositionKeys.localTheme)).typography.title;
            // The title takes the remaining width (weight 1, fill) with horizontal padding 8. This
            // pushes the buttons that follow to the end of the row.
            Modifier headerModifier = Modifiers.testTag(
                    Modifiers.paddingSymmetricDefault(new LayoutWeight(1.0F, true), 8.0F, 0.0F, 2),
                    "image-viewer-title"
            );
            Texts.text(
                    title,
                    headerModifier,
                    -4294967296L,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    titleStyle,
                    $composer,
                    384,
                    24960,
                    110584
            );
            // The pager area fades and slides vertically in and out as `visible` toggles.
            EnterTransition enterTransition = EnterExitTransitions.fadeIn(null, 0.0F, 3)
                    .plus(EnterExitTransitions.slideInVertically(null, 0.8F, 5));
            ExitTransition exitTransition = EnterExitTransitions.fadeOut(null, 0.0F, 3)
                    .plus(EnterExitTransitions.slideOutVertically(5, 0.8F));
            // The pager lambda is remembered under a fixed key so that its identity stays stable
            // across recompositions.
            androidx.compose.runtime.internal.a animationBlock = ComposableLambdas.rememberLambda(
                    -43168150,
                    new ImageViewerPager(
                            imageWidth,
                            this.imageHeight,
                            this.imageDepth,
                            pages,
                            dismissScope,
                            imagePath,
                            copyState,
                            this.onCopy
                    ),
                    $composer
            );
            androidx.compose.animation.a.c(
                    visible,
                    null,
                    enterTransition,
                    exitTransition,
                    null,
                    animationBlock,
                    $composer,
                    1600518,
                    18
            );
            // These callbacks are built only when the slot is empty. A different MutableState
            // passed in later is therefore not picked up, and the one captured on first
            // composition stays in use.
            Object rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new ClickAction(onAnnotate, (byte) 7);
                $composer.updateRememberedValue(rememberedValue);
            }
            ComposeLayout.IconButton(
                    (Action) rememberedValue,
                    Modifiers.testTag(companion, "image-viewer-annotate"),
                    false,
                    null,
                    null,
                    IconsSetB.annotateIcon,
                    $composer,
                    1572918,
                    60
            );
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ClickAction(this.onInfo, (byte) 8);
                $composer.updateRememberedValue(rememberedValue2);
            }
            ComposeLayout.IconButton(
                    (Action) rememberedValue2,
                    Modifiers.testTag(companion, "image-viewer-info"),
                    false,
                    null,
                    null,
                    IconsSetB.infoIcon,
                    $composer,
                    1572918,
                    60
            );
            // The shrink button exists only when a shrinkOption is given. Both branches open a
            // replace group with its own key, so the slot table stays aligned when the option
            // appears or disappears.
            if (shrinkOption != null) {
                $composer.startReplaceGroup(-872472830);
                Object rememberedValue3 = $composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new ClickAction(onShrink, (byte) 9);
                    $composer.updateRememberedValue(rememberedValue3);
                }
                ComposeLayout.IconButton(
                        (Action) rememberedValue3,
                        Modifiers.testTag(companion, "image-viewer-shrink"),
                        false,
                        null,
                        null,
                        IconsSetB.shrinkIcon,
                        $composer,
                        1572918,
                        60
                );
                $composer.endGroup(false);
            } else {
                $composer.startReplaceGroup(-871967344);
                $composer.endGroup(false);
            }
            MutableState canCopyState = this.canCopy;
            // The copy button is enabled only while canCopy holds false. Its icon content reads
            // the same state.
            boolean enabled = !(Boolean) canCopyState.getValue();
            Modifier copyModifier = Modifiers.testTag(companion, "image-viewer-copy");
            // The copy callback is rebuilt when the scope, the context or the info handler
            // changes, or on first composition.
            boolean changedScope = $composer.changed(dismissScope);
            Context capturedContext = this.context;
            boolean changedContext = changedScope | $composer.changed(capturedContext);
            ImageItem capturedInfoHandler = this.infoHandler;
            boolean shouldRecreateCopy = changedContext | $composer.changed(capturedInfoHandler);
            Object copyAction = $composer.rememberedValue();
            if (shouldRecreateCopy || copyAction == empty) {
                NoteListActionContinuation newAction = new NoteListActionContinuation(
                        dismissScope, canCopyState, capturedContext, capturedInfoHandler, (byte) 2);
                $composer.updateRememberedValue(newAction);
                copyAction = newAction;
            }
            ComposeLayout.IconButton(
                    (Action) copyAction,
                    copyModifier,
                    enabled,
                    null,
                    null,
                    ComposableLambdas.rememberLambda(-1013232791, new CopyContent(canCopyState, (byte) 1), $composer),
                    $composer,
                    1572912,
                    56
            );
            // Closes the row node opened by startReusableNode above.
            $composer.endGroup(true);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

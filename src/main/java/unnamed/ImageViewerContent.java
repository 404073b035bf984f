/*
 * Composes the image viewer's top bar inside a Box. It lays out a row over a vertical gradient,
 * clear of the status bar and the display cutout. The row holds a close button, the title, an
 * animated pager panel, and buttons for annotate, info, shrink (optional) and copy. The
 * constructor captures the coroutine scope, the animation, the states and the image data, and
 * invoke turns them into remembered click handlers and child composables. Handlers that capture
 * changing inputs are rebuilt when those inputs change. The annotate, info and shrink handlers are
 * created once and kept.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.zalsarel.mobile.NoteListActionContinuation;

public final class ImageViewerContent implements Function3 {
    public final CoroutineScope scope;
    public final Animatable animationState;
    public final Function0 onDismiss;
    public final String title;
    public final boolean visible;
    /**
     * Only compared with null: a non-null value adds the shrink button.
     */
    public final Object shrinkOption;
    public final Context context;
    public final ImageItem infoHandler;
    public final MutableFloatState imageState;
    public final MutableState viewModel;
    /**
     * Width, height and depth are handed unchanged to ImageViewerPager, together with pages.
     */
    public final long imageWidth;
    public final long imageHeight;
    public final long imageDepth;
    public final Job[] pages;
    public final String imagePath;
    public final MutableState onAnnotate;
    public final MutableState onInfo;
    public final MutableState onShrink;
    /**
     * Holds a Boolean that sets whether the copy button is enabled. The same state is shared with
     * the copy action and its icon content.
     */
    public final MutableState canCopy;
    public final MutableFloatState copyState;
    public final MutableState onCopy;

    public ImageViewerContent(CoroutineScope scope, Animatable animationState, Function0 onDismiss,
                              String title, boolean visible, Object shrinkOption, Context context,
                              ImageItem infoHandler, MutableFloatState imageState, MutableState viewModel,
                              long imageWidth, long imageHeight, long imageDepth, Job[] pages, String imagePath,
                              MutableState onAnnotate, MutableState onInfo,
                              MutableState onShrink, MutableState canCopy,
                              MutableFloatState copyState, MutableState onCopy) {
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
        // Runs unless bit 16 is set with bit 1 clear and the composer can skip. For example, flags
        // 16 skip when skipping is allowed, while flags 17 recompose.
        if (($flags & 0x11) != 16 || !$composer.getSkipping()) {
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Modifier companion = Modifier.Companion;
            Modifier fillWidth = Modifiers.fillMaxWidth(companion, 1.0F);
            // The gradient goes from the given color at 0.7 alpha to the color value 0L.
            Long[] gradientColors = new Long[2];
            long dimmedBlack = Modifiers.withAlpha(0.7F, -72057594037927936L);
            gradientColors[0] = Long.valueOf(dimmedBlack);
            gradientColors[1] = Long.valueOf(0L);
            List colorList = CollectionsKt.listOf(gradientColors);
            // The gradient is the outermost modifier, applied before the cutout, status-bar and
            // padding modifiers. The padding is 4 on three sides and 24 on the last.
            Modifier padded = Modifiers.padding(
                    Modifiers.statusBars(Modifiers.cutout(
                            Modifiers.verticalGradient(fillWidth, colorList))),
                    4.0F, 4.0F, 4.0F, 24.0F);
            // Row policy with start arrangement and vertically centered children.
            MeasurePolicy cache = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, $composer, 48);
            int currentCompoundKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier($composer, padded);
            ComposeUiNode.Companion.getClass();
            // Opens the row node, creating it while inserting and reusing it otherwise; the
            // endNode at the bottom closes it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                $composer.useNode();
            }
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, cache);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
            Integer keyHash = currentCompoundKeyHash;
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHash);
            
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), $composer, materialized);
            // The close handler is remembered and rebuilt when the scope, the animation or the
            // onDismiss instance changes. imageState and viewModel are captured but are not keys.
            final CoroutineScope dismissScope = this.scope;
            boolean shouldRecreate = $composer.changed(dismissScope);
            final Animatable animation = this.animationState;
            boolean shouldRecreate2 = shouldRecreate | $composer.changed(animation);
            final Function0 dismissAction = this.onDismiss;
            boolean dismissReplace = shouldRecreate2 | $composer.changedInstance(dismissAction);
            Object closeAction = $composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (dismissReplace || closeAction == empty) {
                ViewerCallback viewerCallback = new ViewerCallback(dismissScope, imageState,
                        this.viewModel, animation, dismissAction);
                $composer.updateRememberedValue(viewerCallback);
                closeAction = viewerCallback;
            }
            IconButtonKt.IconButton(
                    (Function0) closeAction,
                    Modifiers.testTag(companion, "image-viewer-close"),
                    false,
                    null,
                    null,
                    IconsSetB.closeIcon,
                    $composer,
                    1572912,
                    60
            );
            // The title takes the remaining width through weight 1 with fill, and is padded by 8
            // on both sides.
            TextStyle titleStyle = Texts.titleStyle($composer);
            Modifier headerModifier = Modifiers.testTag(
                    Modifiers.paddingSymmetricDefault(Modifiers.weight(1.0F, true), 8.0F, 0.0F, 2),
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
            // The pager fades and slides in vertically, leaves the same way, and is shown only
            // while visible is true.
            EnterTransition enterTransition = Transitions.fadeIn(null, 0.0F, 3)
                    .plus(Transitions.slideInVertically(null, 0.8F, 5));
            ExitTransition exitTransition = Transitions.fadeOut(null, 0.0F, 3)
                    .plus(Transitions.slideOutVertically(5, 0.8F));
            // The pager lambda gets the image dimensions, the pages, the scope, the image path,
            // copyState and the onCopy state.
            Object animationBlock = ComposableLambdas.rememberComposableLambda(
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
            AnimatedVisibilityKt.AnimatedVisibility(
                    visible,
                    null,
                    enterTransition,
                    exitTransition,
                    null,
                    (Function3) animationBlock,
                    $composer,
                    1600512,
                    18
            );
            // Created on first composition only and never rebuilt, so it keeps the onAnnotate
            // state it captured then.
            Object rememberedValue = $composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new ClickAction(onAnnotate, (byte) 7);
                $composer.updateRememberedValue(rememberedValue);
            }
            IconButtonKt.IconButton(
                    (Function0) rememberedValue,
                    Modifiers.testTag(companion, "image-viewer-annotate"),
                    false,
                    null,
                    null,
                    IconsSetB.annotateIcon,
                    $composer,
                    1572918,
                    60
            );
            // Same as the annotate handler: created once, capturing the onInfo state.
            Object rememberedValue2 = $composer.rememberedValue();
            if (rememberedValue2 == empty) {
                rememberedValue2 = new ClickAction(this.onInfo, (byte) 8);
                $composer.updateRememberedValue(rememberedValue2);
            }
            IconButtonKt.IconButton(
                    (Function0) rememberedValue2,
                    Modifiers.testTag(companion, "image-viewer-info"),
                    false,
                    null,
                    null,
                    IconsSetB.infoIcon,
                    $composer,
                    1572918,
                    60
            );
            // Each branch opens a replace group with its own key. Toggling shrinkOption therefore
            // swaps that group's contents without shifting the slots of the copy button that
            // follows.
            if (shrinkOption != null) {
                $composer.startReplaceGroup(-872472830);
                Object rememberedValue3 = $composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new ClickAction(onShrink, (byte) 9);
                    $composer.updateRememberedValue(rememberedValue3);
                }
                IconButtonKt.IconButton(
                        (Function0) rememberedValue3,
                        Modifiers.testTag(companion, "image-viewer-shrink"),
                        false,
                        null,
                        null,
                        IconsSetB.shrinkIcon,
                        $composer,
                        1572918,
                        60
                );
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(-871967344);
                $composer.endReplaceGroup();
            }
            // The copy button is enabled only while canCopy holds false.
            MutableState canCopyState = this.canCopy;
            boolean enabled = !(Boolean) canCopyState.getValue();
            Modifier copyModifier = Modifiers.testTag(companion, "image-viewer-copy");
            // The copy action is rebuilt when the scope, the context or infoHandler changes.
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
            IconButtonKt.IconButton(
                    (Function0) copyAction,
                    copyModifier,
                    enabled,
                    null,
                    null,
                    (Function2) ComposableLambdas.rememberComposableLambda(-1013232791, new CopyContent(canCopyState, (byte) 1), $composer),
                    $composer,
                    1572912,
                    56
            );
            // Closes the row node opened above.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

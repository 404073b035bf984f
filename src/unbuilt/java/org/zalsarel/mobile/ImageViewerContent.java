/*
 * Draws a full-screen image viewer inside a box whose constraints give the container size. It
 * derives the centre, the fitted image size, whether the image is zoomed in and how far a dismiss
 * drag has gone. From these it builds remembered layer, semantics and pointer-input blocks and
 * chains them into the image modifier used by a horizontal pager. Animated visibility blocks then
 * show the bottom controls, the top bar, the fullscreen layer, the info panel, the note overlay
 * and a general overlay. Each block is driven by the shared MutableStates, so the handlers change
 * what the next pass shows.
 */
package org.zalsarel.mobile;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import unnamed.ImageItem;
import unnamed.Ranges;
import unnamed.NoteInfo;
import unnamed.NoteReference;
import unnamed.ComposeUtils;
import unnamed.PointerInputElement;
import unnamed.PropertyRef;
import unnamed.Shapes;
import unnamed.PaddingModifiers;
import unnamed.FloatState;
import unnamed.PointerInputKeys;
import unnamed.BackdropLayerBlock;
import unnamed.OverlayContent;
import unnamed.MutableState;
import unnamed.InfoPanelContent;
import unnamed.Unit;
import unnamed.ImageSemanticsBlock;
import unnamed.Effects;
import unnamed.PagerPageContent;
import unnamed.ControlsOverlayContent;
import unnamed.ModifierCompanion;
import unnamed.TopBarContent;
import unnamed.FullscreenContent;
import unnamed.ImagePagerState;
import unnamed.Composer;
import unnamed.Alignments;
import unnamed.PointerInputKey;
import unnamed.Modifier;
import unnamed.SizeKey;
import unnamed.VisibilityAnimations;
import unnamed.SharedLambda;
import unnamed.EmptyMarker;
import unnamed.Theme;
import unnamed.Painters;
import unnamed.SelectCallback;
import unnamed.ColorFilterKt;
import unnamed.Callback;
import unnamed.TransformGestureHandler;
import unnamed.EnterAnimation;
import unnamed.CompositionLocalProvider;
import unnamed.FillModifier;
import unnamed.EqualityKt;
import unnamed.EmptyKey;
import unnamed.ComposeFunction2;
import unnamed.ExitAnimation;
import unnamed.ComposableLambda;
import unnamed.BoxAlignment;
import unnamed.StringResources;
import unnamed.ConstraintsUtil;
import unnamed.FloatStateImpl;
import unnamed.GraphicsLayerBlock;
import unnamed.BoxWithConstraintsScopeImpl;

/**
 * Every field is captured once and read on each pass. The MutableStates and FloatStates are shared
 * with the handlers and overlays that write to them.
 */
public final class ImageViewerContent implements ComposableLambda {
    public final ImageItem $imageState;
    public final androidx.compose.animation.core.a $zoomSpec;
    public final Theme $scope;
    public final List $imageUrls;
    public final SelectCallback $onClose;
    public final boolean $isFullscreen;
    public final NoteReference $note;
    public final FloatState $zoomValue;
    public final FloatState $rotationValue;
    public final ImagePagerState $pagerState;
    public final MutableState $imageScaleState;
    public final MutableState $gestureState;
    public final MutableState $pagerVisibleState;
    public final MutableState $overlayVisibleState;
    public final Context $context;
    public final MutableState $controlsVisibleState;
    public final MutableState $infoVisibleState;
    public final MutableState $titleState;
    public final NoteInfo $noteInfo;
    public final MutableState $panState;
    public final MutableState $sheetState;
    public final MutableState $historyState;
    public final ComposableLambda $content;
    public final PropertyRef[] $images;

    public ImageViewerContent(Theme scope, ImagePagerState pagerState, SelectCallback onClose,
                       ComposableLambda content, FloatState zoomValue, FloatState rotationValue, MutableState imageScaleState, MutableState gestureState, MutableState pagerVisibleState, MutableState overlayVisibleState, MutableState controlsVisibleState, MutableState infoVisibleState, MutableState titleState, MutableState panState, MutableState sheetState, MutableState historyState, ImageItem imageState, NoteInfo noteInfo, NoteReference note, Context context, androidx.compose.animation.core.a zoomSpec, List imageUrls, boolean isFullscreen,
                       PropertyRef[] images) {
        this.$imageState = imageState;
        this.$pagerState = pagerState;
        this.$images = images;
        this.$zoomSpec = zoomSpec;
        this.$scope = scope;
        this.$imageUrls = imageUrls;
        this.$onClose = onClose;
        this.$isFullscreen = isFullscreen;
        this.$note = note;
        this.$zoomValue = zoomValue;
        this.$rotationValue = rotationValue;
        this.$imageScaleState = imageScaleState;
        this.$gestureState = gestureState;
        this.$pagerVisibleState = pagerVisibleState;
        this.$overlayVisibleState = overlayVisibleState;
        this.$context = context;
        this.$controlsVisibleState = controlsVisibleState;
        this.$infoVisibleState = infoVisibleState;
        this.$titleState = titleState;
        this.$noteInfo = noteInfo;
        this.$panState = panState;
        this.$sheetState = sheetState;
        this.$historyState = historyState;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        BoxWithConstraintsScopeImpl boxScope = (BoxWithConstraintsScopeImpl) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        long constraints = boxScope.constraints;
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = ConstraintsUtil.maxWidth(constraints);
            float maxHeight = ConstraintsUtil.maxHeight(constraints);
            // width and height packed into one long
            long containerSize = (long) Float.floatToRawIntBits(maxWidth) << 32 | Float.floatToRawIntBits(maxHeight) & 0xffffffffL;
            // The centre is found by unpacking each half of containerSize and halving it. For a
            // 400×800 container, centerX is 200 and centerY is 400, and these are packed the same
            // way into center.
            float centerX = Float.intBitsToFloat((int) (containerSize >> 32)) / 2.0F;
            int heightBits = (int) (containerSize & 0xffffffffL);
            float centerY = Float.intBitsToFloat(heightBits) / 2.0F;
            long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            ImageItem imageState = this.$imageState;
            // fitSizeToBounds gets the image's own width and height plus the packed container size
            // and returns a packed size. That size and the container size key most of the blocks
            // below.
            long fittedSize = MainActivityKt.fitSizeToBounds(imageState.image.getWidth(), imageState.image.getHeight(), containerSize);
            FloatState zoomValue = this.$zoomValue;
            FloatStateImpl zoom = (FloatStateImpl) zoomValue;
            boolean zoomedIn;
            // The 1.01 threshold leaves a small margin above 1. A zoom of 1.005 still counts as
            // not zoomed in, while 1.02 counts as zoomed in.
            if (zoom.getFloatValue() > 1.01F) {
                zoomedIn = true;
            } else {
                zoomedIn = false;
            }
            FloatState rotationValue = this.$rotationValue;
            FloatStateImpl rotation = (FloatStateImpl) rotationValue;
            // The divisor is a third of the container height, and the result is clamped to 0–1.
            // With a height of 900 the divisor is 300, so a rotation value of 150 gives 0.5, and
            // any value of 300 or more in either direction gives 1.
            float dismissProgress = Ranges.coerceIn(Math.abs(rotation.getFloatValue()) / (Float.intBitsToFloat(heightBits) / 3.0F), 0.0F, 1.0F);
            String imageName = imageState.name;
            ImagePagerState pagerState = this.$pagerState;
            // The current page is boxed and passed with the remembered block to launchedEffect.
            // The block itself is rebuilt only when the images array instance changes.
            Integer currentPage = ((Number) pagerState.currentPageState.getValue()).intValue();
            PropertyRef[] images = this.$images;
            boolean imagesChanged = composer.changedInstance(images);
            Object pageEffect = composer.rememberedValue();
            MutableState imageScaleState = this.$imageScaleState;
            // EmptyMarker.EMPTY marks a slot that holds nothing yet, so each remember below builds
            // its object on the first pass. Because these reads consume slots in sequence, the
            // order of the remember calls must not change between passes.
            EmptyKey empty = EmptyMarker.EMPTY;
            if (imagesChanged || pageEffect == empty) {
                pageEffect = new NoteImageViewerKt$NoteImageViewer$6$1$1$1(images, zoomValue, imageScaleState, null);
                composer.updateRememberedValue(pageEffect);
            }
            Effects.launchedEffect((ComposeFunction2) pageEffect, composer, currentPage);
            String zoomInLabel = StringResources.getString(R.string.image_viewer_zoom_in, composer);
            String fitLabel = StringResources.getString(R.string.image_viewer_fit, composer);
            // The zoom label shows the zoom as a rounded percentage; for example, a zoom of 1.234
            // becomes 123.
            String zoomLevelLabel = StringResources.getFormattedString(R.string.image_viewer_zoom_level, new Object[]{PaddingModifiers.roundToInt(zoom.getFloatValue() * 100.0F)}, composer);
            FillModifier fillMaxSize = ColorFilterKt.fillMaxSize;
            androidx.compose.animation.core.a zoomSpec = this.$zoomSpec;
            boolean backdropChanged = composer.changedInstance(zoomSpec) | composer.changed(dismissProgress);
            Object backdropLayer = composer.rememberedValue();
            // The backdrop layer is rebuilt when the zoom spec instance or dismissProgress
            // changes. As dismissProgress goes from 0 to 1, the block is recreated with the new
            // value on each pass.
            if (backdropChanged || backdropLayer == empty) {
                backdropLayer = new BackdropLayerBlock(zoomSpec, dismissProgress, (byte) 1);
                composer.updateRememberedValue(backdropLayer);
            }
            // opaque black backdrop
            CompositionLocalProvider.box(PaddingModifiers.background(EqualityKt.graphicsLayer(fillMaxSize, (Callback) backdropLayer), -72057594037927936L, Shapes.rectangle), composer, 0);
            // The semantics block captures the three labels, the zoomed-in flag, the centre, both
            // sizes, the images, the scope and the zoom and scale states. Any change to one of the
            // keys builds a new block, so the accessibility text follows the current zoom.
            boolean semanticsChanged = composer.changed(zoomLevelLabel) | composer.changed(zoomedIn) | composer.changed(fitLabel) | composer.changed(zoomInLabel) | composer.changed(center) | composer.changed(fittedSize) | composer.changed(containerSize) | composer.changedInstance(images);
            Theme scope = this.$scope;
            boolean semanticsKeysChanged = semanticsChanged | composer.changedInstance(scope);
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsKeysChanged || semanticsBlock == empty) {
                semanticsBlock = new ImageSemanticsBlock(zoomLevelLabel, zoomedIn, fitLabel, zoomInLabel, center, images, scope, zoomValue, imageScaleState, fittedSize, containerSize);
                composer.updateRememberedValue(semanticsBlock);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier semanticsModifier = Painters.semantics(modifierCompanion, false, (Callback) semanticsBlock);
            // The packed sizes are wrapped in SizeKey objects and passed as the first two
            // arguments of the pointer-input element, next to the handler.
            SizeKey containerKey = new SizeKey(containerSize);
            SizeKey fittedKey = new SizeKey(fittedSize);
            // The transform handler is keyed on the centre, both sizes, the images and the scope,
            // but not on the zoom value. The zoom is read through the shared FloatState rather
            // than captured as a number.
            boolean transformChanged = composer.changed(center) | composer.changed(fittedSize) | composer.changed(containerSize) | composer.changedInstance(images) | composer.changedInstance(scope);
            Object transformHandler = composer.rememberedValue();
            MutableState gestureState = this.$gestureState;
            if (transformChanged || transformHandler == empty) {
                transformHandler = new TransformGestureHandler(zoomValue, center, images, scope, gestureState, imageScaleState, fittedSize, containerSize);
                composer.updateRememberedValue(transformHandler);
            }
            PointerInputEventHandler transformInput = (PointerInputEventHandler) transformHandler;
            PointerInputKey pointerKey = PointerInputKeys.EMPTY;
            Modifier transformModifier = semanticsModifier.then(new PointerInputElement(containerKey, fittedKey, null, transformInput, 4));
            SizeKey swipeContainerKey = new SizeKey(containerSize);
            SizeKey swipeFittedKey = new SizeKey(fittedSize);
            boolean imagesChangedForSwipe = composer.changedInstance(images);
            List imageUrls = this.$imageUrls;
            // The swipe handler has the widest key set: images, image URLs, centre, both sizes,
            // scope, zoom spec and onClose. A change to any of them rebuilds the handler.
            boolean swipeChanged = imagesChangedForSwipe | composer.changedInstance(imageUrls) | composer.changed(center) | composer.changed(fittedSize) | composer.changed(containerSize) | composer.changedInstance(scope) | composer.changedInstance(zoomSpec);
            SelectCallback onClose = this.$onClose;
            boolean swipeKeysChanged = swipeChanged | composer.changed(onClose);
            Object swipeHandler = composer.rememberedValue();
            MutableState pagerVisibleState = this.$pagerVisibleState;
            if (swipeKeysChanged || swipeHandler == empty) {
                // The arguments map onto ImageViewerGestureHandler's fields in this order, so
                // center becomes its start offset, containerSize its end offset and fittedSize its
                // size.
                swipeHandler = new ImageViewerGestureHandler(images, imageUrls, center, containerSize, scope, zoomValue, rotationValue, imageScaleState, fittedSize, pagerVisibleState, zoomSpec, onClose);
                composer.updateRememberedValue(swipeHandler);
            }
            PointerInputEventHandler swipeInput = (PointerInputEventHandler) swipeHandler;
            Modifier swipeModifier = transformModifier.then(new PointerInputElement(swipeContainerKey, swipeFittedKey, null, swipeInput, 4));
            boolean layerChanged = composer.changedInstance(zoomSpec) | composer.changed(dismissProgress);
            Object imageLayer = composer.rememberedValue();
            if (layerChanged || imageLayer == empty) {
                // The image layer is keyed only on the zoom spec and dismissProgress. The zoom,
                // scale and rotation states are passed as state objects, so the block reads their
                // current values when it runs.
                imageLayer = new GraphicsLayerBlock(zoomSpec, dismissProgress, zoomValue, imageScaleState, rotationValue, (byte) 1);
                composer.updateRememberedValue(imageLayer);
            }
            // The layer is applied outside the two gesture inputs and tagged "image-viewer-image".
            // This modifier goes to each pager page through PagerPageContent.
            Modifier imageModifier = PaddingModifiers.testTag(EqualityKt.graphicsLayer(swipeModifier, (Callback) imageLayer), "image-viewer-image");
            int imageCount = imageUrls.size();
            boolean isFullscreen = this.$isFullscreen;
            MutableState overlayVisibleState = this.$overlayVisibleState;
            boolean pagerScrollEnabled;
            // Pager swiping is allowed only when all six conditions hold together. With three
            // images at zoom 1, no pager or overlay flag set, not fullscreen and a rotation value
            // of exactly 0, it is on. A zoom of 1.5 or any nonzero rotation value turns it off.
            if (imageCount > 1 && !zoomedIn && !(Boolean) pagerVisibleState.getValue() && !(Boolean) overlayVisibleState.getValue() && !isFullscreen && rotation.getFloatValue() == 0.0F) {
                pagerScrollEnabled = true;
            } else {
                pagerScrollEnabled = false;
            }
            Modifier pagerModifier = PaddingModifiers.testTag(fillMaxSize, "image-viewer-pager");
            Object pageKey = composer.rememberedValue();
            // This key block has no keys, so it is built once and then kept for the life of the
            // composition.
            if (pageKey == empty) {
                pageKey = new SharedLambda((byte) 13);
                composer.updateRememberedValue(pageKey);
            }
            Callback pageKeyBlock = (Callback) pageKey;
            androidx.compose.runtime.internal.a pageContent = ComposeUtils.composableLambda(-1420318794, new PagerPageContent(imageUrls, pagerState, imageModifier, zoomSpec), composer);
            // The pager receives the page-key block and the scroll flag, and each page is drawn by
            // the remembered page-content lambda.
            StringResources.horizontalPager(pagerState, pagerModifier, null, null, 1, 16.0F, null, null, pagerScrollEnabled, pageKeyBlock, null, null, null, null, pageContent, composer, 221232);
            boolean controlsVisible;
            // The bottom controls and the top bar both use this flag. It is true only when
            // gestureState is true, the pager flag is false, the rotation value is 0 and the
            // viewer is not fullscreen.
            if ((Boolean) gestureState.getValue() && !(Boolean) pagerVisibleState.getValue() && rotation.getFloatValue() == 0.0F && !isFullscreen) {
                controlsVisible = true;
            } else {
                controlsVisible = false;
            }
            EnterAnimation controlsEnter = VisibilityAnimations.fadeIn(null, 0.0F, 3);
            ExitAnimation controlsExit = VisibilityAnimations.fadeOut(null, 0.0F, 3);
            NoteReference note = this.$note;
            MutableState controlsVisibleState = this.$controlsVisibleState;
            MutableState infoVisibleState = this.$infoVisibleState;
            // The bottom controls are aligned to the bottom centre and fade in and out. They
            // receive the shared states that their buttons change.
            androidx.compose.animation.a.b(controlsVisible, boxScope.align(modifierCompanion, Alignments.bottomCenter), controlsEnter, controlsExit, null,
                    ComposeUtils.composableLambda(-551649746,
                    new ControlsOverlayContent(scope, zoomSpec, onClose, imageName, zoomedIn, note, this.$context, imageState, rotationValue, pagerVisibleState, center, fittedSize, containerSize, images, fitLabel, overlayVisibleState,
                    controlsVisibleState, infoVisibleState, this.$titleState, zoomValue, imageScaleState), composer), composer, 200064, 16);
            EnterAnimation topBarEnter = VisibilityAnimations.fadeIn(null, 0.0F, 3);
            ExitAnimation topBarExit = VisibilityAnimations.fadeOut(null, 0.0F, 3);
            BoxAlignment topCenter = Alignments.topCenter;
            NoteInfo noteInfo = this.$noteInfo;
            MutableState panState = this.$panState;
            MutableState sheetState = this.$sheetState;
            // The top bar sits at the top centre and uses the same visibility flag as the
            // controls. It shows the zoom label, the page state and the note info.
            androidx.compose.animation.a.b(controlsVisible, boxScope.align(modifierCompanion, topCenter), topBarEnter, topBarExit, null,
                    ComposeUtils.composableLambda(579785381, new TopBarContent(zoomedIn, imageUrls, pagerState, imageState, noteInfo, zoomLevelLabel, panState, sheetState, controlsVisibleState), composer), composer, 200064,
                    16);
            MutableState historyState = this.$historyState;
            // The fullscreen layer follows isFullscreen directly and gets no alignment modifier.
            androidx.compose.animation.a.b(isFullscreen, null, VisibilityAnimations.fadeIn(null, 0.0F, 3), VisibilityAnimations.fadeOut(null, 0.0F, 3), null,
                    ComposeUtils.composableLambda(1805451174, new FullscreenContent(controlsVisibleState, historyState, infoVisibleState), composer), composer, 200064, 18);
            // The info panel follows the stored controlsVisibleState value, not the computed
            // controlsVisible flag. So it can show while a gesture or fullscreen hides the top
            // bar.
            boolean controlsExpanded = (Boolean) controlsVisibleState.getValue();
            Object infoSlideIn = composer.rememberedValue();
            // Slide-in and slide-out each use their own remembered SharedLambda(12), built once
            // with no keys. Each remember call uses its own slot, even though both builds look the
            // same.
            if (infoSlideIn == empty) {
                infoSlideIn = new SharedLambda((byte) 12);
                composer.updateRememberedValue(infoSlideIn);
            }
            EnterAnimation infoEnter = VisibilityAnimations.slideInVertically((Callback) infoSlideIn).plus(VisibilityAnimations.fadeIn(null, 0.0F, 3));
            Object infoSlideOut = composer.rememberedValue();
            if (infoSlideOut == empty) {
                infoSlideOut = new SharedLambda((byte) 12);
                composer.updateRememberedValue(infoSlideOut);
            }
            ExitAnimation infoExit = VisibilityAnimations.slideOutVertically((Callback) infoSlideOut).plus(VisibilityAnimations.fadeOut(null, 0.0F, 3));
            androidx.compose.animation.a.b(controlsExpanded, boxScope.align(modifierCompanion, topCenter), infoEnter, infoExit, null,
                    ComposeUtils.composableLambda(-1263850329, new InfoPanelContent(imageState, noteInfo, note, panState, sheetState, controlsVisibleState, infoVisibleState), composer), composer, 200064, 16);
            // The note overlay needs both the info flag and a non-null note. With a null note it
            // stays hidden even when infoVisibleState is true.
            boolean noteOverlayVisible = (Boolean) infoVisibleState.getValue() && note != null;
            Object noteSlideIn = composer.rememberedValue();
            if (noteSlideIn == empty) {
                noteSlideIn = new SharedLambda((byte) 12);
                composer.updateRememberedValue(noteSlideIn);
            }
            EnterAnimation noteEnter = VisibilityAnimations.slideInVertically((Callback) noteSlideIn).plus(VisibilityAnimations.fadeIn(null, 0.0F, 3));
            Object noteSlideOut = composer.rememberedValue();
            if (noteSlideOut == empty) {
                noteSlideOut = new SharedLambda((byte) 12);
                composer.updateRememberedValue(noteSlideOut);
            }
            ExitAnimation noteExit = VisibilityAnimations.slideOutVertically((Callback) noteSlideOut).plus(VisibilityAnimations.fadeOut(null, 0.0F, 3));
            androidx.compose.animation.a.b(noteOverlayVisible, boxScope.align(modifierCompanion, topCenter), noteEnter, noteExit, null,
                    ComposeUtils.composableLambda(-38184536, new OverlayContent(note, scope, zoomSpec, onClose, infoVisibleState, rotationValue, pagerVisibleState, historyState), composer), composer, 200064,
                    16);
            // The last overlay follows overlayVisibleState, has no alignment modifier and is drawn
            // after every earlier block. It wraps the caller's content lambda together with the
            // image state and the shared states.
            androidx.compose.animation.a.b((Boolean) overlayVisibleState.getValue(), null, VisibilityAnimations.fadeIn(null, 0.0F, 3), VisibilityAnimations.fadeOut(null, 0.0F, 3),
                    null, ComposeUtils.composableLambda(1187481257, new OverlayContent(imageState, this.$content, scope, zoomSpec, onClose, overlayVisibleState, rotationValue, pagerVisibleState), composer), composer, 200064, 18);
        } else {
            composer.skipToGroupEnd();
        }
        // Unit is returned in both the executed and the skipped case.
        return Unit.INSTANCE;
    }
}

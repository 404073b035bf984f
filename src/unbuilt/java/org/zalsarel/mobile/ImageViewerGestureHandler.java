/*
 * Supplies the swipe-gesture input for the image viewer. It holds twelve captured values and
 * passes them to a new gesture block each time pointer input starts. When built by
 * ImageViewerContent, startOffset is the viewer centre, endOffset the container size and size the
 * fitted image size, each packed into a long. The zoom, pan, gesture and visibility states are the
 * same state objects the viewer reads, so the block's changes show up on the next pass.
 */
package org.zalsarel.mobile;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.PropertyRef;
import unnamed.FloatState;
import unnamed.MutableState;
import unnamed.Unit;
import unnamed.ContinuationSink;
import unnamed.Theme;
import unnamed.SelectCallback;
import unnamed.PointerScope;

public final class ImageViewerGestureHandler implements PointerInputEventHandler {
    public final PropertyRef[] $images;
    public final List $imageList;
    public final long $startOffset;
    public final long $endOffset;
    public final Theme $coroutineScope;
    public final FloatState $zoom;
    public final FloatState $pan;
    public final MutableState $gestureState;
    public final long $size;
    public final MutableState $visibleState;
    public final androidx.compose.animation.core.a $animationSpec;
    public final SelectCallback $callback;

    /**
     * The arguments are stored exactly as given, and the order must match the call in
     * ImageViewerContent.
     */
    public ImageViewerGestureHandler(PropertyRef[] images, List imageList, long startOffset, long endOffset, Theme coroutineScope, FloatState zoom, FloatState pan, MutableState gestureState, long size, MutableState visibleState, androidx.compose.animation.core.a animationSpec, SelectCallback callback) {
        this.$images = images;
        this.$imageList = imageList;
        this.$startOffset = startOffset;
        this.$endOffset = endOffset;
        this.$coroutineScope = coroutineScope;
        this.$zoom = zoom;
        this.$pan = pan;
        this.$gestureState = gestureState;
        this.$size = size;
        this.$visibleState = visibleState;
        this.$animationSpec = animationSpec;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(PointerScope pointerScope, ContinuationSink continuation) {
        // The pointer scope and a new block carrying every captured value go to the gestures
        // helper, with the continuation passed through. The final null fills the block's
        // continuation slot.
        Object invoke = androidx.compose.foundation.gestures.e.j(pointerScope,
                new NoteImageViewerKt$NoteImageViewer$6$1$currentImageModifier$3$1$1(this.$images, this.$imageList, this.$startOffset, this.$endOffset, this.$coroutineScope, this.$zoom, this.$pan, this.$gestureState, this.$size, this.$visibleState,
                this.$animationSpec, this.$callback, null), continuation);
        // When the helper suspends, its suspension marker is returned unchanged so the caller
        // suspends too. A helper that finishes at once leads to Unit.
        if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}

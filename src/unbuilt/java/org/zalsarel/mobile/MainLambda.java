/*
 * Runs the confirm action of an image annotation editor: given a boolean argument, it sets a busy
 * flag and launches the editing work with the captured context, callbacks, resources, image, layer
 * and result holder. The constructor sets kind 1, and since invoke has only a default branch,
 * every instance runs this body.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import unnamed.AnnotationLayer;
import unnamed.ApiResponse;
import unnamed.Bookmark;
import unnamed.Callback;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineHelper;
import unnamed.ImageItem;
import unnamed.MainDispatcher;
import unnamed.MainThreadDispatch;
import unnamed.SelectCallback;
import unnamed.StateHolder;
import unnamed.TaskScope;
import unnamed.TripleCallback;
import unnamed.UnitValue;

/**
 * Shared lambda body; {@code kind} selects which call site's captures are in use.
 */
public final class MainLambda implements Callback {
    public final byte kind;
    public final TaskScope scope;
    public final StateHolder busyState;
    /**
     * The generic fields are cast by invoke: componentOrContext to Context, noteOrCallback to
     * SelectCallback, bookmarkOrResources to Resources, materialOrImage to ImageItem, titleOrLayer
     * to AnnotationLayer and stateOrCallback to TripleCallback.
     */
    public final Object componentOrContext;
    public final Object noteOrCallback;
    public final Object bookmarkOrResources;
    public final Object materialOrImage;
    public final Object titleOrLayer;
    public final StateHolder resultState;
    public final Object stateOrCallback;

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        UnitValue done = UnitValue.INSTANCE;
        Object titleOrLayer = this.titleOrLayer;
        Object materialOrImage = this.materialOrImage;
        Object bookmarkOrResources = this.bookmarkOrResources;
        Object noteOrCallback = this.noteOrCallback;
        Object componentOrContext = this.componentOrContext;
        TaskScope scope = this.scope;
        Object stateOrCallback = this.stateOrCallback;
        switch (kind) {
            default:
                {
                    TripleCallback onEdited = (TripleCallback) stateOrCallback;
                    Context context = (Context) componentOrContext;
                    SelectCallback onDone = (SelectCallback) noteOrCallback;
                    Resources resources = (Resources) bookmarkOrResources;
                    ImageItem image = (ImageItem) materialOrImage;
                    AnnotationLayer layer = (AnnotationLayer) titleOrLayer;
                    boolean booleanValue = (Boolean) arg;
                    // A null onEdited makes the call a no-op: the busy flag stays unchanged and
                    // nothing is launched.
                    if (onEdited != null) {
                        Boolean busy = Boolean.TRUE;
                        StateHolder busyState = this.busyState;
                        // busy is set before the launch, so it already reads true when the
                        // coroutine begins.
                        busyState.setValue(busy);
                        MainDispatcher mainDispatcher = CoroutineDispatchers.main;
                        // The launch passes the dispatcher's immediate field as its context; the
                        // boolean argument and both the result and busy holders go to the
                        // coroutine.
                        CoroutineHelper.launch(scope, MainThreadDispatch.dispatcher.immediate, null,
                                new ImageAnnotationEditorKt$ImageAnnotationEditor$2$17$1$1(onEdited, booleanValue,
                                context, onDone, resources, image, layer, resultState, busyState, null), 2);
                    }
                    return done;
                }
        }
    }

    /**
     * Field order differs from the parameters: onEdited goes to stateOrCallback, while scope,
     * busyState and resultState keep their own fields.
     */
    public MainLambda(TripleCallback onEdited, TaskScope scope, StateHolder busyState, Context context,
            SelectCallback onDone, Resources resources, ImageItem image, AnnotationLayer layer,
            StateHolder resultState) {
        kind = 1;
        stateOrCallback = onEdited;
        this.scope = scope;
        this.busyState = busyState;
        componentOrContext = context;
        noteOrCallback = onDone;
        bookmarkOrResources = resources;
        materialOrImage = image;
        titleOrLayer = layer;
        this.resultState = resultState;
    }
}

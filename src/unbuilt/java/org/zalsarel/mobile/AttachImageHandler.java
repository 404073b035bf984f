/*
 * Handles an integer result and a callback. It records the integer in a shared state holder, then
 * launches a coroutine in the given scope that attaches the image using the image state, context
 * and resources held from construction. The constructor stores those three in untyped fields, and
 * invoke casts them back. The switch on a constant always takes case 0.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;

import unnamed.Callback;
import unnamed.CoroutineHelper;
import unnamed.StateHolder;
import unnamed.TaskScope;
import unnamed.UnitValue;

/**
 * Kind 0 of the R8-merged LineReorderHandler: attaches a picked image (a second rendering of
 * ImagePickerResultHandler; same lines).
 */
public final class AttachImageHandler {
    public final TaskScope scope;
    public final StateHolder state;
    public final Object subject;
    public final Object contextOrComponent;
    public final Object resourcesOrKey;

    /**
     * The image state, context and resources go into subject, contextOrComponent and
     * resourcesOrKey, and invoke casts them back to the same types.
     */
    public AttachImageHandler(TaskScope scope, StateHolder state, StateHolder imageState, Context context,
            Resources resources) {
        this.scope = scope;
        this.state = state;
        subject = imageState;
        contextOrComponent = context;
        resourcesOrKey = resources;
    }

    /**
     * first must be an Integer and second a Callback, or the casts throw ClassCastException. The
     * method returns the Unit value on every path that does not throw.
     */
    public final Object invoke(Object first, Object second) {
        UnitValue done = UnitValue.INSTANCE;
        Object resourcesOrKey = this.resourcesOrKey;
        Object contextOrComponent = this.contextOrComponent;
        TaskScope scope = this.scope;
        Object subject = this.subject;
        switch (0) {
            case 0:
                {
                    StateHolder imageState = (StateHolder) subject;
                    Context context = (Context) contextOrComponent;
                    Resources resources = (Resources) resourcesOrKey;
                    // Null arguments throw before state is touched.
                    Integer integer = (Integer) first;
                    // Calling getClass on a null reference throws NullPointerException, so this
                    // line serves as the null check.
                    integer.getClass();
                    Callback onResult = (Callback) second;
                    onResult.getClass();
                    StateHolder state = this.state;
                    // The integer is stored in state before the attach block launches.
                    state.setValue(integer);
                    // The launched block receives the callback, image state, context, resources
                    // and the state holder. invoke's return value does not depend on that block.
                    CoroutineHelper.launch(scope, null, null,
                            new MainActivityKt$NoteDetailScreen$attachImage$1$1$1(onResult, imageState, context,
                            resources, state, null),
                            3);
                    return done;
                }
        }
        return done;
    }
}

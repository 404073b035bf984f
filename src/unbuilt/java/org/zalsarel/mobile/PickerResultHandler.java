/*
 * Handles three callback results chosen by kind: a picked image Uri to attach to a note, a
 * nullable integer tied to a pending string holder, and a text value sent to a coroutine. Each
 * kind reads launcher, receiver and payload as different types, and every branch returns
 * UnitValue.INSTANCE.
 */
package org.zalsarel.mobile;

import android.net.Uri;

import unnamed.Callback;
import unnamed.ComposeFunction2;
import unnamed.CoroutineHelper;
import unnamed.StateHolder;
import unnamed.TaskScope;
import unnamed.UnitValue;

/**
 * Shared result handler; {@code kind} selects which call site's captures are in use.
 */
public final class PickerResultHandler implements Callback {
    public final byte kind;
    public final Object launcher;
    public final Object receiver;
    public final Object payload;

    /**
     * kind is stored as given and picks the branch in invoke.
     */
    public PickerResultHandler(Object launcher, Object receiver, Object payload, byte kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        UnitValue done = UnitValue.INSTANCE;
        Object payload = this.payload;
        Object receiver = this.receiver;
        Object launcher = this.launcher;
        switch (kind) {
            case 0:
                {
                    ComposeFunction2 runWithProgress = (ComposeFunction2) launcher;
                    ApplicationComponent component = (ApplicationComponent) receiver;
                    String noteKey = (String) payload;
                    Uri uri = (Uri) arg;
                    // A null Uri, such as when the picker returns nothing, ends the call without
                    // attaching.
                    if (uri != null) {
                        runWithProgress.invoke(R.string.image_attaching,
                                new MainActivityKt$NoteDetailScreen$imagePicker$1$1$1(null, uri, noteKey, component));
                    }
                    return done;
                }
            case 1:
                {
                    TaskScope scope = (TaskScope) launcher;
                    StateHolder pending = (StateHolder) receiver;
                    androidx.compose.foundation.j foundationState = (androidx.compose.foundation.j) payload;
                    Integer integer = (Integer) arg;
                    // Nothing happens unless the pending holder holds a string; then a non-null
                    // integer launches a coroutine with the foundation state, the integer and the
                    // holder, while a null integer clears the holder.
                    if ((String) pending.getValue() != null) {
                        if (integer != null) {
                            CoroutineHelper.launch(scope, null, null,
                                    new MainActivityKt$NoteDetailScreen$19$2$9$3$1$10$1(foundationState, integer,
                                    pending, null), 3);
                        } else {
                            pending.setValue(null);
                        }
                    }
                    return done;
                }
            // Any kind other than 0 and 1 lands here, casting launcher to TaskScope, receiver to
            // ApplicationComponent and payload to StateHolder.
            default:
                {
                    TaskScope scope = (TaskScope) launcher;
                    ApplicationComponent component = (ApplicationComponent) receiver;
                    StateHolder state = (StateHolder) payload;
                    String text = (String) arg;
                    // getClass() throws NullPointerException if the text is null, before any
                    // launch.
                    text.getClass();
                    CoroutineHelper.launch(scope, null, null,
                            new MainActivityKt$NotesNavigation$12$1$1(component, text, state, null), 3);
                    return done;
                }
        }
    }
}

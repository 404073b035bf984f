/*
 * Two exit actions for note editing share one Function0 class, and the constructor used sets label
 * to 0 or 1. Label 0 compares firstState with secondState as Strings: a difference sets thirdState
 * to true, and equal text launches cancelEditingBlock in scope or, for null text, calls the
 * callback directly. Label 1 treats firstState as a Boolean flag and clears it. It then launches
 * restoreDraftBlock with the text from secondState and thirdState, or calls the callback when the
 * text is null.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class NoteEditExitAction implements Function0<Unit> {
    /**
     * Selects the branch in invoke; only 0 and 1 are ever set, by the two constructors.
     */
    public final byte label;
    public final CoroutineScope scope;
    public final Function0<Unit> callback;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final ApplicationComponent component;
    public final String notePath;

    /**
     * This argument order gives label 0, the compare-then-cancel path.
     */
    public NoteEditExitAction(Function0<Unit> callback, MutableState firstState, MutableState secondState, MutableState thirdState, CoroutineScope scope, ApplicationComponent component, String notePath) {
        this.label = 0;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.scope = scope;
        this.component = component;
        this.notePath = notePath;
    }

    /**
     * This argument order gives label 1, the restore path; firstState must then hold a Boolean.
     */
    public NoteEditExitAction(CoroutineScope scope, Function0<Unit> callback, MutableState firstState, MutableState secondState, ApplicationComponent component, String notePath, MutableState thirdState) {
        this.label = 1;
        this.scope = scope;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.component = component;
        this.notePath = notePath;
        this.thirdState = thirdState;
    }

    @Override
    public final Unit invoke() {
        byte kind = this.label;
        Unit unit = Unit.INSTANCE;
        State readState = this.secondState;
        MutableState mutableState = this.firstState;
        CoroutineScope scope = this.scope;
        switch (kind) {
            case 0: {
                // When the two values differ only thirdState becomes true and
                // the callback is not run. The callback runs only on the other path.
                if (!Intrinsics.areEqual((String) mutableState.getValue(), (String) readState.getValue())) {
                    MutableState confirmState = this.thirdState;
                    Boolean bool = Boolean.TRUE;
                    confirmState.setValue(bool);
                } else {
                    String str = (String) mutableState.getValue();
                    Function0<Unit> callback = this.callback;
                    // A null value skips the launch and calls the callback directly, so the callback
                    // runs either way.
                    if (str != null) {
                        // The block gets the component, notePath, the unchanged text and the
                        // callback; it is started in scope with the default start mode and no
                        // extra context.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) NoteDetailDialogsKt.cancelEditingBlock(this.component, this.notePath, str, callback));
                    } else {
                        callback.invoke();
                    }
                }
                return unit;
            }
            // Reached for label 1, the only other value the constructors set.
            default: {
                String notePath = this.notePath;
                Function0<Unit> callback = this.callback;
                MutableState extraState = this.thirdState;
                // Here firstState holds a Boolean. It is cleared before the text is read and
                // before either the callback or the launch.
                mutableState.setValue(Boolean.FALSE);
                String text = (String) readState.getValue();
                if (text != null) {
                    // Unlike label 0, the launched block also receives thirdState.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) NoteDetailDialogsKt.restoreDraftBlock(this.component, notePath, text, callback, extraState));
                } else {
                    callback.invoke();
                }
                return unit;
            }
        }
    }
}

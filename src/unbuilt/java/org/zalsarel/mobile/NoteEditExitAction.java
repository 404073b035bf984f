package org.zalsarel.mobile;

import unnamed.eq1;
import unnamed.fa3;
import unnamed.it2;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;
import unnamed.v31;

/**
 * Two exit paths share this type: label 0 comes from the constructor that starts with callback,
 * label 1 from the one that starts with scope. firstState and secondState hold Strings for label 0
 * but a Boolean and a String for label 1.
 */
public final class NoteEditExitAction implements qq0 {
    public final byte label;
    public final o30 scope;
    public final qq0 callback;
    public final eq1 firstState;
    public final eq1 secondState;
    public final eq1 thirdState;
    public final ApplicationComponent component;
    public final String notePath;

    public NoteEditExitAction(qq0 callback, eq1 firstState, eq1 secondState, eq1 thirdState, o30 scope, ApplicationComponent component, String notePath) {
        this.label = 0;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.scope = scope;
        this.component = component;
        this.notePath = notePath;
    }

    public NoteEditExitAction(o30 scope, qq0 callback, eq1 firstState, eq1 secondState, ApplicationComponent component, String notePath, eq1 thirdState) {
        this.label = 1;
        this.scope = scope;
        this.callback = callback;
        this.firstState = firstState;
        this.secondState = secondState;
        this.component = component;
        this.notePath = notePath;
        this.thirdState = thirdState;
    }

    @Override // unnamed.qq0
    public final Object a() {
        byte kind = this.label;
        fa3 unit = fa3.a;
        it2 readState = this.secondState;
        eq1 mutableState = this.firstState;
        o30 scope = this.scope;
        switch (kind) {
            case 0: {
                // When v31.f returns false for the two values, only thirdState becomes true and
                // the callback is not run. The callback runs only on the other path.
                if (!v31.f((String) mutableState.getValue(), (String) readState.getValue())) {
                    eq1 confirmState = this.thirdState;
                    Boolean bool = Boolean.TRUE;
                    confirmState.setValue(bool);
                } else {
                    String str = (String) mutableState.getValue();
                    qq0 callback = this.callback;
                    // A null value skips nc2.L and calls the callback directly, so the callback
                    // runs either way.
                    if (str != null) {
                        nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$cancelEditing$1$1$1$1(this.component, this.notePath, str, callback, null), 3);
                    } else {
                        callback.a();
                    }
                }
                return unit;
            }
            default: {
                String notePath = this.notePath;
                qq0 callback = this.callback;
                eq1 extraState = this.thirdState;
                // Here firstState holds a Boolean. It is cleared before the text is read and
                // before either the callback or nc2.L is called.
                mutableState.setValue(Boolean.FALSE);
                String text = (String) readState.getValue();
                if (text != null) {
                    nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$23$1$1$1(this.component, notePath, text, callback, extraState, null), 3);
                } else {
                    callback.a();
                }
                return unit;
            }
        }
    }
}

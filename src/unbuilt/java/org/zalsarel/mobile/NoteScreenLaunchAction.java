/*
 * One class serves four note screen actions, chosen by label. firstArg and secondArg are untyped
 * and cast per label. Label 0 takes two eq1 states, label 1 an eq1 state and a callback, and label
 * 2 an eq1 flag and a sheet state, clearing the flag first. Any other label takes an
 * ApplicationComponent and a String. Each branch builds a block from its arguments and passes it
 * to nc2.L with scope, two nulls and 3.
 */
package org.zalsarel.mobile;

import unnamed.eq1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;

public final class NoteScreenLaunchAction implements qq0 {
    public final byte label;
    public final o30 scope;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Always label 1. The callback is stored in secondArg and the state in firstArg, the reverse
     * of the parameter order, to match the casts in branch 1.
     */
    public NoteScreenLaunchAction(o30 scope, qq0 callback, eq1 state) {
        this.label = 1;
        this.scope = scope;
        this.secondArg = callback;
        this.firstArg = state;
    }

    /**
     * The caller must pair kind with matching argument types: a mismatch throws ClassCastException
     * at the cast in a().
     */
    public NoteScreenLaunchAction(o30 scope, Object first, Object second, byte kind) {
        this.label = kind;
        this.scope = scope;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override // unnamed.qq0
    public final Object a() {
        byte kind = this.label;
        fa3 unit = fa3.a;
        Object second = this.secondArg;
        Object first = this.firstArg;
        o30 scope = this.scope;
        switch (kind) {
            case 0: {
                eq1 firstState = (eq1) first;
                eq1 secondState = (eq1) second;
                nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$leaveEditMode$1$1$1(firstState, secondState, null), 3);
                return unit;
            }
            case 1: {
                qq0 callback = (qq0) second;
                eq1 state = (eq1) first;
                nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$leaveNoteScreen$1$1$1(callback, state, null), 3);
                return unit;
            }
            case 2: {
                eq1 state = (eq1) first;
                androidx.compose.material3.o sheetState = (androidx.compose.material3.o) second;
                // The flag is set to false before the block is built, so it is already cleared
                // when nc2.L is called.
                MainActivityKt.setFlagValue(state, false);
                nc2.L(scope, null, null, new MainActivityKt$NoteListScreen$11$1$1$3$3$3$4$1$1(sheetState, null), 3);
                return unit;
            }
            // Handles every label other than 0, 1 and 2. Here first must be an
            // ApplicationComponent and second a String; the block receives null, the String and
            // the component in that order.
            default: {
                ApplicationComponent applicationComponent = (ApplicationComponent) first;
                String str = (String) second;
                nc2.L(scope, null, null, new MainActivityKt$NoteListScreen$11$3$1$1$1(null, str, applicationComponent), 3);
                return unit;
            }
        }
    }
}

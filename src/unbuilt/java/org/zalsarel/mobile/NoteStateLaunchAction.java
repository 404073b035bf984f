/*
 * One class serves three state-bound actions, chosen by label. Each passes a block that receives
 * the shared eq1 state to nc2.L with scope, two nulls and 3. Label 0 gives the block an
 * ApplicationComponent and a String, and label 1 first clears the detail flag through
 * setDetailFlagValue. Any other label takes a Context and an ImageItem, and sets the state to true
 * before the block is built. firstArg and secondArg are cast per label, so they must match the
 * label chosen.
 */
package org.zalsarel.mobile;

import android.content.Context;

import unnamed.ImageItem;
import unnamed.eq1;
import unnamed.fa3;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;

public final class NoteStateLaunchAction implements qq0 {
    public final byte label;
    public final o30 scope;
    public final Object firstArg;
    public final Object secondArg;
    public final eq1 state;

    /**
     * Always label 0: firstArg is the component and secondArg the String.
     */
    public NoteStateLaunchAction(o30 scope, ApplicationComponent applicationComponent, String str, eq1 state) {
        this.label = 0;
        this.scope = scope;
        this.firstArg = applicationComponent;
        this.secondArg = str;
        this.state = state;
    }

    /**
     * kind decides how first and second are cast in a(); a mismatch throws ClassCastException.
     */
    public NoteStateLaunchAction(o30 scope, eq1 state, Object first, Object second, byte kind) {
        this.label = kind;
        this.scope = scope;
        this.state = state;
        this.firstArg = first;
        this.secondArg = second;
    }

    @Override // unnamed.qq0
    public final Object a() {
        byte kind = this.label;
        fa3 unit = fa3.a;
        Object second = this.secondArg;
        Object first = this.firstArg;
        eq1 mutableState = this.state;
        o30 scope = this.scope;
        switch (kind) {
            case 0: {
                ApplicationComponent applicationComponent = (ApplicationComponent) first;
                String str = (String) second;
                nc2.L(scope, null, null, new MainActivityKt$NoteListScreen$38$1$1$1$1(applicationComponent, str, mutableState, null), 3);
                return unit;
            }
            case 1: {
                ApplicationComponent applicationComponent = (ApplicationComponent) first;
                String str = (String) second;
                // The flag is cleared before the block is built; unlike label 0, this block does
                // not receive the state.
                MainActivityKt.setDetailFlagValue(mutableState, false);
                nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$17$1$3$2$3$13$1$1(null, str, applicationComponent), 3);
                return unit;
            }
            default: {
                Context context = (Context) first;
                ImageItem imageItem = (ImageItem) second;
                // The state is set to true first, so the same state object handed to the block
                // already holds true when nc2.L is called.
                mutableState.setValue(Boolean.TRUE);
                nc2.L(scope, null, null, new NoteImageViewerKt$NoteImageViewer$6$1$5$1$6$1$1(context, imageItem, mutableState, null), 3);
                return unit;
            }
        }
    }
}

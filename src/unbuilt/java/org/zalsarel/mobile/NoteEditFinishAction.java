/*
 * Two finishing actions for note editing share one class, chosen by label through the constructor
 * used. Both read a String from textState. With a non-null text, label 0 builds a finishEditing
 * block and label 1 builds another block, each taking the component, notePath, text and callback;
 * each block is passed to nc2.L together with scope, two nulls and 3. On null text label 0 does
 * nothing, while label 1 calls callback.a() directly.
 */
package org.zalsarel.mobile;

import unnamed.eq1;
import unnamed.fa3;
import unnamed.it2;
import unnamed.nc2;
import unnamed.o30;
import unnamed.qq0;

public final class NoteEditFinishAction implements qq0 {
    public final byte label;
    public final o30 scope;
    public final qq0 callback;
    public final eq1 textState;
    public final ApplicationComponent component;
    public final String notePath;

    /**
     * This argument order gives label 0.
     */
    public NoteEditFinishAction(o30 scope, eq1 textState, ApplicationComponent component, String notePath, qq0 callback) {
        this.label = 0;
        this.scope = scope;
        this.textState = textState;
        this.component = component;
        this.notePath = notePath;
        this.callback = callback;
    }

    /**
     * This argument order gives label 1, which differs from label 0 in what happens on null text.
     */
    public NoteEditFinishAction(o30 scope, qq0 callback, eq1 textState, ApplicationComponent component, String notePath) {
        this.label = 1;
        this.scope = scope;
        this.callback = callback;
        this.textState = textState;
        this.component = component;
        this.notePath = notePath;
    }

    @Override // unnamed.qq0
    public final Object a() {
        byte kind = this.label;
        fa3 unit = fa3.a;
        it2 readState = this.textState;
        o30 scope = this.scope;
        switch (kind) {
            case 0: {
                String str = (String) readState.getValue();
                // With null text nothing else happens: the callback is not called on this path.
                if (str != null) {
                    nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$finishEditing$1$1$1(this.component, this.notePath, str, this.callback, null), 3);
                }
                return unit;
            }
            default: {
                String text = (String) readState.getValue();
                ApplicationComponent applicationComponent = this.component;
                String notePath = this.notePath;
                qq0 callback = this.callback;
                // With null text this branch calls callback.a() directly instead of building a
                // block.
                if (text != null) {
                    nc2.L(scope, null, null, new MainActivityKt$NoteDetailScreen$9$1$1(applicationComponent, notePath, text, callback, null), 3);
                } else {
                    callback.a();
                }
                return unit;
            }
        }
    }
}

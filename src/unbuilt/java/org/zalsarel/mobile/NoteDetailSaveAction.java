/*
 * Acts as a no-argument action that saves a note's edited text. run reads textState once. Variant
 * 0, from the first constructor, launches the finishEditing job with the view model, note id, text
 * and callback, and does nothing when the text is null. Variant 1, from the second constructor,
 * launches a different save job and runs the callback directly when there is no text. Both
 * variants return vr2.a; the two constructors differ only in argument order and in the variant
 * they set.
 */
package org.zalsarel.mobile;

import unnamed.BeforeChangeListener;
import unnamed.ContextHolder;
import unnamed.MutableStateHolder;
import unnamed.SizeUtils;
import unnamed.vr2;

// Saves the edited note text; variant 1 runs the callback directly when there is nothing to save.
public final class NoteDetailSaveAction implements BeforeChangeListener {
    /**
     * Set to 0 by the first constructor and 1 by the second; run treats any value other than 0 as
     * variant 1.
     */
    public final byte state;
    public final ContextHolder scope;
    public final BeforeChangeListener callback;
    public final MutableStateHolder textState;
    public final ApplicationComponent appComponent;
    public final String noteId;

    /**
     * Variant 0: the holder comes second, and the callback comes last.
     */
    public NoteDetailSaveAction(ContextHolder contextHolder, MutableStateHolder mutableStateHolder, ApplicationComponent mainViewModel, String str, BeforeChangeListener beforeChangeListener) {
        this.state = (byte) 0;
        this.scope = contextHolder;
        this.textState = mutableStateHolder;
        this.appComponent = mainViewModel;
        this.noteId = str;
        this.callback = beforeChangeListener;
    }

    @Override
    public final Object run() {
        final byte type = this.state;
        vr2 unit = vr2.a;
        final BeforeChangeListener callback = this.callback;
        final ContextHolder scope = this.scope;
        final MutableStateHolder textState = this.textState;
        switch (type) {
            case 0:
                final String str = (String) textState.getValue();

                // With null text in variant 0, nothing is launched and the callback is not run.
                if (str != null) {
                    SizeUtils.launch(scope,
                            null,
                            null,
                            new MainActivityKt$NoteDetailScreen$finishEditing$1$1$1(this.appComponent,
                                    this.noteId,
                                    str, callback,
                                    null),
                            3);
                }
                break;
            default:
                final String str2 = (String) textState.getValue();
                if (str2 != null) {
                    SizeUtils.launch(scope,
                            null,
                            null,

                            new MainActivityKt$NoteDetailScreen$9$1$1(this.appComponent, this.noteId,
                                    str2, callback,
                                    null),
                            3);
                } else {
                    // Runs synchronously on the caller's thread, before run returns.
                    callback.run();
                }
                break;
        }
        return unit;
    }

    /**
     * Variant 1: the callback comes second and the holder third.
     */
    public NoteDetailSaveAction(ContextHolder contextHolder, BeforeChangeListener beforeChangeListener, MutableStateHolder state, ApplicationComponent mainViewModel, String str) {
        this.state = (byte) 1;
        this.scope = contextHolder;
        this.callback = beforeChangeListener;
        this.textState = state;
        this.appComponent = mainViewModel;
        this.noteId = str;
    }
}

/*
 * Acts as a one-argument callback that starts resolving a note that is missing on the remote side.
 * Its Boolean argument is passed to the block as recreate. Each call marks resolving true and
 * clears the error, then builds a block with
 * ResolveRemoteMissingActionKt.resolveRemoteMissingBlock from the view model, note id, callback,
 * resources and the three state holders, and launches it on scope through SizeUtils.launch.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.SizeUtils;

/**
 * Returns whatever SizeUtils.launch returns, unlike the other actions here, which return Unit.INSTANCE.
 */
public final class NoteDetailRemoteMissingHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState resolving;
    public final MutableState error;
    public final ApplicationComponent appComponent;
    public final String noteId;
    public final Function0 callback;
    public final Resources resources;
    public final MutableState dialog;

    public NoteDetailRemoteMissingHandler(CoroutineScope scope, MutableState resolving, MutableState error, ApplicationComponent appComponent, String noteId, Function0 callback, Resources resources, MutableState dialog) {
        this.scope = scope;
        this.resolving = resolving;
        this.error = error;
        this.appComponent = appComponent;
        this.noteId = noteId;
        this.callback = callback;
        this.resources = resources;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; any other value fails the cast or the unboxing.
        final boolean recreate = (Boolean) obj;

        MutableState resolvingState = this.resolving;
        // resolving is set and error is cleared before the job starts, every time. Both
        // holders go to the block.
        resolvingState.setValue(Boolean.TRUE);
        MutableState errorState = this.error;
        errorState.setValue(null);
        // The block gets the holder references, not their values, so it can write resolving, error
        // and dialog after it starts.
        Function2 block = ResolveRemoteMissingActionKt.resolveRemoteMissingBlock(this.appComponent, this.noteId, recreate, this.callback, this.resources, this.dialog, errorState, resolvingState);
        return SizeUtils.launch(this.scope, null, null, block, 3);
    }


}

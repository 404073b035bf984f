package org.zalsarel.mobile;

import android.content.res.Resources;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import unnamed.SizeUtils;

/**
 * Returns whatever SizeUtils.launch returns, unlike the other actions here, which return vr2.a.
 */
public final class NoteDetailRemoteMissingHandler implements Function1 {
    public final CoroutineScope scope;
    public final MutableState isHandled;
    public final MutableState isLoading;
    public final ApplicationComponent appComponent;
    public final String noteId;
    public final Function0 callback;
    public final Resources resources;
    public final MutableState errorState;

    public NoteDetailRemoteMissingHandler(CoroutineScope scope, MutableState isHandled, MutableState isLoading, ApplicationComponent appComponent, String noteId, Function0 callback, Resources resources, MutableState errorState) {
        this.scope = scope;
        this.isHandled = isHandled;
        this.isLoading = isLoading;
        this.appComponent = appComponent;
        this.noteId = noteId;
        this.callback = callback;
        this.resources = resources;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a non-null Boolean, because unboxing null throws before any state changes.
        final boolean omitFrom = (Boolean) obj;

        MutableState handledState = this.isHandled;
        // isHandled is set and isLoading is cleared before the job starts, every time. Both
        // holders go to the block.
        handledState.setValue(Boolean.TRUE);
        MutableState loadingState = this.isLoading;
        loadingState.setValue(null);
        Function2 block = ResolveRemoteMissingActionKt.resolveRemoteMissingBlock(this.appComponent, this.noteId, omitFrom, this.callback, this.resources, this.errorState, loadingState, handledState);
        return SizeUtils.launch(this.scope, null, null, block, 3);
    }


}

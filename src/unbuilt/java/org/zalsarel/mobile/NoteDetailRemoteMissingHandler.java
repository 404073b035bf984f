package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.BeforeChangeListener;
import unnamed.ContextHolder;
import unnamed.Filter;
import unnamed.MutableStateHolder;
import unnamed.SizeUtils;

/**
 * Returns whatever SizeUtils.launch returns, unlike the other actions here, which return vr2.a.
 */
public final class NoteDetailRemoteMissingHandler implements Filter {
    public final ContextHolder scope;
    public final MutableStateHolder isHandled;
    public final MutableStateHolder isLoading;
    public final ApplicationComponent appComponent;
    public final String noteId;
    public final BeforeChangeListener callback;
    public final Resources resources;
    public final MutableStateHolder errorState;

    public NoteDetailRemoteMissingHandler(ContextHolder scope, MutableStateHolder isHandled, MutableStateHolder isLoading, ApplicationComponent appComponent, String noteId, BeforeChangeListener callback, Resources resources, MutableStateHolder errorState) {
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
    public final Object accept(Object obj) {
        // obj must be a non-null Boolean, because unboxing null throws before any state changes.
        final boolean omitFrom = (Boolean) obj;

        MutableStateHolder handledState = this.isHandled;
        // isHandled is set and isLoading is cleared before the job starts, every time. Both
        // holders go to the block.
        handledState.setValue(Boolean.TRUE);
        MutableStateHolder loadingState = this.isLoading;
        loadingState.setValue(null);
        MainActivityKt$NoteDetailScreen$resolveRemoteMissing$1$1$1 block = new MainActivityKt$NoteDetailScreen$resolveRemoteMissing$1$1$1(this.appComponent, this.noteId, omitFrom, this.callback, this.resources, this.errorState, loadingState, handledState, null);
        return SizeUtils.launch(this.scope, null, null, block, 3);
    }


}

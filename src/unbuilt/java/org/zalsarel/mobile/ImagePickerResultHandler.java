package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import unnamed.SizeUtils;
import unnamed.Filter;
import unnamed.MutableStateHolder;
import unnamed.Unit;
import unnamed.ContextHolder;

/**
 * Handles a picked image URI by setting the loading flag and launching the attach coroutine for
 * the note.
 */
public final class ImagePickerResultHandler implements Filter {
    public final ContextHolder scope;
    public final ApplicationComponent applicationComponent;
    public final String noteId;
    public final MutableStateHolder isLoadingState;
    public final MutableStateHolder attachmentState;
    public final Context context;
    public final Resources resources;

    public ImagePickerResultHandler(ContextHolder scope, MutableStateHolder isLoadingState, ApplicationComponent applicationComponent, String noteId, MutableStateHolder attachmentState, Context context, Resources resources) {
        this.scope = scope;
        this.isLoadingState = isLoadingState;
        this.applicationComponent = applicationComponent;
        this.noteId = noteId;
        this.attachmentState = attachmentState;
        this.context = context;
        this.resources = resources;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        // A null URI changes no state and launches nothing.
        if (uri != null) {
            Boolean valueOf = Boolean.TRUE;
            MutableStateHolder isLoadingState = this.isLoadingState;
            // The loading flag is set before launching, and the coroutine is handed the same state
            // object.
            isLoadingState.setValue(valueOf);
            MainActivityKt$NoteDetailScreen$imagePicker$1$1$1 pickerAction = new MainActivityKt$NoteDetailScreen$imagePicker$1$1$1(applicationComponent, noteId, uri, attachmentState, context, resources, isLoadingState, null);
            SizeUtils.launch(scope, null, null, pickerAction, 3);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles the result of an image picker. A non-null Uri sets the shared loading state to true and
 * starts inserting that image into the note through InsertPickedImageKt.launchInsertPickedImage,
 * which also receives the loading state, the attachment state, the context and the resources.
 */
package org.zalsarel.mobile;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ImagePickerResultHandler implements Function1 {
    public final CoroutineScope scope;
    public final ApplicationComponent applicationComponent;
    public final String noteId;
    public final MutableState isLoadingState;
    public final MutableState attachmentState;
    public final Context context;
    public final Resources resources;

    public ImagePickerResultHandler(CoroutineScope scope, MutableState isLoadingState, ApplicationComponent applicationComponent, String noteId, MutableState attachmentState, Context context, Resources resources) {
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
        // A null Uri leaves both states untouched and just returns Unit.
        if (uri != null) {
            Boolean valueOf = Boolean.TRUE;
            MutableState isLoadingState = this.isLoadingState;
            // Loading is set before the launch call, so the flag is already true when the
            // insertion starts with that same state object.
            isLoadingState.setValue(valueOf);
            InsertPickedImageKt.launchInsertPickedImage(scope, applicationComponent, noteId, uri, attachmentState, context, resources, isLoadingState);
        }
        return Unit.INSTANCE;
    }
}

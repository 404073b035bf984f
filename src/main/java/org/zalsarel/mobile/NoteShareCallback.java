/*
 * Receives a Boolean and starts a share with it. It builds a one-argument lambda that calls
 * setNoteShareAllowed with actions, noteId and that Boolean. The lambda receives a Continuation,
 * so it can be run as suspending work. The lambda is passed to performShare together with the
 * scope and dialog states captured at construction. Each call builds a fresh lambda, so the
 * Boolean from one call never leaks into another.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import unnamed.NoteShare;

/**
 * The constructor takes a NoteShare argument but keeps no field for it; the share itself runs
 * through performShare.
 */
public final class NoteShareCallback implements Function1 {
    public final ApplicationComponent actions;
    public final String noteId;
    /**
     * Despite its name, this field is a CoroutineScope, and it is the first argument handed to
     * performShare.
     */
    public final CoroutineScope shape;
    public final MutableState showDialog;
    public final MutableState includeAttachments;
    public final MutableState includeTags;
    public final Resources resources;
    public final MutableState exportFormat;
    public final MutableState password;
    public final MutableState encrypted;
    public final MutableIntState textStyle;

    public NoteShareCallback(CoroutineScope shape, MutableIntState textStyle, MutableState showDialog,
                             MutableState includeAttachments, MutableState includeTags, MutableState exportFormat,
                             MutableState password, MutableState encrypted,
                             NoteShare noteShare, Resources resources, String noteId,
                             ApplicationComponent actions) {
        this.actions = actions;
        this.noteId = noteId;
        this.shape = shape;
        this.showDialog = showDialog;
        this.includeAttachments = includeAttachments;
        this.includeTags = includeTags;
        this.resources = resources;
        this.exportFormat = exportFormat;
        this.password = password;
        this.encrypted = encrypted;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object p1) {
        // The single argument must be a Boolean; any other type makes this cast throw a
        // ClassCastException.
        boolean allowed = ((Boolean) p1).booleanValue();
        // The lambda captures the current allowed value together with actions and noteId, and
        // hands the Continuation it receives to setNoteShareAllowed.
        Function1 noteShareUiKt$NoteShareDialog$5$1$4$1$1 = (Function1) continuation -> NoteShareAllowanceKt.setNoteShareAllowed(this.actions, this.noteId, allowed, (kotlin.coroutines.Continuation) continuation);
        // The same captured state objects are handed on unchanged, so performShare works directly
        // on the dialog's live states rather than on copies.
        NoteShareDialogKt.performShare(this.shape, this.showDialog, this.includeAttachments,
                this.includeTags, this.resources, this.exportFormat,
                this.password, this.encrypted, this.textStyle, false, noteShareUiKt$NoteShareDialog$5$1$4$1$1, 512);
        return Unit.INSTANCE;
    }
}

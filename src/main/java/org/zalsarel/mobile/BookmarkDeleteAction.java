/*
 * Callback that sets a busy flag and then launches, in the given scope, the coroutine block built
 * by BookmarkLaunchKt.deleteBookmarkBlock. The block receives the component, note, bookmark,
 * snackbar host, title, text and both states. The constructor stores several arguments in Object
 * fields, and invoke casts them back, so each field must keep the type invoke expects.
 */
package org.zalsarel.mobile;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import unnamed.Bookmark;
import unnamed.Note;

/**
 * DialogActionLambda kind 0 (the bookmark call site) in a class of its own: deletes the bookmark
 * when the delete dialog is confirmed.
 */
public final class BookmarkDeleteAction implements Function0<Unit> {
    /**
     * Must match the launched coroutine's lifetime, since the block is launched here rather than
     * awaited.
     */
    public final CoroutineScope scope;
    /**
     * The busy flag, set to true before the coroutine starts.
     */
    public final MutableState primaryState;
    /**
     * Holds the Note; invoke casts it back.
     */
    public final Object subject;
    public final MutableState secondaryState;
    public final ApplicationComponent component;
    /**
     * Holds the title String.
     */
    public final Object label;
    /**
     * Holds the Bookmark.
     */
    public final Object detail;
    /**
     * Holds the SnackbarHostState.
     */
    public final Object extra;
    /**
     * Holds the text String.
     */
    public final Object payload;

    @Override
    public final Unit invoke() {
        Unit done = Unit.INSTANCE;
        Object payload = this.payload;
        Object extra = this.extra;
        Object detail = this.detail;
        CoroutineScope scope = this.scope;
        Object subject = this.subject;
        Object label = this.label;
                {
                    Note note = (Note) subject;
                    Bookmark bookmark = (Bookmark) detail;
                    SnackbarHostState materialState = (SnackbarHostState) extra;
                    String title = (String) label;
                    String text = (String) payload;
                    MutableState busyState = primaryState;
                    // Set before the launch, so the flag is already true when the click returns,
                    // before the coroutine first runs.
                    busyState.setValue(true);
                    // Starts right away with the scope's own context; the returned Job is not
                    // kept.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            BookmarkLaunchKt.deleteBookmarkBlock(component, note, bookmark, materialState,
                            title, text, busyState, this.secondaryState));
                    return done;
                }
    }

    /**
     * The argument order differs from the field order, so swapping two assignments would make a
     * cast in invoke throw ClassCastException.
     */
    public BookmarkDeleteAction(Bookmark bookmark, CoroutineScope scope, MutableState busyState, MutableState resultState,
            Note note, SnackbarHostState materialState, String title, String text,
            ApplicationComponent component) {
        this.scope = scope;
        primaryState = busyState;
        this.component = component;
        subject = note;
        detail = bookmark;
        extra = materialState;
        label = title;
        payload = text;
        secondaryState = resultState;
    }
}

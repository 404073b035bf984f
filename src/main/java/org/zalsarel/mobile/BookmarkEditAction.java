/*
 * When invoked with a replacement bookmark, marks the screen busy and launches a coroutine that
 * saves the replacement in place of the captured bookmark. The constructor stores the screen's
 * captures in final fields, several of them typed only as Object. invoke reads the fields into
 * locals, casts each back to the type the constructor took, and hands them with the argument to
 * editBookmarkBlock, whose coroutine calls editBookmark. The busy flag is set before launch is
 * called, so it is already true when the coroutine starts.
 */
package org.zalsarel.mobile;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;

import unnamed.Bookmark;
import unnamed.Note;

/**
 * MainLambda case 0 (the bookmark call site) in a class of its own: saves the edited bookmark it is
 * given in place of {@code bookmark}.
 */
public final class BookmarkEditAction implements Function1<Bookmark, Unit> {
    public final CoroutineScope scope;
    public final MutableState busyState;
    /**
     * Holds the ApplicationComponent given to the constructor. invoke casts this and the other
     * Object fields back to their constructor types, so any other value here would fail there with
     * a ClassCastException.
     */
    public final Object componentOrContext;
    public final Object noteOrCallback;
    public final Object bookmarkOrResources;
    public final Object materialOrImage;
    public final Object titleOrLayer;
    /**
     * Becomes the coroutine's editFailed state, and extraState, kept in stateOrCallback, becomes
     * its pendingEdit state.
     */
    public final MutableState resultState;
    public final Object stateOrCallback;

    public BookmarkEditAction(CoroutineScope scope, MutableState busyState, ApplicationComponent component, Note note,
            Bookmark bookmark, SnackbarHostState materialState, String title, MutableState resultState,
            MutableState extraState) {
        this.scope = scope;
        this.busyState = busyState;
        componentOrContext = component;
        noteOrCallback = note;
        bookmarkOrResources = bookmark;
        materialOrImage = materialState;
        titleOrLayer = title;
        this.resultState = resultState;
        stateOrCallback = extraState;
    }

    @Override
    public final Unit invoke(Bookmark arg) {
        Unit done = Unit.INSTANCE;
        Object titleOrLayer = this.titleOrLayer;
        Object materialOrImage = this.materialOrImage;
        Object bookmarkOrResources = this.bookmarkOrResources;
        Object noteOrCallback = this.noteOrCallback;
        Object componentOrContext = this.componentOrContext;
        CoroutineScope scope = this.scope;
        Object stateOrCallback = this.stateOrCallback;
                {
                    ApplicationComponent component = (ApplicationComponent) componentOrContext;
                    Note note = (Note) noteOrCallback;
                    Bookmark bookmark = (Bookmark) bookmarkOrResources;
                    SnackbarHostState materialState = (SnackbarHostState) materialOrImage;
                    String title = (String) titleOrLayer;
                    MutableState extraState = (MutableState) stateOrCallback;
                    Bookmark selected = (Bookmark) arg;
                    // A null argument throws NullPointerException here, before the busy flag
                    // changes or any coroutine starts.
                    selected.getClass();
                    Boolean busy = Boolean.TRUE;
                    MutableState busyState = this.busyState;
                    busyState.setValue(busy);
                    // The returned Job is dropped, so only cancelling scope stops the save.
                    // busyState is handed on as the coroutine's deleting state.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            BookmarkLaunchKt.editBookmarkBlock(component, note, bookmark, selected,
                            materialState, title, busyState, resultState, extraState));
                    return done;
                }
    }
}

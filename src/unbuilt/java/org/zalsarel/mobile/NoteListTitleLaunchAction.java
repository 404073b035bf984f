/*
 * Wraps a no-argument callback that starts a note-list job. It differs from the version without a
 * title only in also passing a title string to its block. The scope, component, title and note are
 * fixed at construction, and every call launches a fresh block through SizeUtils.launch.
 */
package org.zalsarel.mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.BeforeChangeListener;
import unnamed.ContextHolder;
import unnamed.NoteData;
import unnamed.SizeUtils;
import unnamed.vr2;

/**
 * Launches the note-list job in scope with the component, title and note captured at construction.
 * run does nothing else and always returns vr2.a.
 */
public final class NoteListTitleLaunchAction implements Function0 {
    public final ContextHolder scope;
    public final ApplicationComponent appComponent;
    public final String title;
    public final NoteData noteState;

    /**
     * The mainViewModel argument is stored as appComponent. str becomes title without checks.
     */
    public NoteListTitleLaunchAction(ContextHolder contextHolder, ApplicationComponent mainViewModel, String str, NoteData noteData) {
        this.scope = contextHolder;
        this.appComponent = mainViewModel;
        this.title = str;
        this.noteState = noteData;
    }

    public final Object run() {
        // The block gets the component, title and note in that order, plus a trailing null. The
        // job handle returned by launch is discarded.
        SizeUtils.launch(this.scope,
                null,
                null,
                new MainActivityKt$NoteListScreen$11$3$2$1$2$1$4$4$1$1(
                        this.appComponent,
                        this.title,
                        this.noteState,
                        null),
                3);
        return Unit.a;
    }

    /**
     * Each call goes through run, so repeated invocations launch separate jobs with the same
     * captured values.
     */
    @Override
    public final Object invoke() {
        return run();
    }
}

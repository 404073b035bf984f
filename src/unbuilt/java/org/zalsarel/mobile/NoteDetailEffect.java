/*
 * Callback that takes a String argument, clears dialogState and launches a
 * MainActivityKt$NoteListScreen$22$4$1$1 block on $someone through CoroutineHelper.launch. The
 * block receives the stored component, target id, listing, folder scope and resources, the notes,
 * message and $text states, and the argument.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Callback;
import unnamed.CoroutineHelper;
import unnamed.FolderListing;
import unnamed.FolderScope;
import unnamed.Theme;
import unnamed.UnitValue;
import unnamed.ValueState;

public final class NoteDetailEffect implements Callback {
    public final Theme $someone;
    public final ValueState dialogState;
    public final ApplicationComponent component;
    public final String targetId;
    public final FolderListing listing;
    public final FolderScope folderScope;
    public final Resources resources;
    public final ValueState notesState;
    public final ValueState messageState;
    public final ValueState $text;

    public NoteDetailEffect(Theme theme, ValueState dialogState, ApplicationComponent component, String targetId,
            FolderListing listing, FolderScope folderScope, Resources resources, ValueState notesState,
            ValueState messageState, ValueState text) {
        this.$someone = theme;
        this.dialogState = dialogState;
        this.component = component;
        this.targetId = targetId;
        this.listing = listing;
        this.folderScope = folderScope;
        this.resources = resources;
        this.notesState = notesState;
        this.messageState = messageState;
        this.$text = text;
    }

    @Override
    public final Object invoke(Object value) {
        String text = (String) value;
        dialogState.setValue(null);
        // text, the callback argument, and this.$text, a ValueState, are separate values that both
        // reach the block.
        MainActivityKt$NoteListScreen$22$4$1$1 mainActivityKt$NoteListScreen$22$4$1$1 = new MainActivityKt$NoteListScreen$22$4$1$1(
                component, targetId, listing, text, folderScope, resources, notesState, messageState, this.$text,
                null);
        CoroutineHelper.launch(this.$someone, null, null, mainActivityKt$NoteListScreen$22$4$1$1, 3);
        return UnitValue.INSTANCE;
    }
}

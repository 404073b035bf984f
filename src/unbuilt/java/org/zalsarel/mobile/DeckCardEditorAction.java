/*
 * run switches on the variant byte that the chosen constructor sets. Variant 0 sets the showDialog
 * flag, clears result and launches the deck card editor job. Variant 1 launches the
 * conflict-resolution job without changing any state first. Variant 2 clears showDialog, bumps the
 * shared counter, sets result to IdleState and launches the note-list job with the new count. The
 * four untyped fields hold different types in each variant, and run casts them back. Every call
 * returns vr2.a.
 */
package org.zalsarel.mobile;

import android.content.res.Resources;

import unnamed.Account;
import unnamed.BeforeChangeListener;
import unnamed.ContextHolder;
import unnamed.IdleState;
import unnamed.LinkPreview;
import unnamed.MutableCounter;
import unnamed.MutableStateHolder;
import unnamed.SizeUtils;
import unnamed.TagModel;
import unnamed.TimestampedItem;
import unnamed.vr2;

// One click action for three screens; the constructor used picks the variant.
public final class DeckCardEditorAction implements BeforeChangeListener {
    /**
     * Only the three constructors set this, to 0, 1 or 2.
     */
    public final byte state;
    public final ContextHolder scope;
    public final MutableStateHolder showDialog;
    public final MutableStateHolder result;
    public final ApplicationComponent viewModel;
    /**
     * Variant 0 stores the Account here, variant 1 the String, and variant 2 the LinkPreview,
     * which run later casts to MutableCounter.
     */
    public final Object context;
    /**
     * TimestampedItem in variant 0, a MutableStateHolder in variant 1, a String in variant 2.
     */
    public final Object deckEditor;
    /**
     * BeforeChangeListener in variant 0, a MutableStateHolder in variant 1, a TagModel in variant
     * 2.
     */
    public final Object noteText;
    /**
     * Resources in variant 0, a MutableStateHolder in variant 1, a String in variant 2.
     */
    public final Object extra;
    public final MutableStateHolder isBusy;

    @Override
    public final Object run() {
        final byte variant = this.state;
        vr2 unit = vr2.a;
        final ContextHolder scope = this.scope;
        final Object extra = this.extra;
        final Object noteText = this.noteText;
        final Object deckEditor = this.deckEditor;
        final Object context = this.context;
        switch (variant) {
            case 0:
                Account account = (Account) context;
                TimestampedItem timestampedItem = (TimestampedItem) deckEditor;
                BeforeChangeListener editorState = (BeforeChangeListener) noteText;
                Resources resources = (Resources) extra;
                // The flag and result are written before the launch, so the job starts with the
                // flag set and the result cleared.
                DeckCardEditorSupport.setFlag(this.showDialog, true);
                this.result.setValue(null);
                SizeUtils.launch(scope,
                        null,
                        null,
                        new DeckCardEditorUiKt$DeckCardEditorDialog$8$1$1$1(this.viewModel,
                                account,
                                timestampedItem,
                                editorState,
                                resources, this.isBusy,
                                this.result, this.showDialog,
                                null),
                        3);
                break;
            case 1:

                String s = (String) context;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) deckEditor;
                MutableStateHolder mutableStateHolder2 =
                        (MutableStateHolder) noteText;
                MutableStateHolder mutableStateHolder3 =
                        (MutableStateHolder) extra;
                // Unlike the other variants, this one touches no state before launching; the job
                // gets all six holders.
                SizeUtils.launch(scope,
                        null,
                        null,
                        new MainActivityKt$NoteDetailScreen$openConflictResolution$1$1$1(this.viewModel,
                                s,
                                this.showDialog,
                                this.result,
                                this.isBusy,
                                mutableStateHolder,
                                mutableStateHolder2,
                                mutableStateHolder3, null),
                        3);
                break;
            // Handles variant 2, the only other value the constructors set.
            default:

                LinkPreview counterState = (LinkPreview) context;
                String s2 = (String) deckEditor;
                TagModel tagModel = (TagModel) noteText;
                String s3 = (String) extra;
                this.showDialog.setValue(null);
                // The LinkPreview given to the constructor must also be a MutableCounter, or this
                // cast fails.
                MutableCounter mutableCounter = (MutableCounter) counterState;
                // The count is bumped before it is read, so two clicks in a row starting from 4
                // pass 5 and then 6 to their jobs, while the shared counter ends at 6.
                mutableCounter.setCount(mutableCounter.getCount() + 1);

                int value4 = mutableCounter.getCount();
                IdleState idleState = IdleState.INSTANCE;
                this.result.setValue(idleState);
                SizeUtils.launch(scope,
                        null,
                        null
                        , new MainActivityKt$NoteListScreen$38$2$1$1$1(value4, this.viewModel, s2, tagModel, this.isBusy, s3, counterState, this.result, null),
                        3);
                break;
        }
        return unit;
    }

    /**
     * Variant 0: the first holder becomes showDialog, the second result and the third isBusy.
     */
    public DeckCardEditorAction(Account account, ContextHolder contextHolder, TimestampedItem timestampedItem, BeforeChangeListener beforeChangeListener, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, Resources resources, ApplicationComponent mainViewModel) {
        this.state = (byte) 0;
        this.scope = contextHolder;
        this.showDialog = mutableStateHolder;
        this.result = mutableStateHolder2;
        this.viewModel = mainViewModel;
        this.context = account;
        this.deckEditor = timestampedItem;
        this.noteText = beforeChangeListener;
        this.extra = resources;
        this.isBusy = mutableStateHolder3;
    }

    /**
     * Variant 1: the first three holders fill showDialog, result and isBusy, and the last three go
     * into the untyped fields.
     */
    public DeckCardEditorAction(ContextHolder contextHolder, ApplicationComponent mainViewModel, String str, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, MutableStateHolder mutableStateHolder5, MutableStateHolder mutableStateHolder6) {
        this.state = (byte) 1;
        this.scope = contextHolder;
        this.viewModel = mainViewModel;
        this.context = str;
        this.showDialog = mutableStateHolder;
        this.result = mutableStateHolder2;
        this.isBusy = mutableStateHolder3;
        this.deckEditor = mutableStateHolder4;
        this.noteText = mutableStateHolder5;
        this.extra = mutableStateHolder6;
    }

    /**
     * Variant 2: the holders become showDialog, result and isBusy in that order, and str and str2
     * go to deckEditor and extra.
     */
    public DeckCardEditorAction(ContextHolder contextHolder, LinkPreview intRef, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, TagModel tagModel, String str, String str2, ApplicationComponent mainViewModel) {
        this.state = (byte) 2;
        this.scope = contextHolder;
        this.showDialog = mutableStateHolder;
        this.context = intRef;
        this.result = mutableStateHolder2;
        this.viewModel = mainViewModel;
        this.deckEditor = str;
        this.noteText = tagModel;
        this.isBusy = mutableStateHolder3;
        this.extra = str2;
    }
}

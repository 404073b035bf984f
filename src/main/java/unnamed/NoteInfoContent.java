/*
 * Builds the body of a note information dialog from values the caller hands in. With mode 0 it
 * emits a vertically scrolling column of label and value rows: modified time, markdown size, word,
 * character and line counts, category, account, sync state, access, favorite flag and remote id.
 * Any other mode wraps a fresh mode-0 instance in a SelectionContainer, so the same rows become
 * selectable text. The account and remote id rows appear only when those values are present, each
 * inside its own replace group.
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import org.zalsarel.mobile.NoteDetailDialogsKt;
import org.zalsarel.mobile.R;

public final class NoteInfoContent implements Function2 {
    public final byte mode;
    /**
     * Shown verbatim, like markdownSize; formatting is left to the caller.
     */
    public final String modified;
    public final String markdownSize;
    /**
     * Counted by the caller, as is lineCount; only the character count is computed here, from the
     * note content.
     */
    public final int wordCount;
    public final Note noteInfo;
    public final int lineCount;
    public final Account account;

    /**
     * mode picks the branch in invoke: 0 draws the rows, anything else wraps them in a selection
     * container.
     */
    public NoteInfoContent(String modified, String markdownSize, int wordCount, Note noteInfo, int lineCount, Account account, byte mode) {
        this.mode = mode;
        this.modified = modified;
        this.markdownSize = markdownSize;
        this.wordCount = wordCount;
        this.noteInfo = noteInfo;
        this.lineCount = lineCount;
        this.account = account;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj;
        int i = (Integer) obj2;
        switch (this.mode) {
            case 0:
                // The low two bits of the flags equal 2 when nothing changed; only then, and only
                // while the composer is skipping, is the previous output reused.
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // The scroll state is remembered, so the scroll position survives
                    // recompositions; the test tag names the whole dialog body.
                    Modifier contentModifier = TestTagKt.testTag(ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), "note-information-dialog");
                    // Arrangement from ModifierFactory.spacedBy(10) with start alignment; every
                    // row below is a child of this column.
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ModifierFactory.spacedBy(10.0f), Alignment.Companion.getStart(), composer, 6);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localStack = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
                    // Reusable node, closed by the endNode after the last row.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, columnPolicy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localStack);
                    Integer keyHashValue = keyHash;
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materializedModifier);
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_modified, composer, 0), this.modified, composer, 0);
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_markdown_size, composer, 0), this.markdownSize, composer, 0);
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_words, composer, 0), String.valueOf(this.wordCount), composer, 0);
                    // String.length counts UTF-16 code units, so a character outside the Basic
                    // Multilingual Plane, such as many emoji, adds 2.
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_characters, composer, 0), String.valueOf(this.noteInfo.getContent().length()), composer, 0);
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_lines, composer, 0), String.valueOf(this.lineCount), composer, 0);
                    String categoryLabel = StringResources_androidKt.stringResource(R.string.note_info_category, composer, 0);
                    // The fallback label's resource lookup runs only for blank categories, so it
                    // sits in its own group to keep slot positions stable when that condition
                    // flips.
                    composer.startReplaceGroup(-124204705);
                    String category = this.noteInfo.getCategory();
                    // isBlank is true for an empty or whitespace-only string, so a category of "
                    // " shows the root label while "Work" is shown as is.
                    String categoryValue = StringsKt.isBlank(category) ? StringResources_androidKt.stringResource(R.string.note_info_category_root, composer, 0) : category;
                    composer.endReplaceGroup();
                    NoteDetailDialogsKt.showTitleAndSubtitle(categoryLabel, categoryValue, composer, 0);
                    Account currentAccount = this.account;
                    // Different group keys for the absent and present cases let the composer
                    // replace the row when the account appears or disappears instead of matching
                    // stale slots.
                    if (currentAccount == null) {
                        composer.startReplaceGroup(444737258);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(444737259);
                        NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_account, composer, 0), currentAccount.getDisplayName(), composer, 0);
                        composer.endReplaceGroup();
                    }
                    String stringResource = StringResources_androidKt.stringResource(R.string.note_info_synchronization, composer, 0);
                    int syncLabel;
                    // Maps the sync state by ordinal, so reordering its enum constants changes the
                    // labels shown and any ninth constant throws NoWhenBranchMatchedException.
                    switch (this.noteInfo.getSyncState().ordinal()) {
                        case 0:
                            syncLabel = R.string.sync_state_synchronized;
                            break;
                        case 1:
                            syncLabel = R.string.sync_state_locally_created;
                            break;
                        case 2:
                            syncLabel = R.string.sync_state_locally_modified;
                            break;
                        case 3:
                            syncLabel = R.string.sync_state_pending_deletion;
                            break;
                        case 4:
                            syncLabel = R.string.sync_state_synchronizing;
                            break;
                        case 5:
                            syncLabel = R.string.sync_state_conflict;
                            break;
                        case 6:
                            syncLabel = R.string.sync_state_remote_missing;
                            break;
                        case 7:
                            syncLabel = R.string.sync_state_read_only_conflict;
                            break;
                        case 8:
                            syncLabel = R.string.sync_state_failed;
                            break;
                        default:
                            throw new kotlin.NoWhenBranchMatchedException();
                    }
                    NoteDetailDialogsKt.showTitleAndSubtitle(stringResource, StringResources_androidKt.stringResource(syncLabel, composer, 0), composer, 0);
                    // The access and favorite rows each pick one of two string resources from a
                    // boolean.
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_access, composer, 0), StringResources_androidKt.stringResource(this.noteInfo.getReadOnly() ? R.string.read_only : R.string.note_info_writable, composer, 0), composer, 0);
                    NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_favorite, composer, 0), StringResources_androidKt.stringResource(this.noteInfo.getFavorite() ? R.string.yes : R.string.no, composer, 0), composer, 0);
                    // Null means the note has no remote id and the row is left out, again with a
                    // distinct group key for each branch.
                    Number idNum = this.noteInfo.getRemoteId();
                    if (idNum == null) {
                        composer.startReplaceGroup(445701451);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(445701452);
                        // Printed as a plain decimal long.
                        long id = idNum.longValue();
                        NoteDetailDialogsKt.showTitleAndSubtitle(StringResources_androidKt.stringResource(R.string.note_info_note_id, composer, 0), String.valueOf(id), composer, 0);
                        composer.endReplaceGroup();
                    }
                    // Closes the column opened by startReusableNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    // rememberComposableLambda keeps the mode-0 wrapper under a fixed key across
                    // recompositions; the copy carries every field of this instance, so both modes
                    // show the same data.
                    SelectionContainerKt.SelectionContainer(null, (Function2) ComposableLambdaKt.rememberComposableLambda(2082174553, true, new NoteInfoContent(this.modified, this.markdownSize, this.wordCount, this.noteInfo, this.lineCount, this.account, (byte) 0), composer, 54), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}

package unnamed;

import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.R;

public final class NoteInfoContent implements ComposableFunction2 {
    public final byte mode;
    public final String modified;
    public final String markdownSize;
    public final int wordCount;
    public final NoteItem noteInfo;
    public final int lineCount;
    public final Account account;

    public NoteInfoContent(String modified, String markdownSize, int wordCount, NoteItem noteInfo, int lineCount, Account account, byte mode) {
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
        UiComposer composer = (UiComposer) obj;
        int i = (Integer) obj2;
        switch (this.mode) {
            case 0:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Lookups by tag depend on the exact "note-information-dialog" string.
                    Modifier contentModifier = ModifierUtils.testTag(ScrollUtils.scroll(PaddingUtils.defaultModifier, ScrollUtils.rememberScrollState(composer), true), "note-information-dialog");
                    // Rows are spaced 10.0f apart.
                    ColumnPolicy columnPolicy = ColorUtils.columnMeasurePolicy(new SpacedArrangement(10.0f, new CoroutineErrors((byte) 17)), ComposeConstants.columnAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalState localStack = composer.currentLocals();
                    Modifier materializedModifier = ModifierUtils.materialize(composer, contentModifier);
                    UiNodeCompanion.INSTANCE.getClass();
                    // createNode runs on first insertion and useNode on recomposition. The final
                    // end(true) closes this node, and every row below is its child.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer.useNode();
                    }
                    ComposeDelegate.set(ComposeConstants.setMeasurePolicy, composer, columnPolicy);
                    ComposeDelegate.set(ComposeConstants.setLocals, composer, localStack);
                    Integer keyHashValue = keyHash;
                    ComposeDelegate.set(ComposeConstants.setKeyHash, composer, keyHashValue);
                    ComposeDelegate.syncKeyHash(composer);
                    ComposeDelegate.set(ComposeConstants.setModifier, composer, materializedModifier);
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_modified, composer), this.modified, composer, 0);
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_markdown_size, composer), this.markdownSize, composer, 0);
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_words, composer), String.valueOf(this.wordCount), composer, 0);
                    // length() counts UTF-16 code units, so an emoji stored as a surrogate pair
                    // counts as 2 characters.
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_characters, composer), String.valueOf(this.noteInfo.content.length()), composer, 0);
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_lines, composer), String.valueOf(this.lineCount), composer, 0);
                    String categoryLabel = StringResources.stringResource(R.string.note_info_category, composer);
                    // The root-label lookup sits in its own replace group, and the key must stay
                    // stable across recompositions.
                    composer.startReplaceGroup(-124204705);
                    String category = this.noteInfo.category;
                    // A blank category shows the root-category label instead.
                    String categoryValue = StringUtil.isBlank(category) ? StringResources.stringResource(R.string.note_info_category_root, composer) : category;
                    composer.end(false);
                    AudioPlayerKt.showTitleAndSubtitle(categoryLabel, categoryValue, composer, 0);
                    Account currentAccount = this.account;
                    // The two branches open groups with distinct keys (…258 vs …259), so
                    // composition can tell whether the account row was present.
                    if (currentAccount == null) {
                        composer.startReplaceGroup(444737258);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(444737259);
                        AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_account, composer), currentAccount.name, composer, 0);
                        composer.end(false);
                    }
                    String stringResource = StringResources.stringResource(R.string.note_info_synchronization, composer);
                    int syncLabel;
                    // Labels follow the ordinal order of syncState, so reordering that enum's
                    // constants changes the label shown. An ordinal above 8 reports an unmatched
                    // branch and returns null.
                    switch (this.noteInfo.syncState.ordinal()) {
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
                            ErrorReporter.noWhenBranchMatched();
                            return null;
                    }
                    AudioPlayerKt.showTitleAndSubtitle(stringResource, StringResources.stringResource(syncLabel, composer), composer, 0);
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_access, composer), StringResources.stringResource(this.noteInfo.readOnly ? R.string.read_only : R.string.note_info_writable, composer), composer, 0);
                    AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_favorite, composer), StringResources.stringResource(this.noteInfo.favorite ? R.string.yes : R.string.no, composer), composer, 0);
                    Number idNum = this.noteInfo.id;
                    // The same paired-group pattern is used for the optional id row. A null id
                    // shows no row.
                    if (idNum == null) {
                        composer.startReplaceGroup(445701451);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(445701452);
                        long id = idNum.longValue();
                        AudioPlayerKt.showTitleAndSubtitle(StringResources.stringResource(R.string.note_info_note_id, composer), String.valueOf(id), composer, 0);
                        composer.end(false);
                    }
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // Builds a fresh mode-0 instance with the same values, keyed by 2082174553.
                    ContentContainer.show(null, ObjectEquality.composableLambda(2082174553, new NoteInfoContent(this.modified, this.markdownSize, this.wordCount, this.noteInfo, this.lineCount, this.account, (byte) 0), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}

/*
 * Composes the trash screen content. When the trashed list is empty, it shows a trash icon with a
 * message. Otherwise it shows a width-capped column holding a search field, followed by either a
 * no-matches message or an optional match summary, a height-capped scrolling list of result rows,
 * and a preview of the selected result. Callbacks for the search action, query edits, row clicks
 * and page changes are remembered in the composer and rebuilt only when their keys change. Each
 * startGroup or startNode is closed by a matching endGroup, so the group structure is the same on
 * every pass.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

public final class ContentLambda2 implements ComposeFunction {
    // 0: bookmark edit form, 1: trash list with search
    public final byte variant;
    /**
     * Full list of trashed notes; when it is empty, only the empty message is drawn.
     */
    public final Object items;
    /**
     * Selects the local-folder wording for the empty-trash message instead of the general one.
     */
    public final boolean failed;
    /**
     * List of SearchResult entries for the current query, drawn as rows.
     */
    public final Object target;
    /**
     * When true, shows the match summary and a per-row match count.
     */
    public final boolean active;
    /**
     * Holds the query text shown in the search field and cleared by its trailing button.
     */
    public final MutableState primaryText;
    /**
     * Supplies the preview page and receives page changes through a remembered IntCallbackAdapter.
     */
    public final Object options;
    public final MutableState secondaryText;
    /**
     * Passed to each row's click action, together with that row's note.
     */
    public final MutableState tertiaryState;
    /**
     * Key for the remembered search action, so the action is rebuilt only when the controller
     * changes.
     */
    public final ComposeDensity controller;
    /**
     * Currently selected search result, or null; drives row highlighting and the preview.
     */
    public final Object extra;

    @Override
    public final Object invoke(Object o, Object o1) {
        String str;
        byte b = this.variant;
        final EmptyKey emptyKey = EmptyMarker.EMPTY_KEY;
        final LocalCompositionRoot localCompositionRoot = androidx.compose.ui.node.b.X;
        MutableState mutableState3 = this.tertiaryState;
        MutableState mutableState2 = this.secondaryText;
        Object obj = this.options;
        Object obj2 = this.extra;
        boolean z2 = this.active;
        Object obj3 = this.target;
        MutableState mutableState = this.primaryText;
        ComposeDensity viewModel = this.controller;
        boolean z3 = this.failed;
        Object obj4 = this.items;
        final ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
        // The switch has only a default branch, so every variant value runs the trash-list code;
        // the constructor always sets variant to 1.
        switch (b) {
            default:
                ComposeNodeKey composeNodeKey5 = ComposeNodeFunctions.SET_MODIFIER;
                ComposeNodeKey composeNodeKey6 = ComposeNodeFunctions.SET_KEY_HASH;
                ComposeNodeKey composeNodeKey7 = ComposeNodeFunctions.SET_LOCALS;
                ComposeNodeKey composeNodeKey8 = ComposeNodeFunctions.SET_MEASURE_POLICY;
                List list = (List) obj4;
                List list2 = (List) obj3;
                SearchResult searchResult = (SearchResult) obj2;
                SearchResultsHolder searchResultsHolder = (SearchResultsHolder) obj;
                Composer composer2 = (Composer) o;
                int changed2 = (Integer) o1;
                final HorizontalAlign horizontalAlign2 = BoxAlignment.START;
                // For example, changed2 = 2 gives (2 & 3) != 2 as false, which lets the composer
                // skip the body; the else branch then calls skipCurrentGroup.
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    if (list.isEmpty()) {
                        // Each branch uses its own group key, so the composer can tell which
                        // branch was emitted last time.
                        composer2.startGroup(1742653084);
                        IconsSetD.showIconMessage(IconAssets.getTrashIcon(), StringResources.stringResource(z3 ? R.string.local_folder_trash_empty : R.string.trash_empty, composer2), null, composer2, 0, 4);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1743101623);
                        ColumnConfig columnConfig3 = new ColumnConfig(12.0f, true, new Logger());
                        // Caps the column at 560 wide while letting it shrink to 0.
                        Modifier modifierWidthRange = ColorFilterKt.widthRange(modifierRoot, 0.0f, 560.0f, 1);
                        final MeasurePolicy measurePolicyCreateLayout3 = LayoutComposables.createLayout(columnConfig3, horizontalAlign2, composer2, 6);
                        int iHashCode3 = Long.hashCode(composer2.compositionId);
                        final CompositionLocalMap compositionLocals3 = composer2.getCompositionLocals();
                        final Modifier modifierResolveModifier3 = ComposeLayout.resolveModifier(composer2, modifierWidthRange);
                        // A node is created only while inserting, otherwise the existing one is
                        // reused. The measure policy, locals, key hash and modifier are then set
                        // in that order. The scrolling column below repeats the same pattern.
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(localCompositionRoot);
                        } else {
                            composer2.useNode();
                        }
                        ComposeNodeSetter.setNodeValue(composeNodeKey8, composer2, measurePolicyCreateLayout3);
                        ComposeNodeSetter.setNodeValue(composeNodeKey7, composer2, compositionLocals3);
                        PathBuilderKt.setComposeKey(iHashCode3, composer2, composeNodeKey6, composer2);
                        ComposeNodeSetter.setNodeValue(composeNodeKey5, composer2, modifierResolveModifier3);
                        String queryValue = (String) mutableState.getValue();
                        InputOptions searchOptions = new InputOptions(0, 3, 119);
                        boolean controllerChanged2 = composer2.changedKey(viewModel);
                        Object focusCallback2 = composer2.rememberedValue();
                        // emptyKey marks a slot with nothing remembered yet, so the action is
                        // built on first composition and again only after the controller changes.
                        if (controllerChanged2 || focusCallback2 == emptyKey) {
                            focusCallback2 = new FocusAction(viewModel, (byte) 2);
                            composer2.updateRememberedValue(focusCallback2);
                        }
                        Callback searchAction = (Callback) focusCallback2;
                        FieldStyle searchStyle = new FieldStyle(null, null, searchAction, 47);
                        TextAppearance textAppearance = ((NodeHolder) composer2.consumeLocal(CompositionKeys.THEME_KEY)).theme.textStyle;
                        Modifier searchModifier = ModifierFactory.testTag(ColorFilterKt.fillWidth(modifierRoot, 1.0f), "trash-search");
                        boolean queryChanged = composer2.changed(mutableState);
                        Object queryCallback = composer2.rememberedValue();
                        if (queryChanged || queryCallback == emptyKey) {
                            queryCallback = new QueryUpdater(mutableState, (byte) 25);
                            composer2.updateRememberedValue(queryCallback);
                        }
                        // The leading icon and the clear button are cached under fixed keys
                        // through rememberCachedValue, so their content objects survive
                        // recomposition.
                        InputFields.textField(queryValue, (Callback) queryCallback, searchModifier, false, null, null, ComposeUtils.rememberCachedValue(1992957057, new IconContent(mutableState2, (byte) 28), composer2), CommonUtils.searchPlaceholder, ComposeUtils.rememberCachedValue(-1005555325, new ClearButtonContent(mutableState, mutableState2, (byte) 10), composer2), null, null, false, null, searchOptions, searchStyle, true, 0, 0, textAppearance, null, composer2, 918552960, 12779520, 6061176);
                        // Checks the search results, not the trashed list, so a non-empty trash
                        // with no matching notes shows the no-matches message.
                        if (list2.isEmpty()) {
                            composer2.startGroup(658149101);
                            IconsSetD.showIconMessage(StringResources.getSearchEmptyIcon(), StringResources.stringResource(R.string.trash_search_empty, composer2), ModifierFactory.testTag(modifierRoot, "trash-search-empty"), composer2, 384, 0);
                            composer2.endGroup(false);
                        } else {
                            composer2.startGroup(658502346);
                            if (z2) {
                                composer2.startGroup(658485389);
                                // Sums title and content matches across all results; for example,
                                // results with (1 title, 2 content) and (0 title, 3 content) give
                                // iSize = 6.
                                Iterator it3 = list2.iterator();
                                int iSize = 0;
                                while (it3.hasNext()) {
                                    SearchResult searchResult2 = (SearchResult) it3.next();
                                    iSize += searchResult2.titleMatches.size() + searchResult2.contentMatches.size();
                                }
                                // The plural form is picked by the total trashed count, and the
                                // arguments are the result count then the total, for example 2 and
                                // 5.
                                MainActivityKt.SearchSummary(iSize, StringResources.pluralResource(R.plurals.trash_search_notes_count, list.size(), new Object[]{list2.size(), list.size()}, composer2), "trash-search-summary", composer2, 384);
                                composer2.endGroup(false);
                            } else {
                                // An empty group keeps the group sequence the same size whether or
                                // not the summary is shown.
                                composer2.startGroup(659034120);
                                composer2.endGroup(false);
                            }
                            ColumnConfig columnConfig4 = new ColumnConfig(4.0f, true, new Logger());
                            // Fills the width, caps the height at 200 and scrolls vertically, so a
                            // long result list stays inside that band.
                            Modifier modifierVerticalScroll2 = ModifierFactory.verticalScroll(ColorFilterKt.heightRange(ColorFilterKt.fillWidth(modifierRoot, 1.0f), 0.0f, 200.0f, 1), ModifierFactory.rememberScrollState(composer2), false, true);
                            final MeasurePolicy measurePolicyCreateLayout4 = LayoutComposables.createLayout(columnConfig4, horizontalAlign2, composer2, 6);
                            int iHashCode4 = Long.hashCode(composer2.compositionId);
                            final CompositionLocalMap compositionLocals4 = composer2.getCompositionLocals();
                            final Modifier modifierResolveModifier4 = ComposeLayout.resolveModifier(composer2, modifierVerticalScroll2);
                            composer2.startNode();
                            if (composer2.inserting) {
                                composer2.createNode(localCompositionRoot);
                            } else {
                                composer2.useNode();
                            }
                            ComposeNodeSetter.setNodeValue(composeNodeKey8, composer2, measurePolicyCreateLayout4);
                            ComposeNodeSetter.setNodeValue(composeNodeKey7, composer2, compositionLocals4);
                            PathBuilderKt.setComposeKey(iHashCode4, composer2, composeNodeKey6, composer2);
                            ComposeNodeSetter.setNodeValue(composeNodeKey5, composer2, modifierResolveModifier4);
                            composer2.startGroup(1285418642);
                            for (SearchResult searchResult3 : (List<SearchResult>) list2) {
                                NoteSearchItem noteSearchItem = searchResult3.note;
                                List list3 = searchResult3.contentMatches;
                                List list4 = searchResult3.titleMatches;
                                ImageVector noteIcon = CoroutineHelper.getNoteIcon();
                                String str3 = noteSearchItem.title;
                                String str4 = noteSearchItem.subtitle;
                                // A row is highlighted when its result equals the selected one.
                                boolean zB = searchResult3.equals(searchResult);
                                MatchResult matchResult = (MatchResult) kotlin.collections.a.j0(list3);
                                MatchSnippet matchSnippetBuildMatchSnippet = null;
                                // A snippet is built only when a content match exists; otherwise
                                // the row gets null and an empty group keeps the structure
                                // aligned.
                                if (matchResult == null) {
                                    composer2.startGroup(815558357);
                                    composer2.endGroup(false);
                                } else {
                                    composer2.startGroup(815558358);
                                    matchSnippetBuildMatchSnippet = MainActivityKt.buildMatchSnippet(noteSearchItem.preview, matchResult, composer2);
                                    composer2.endGroup(false);
                                }
                                // The count is present only when active; for example, 1 title
                                // match and 2 content matches show 3.
                                Integer numValueOf2 = z2 ? Integer.valueOf(list4.size() + list3.size()) : null;
                                Modifier modifierTestTag = ModifierFactory.testTag(modifierRoot, "trashed-note-" + noteSearchItem.id);
                                // The | operator does not short-circuit, so both composer checks
                                // run on every pass and the order of composer reads stays fixed.
                                boolean zChanged = composer2.changed(mutableState3) | composer2.changedKey(noteSearchItem);
                                Object objRememberedValue = composer2.rememberedValue();
                                if (zChanged || objRememberedValue == emptyKey) {
                                    objRememberedValue = new MultiActionTask(noteSearchItem, mutableState3, (byte) 16);
                                    composer2.updateRememberedValue(objRememberedValue);
                                }
                                MainActivityKt.SearchResultRow(noteIcon, str3, str4, zB, (Action) objRememberedValue, modifierTestTag, list4, matchSnippetBuildMatchSnippet, numValueOf2, composer2, 0, 0);
                            }
                            composer2.endGroup(false);
                            // endGroup(true) closes the scrolling column node opened for the
                            // result list.
                            composer2.endGroup(true);
                            // With no selection, the preview gets an empty string and an empty
                            // match list instead of null.
                            NoteSearchItem noteSearchItem2 = searchResult != null ? searchResult.note : null;
                            String str5 = noteSearchItem2 != null ? noteSearchItem2.preview : null;
                            if (str5 == null) {
                                str5 = "";
                            }
                            List list5 = searchResult != null ? searchResult.contentMatches : null;
                            if (list5 == null) {
                                list5 = EmptyList.c;
                            }
                            List list6 = list5;
                            // The holder must be a ListStateHolder, or this cast throws
                            // ClassCastException.
                            int page = ((ListStateHolder) searchResultsHolder).getPage();
                            boolean zChanged2 = composer2.changed(searchResultsHolder);
                            Object objRememberedValue2 = composer2.rememberedValue();
                            if (zChanged2 || objRememberedValue2 == emptyKey) {
                                objRememberedValue2 = new IntCallbackAdapter(searchResultsHolder, (byte) 1);
                                composer2.updateRememberedValue(objRememberedValue2);
                            }
                            MainActivityKt.ArchivePreview(str5, "trashed-note-preview", "trashed-note", list6, page, (Callback) objRememberedValue2, composer2, 432, 0);
                            composer2.endGroup(false);
                        }
                        // Closes the outer column node, then the group of the non-empty branch.
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    }
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order differs from field order: list2 goes to target, searchResult to extra and
     * searchResultsHolder to options.
     */
    public ContentLambda2(List list, boolean z, ComposeDensity context, MutableState mutableState, List list2, boolean z2, SearchResult searchResult, SearchResultsHolder searchResultsHolder, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 1;
        this.items = list;
        this.failed = z;
        this.controller = context;
        this.primaryText = mutableState;
        this.target = list2;
        this.active = z2;
        this.extra = searchResult;
        this.options = searchResultsHolder;
        this.secondaryText = mutableState2;
        this.tertiaryState = mutableState3;
    }
}

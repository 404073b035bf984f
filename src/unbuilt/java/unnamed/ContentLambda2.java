package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * One composable body with two layouts, picked by variant. Each field holds a different type per
 * variant, so every cast in invoke must match the constructor that set it.
 */
public final class ContentLambda2 implements ComposeFunction {
    // 0: bookmark edit form, 1: trash list with search
    public final byte variant;
    /**
     * Variant 0: a String, and null shows the invalid-input message. Variant 1: the full trashed
     * list, and an empty list shows the empty-trash message instead of the search UI.
     */
    public final Object items;
    /**
     * Variant 0: true shows the edit-failed message. Variant 1: picks the local-folder empty-trash
     * text over the plain one.
     */
    public final boolean failed;
    /**
     * Variant 0: the Bookmark given to the surface body. Variant 1: the list of SearchResult rows
     * matching the query.
     */
    public final Object target;
    /**
     * Variant 0: true disables all four text fields. Variant 1: true shows the match summary and a
     * match count on each row.
     */
    public final boolean active;
    /**
     * Variant 0: the name text. Variant 1: the search query, which also feeds the clear button.
     */
    public final MutableState primaryText;
    /**
     * Variant 0: the FieldStyle shared by the name, URL and tags fields. Variant 1: the
     * SearchResultsHolder that supplies the preview page.
     */
    public final Object options;
    /**
     * Variant 0: the URL text. Variant 1: state read by the search field's icon and clear button.
     */
    public final MutableState secondaryText;
    /**
     * Variant 0: the tags text. Variant 1: state captured by each row's click action.
     */
    public final MutableState tertiaryState;
    /**
     * Used only to build FocusAction: the description field's action in variant 0, the search
     * action in variant 1.
     */
    public final ComposeDensity controller;
    /**
     * Variant 0: the description text. Variant 1: the selected SearchResult, which may be null.
     */
    public final Object extra;

    /**
     * Variant 0 constructor. Arguments go to fields in the order given.
     */
    public ContentLambda2(String str, boolean z, Bookmark bookmark, boolean z2, MutableState mutableState, FieldStyle fieldStyle, MutableState mutableState2, MutableState mutableState3, ComposeDensity context, MutableState mutableState4) {
        this.variant = 0;
        this.items = str;
        this.failed = z;
        this.target = bookmark;
        this.active = z2;
        this.primaryText = mutableState;
        this.options = fieldStyle;
        this.secondaryText = mutableState2;
        this.tertiaryState = mutableState3;
        this.controller = context;
        this.extra = mutableState4;
    }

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
        switch (b) {
            case 0:
                String str2 = (String) obj4;
                Bookmark bookmark = (Bookmark) obj3;
                FieldStyle fieldStyle = (FieldStyle) obj;
                MutableState mutableState4 = (MutableState) obj2;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                // When the low two bits of changed equal 2, the composer may skip the body. The
                // else branch must then call skipCurrentGroup so the group structure stays in
                // step.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The form is capped at 560 wide. The scroll state is remembered so the
                    // position survives recomposition.
                    Modifier modifierVerticalScroll = ModifierFactory.verticalScroll(ColorFilterKt.widthRange(modifierRoot, 0.0f, 560.0f, 1), ModifierFactory.rememberScrollState(composer), false, true);
                    ColumnConfig columnConfig = new ColumnConfig(16.0f, true, new Logger());
                    final HorizontalAlign horizontalAlign = BoxAlignment.START;
                    final MeasurePolicy measurePolicyCreateLayout = LayoutComposables.createLayout(columnConfig, horizontalAlign, composer, 6);
                    int iHashCode = Long.hashCode(composer.compositionId);
                    final CompositionLocalMap compositionLocals = composer.getCompositionLocals();
                    final Modifier modifierResolveModifier = ComposeLayout.resolveModifier(composer, modifierVerticalScroll);
                    // Layout node emission: start the node, create it on first insertion or reuse
                    // it, then set the measure policy, locals, key hash and modifier.
                    // endGroup(true) at the end of the form closes this outer 16-spaced column.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(localCompositionRoot);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeKey composeNodeKey = ComposeNodeFunctions.SET_MEASURE_POLICY;
                    ComposeNodeSetter.setNodeValue(composeNodeKey, composer, measurePolicyCreateLayout);
                    ComposeNodeKey composeNodeKey2 = ComposeNodeFunctions.SET_LOCALS;
                    ComposeNodeSetter.setNodeValue(composeNodeKey2, composer, compositionLocals);
                    Integer numValueOf = iHashCode;
                    ComposeNodeKey composeNodeKey3 = ComposeNodeFunctions.SET_KEY_HASH;
                    ComposeNodeSetter.setNodeValue(composeNodeKey3, composer, numValueOf);
                    ComposeNodeSetter.finishNode(composer);
                    ComposeNodeKey composeNodeKey4 = ComposeNodeFunctions.SET_MODIFIER;
                    ComposeNodeSetter.setNodeValue(composeNodeKey4, composer, modifierResolveModifier);
                    CompositionKey compositionKey = CompositionKeys.THEME_KEY;
                    // The surface content is remembered under a fixed key, so BookmarkBody is not
                    // rebuilt on every recomposition.
                    SurfaceUtils.surface(null, ((NodeHolder) composer.consumeLocal(compositionKey)).theme.colors, ((NodeHolder) composer.consumeLocal(compositionKey)).typography.body, 0L, 0.0f, 0.0f, null, ComposeUtils.rememberCachedValue(1799617566, new BookmarkBody(bookmark, (byte) 3), composer), composer, 12582912, 121);
                    ColumnConfig columnConfig2 = new ColumnConfig(12.0f, true, new Logger());
                    final MeasurePolicy measurePolicyCreateLayout2 = LayoutComposables.createLayout(columnConfig2, horizontalAlign, composer, 6);
                    int iHashCode2 = Long.hashCode(composer.compositionId);
                    final CompositionLocalMap compositionLocals2 = composer.getCompositionLocals();
                    final Modifier modifierResolveModifier2 = ComposeLayout.resolveModifier(composer, modifierRoot);
                    // Inner 12-spaced column holding the four fields. It is closed by the
                    // endGroup(true) after the description field.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(localCompositionRoot);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.setNodeValue(composeNodeKey, composer, measurePolicyCreateLayout2);
                    ComposeNodeSetter.setNodeValue(composeNodeKey2, composer, compositionLocals2);
                    PathBuilderKt.setComposeKey(iHashCode2, composer, composeNodeKey3, composer);
                    ComposeNodeSetter.setNodeValue(composeNodeKey4, composer, modifierResolveModifier2);
                    String nameValue = (String) mutableState.getValue();
                    // Only the name field is checked for blank. The URL, tags and description
                    // fields pass false in the same argument.
                    boolean nameBlank = StringChecks.isBlank((String) mutableState.getValue());
                    InputOptions nameOptions = new InputOptions(0, 6, 119);
                    boolean enabled = !z2;
                    Modifier nameModifier = ModifierFactory.testTag(ColorFilterKt.fillWidth(modifierRoot, 1.0f), "bookmark-edit-name");
                    // Remember pattern: the setter is rebuilt only when the state object changes
                    // or nothing is stored yet (emptyKey). The other fields repeat it, and the
                    // sequence of rememberedValue calls must not change between compositions.
                    boolean nameChanged = composer.changed(mutableState);
                    Object nameCallback = composer.rememberedValue();
                    if (nameChanged || nameCallback == emptyKey) {
                        nameCallback = new StateSetter(mutableState, (byte) 7);
                        composer.updateRememberedValue(nameCallback);
                    }
                    InputFields.textField(nameValue, (Callback) nameCallback, nameModifier, enabled, null, BookmarkEditTexts.NAME_LABEL, null, BookmarkEditTexts.NAME_HINT, null, null, null, nameBlank, null, nameOptions, fieldStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8150704);
                    String urlValue = (String) mutableState2.getValue();
                    InputOptions urlOptions = new InputOptions(5, 6, 115);
                    Modifier urlModifier = ModifierFactory.testTag(ColorFilterKt.fillWidth(modifierRoot, 1.0f), "bookmark-edit-url");
                    boolean urlChanged = composer.changed(mutableState2);
                    Object urlCallback = composer.rememberedValue();
                    if (urlChanged || urlCallback == emptyKey) {
                        urlCallback = new StateSetter(mutableState2, (byte) 8);
                        composer.updateRememberedValue(urlCallback);
                    }
                    InputFields.textField(urlValue, (Callback) urlCallback, urlModifier, enabled, null, BookmarkEditTexts.URL_LABEL, null, BookmarkEditTexts.URL_HINT, null, null, null, false, null, urlOptions, fieldStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8158896);
                    String tagsValue = (String) mutableState3.getValue();
                    InputOptions tagsOptions = new InputOptions(0, 6, 119);
                    Modifier tagsModifier = ModifierFactory.testTag(ColorFilterKt.fillWidth(modifierRoot, 1.0f), "bookmark-edit-tags");
                    boolean tagsChanged = composer.changed(mutableState3);
                    Object tagsCallback = composer.rememberedValue();
                    if (tagsChanged || tagsCallback == emptyKey) {
                        tagsCallback = new StateSetter(mutableState3, (byte) 9);
                        composer.updateRememberedValue(tagsCallback);
                    }
                    InputFields.textField(tagsValue, (Callback) tagsCallback, tagsModifier, enabled, null, BookmarkEditTexts.TAGS_LABEL, null, BookmarkEditTexts.TAGS_HINT, null, null, null, false, null, tagsOptions, fieldStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8158896);
                    String descriptionValue = (String) mutableState4.getValue();
                    InputOptions descriptionOptions = new InputOptions(0, 7, 119);
                    // The description field gets its own FieldStyle, whose action is a FocusAction
                    // on controller. It is rebuilt when controller changes.
                    boolean controllerChanged = composer.changedKey(viewModel);
                    Object focusCallback = composer.rememberedValue();
                    if (controllerChanged || focusCallback == emptyKey) {
                        focusCallback = new FocusAction(viewModel, (byte) 1);
                        composer.updateRememberedValue(focusCallback);
                    }
                    Callback doneAction = (Callback) focusCallback;
                    FieldStyle descriptionStyle = new FieldStyle(doneAction, null, null, 62);
                    Modifier descriptionModifier = ModifierFactory.testTag(ColorFilterKt.fillWidth(modifierRoot, 1.0f), "bookmark-edit-description");
                    boolean descriptionChanged = composer.changed(mutableState4);
                    Object descriptionCallback = composer.rememberedValue();
                    if (descriptionChanged || descriptionCallback == emptyKey) {
                        descriptionCallback = new StateSetter(mutableState4, (byte) 10);
                        composer.updateRememberedValue(descriptionCallback);
                    }
                    InputFields.textField(descriptionValue, (Callback) descriptionCallback, descriptionModifier, enabled, null, BookmarkEditTexts.DESCRIPTION_LABEL, null, BookmarkEditTexts.DESCRIPTION_HINT, null, null, null, false, null, descriptionOptions, descriptionStyle, true, 0, 0, null, null, composer, 102236544, 12779520, 8158896);
                    // Closes the inner column, so the messages below sit in the outer column after
                    // the fields.
                    composer.endGroup(true);
                    // Each branch opens a group with its own key, so switching branches replaces
                    // only this slot. Each start must be paired with endGroup(false).
                    if (str2 == null) {
                        composer.startGroup(1916728839);
                        IconsSetD.showTextMessage(StringResources.stringResource(R.string.bookmarks_edit_invalid, composer), "bookmark-edit-validation", null, null, null, false, composer, 48, 60);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1916946025);
                        composer.endGroup(false);
                    }
                    if (z3) {
                        composer.startGroup(1916985581);
                        IconsSetD.showTextMessage(StringResources.stringResource(R.string.bookmarks_edit_failed, composer), "bookmark-edit-error", null, null, null, false, composer, 48, 60);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1917197001);
                        composer.endGroup(false);
                    }
                    // The subtitle is always shown, after any validation or failure message.
                    str = StringResources.stringResource(R.string.bookmarks_edit_message, composer);
                    Modifier modifier = null;
                    IconsSetD.showSubtitle(str, modifier, composer, 0, 2);
                    // Closes the outer column started at the top of this branch.
                    composer.endGroup(true);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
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
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 3) != 2)) {
                    // With no trashed items, only the icon message is shown. No search field or
                    // list is built.
                    if (list.isEmpty()) {
                        composer2.startGroup(1742653084);
                        IconsSetD.showIconMessage(IconAssets.getTrashIcon(), StringResources.stringResource(z3 ? R.string.local_folder_trash_empty : R.string.trash_empty, composer2), null, composer2, 0, 4);
                        composer2.endGroup(false);
                    } else {
                        composer2.startGroup(1743101623);
                        // The list column is capped at 560 wide, like the edit form.
                        ColumnConfig columnConfig3 = new ColumnConfig(12.0f, true, new Logger());
                        Modifier modifierWidthRange = ColorFilterKt.widthRange(modifierRoot, 0.0f, 560.0f, 1);
                        final MeasurePolicy measurePolicyCreateLayout3 = LayoutComposables.createLayout(columnConfig3, horizontalAlign2, composer2, 6);
                        int iHashCode3 = Long.hashCode(composer2.compositionId);
                        final CompositionLocalMap compositionLocals3 = composer2.getCompositionLocals();
                        final Modifier modifierResolveModifier3 = ComposeLayout.resolveModifier(composer2, modifierWidthRange);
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
                        if (controllerChanged2 || focusCallback2 == emptyKey) {
                            // FocusAction variant used as the search field's action, set in
                            // FieldStyle's third slot.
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
                        // The icon and clear-button contents are remembered under fixed keys. The
                        // clear button gets both the query state and secondaryText.
                        InputFields.textField(queryValue, (Callback) queryCallback, searchModifier, false, null, null, ComposeUtils.rememberCachedValue(1992957057, new IconContent(mutableState2, (byte) 28), composer2), CommonUtils.searchPlaceholder, ComposeUtils.rememberCachedValue(-1005555325, new ClearButtonContent(mutableState, mutableState2, (byte) 10), composer2), null, null, false, null, searchOptions, searchStyle, true, 0, 0, textAppearance, null, composer2, 918552960, 12779520, 6061176);
                        // With no matches, the search field stays above the empty-search message.
                        if (list2.isEmpty()) {
                            composer2.startGroup(658149101);
                            IconsSetD.showIconMessage(StringResources.getSearchEmptyIcon(), StringResources.stringResource(R.string.trash_search_empty, composer2), ModifierFactory.testTag(modifierRoot, "trash-search-empty"), composer2, 384, 0);
                            composer2.endGroup(false);
                        } else {
                            composer2.startGroup(658502346);
                            if (z2) {
                                composer2.startGroup(658485389);
                                Iterator it3 = list2.iterator();
                                int iSize = 0;
                                while (it3.hasNext()) {
                                    SearchResult searchResult2 = (SearchResult) it3.next();
                                    // Total matches across all results. Example: results with 2
                                    // title and 1 content match, and 0 title and 3 content
                                    // matches, give 6.
                                    iSize += searchResult2.titleMatches.size() + searchResult2.contentMatches.size();
                                }
                                // The plural form is chosen by the total note count and formatted
                                // with results, then total. Example: 3 of 10 notes gives quantity
                                // 10 and args (3, 10).
                                MainActivityKt.SearchSummary(iSize, StringResources.pluralResource(R.plurals.trash_search_notes_count, list.size(), new Object[]{list2.size(), list.size()}, composer2), "trash-search-summary", composer2, 384);
                                composer2.endGroup(false);
                            } else {
                                composer2.startGroup(659034120);
                                composer2.endGroup(false);
                            }
                            ColumnConfig columnConfig4 = new ColumnConfig(4.0f, true, new Logger());
                            // The result list is limited to 200 high and scrolls inside that.
                            Modifier modifierVerticalScroll2 = ModifierFactory.verticalScroll(ColorFilterKt.widthRange(ColorFilterKt.fillWidth(modifierRoot, 1.0f), 0.0f, 200.0f, 1), ModifierFactory.rememberScrollState(composer2), false, true);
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
                                // The row is highlighted when it equals the selected result.
                                boolean zB = searchResult3.equals(searchResult);
                                MatchResult matchResult = (MatchResult) kotlin.collections.a.j0(list3);
                                MatchSnippet matchSnippetBuildMatchSnippet = null;
                                // A result with no content match gets a null snippet. The two
                                // branches use different group keys.
                                if (matchResult == null) {
                                    composer2.startGroup(815558357);
                                    composer2.endGroup(false);
                                } else {
                                    composer2.startGroup(815558358);
                                    matchSnippetBuildMatchSnippet = MainActivityKt.buildMatchSnippet(noteSearchItem.preview, matchResult, composer2);
                                    composer2.endGroup(false);
                                }
                                // A per-row match count is shown only when active.
                                Integer numValueOf2 = z2 ? Integer.valueOf(list4.size() + list3.size()) : null;
                                Modifier modifierTestTag = ModifierFactory.testTag(modifierRoot, "trashed-note-" + noteSearchItem.id);
                                // Non-short-circuit | so both changed() calls run on every pass.
                                // Skipping one would shift later remembered slots.
                                boolean zChanged = composer2.changed(mutableState3) | composer2.changedKey(noteSearchItem);
                                Object objRememberedValue = composer2.rememberedValue();
                                if (zChanged || objRememberedValue == emptyKey) {
                                    objRememberedValue = new MultiActionTask(noteSearchItem, mutableState3, (byte) 16);
                                    composer2.updateRememberedValue(objRememberedValue);
                                }
                                MainActivityKt.SearchResultRow(noteIcon, str3, str4, zB, (Action) objRememberedValue, modifierTestTag, list4, matchSnippetBuildMatchSnippet, numValueOf2, composer2, 0, 0);
                            }
                            // Closes the loop group, then the scrolling column node.
                            composer2.endGroup(false);
                            composer2.endGroup(true);
                            // With no selection, the preview gets an empty string and the fallback
                            // list from EmptyList instead of matches.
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
                            // The holder must be a ListStateHolder or this cast throws.
                            int page = ((ListStateHolder) searchResultsHolder).getPage();
                            boolean zChanged2 = composer2.changed(searchResultsHolder);
                            Object objRememberedValue2 = composer2.rememberedValue();
                            if (zChanged2 || objRememberedValue2 == emptyKey) {
                                // The page callback is rebuilt only when the holder changes.
                                objRememberedValue2 = new IntCallbackAdapter(searchResultsHolder, (byte) 1);
                                composer2.updateRememberedValue(objRememberedValue2);
                            }
                            MainActivityKt.ArchivePreview(str5, "trashed-note-preview", "trashed-note", list6, page, (Callback) objRememberedValue2, composer2, 432, 0);
                            // Closes the non-empty-results group. The next two lines close the
                            // list column node and the non-empty-trash group.
                            composer2.endGroup(false);
                        }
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
     * Variant 1 constructor. Note that the argument order differs from the field order: list2 goes
     * to target and searchResult goes to extra.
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

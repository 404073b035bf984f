/*
 * Builds the versions dialog body with a search field. When there are versions, it opens a column
 * holding the query field and then either a no-results message or, in order, an optional match
 * summary, a scrollable column of matching versions and a preview of the selected one. The caller
 * passes the full list, the filtered groups, the query text for messages and the selected group,
 * plus three states that user actions write back. The field's callbacks are built on queryState,
 * picking a row puts its NoteVersion into selectedState, and the preview's index callback writes
 * pageState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/** The versions dialog's text with the version search (NoteDialogLambda tag 3, moved out with its lines). */
public final class VersionSearchContent implements Function2 {
    /**
     * nameState holds the full version list, modifier the query state, callbacks the filtered
     * groups, folderName the query text, content the selected group (which may be null),
     * searchResults the page-index state and onChange the selected-version state. invoke casts
     * each one back to its type.
     */
    public final Object nameState;
    public final Object modifier;
    public final Object callbacks;
    public final Object folderName;
    public final Object content;
    public final Object searchResults;
    public final boolean selectionMode;
    public final Object onChange;

    /**
     * Tag 3: version list with search and preview, handled by the default branch. versions is the
     * full list and groups the filtered result. query is used only in the no-results message.
     */
    public VersionSearchContent(List versions, MutableState queryState, List groups, String query,
            boolean selectionMode, VersionGroup selectedGroup, MutableIntState pageState, MutableState selectedState) {
        // References are stored as given, with no copy or check, so a wrong type shows up only at
        // the casts in invoke.
        this.nameState = versions;
        this.modifier = queryState;
        this.callbacks = groups;
        this.folderName = query;
        this.selectionMode = selectionMode;
        this.content = selectedGroup;
        this.searchResults = pageState;
        this.onChange = selectedState;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // The node factory and the four node setters are fetched once per call and shared by the
        // outer column and the list column.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier emptyModifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        boolean selectionMode = this.selectionMode;
        Unit unit = Unit.INSTANCE;
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        List versions = (List) this.nameState;
        MutableState queryState = (MutableState) this.modifier;
        List groups = (List) this.callbacks;
        String query = (String) this.folderName;
        VersionGroup selectedGroup = (VersionGroup) this.content;
        MutableIntState pageState = (MutableIntState) this.searchResults;
        MutableState selectedState = (MutableState) this.onChange;
        Composer composer = (Composer) composerObject;
        int flags = (Integer) flagsObject;
        Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
        // The caller's flags decide skipping: when the low bits read 2 and the composer is
        // skipping, nothing is re-emitted.
        if ((flags & 3) != 2 || !composer.getSkipping()) {
            // With no versions at all, only the empty state is shown and the search and
            // preview are skipped.
            if (versions.isEmpty()) {
                // The empty and non-empty cases open replace groups with different fixed keys, so
                // switching between them replaces the whole subtree instead of reusing its slots.
                composer.startReplaceGroup(222284131);
                VersionRows.INSTANCE.emptyState(VersionRows.INSTANCE.versionIcon(),
                        StringResources.stringResource(R.string.note_versions_empty, composer), composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(222603772);
                Arrangement.Vertical arrangement = VersionSearchKit.spacedBy(12.0F);
                // Column capped at 560 in height, with 12 spacing between children.
                Modifier limitedModifier = SizeModifiers.INSTANCE.heightIn(emptyModifier, 0.0F, 560.0F, 1);
                MeasurePolicy policy = ColumnKt.columnMeasurePolicy(arrangement, startAlignment,
                        composer, 6);
                int hash = composer.getCompoundKeyHash();
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, limitedModifier);
                // Opens the outer column's layout node, creating it from the factory on first
                // insertion and reusing it otherwise, and then sets its measure policy, locals,
                // key hash and modifier. Everything emitted up to the matching endNode near the
                // end becomes a child of this node.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, composer, policy);
                ComposeNodeSetter.set(setLocalMap, composer, locals);
                ComposeNodeSetter.set(setCompositeKeyHash, composer, hash);
                ComposeNodeSetter.set(setModifier, composer, materialized);
                // Reading the state during composition records the read, so a change of the query
                // triggers a recomposition that passes the new text to the field.
                String queryText = (String) queryState.getValue();
                TextStyle bodyStyle = VersionSearchKit.bodyStyle(composer);
                Modifier searchModifier = TestTagKt.testTag(SizeKt.fillMaxWidth(emptyModifier, 1.0F),
                        "note-version-search");
                // The field's change callback is remembered. A new SearchFieldUpdate is built only
                // on first composition or when a different queryState object arrives, so the field
                // does not get a fresh callback on every recomposition.
                boolean queryChanged = composer.changed(queryState);
                Object onQueryChange = composer.rememberedValue();
                if (queryChanged || onQueryChange == empty) {
                    onQueryChange = new SearchFieldUpdate(queryState, (byte) 24);
                    composer.updateRememberedValue(onQueryChange);
                }
                // Arguments map onto stringTextField's parameters by position: no label,
                // searchLabel as the placeholder, searchPlaceholder as the leading icon and the
                // VersionSearchAction clear button as the trailing icon. Single line is on, and
                // the field uses the theme's body style.
                VersionSearchKit.stringTextField(queryText, (Function1) onQueryChange, searchModifier, false, null,
                        null, VersionSearchKit.searchLabel, VersionSearchKit.searchPlaceholder,
                        ComposableLambdas.rememberComposableLambda(-455021280, new VersionSearchAction(queryState, (byte) 27),
                                composer),
                        null, null, false, null, null, null, true, 0, 0, bodyStyle, null, composer, 918552960,
                        12582912, 6159480);
                // When no group matches the query, a message formatted with query replaces
                // the list and preview.
                if (groups.isEmpty()) {
                    composer.startReplaceGroup(-863178124);
                    // The no-results row carries its own test tag and the SearchOff icon, not the
                    // History icon used when there are no versions.
                    VersionSearchKit.emptyState(VersionSearchKit.emptySearchIcon(),
                            StringResources.format(R.string.note_versions_search_empty,
                                    new Object[]{query}, composer),
                            TestTagKt.testTag(emptyModifier, "note-version-search-empty"), composer, 384, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-862801660);
                    // The summary appears only in selection mode. The other branch opens and
                    // closes an empty group under a different key, so each mode has its own group.
                    if (selectionMode) {
                        composer.startReplaceGroup(-862814308);
                        Iterator iterator = groups.iterator();
                        // Total of all matches across groups; for example, groups with 2
                        // and 3 matches give 5. The plural quantity is versions.size(),
                        // with groups.size() and versions.size() as arguments.
                        int matchTotal = 0;
                        while (iterator.hasNext()) {
                            matchTotal += ((VersionGroup) iterator.next()).matches.size();
                        }
                        // searchSummary gets the match total and the formatted plural text. For
                        // example, if 2 of 5 versions match, with 2 and 3 matches, it gets 5 and a
                        // text built from 2 and 5.
                        MainActivityKt.searchSummary(matchTotal,
                                VersionSearchKit.plurals(R.plurals.note_versions_search_versions,
                                        versions.size(), new Object[]{groups.size(), versions.size()},
                                        composer),
                                "note-version-search-summary", composer, 384);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-862246357);
                        composer.endReplaceGroup();
                    }
                    Arrangement.Vertical listArrangement = VersionSearchKit.spacedBy(4.0F);
                    // The result list is limited to 200 in height and scrolls with a
                    // remembered scroll state.
                    Modifier listModifier = ComposeHelpers.INSTANCE.verticalScroll(
                            SizeModifiers.INSTANCE.heightIn(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 0.0F,
                                    200.0F, 1),
                            ComposeHelpers.INSTANCE.rememberScrollState(composer), false, true);
                    MeasurePolicy listPolicy = ColumnKt.columnMeasurePolicy(listArrangement,
                            startAlignment, composer, 6);
                    int listHash = composer.getCompoundKeyHash();
                    CompositionLocalMap listLocals = composer.getCurrentCompositionLocalMap();
                    Modifier listMaterialized = ComposedModifierKt.materializeModifier(composer, listModifier);
                    // Opens the nested list column inside the outer one. The endNode after the
                    // loop closes it, so the preview that follows is the list's sibling, not its
                    // child.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(setMeasurePolicy, composer, listPolicy);
                    ComposeNodeSetter.set(setLocalMap, composer, listLocals);
                    ComposeNodeSetter.set(setCompositeKeyHash, composer, listHash);
                    ComposeNodeSetter.set(setModifier, composer, listMaterialized);
                    // Rows are emitted in one replace group without per-row keys, so Compose
                    // matches them by position. A remembered click lambda therefore belongs to a
                    // position, which is why a different version at that position must rebuild it.
                    composer.startReplaceGroup(2067658403);
                    for (VersionGroup versionGroup : (List<VersionGroup>) groups) {
                        NoteVersion versionInfo = versionGroup.version;
                        List matches = versionGroup.matches;
                        ImageVector icon = VersionRows.INSTANCE.versionIcon();
                        String title = versionInfo.getLabel();
                        // Selection compares groups with equals, so an equal group from a
                        // new result list still counts as selected.
                        boolean isSelected = versionGroup.equals(selectedGroup);
                        // Only the first range in matches is highlighted in the row. If groups
                        // come from searchVersions with a blank query, every group has an empty
                        // match list, so no row is highlighted and each count in selection mode is
                        // 0.
                        IntRange firstMatch = (IntRange) CollectionsKt.firstOrNull(matches);
                        AnnotatedString matchDetails;
                        // A null first match means no highlight. Both branches keep a
                        // replace group, so the slot layout is the same either way.
                        if (firstMatch == null) {
                            composer.startReplaceGroup(1777637507);
                            composer.endReplaceGroup();
                            matchDetails = null;
                        } else {
                            composer.startReplaceGroup(1777637508);
                            matchDetails = MainActivityKt.highlightMatch(versionInfo.getContent(), firstMatch, composer);
                            composer.endReplaceGroup();
                        }
                        // Per-item match counts appear only when selectionMode is set.
                        Integer matchCount = selectionMode ? Integer.valueOf(matches.size()) : null;
                        Modifier itemModifier = TestTagKt.testTag(emptyModifier,
                                "note-version-" + versionInfo.getTimestamp());
                        // Rebuilt when selectedState or the versionInfo instance changes,
                        // so each item's callback stays bound to its own version.
                        boolean pickChanged = composer.changed(selectedState)
                                | composer.changedInstance(versionInfo);
                        Object onPick = composer.rememberedValue();
                        if (pickChanged || onPick == empty) {
                            onPick = (Function0) () -> { selectedState.setValue(versionInfo); return Unit.INSTANCE; };
                            composer.updateRememberedValue(onPick);
                        }
                        MainActivityKt.versionItem(icon, title, null, isSelected, (Function0) onPick,
                                itemModifier, null, matchDetails, matchCount, composer, 384, 64);
                    }
                    // Closes the loop's replace group first, then the list column node.
                    composer.endReplaceGroup();
                    composer.endNode();
                    String selectedText;
                    if (selectedGroup != null) {
                        selectedText = selectedGroup.version.getContent();
                    } else {
                        selectedText = null;
                    }
                    // With no selected group, the preview gets an empty text and an empty
                    // match list, never null.
                    String previewText = selectedText == null ? "" : selectedText;
                    List selectedMatches;
                    if (selectedGroup != null) {
                        selectedMatches = selectedGroup.matches;
                    } else {
                        selectedMatches = null;
                    }
                    List previewMatches = selectedMatches == null ? EmptyList.INSTANCE : selectedMatches;
                    // Reading the index here records the read, so a change of pageState's value
                    // recomposes the preview with the new index.
                    int currentIndex = pageState.getIntValue();
                    // Only a different pageState object invalidates the remembered callback. A new
                    // index value does not, because the callback uses nothing but the holder.
                    boolean pageChanged = composer.changed(pageState);
                    Object onIndexChange = composer.rememberedValue();
                    if (pageChanged || onIndexChange == empty) {
                        // Rebuilt when pageState changes, so index changes always go to
                        // the current holder.
                        onIndexChange = (Function1) index -> { pageState.setIntValue((Integer) index); return Unit.INSTANCE; };
                        composer.updateRememberedValue(onIndexChange);
                    }
                    // The preview gets the selected text, that group's full match list, the
                    // current index and the callback that writes a new index back into pageState.
                    MainActivityKt.versionPreview(previewText, "note-version-preview", null, previewMatches,
                            currentIndex, (Function1) onIndexChange, composer, 48, 4);
                    // Closes the group opened for the case where at least one group matches.
                    composer.endReplaceGroup();
                }
                // Closes the outer column node, then the replace group opened for the
                // non-empty case.
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // skipToGroupEnd moves past everything this lambda emitted last time, leaving both
            // columns and their children in place.
            composer.skipToGroupEnd();
        }
        return unit;
    }
}

package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSearchScope;

/**
 * One composable body selected by tag (0 to 3), which the chosen constructor sets. The fields are
 * shared slots whose type and meaning depend on tag, so the casts in invoke must match the
 * constructor that filled them. Any tag other than 0, 1 or 2 runs the default body.
 */
public final class NoteDialogLambda implements ComposeFunction {
    public final byte tag;
    public final Object nameState;
    public final Object modifier;
    public final Object callbacks;
    public final Object folderName;
    public final Object content;
    public final Object searchResults;
    public final boolean selectionMode;
    public final Object onChange;

    /**
     * Tag 1: new note name field with an optional folder chip. Here nameState holds the done
     * action and modifier the text change callback. callbacks holds the folder name, which may be
     * null, and folderName holds the folder click action.
     */
    public NoteDialogLambda(boolean selectionMode, Action nameState, MutableState onChange, Callback modifier,
            String callbacks, Action folderName, MutableState content, MutableState searchResults) {
        this.tag = (byte) 1;
        this.selectionMode = selectionMode;
        this.nameState = nameState;
        this.onChange = onChange;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.folderName = folderName;
        this.content = content;
        this.searchResults = searchResults;
    }


    /**
     * Tag 0: forwards every stored value to a single delegate composable.
     */
    public NoteDialogLambda(NoteNameState noteNameState, Modifier modifier, NoteCallbacks noteCallbacks,
            FolderState folderState, ComposableLambdaImpl firstContent, ComposableLambdaImpl secondContent,
            boolean selectionMode, MutableState mutableStateHolder, int flags) {
        this.tag = (byte) 0;
        this.nameState = noteNameState;
        this.modifier = modifier;
        this.callbacks = noteCallbacks;
        this.folderName = folderState;
        this.content = firstContent;
        this.searchResults = secondContent;
        this.selectionMode = selectionMode;
        this.onChange = mutableStateHolder;
    }

    /**
     * Tag 3: version list with search and preview, handled by the default branch. versions is the
     * full list and groups the filtered result. query is used only in the no-results message.
     */
    public NoteDialogLambda(List versions, MutableState queryState, List groups, String query,
            boolean selectionMode, VersionGroup selectedGroup, PageIndexHolder pageState, MutableState selectedState) {
        this.tag = (byte) 3;
        this.nameState = versions;
        this.modifier = queryState;
        this.callbacks = groups;
        this.folderName = query;
        this.selectionMode = selectionMode;
        this.content = selectedGroup;
        this.searchResults = pageState;
        this.onChange = selectedState;
    }

    /**
     * Both arguments arrive untyped. composerObject must be a UiComposer and flagsObject an
     * Integer, or the casts throw ClassCastException.
     */
    @Override // unnamed.ComposeFunction
    public final Object invoke(Object composerObject, Object flagsObject) {
        NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        SlotMarker empty = Composer.Companion.getEmpty();
        boolean selectionMode = this.selectionMode;
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                NoteNameState noteNameState = (NoteNameState) this.nameState;
                Modifier modifier = (Modifier) this.modifier;
                NoteCallbacks noteCallbacks = (NoteCallbacks) this.callbacks;
                FolderState folderState = (FolderState) this.folderName;
                ComposableLambdaImpl firstContent = (ComposableLambdaImpl) this.content;
                ComposableLambdaImpl secondContent = (ComposableLambdaImpl) this.searchResults;
                MutableState mutableStateHolder = (MutableState) this.onChange;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // The incoming flags are only checked to be an Integer. The delegate always
                // receives updateChangedFlags(1) instead of them.
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                androidx.compose.material3.n.b(noteNameState, modifier, noteCallbacks, folderState, firstContent,
                        secondContent, this.selectionMode, mutableStateHolder, composer, changedFlags);
                return unit;
            }
            case 1: {
                Action toggleAction = (Action) this.nameState;
                MutableState focusHolder = (MutableState) this.onChange;
                Callback onValueChange = (Callback) this.modifier;
                String folder = (String) this.callbacks;
                Action onFolderClick = (Action) this.folderName;
                MutableState textState = (MutableState) this.content;
                MutableState focusState = (MutableState) this.searchResults;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                // The low two bits of flags decide whether the body must run. When it is skipped,
                // skipToGroupEnd moves the composer past this group.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    ColumnLayoutPolicy policy = LayoutComposables.columnPolicy(LayoutPolicies.defaultArrangement,
                            BoxAlignment.startAlignment, composer, 0);
                    int hash = composer.getCompoundKeyHash();
                    LocalValueMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                    // Column node: a new node is created while inserting, otherwise the existing
                    // one is reused. The setters below run in this fixed order, and endGroup(true)
                    // after the content closes the node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer hashValue = hash;
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
                    ComposeNodeSetter.updateCompositeHash(composer);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    EditableTextValue textValue = (EditableTextValue) textState.getValue();
                    KeyboardConfig keyboardConfig = new KeyboardConfig(0, 7, 119);
                    // The done callback captures both selectionMode and toggleAction. It is
                    // rebuilt when either changes or when the remembered slot is still empty.
                    boolean toggleChanged = composer.changedFlag(selectionMode) | composer.changed(toggleAction);
                    Object onDone = composer.rememberedValue();
                    if (toggleChanged || onDone == empty) {
                        onDone = new FlagToggleCallback((byte) 1, toggleAction, selectionMode);
                        composer.updateRememberedValue(onDone);
                    }
                    TextFieldOptions textFieldOptions = new TextFieldOptions((Callback) onDone, null, null, 62);
                    Modifier fieldModifier = ModifierExtensions.attach(SizeModifiers.fillWidth(emptyModifier, 1.0F),
                            focusHolder);
                    Object onFocus = composer.rememberedValue();
                    // Created once per slot. focusState is not compared, so later calls keep the
                    // first updater.
                    if (onFocus == empty) {
                        onFocus = new StateUpdater(focusState, (byte) 15);
                        composer.updateRememberedValue(onFocus);
                    }
                    Modifier taggedField = PaddingModifiers.tag(
                            IconsSetG.withCallback(fieldModifier, (Callback) onFocus), "new-note-name-field");
                    boolean valueCallbackChanged = composer.changed(onValueChange);
                    Object onTextChange = composer.rememberedValue();
                    if (valueCallbackChanged || onTextChange == empty) {
                        onTextChange = new TextValueUpdater(onValueChange, textState, (byte) 2);
                        composer.updateRememberedValue(onTextChange);
                    }
                    AlertDialogs.valueTextField(textValue, (Callback) onTextChange, taggedField, false, null,
                            DialogButtons.nameFieldLabel, DialogButtons.nameFieldPlaceholder, false, null,
                            keyboardConfig, textFieldOptions, true, 0, 0, null, null, composer, 1572864, 12779904,
                            8155064);
                    // Both branches open a replace group with its own key. Showing or hiding the
                    // folder chip therefore does not shift the slots that follow.
                    if (folder != null) {
                        composer.startReplaceGroup(1367579928);
                        String changeLabel = StringResources.string(R.string.new_note_folder_change, composer);
                        Modifier folderModifier = PaddingModifiers.tag(
                                PaddingModifiers.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                "new-note-folder");
                        androidx.compose.material3.c.b(onFolderClick,
                                ComposeUtils.rememberLambda(238654091, new NotesLabelLambda(folder, (byte) 25), composer),
                                folderModifier, false,
                                ComposeUtils.rememberLambda(-882888498,
                                        new ComposableContent(folder, changeLabel, (byte) 3), composer),
                                DialogButtons.folderChipIcon, null, null, null, null, null, null, composer, 221616);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1368960885);
                        composer.endReplaceGroup();
                    }
                    // Matches startReusableNode above; the replace groups inside are closed with
                    // false.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                NodePropertySetter setModifier = ComposeUiNode.Companion.getSetModifier();
                NodePropertySetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                NodePropertySetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                NodePropertySetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                List versions = (List) this.nameState;
                MutableState queryState = (MutableState) this.modifier;
                List groups = (List) this.callbacks;
                String query = (String) this.folderName;
                VersionGroup selectedGroup = (VersionGroup) this.content;
                PageIndexHolder pageState = (PageIndexHolder) this.searchResults;
                MutableState selectedState = (MutableState) this.onChange;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                ViewportBoundsHolder startAlignment = BoxAlignment.startAlignment;
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    // With no versions at all, only the empty state is shown and the search and
                    // preview are skipped.
                    if (versions.isEmpty()) {
                        composer.startReplaceGroup(222284131);
                        IconsSetD.emptyState(ComposeUtils.versionIcon(),
                                StringResources.string(R.string.note_versions_empty, composer), null, composer, 0, 4);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(222603772);
                        SpacedArrangement arrangement = new SpacedArrangement(12.0F, true, new Logger());
                        // Column capped at 560 in height, with 12 spacing between children.
                        Modifier limitedModifier = SizeModifiers.limitHeight(emptyModifier, 0.0F, 560.0F, 1);
                        ColumnLayoutPolicy policy = LayoutComposables.columnPolicy(arrangement, startAlignment,
                                composer, 6);
                        int hash = composer.getCompoundKeyHash();
                        LocalValueMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, limitedModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(setMeasurePolicy, composer, policy);
                        ComposeNodeSetter.set(setLocalMap, composer, locals);
                        PathBuilderKt.setCompositeKeyHash(hash, composer, setCompositeKeyHash, composer);
                        ComposeNodeSetter.set(setModifier, composer, materialized);
                        String queryText = (String) queryState.getValue();
                        TextStyleHolder bodyStyle = ((SearchHolder) composer.consume(CompositionKeys.localTheme))
                                .styles.body;
                        Modifier searchModifier = PaddingModifiers.tag(SizeModifiers.fillWidth(emptyModifier, 1.0F),
                                "note-version-search");
                        boolean queryChanged = composer.changed(queryState);
                        Object onQueryChange = composer.rememberedValue();
                        if (queryChanged || onQueryChange == empty) {
                            onQueryChange = new StateUpdater(queryState, (byte) 24);
                            composer.updateRememberedValue(onQueryChange);
                        }
                        AlertDialogs.stringTextField(queryText, (Callback) onQueryChange, searchModifier, false, null,
                                null, EqualityKt.searchLabel, EqualityKt.searchPlaceholder,
                                ComposeUtils.rememberLambda(-455021280, new VersionSearchAction(queryState, (byte) 27),
                                        composer),
                                null, null, false, null, null, null, true, 0, 0, bodyStyle, null, composer, 918552960,
                                12582912, 6159480);
                        // When no group matches the query, a message formatted with query replaces
                        // the list and preview.
                        if (groups.isEmpty()) {
                            composer.startReplaceGroup(-863178124);
                            IconsSetD.emptyState(StringResources.emptySearchIcon(),
                                    StringResources.formatted(R.string.note_versions_search_empty,
                                            new Object[]{query}, composer),
                                    PaddingModifiers.tag(emptyModifier, "note-version-search-empty"), composer, 384, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-862801660);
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
                                MainActivityKt.searchSummary(matchTotal,
                                        StringResources.plurals(R.plurals.note_versions_search_versions,
                                                versions.size(), new Object[]{groups.size(), versions.size()},
                                                composer),
                                        "note-version-search-summary", composer, 384);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-862246357);
                                composer.endReplaceGroup();
                            }
                            SpacedArrangement listArrangement = new SpacedArrangement(4.0F, true, new Logger());
                            // The result list is limited to 200 in height and scrolls with a
                            // remembered scroll state.
                            Modifier listModifier = PaddingModifiers.scroll(
                                    SizeModifiers.limitHeight(SizeModifiers.fillWidth(emptyModifier, 1.0F), 0.0F,
                                            200.0F, 1),
                                    PaddingModifiers.rememberScroll(composer), false, true);
                            ColumnLayoutPolicy listPolicy = LayoutComposables.columnPolicy(listArrangement,
                                    startAlignment, composer, 6);
                            int listHash = composer.getCompoundKeyHash();
                            LocalValueMap listLocals = composer.getCurrentCompositionLocalMap();
                            Modifier listMaterialized = ModifierMaterializer.materialize(composer, listModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposeNodeSetter.set(setMeasurePolicy, composer, listPolicy);
                            ComposeNodeSetter.set(setLocalMap, composer, listLocals);
                            PathBuilderKt.setCompositeKeyHash(listHash, composer, setCompositeKeyHash, composer);
                            ComposeNodeSetter.set(setModifier, composer, listMaterialized);
                            composer.startReplaceGroup(2067658403);
                            for (VersionGroup versionGroup : (List<VersionGroup>) groups) {
                                VersionInfo versionInfo = versionGroup.version;
                                List matches = versionGroup.matches;
                                VectorIcon icon = ComposeUtils.versionIcon();
                                String title = versionInfo.title;
                                // Selection compares groups with equals, so an equal group from a
                                // new result list still counts as selected.
                                boolean isSelected = versionGroup.equals(selectedGroup);
                                TextMatch firstMatch = (TextMatch) kotlin.collections.a.j0(matches);
                                MatchDetails matchDetails;
                                // A null first match means no highlight. Both branches keep a
                                // replace group, so the slot layout is the same either way.
                                if (firstMatch == null) {
                                    composer.startReplaceGroup(1777637507);
                                    composer.endReplaceGroup();
                                    matchDetails = null;
                                } else {
                                    composer.startReplaceGroup(1777637508);
                                    matchDetails = MainActivityKt.highlightMatch(versionInfo.text, firstMatch, composer);
                                    composer.endReplaceGroup();
                                }
                                // Per-item match counts appear only when selectionMode is set.
                                Integer matchCount = selectionMode ? Integer.valueOf(matches.size()) : null;
                                Modifier itemModifier = PaddingModifiers.tag(emptyModifier,
                                        "note-version-" + versionInfo.id);
                                // Rebuilt when selectedState or the versionInfo instance changes,
                                // so each item's callback stays bound to its own version.
                                boolean pickChanged = composer.changed(selectedState)
                                        | composer.changedInstance(versionInfo);
                                Object onPick = composer.rememberedValue();
                                if (pickChanged || onPick == empty) {
                                    onPick = new VersionPickAction(versionInfo, selectedState, (byte) 13);
                                    composer.updateRememberedValue(onPick);
                                }
                                MainActivityKt.versionItem(icon, title, null, isSelected, (Action) onPick,
                                        itemModifier, null, matchDetails, matchCount, composer, 384, 64);
                            }
                            // Closes the loop's replace group first, then the list column node.
                            composer.endReplaceGroup();
                            composer.endNode();
                            String selectedText;
                            if (selectedGroup != null) {
                                selectedText = selectedGroup.version.text;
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
                            int currentIndex = ((ListStateHolder) pageState).currentIndex();
                            boolean pageChanged = composer.changed(pageState);
                            Object onIndexChange = composer.rememberedValue();
                            if (pageChanged || onIndexChange == empty) {
                                // Rebuilt when pageState changes, so index changes always go to
                                // the current holder.
                                onIndexChange = new IntCallbackAdapter(pageState, (byte) 0);
                                composer.updateRememberedValue(onIndexChange);
                            }
                            MainActivityKt.versionPreview(previewText, "note-version-preview", null, previewMatches,
                                    currentIndex, (Callback) onIndexChange, composer, 48, 4);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column node, then the replace group opened for the
                        // non-empty case.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

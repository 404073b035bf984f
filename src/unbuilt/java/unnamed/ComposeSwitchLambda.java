/*
 * Holds a kind byte and four captured objects, and draws a different Compose body for each kind
 * when invoked with a Composer and a boxed flags Integer. invoke switches on kind and casts the
 * four slots to the types that branch expects. Kinds 0 and 1 build column layouts: a category
 * picker, and a trash browser with search, result list and preview. Kind 2 builds a top-start box.
 * Several kinds pass a remembered callback to a material3 helper. Kinds 3, 8, 9, 10, 12 and
 * default re-call another screen function with fixed flags. The constructors differ only in which
 * slot each argument lands in.
 */
package unnamed;

import android.content.Context;

import java.time.ZonedDateTime;
import java.util.LinkedHashSet;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.R;

/**
 * Every field is final, so an instance always runs the same branch over the same captured values,
 * however often it is invoked.
 */
public final class ComposeSwitchLambda implements ComposableFunction2 {
    /**
     * Chooses the branch in invoke. The values 0 through 12 have their own cases; every other byte
     * value, negatives included, runs the default case.
     */
    public final byte kind;
    /**
     * The four slots are untyped and only the branch decides what they hold. A slot whose object
     * does not fit the cast of its kind fails with ClassCastException when invoke runs, not when
     * the instance is built.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds kind 2. The modifier goes to second and the state holder to first, matching the casts
     * in case 2. third is the content drawn inside the box, and fourth is handed the remembered
     * dismiss callback.
     */
    public ComposeSwitchLambda(Modifier modifier, MutableStateHolder mutableStateHolder, androidx.compose.runtime.internal.a aVar, androidx.compose.foundation.text.contextmenu.provider.a aVar2) {
        this.kind = (byte) 2;
        this.second = modifier;
        this.first = mutableStateHolder;
        this.third = aVar;
        this.fourth = aVar2;
    }

    // Each kind is a separate composable body over the four captured values.
    @Override
    public final Object invoke(Object arg, Object flagsArg) {
        // arg must be the Composer and flagsArg a boxed Integer in every branch. The slots are
        // copied into locals once so each case can cast them under its own names.
        byte kind = this.kind;
        // Every layout node emitted below is created through this constructor, and only on a first
        // composition, when the composer is inserting.
        NodeConstructor nodeConstructor = androidx.compose.ui.node.b.X;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // The marker that rememberedValue returns for a slot that has never been written. Each
        // remembered callback is rebuilt when it sees this marker, so a first composition always
        // stores a fresh one.
        EmptyMarker empty = ComposerDefaults.empty;
        boolean defaultFlag = false;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    // Kind 0 draws a category picker: a root row, one row per category, and a row
                    // plus a text field for naming a new category. creatingState holds a Boolean,
                    // selectedState the selected path as a String, and newNameState the typed
                    // name.
                    MutableStateHolder creatingState = (MutableStateHolder) first;
                    MutableStateHolder selectedState = (MutableStateHolder) second;
                    Iterable categories = (List) fourth;
                    MutableStateHolder newNameState = (MutableStateHolder) third;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    // shouldExecute receives bit 0 of the flags and whether the two low bits
                    // differ from 2. When it returns false, skipToGroupEnd keeps the previous
                    // output and none of the body runs.
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        SpacingArrangement arrangement = new SpacingArrangement(2.0F, new CoroutineErrors((byte) 17));
                        // The column has 2 of spacing between rows and a height from 0 up to 520,
                        // and it scrolls vertically with a remembered scroll state. A long
                        // category list therefore stays within that height.
                        Modifier modifier = SizeUtils.verticalScroll(PaddingUtils.heightIn(PaddingUtils.base, 0.0F, 520.0F, 1), SizeUtils.rememberScrollState(composer), true);
                        ColumnPolicy policy = ColorUtils.columnPolicy(arrangement, ComposeConstants.start, composer, 6);
                        // The node sequence that follows has a fixed order. Read the key hash, the
                        // locals and the materialized modifier; start a reusable node; create or
                        // reuse it; then set the measure policy, locals, key hash and modifier. It
                        // must be closed by endGroup(true) once every child is emitted.
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalState localMap = composer.currentLocalMap();
                        Modifier materialized = ModifierUtils.materialize(composer, modifier);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        // inserting is true when this position has no node yet, so a node is
                        // created; on later compositions the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, policy);
                        ComposerApplier.set(ComposeConstants.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        ComposerApplier.set(ComposeConstants.setKeyHash, composer, keyHashValue);
                        ComposerApplier.updateNode(composer);
                        ComposerApplier.set(ComposeConstants.setModifier, composer, materialized);
                        String rootLabel = StringResources.stringResource(R.string.category_undefined_root, composer);
                        // The root row is selected only while no category is being created and the
                        // selected path is empty. For example, creating=false with selected ""
                        // gives true, while creating=true gives false whatever the path.
                        boolean rootSelected = !(Boolean) creatingState.getValue() && ((String) selectedState.getValue()).length() == 0;
                        ImageVector homeIcon = HomeIconCache.home;
                        // The home vector is built on first use and stored in a static field, so
                        // later compositions read it back without rebuilding the path.
                        if (homeIcon == null) {
                            VectorBuilder vectorBuilder = new VectorBuilder("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathFillType.nonZero;
                            ClipHolder clipHolder = new ClipHolder(Color2.black);
                            PathBuilder pathBuilder = new PathBuilder((byte) 1);
                            pathBuilder.moveTo(10.0F, 20.0F);
                            pathBuilder.verticalLineToRelative(-6.0F);
                            pathBuilder.horizontalLineToRelative(4.0F);
                            pathBuilder.verticalLineToRelative(6.0F);
                            pathBuilder.horizontalLineToRelative(5.0F);
                            pathBuilder.verticalLineToRelative(-8.0F);
                            pathBuilder.horizontalLineToRelative(3.0F);
                            pathBuilder.lineTo(12.0F, 3.0F);
                            pathBuilder.lineTo(2.0F, 12.0F);
                            pathBuilder.horizontalLineToRelative(3.0F);
                            pathBuilder.verticalLineToRelative(8.0F);
                            pathBuilder.close();
                            VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, clipHolder, 1.0F, 2, 1.0F);
                            homeIcon = vectorBuilder.build();
                            HomeIconCache.home = homeIcon;
                        }
                        // The changed calls are joined with | rather than ||, so each call runs
                        // and records its input even when an earlier one already reported a
                        // change.
                        boolean changedRoot = composer.changed(creatingState) | composer.changed(selectedState);
                        // The previous click handler is reused unless one of its keyed states
                        // changed or the slot is still empty. This keeps the same listener
                        // instance across recompositions.
                        Object rootClick = composer.rememberedValue();
                        if (changedRoot || rootClick == empty) {
                            rootClick = new SortStateReset(creatingState, selectedState, (byte) 19);
                            composer.updateRememberedValue(rootClick);
                        }
                        // The root row uses depth 0, the fixed tag note-category-root and the home
                        // icon. The category rows below start one level deeper.
                        AudioPlayerKt.AudioProgressRow(rootLabel, rootSelected, "note-category-root", 0, homeIcon, (BeforeChangeListener) rootClick, composer, 384, 8);
                        // The loop emits a varying number of rows, so it sits in its own replace
                        // group, closed by endGroup(false) right after the loop.
                        composer.startReplaceGroup(1632638086);
                        for (SearchQuery searchQuery : (Iterable<SearchQuery>) categories) {
                            String name = searchQuery.name;
                            String path = searchQuery.path;
                            // Both paths pass through EscapeChecker.normalize before comparing, so
                            // a row counts as selected when the two normalized strings match, not
                            // only when the raw paths are identical. It also requires that no
                            // creation is in progress.
                            boolean selected = !(Boolean) creatingState.getValue() && EscapeChecker.normalize((String) selectedState.getValue()).equals(EscapeChecker.normalize(path));
                            // The test tag joins the prefix with the raw path. For example, path
                            // work gives note-category-work.
                            String tag = KeyFormat.concat("note-category-", path);
                            // Depth is shifted up by one, so a top-level category at depth 0 is
                            // drawn at 1, under the root row at 0.
                            int depth = searchQuery.depth + 1;
                            // Keying on the category instance as well as both states ties each
                            // row's remembered handler to its own item. rememberedValue is read
                            // inside the loop, so each row uses a separate slot.
                            boolean changedItem = composer.changed(creatingState) | composer.changed(selectedState) | composer.changedInstance(searchQuery);
                            Object itemClick = composer.rememberedValue();
                            if (changedItem || itemClick == empty) {
                                itemClick = new SwitchTask(searchQuery, creatingState, selectedState, (byte) 15);
                                composer.updateRememberedValue(itemClick);
                            }
                            AudioPlayerKt.AudioProgressRow(name, selected, tag, depth, null, (BeforeChangeListener) itemClick, composer, 0, 16);
                        }
                        composer.endGroup(false);
                        // The new-category row is selected exactly when creatingState is true.
                        // Every other row requires it to be false, so at most one of the two kinds
                        // can appear selected.
                        String newLabel = StringResources.stringResource(R.string.category_new, composer);
                        boolean booleanValue = (Boolean) creatingState.getValue();
                        ImageVector imageVector = DispatcherProvider.createNewFolder;
                        // The folder vector is built lazily and cached in a static field, the same
                        // way as the home icon above.
                        if (imageVector == null) {
                            VectorBuilder vectorBuilder = new VectorBuilder("Filled.CreateNewFolder", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int fillType = PathFillType.nonZero;
                            ClipHolder clipHolder = new ClipHolder(Color2.black);
                            PathBuilder pathBuilder = new PathBuilder((byte) 1);
                            pathBuilder.moveTo(20.0F, 6.0F);
                            pathBuilder.horizontalLineToRelative(-8.0F);
                            pathBuilder.lineToRelative(-2.0F, -2.0F);
                            pathBuilder.lineTo(4.0F, 4.0F);
                            pathBuilder.curveToRelative(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
                            pathBuilder.lineTo(2.0F, 18.0F);
                            pathBuilder.curveToRelative(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
                            pathBuilder.horizontalLineToRelative(16.0F);
                            pathBuilder.curveToRelative(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
                            pathBuilder.lineTo(22.0F, 8.0F);
                            pathBuilder.curveToRelative(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
                            pathBuilder.close();
                            pathBuilder.moveTo(19.0F, 14.0F);
                            pathBuilder.horizontalLineToRelative(-3.0F);
                            pathBuilder.verticalLineToRelative(3.0F);
                            pathBuilder.horizontalLineToRelative(-2.0F);
                            pathBuilder.verticalLineToRelative(-3.0F);
                            pathBuilder.horizontalLineToRelative(-3.0F);
                            pathBuilder.verticalLineToRelative(-2.0F);
                            pathBuilder.horizontalLineToRelative(3.0F);
                            pathBuilder.lineTo(14.0F, 9.0F);
                            pathBuilder.horizontalLineToRelative(2.0F);
                            pathBuilder.verticalLineToRelative(3.0F);
                            pathBuilder.horizontalLineToRelative(3.0F);
                            pathBuilder.verticalLineToRelative(2.0F);
                            pathBuilder.close();
                            VectorBuilder.addPath(vectorBuilder, pathBuilder.nodes, clipHolder, 1.0F, 2, 1.0F);
                            imageVector = vectorBuilder.build();
                            DispatcherProvider.createNewFolder = imageVector;
                        }
                        // This handler captures only creatingState, so that is the only state it
                        // is keyed on.
                        boolean changedCreating = composer.changed(creatingState);
                        Object newClick = composer.rememberedValue();
                        if (changedCreating || newClick == empty) {
                            newClick = new StateToggleLambda(creatingState, (byte) 10);
                            composer.updateRememberedValue(newClick);
                        }
                        AudioPlayerKt.AudioProgressRow(newLabel, booleanValue, "note-category-new", 0, imageVector, (BeforeChangeListener) newClick, composer, 384, 8);
                        String newName = (String) newNameState.getValue();
                        // The field has top padding 8 and the tag new-note-category-field. Its
                        // handler captures both newNameState and creatingState, so it is keyed on
                        // both.
                        Modifier fieldModifier = ModifierUtils.testTag(LayoutHelpers.padding(PaddingUtils.base, 0.0F, 8.0F, 0.0F, 0.0F, 13), "new-note-category-field");
                        boolean changedField = composer.changed(newNameState) | composer.changed(creatingState);
                        Object onNameChange = composer.rememberedValue();
                        if (changedField || onNameChange == empty) {
                            onNameChange = new StateUpdateHandler(newNameState, creatingState, (byte) 8);
                            composer.updateRememberedValue(onNameChange);
                        }
                        TextInputs.outlinedField(newName, (Filter) onNameChange, fieldModifier, false, null, ComposableSingletons.lambda164, null, null, null, null, ComposableSingletons.lambda165, false, null, null,
                                null, true, 0, 0, null, null, composer, 1573248, 12583296, 8253368);
                        // Closes the column node opened by startReusableNode above; every row and
                        // the field must be emitted before this call to become its children.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Kind 1 draws a trash browser. trashedNotes chooses between an empty-trash
                    // message and the browser. results is the list drawn under the search field,
                    // queryState holds the query text, and selectedNote holds the chosen TagModel
                    // or null.
                    List trashedNotes = (List) fourth;
                    MutableStateHolder queryState = (MutableStateHolder) first;
                    List results = (List) third;
                    ErrorState selectedNote = (MutableStateHolder) second;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // The empty and non-empty branches open replace groups with different
                        // keys. Switching between them replaces the whole subtree instead of
                        // reusing slots written by the other branch.
                        if (trashedNotes.isEmpty()) {
                            composer.startReplaceGroup(-403803368);
                            MenuIcons.emptyState(LinkUtils.getDeleteOutlineIcon(), StringResources.stringResource(R.string.trash_empty, composer), null, composer, 0, 4);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-403583888);
                            SpacingArrangement arrangement = new SpacingArrangement(12.0F, new CoroutineErrors((byte) 17));
                            // The outer column is capped at 560 high with 12 of spacing. It holds
                            // the search field, then either the no-results message or the list and
                            // preview.
                            Modifier modifier = PaddingUtils.heightIn(emptyModifier, 0.0F, 560.0F, 1);
                            HorizontalAlign start = ComposeConstants.start;
                            ColumnPolicy policy = ColorUtils.columnPolicy(arrangement, start, composer, 6);
                            int keyHash = Long.hashCode(composer.compoundKeyHash);
                            CompositionLocalState localMap = composer.currentLocalMap();
                            Modifier materialized = ModifierUtils.materialize(composer, modifier);
                            NodeCompanion.INSTANCE.getClass();
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            NodeSetter setPolicy = ComposeConstants.setMeasurePolicy;
                            ComposerApplier.set(setPolicy, composer, policy);
                            NodeSetter setLocalMap = ComposeConstants.setLocalMap;
                            ComposerApplier.set(setLocalMap, composer, localMap);
                            Integer keyHashValue = keyHash;
                            NodeSetter setKeyHash = ComposeConstants.setKeyHash;
                            ComposerApplier.set(setKeyHash, composer, keyHashValue);
                            ComposerApplier.updateNode(composer);
                            NodeSetter setModifier = ComposeConstants.setModifier;
                            ComposerApplier.set(setModifier, composer, materialized);
                            String query = (String) queryState.getValue();
                            // The search text uses bodyStyle from the typography set read through
                            // the composition local, so it follows whatever typography the
                            // surrounding theme provides.
                            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(TypographyLocal.local)).bodyStyle;
                            BaseModifier base = PaddingUtils.base;
                            Modifier searchModifier = ModifierUtils.testTag(base, "trash-search");
                            boolean changedQuery = composer.changed(queryState);
                            Object onQueryChange = composer.rememberedValue();
                            if (changedQuery || onQueryChange == empty) {
                                // The query handler captures only queryState, so it is rebuilt
                                // only when that holder changes or the slot is empty.
                                onQueryChange = new QueryChangeLambda(queryState, (byte) 3);
                                composer.updateRememberedValue(onQueryChange);
                            }
                            // The trailing slot wraps QueryClearLambda over queryState in a
                            // composable lambda under a fixed key, so clearing writes to the same
                            // holder the field reads.
                            TextInputs.outlinedField(query, (Filter) onQueryChange, searchModifier, false, null, null, LayoutHelpers.searchFieldLabel, LayoutHelpers.searchFieldIcon,
                                    ObjectEquality.composableLambda(-1393271257, new QueryClearLambda(queryState, (byte) 23), composer), null, null, false, null, null, null,
                                    true, 0, 0, bodyStyle, null, composer, 918552960, 12582912, 6159480);
                            // When results are empty, a no-results message replaces the list and
                            // the preview, under its own replace-group key.
                            if (results.isEmpty()) {
                                composer.startReplaceGroup(1378993709);
                                MenuIcons.emptyState(HeaderValidator.noResultsIcon(), StringResources.stringResource(R.string.trash_search_empty, composer), null, composer, 0, 4);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceGroup(1379238578);
                                SpacingArrangement listArrangement = new SpacingArrangement(4.0F, new CoroutineErrors((byte) 17));
                                // The result list scrolls and is capped at 200 high inside the 560
                                // outer cap, with 4 of spacing between rows.
                                Modifier listModifier = SizeUtils.verticalScroll(PaddingUtils.heightIn(base, 0.0F, 200.0F, 1), SizeUtils.rememberScrollState(composer), true);
                                ColumnPolicy listPolicy = ColorUtils.columnPolicy(listArrangement, start, composer, 6);
                                int listKeyHash = Long.hashCode(composer.compoundKeyHash);
                                CompositionLocalState listLocalMap = composer.currentLocalMap();
                                Modifier listMaterialized = ModifierUtils.materialize(composer, listModifier);
                                composer.startReusableNode();
                                if (composer.inserting) {
                                    composer.createNode(nodeConstructor);
                                } else {
                                    composer.useNode();
                                }
                                ComposerApplier.set(setPolicy, composer, listPolicy);
                                ComposerApplier.set(setLocalMap, composer, listLocalMap);
                                // This nested node follows the same fixed sequence as the outer
                                // column, reusing the setters captured above, and is closed by the
                                // endGroup(true) after the loop.
                                ComposerEmitter.applyKeyHash(listKeyHash, composer, setKeyHash, composer);
                                ComposerApplier.set(setModifier, composer, listMaterialized);
                                composer.startReplaceGroup(-1247752617);
                                for (TagModel tagModel : (List<TagModel>) results) {
                                    ImageVector icon = SizeUtils.documentIcon();
                                    String name = tagModel.name;
                                    String detail = tagModel.detail;
                                    // A row is selected when TagModel.equals holds against the
                                    // held value. The row handler is keyed on selectedNote and on
                                    // the row's model instance.
                                    boolean selected = tagModel.equals((TagModel) selectedNote.getValue());
                                    boolean changedNote = composer.changed(selectedNote) | composer.changedInstance(tagModel);
                                    Object noteClick = composer.rememberedValue();
                                    if (changedNote || noteClick == empty) {
                                        noteClick = new SelectionLambda(tagModel, selectedNote, (byte) 5);
                                        composer.updateRememberedValue(noteClick);
                                    }
                                    // Each row's tag appends the note id to the prefix. For
                                    // example, id 7 gives trashed-note-7.
                                    ObjectEquality.trashedNoteItem(icon, name, detail, selected, (BeforeChangeListener) noteClick, ModifierUtils.testTag(emptyModifier, "trashed-note-" + tagModel.id), composer, 0);
                                }
                                // endGroup(false) closes the replace group around the rows; the
                                // endGroup(true) after it closes the list node.
                                composer.endGroup(false);
                                composer.endGroup(true);
                                // The preview shows the selected note's text. With no selection,
                                // or a selection whose text is null, it receives the empty string
                                // instead, so it never gets null.
                                TagModel selectedModel = (TagModel) selectedNote.getValue();
                                String previewText;
                                if (selectedModel != null) {
                                    previewText = selectedModel.text;
                                } else {
                                    previewText = null;
                                }
                                ObjectEquality.evaluateSyntaxTreeInternal(previewText == null ? "" : previewText, "trashed-note-preview", composer, 48);
                                // Closes the non-empty-results replace group. The preview sits
                                // inside that group, so it is absent while results are empty.
                                composer.endGroup(false);
                            }
                            // Groups close in reverse order of opening: first the outer column
                            // node, then the replace group for a non-empty trash.
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    // Kind 2 draws a top-start box. It lays out the captured content with the
                    // observed modifier, then passes a remembered dismiss callback to the fourth
                    // slot.
                    Modifier modifier = (Modifier) second;
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) first;
                    androidx.compose.runtime.internal.a content = (androidx.compose.runtime.internal.a) third;
                    androidx.compose.foundation.text.contextmenu.provider.a menu = (androidx.compose.foundation.text.contextmenu.provider.a) fourth;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // This callback has no keys: it is created only while the slot is empty
                        // and is then kept for as long as this position stays composed.
                        Object callback = composer.rememberedValue();
                        if (callback == empty) {
                            callback = new StateUpdater(mutableStateHolder, (byte) 3);
                            composer.updateRememberedValue(callback);
                        }
                        // The remembered callback is attached to the incoming modifier before
                        // materialization, so the box node gets the combined modifier.
                        Modifier observed = ComparisonUtils.observe(modifier, (Filter) callback);
                        BoxPolicy boxPolicy = TransitionUtilsKt.resolveTransition(ComposeConstants.topStart, true);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalState localMap = composer.currentLocalMap();
                        Modifier materialized = ModifierUtils.materialize(composer, observed);
                        NodeCompanion.INSTANCE.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, boxPolicy);
                        ComposerApplier.set(ComposeConstants.setLocalMap, composer, localMap);
                        Integer keyHashValue = keyHash;
                        ComposerApplier.set(ComposeConstants.setKeyHash, composer, keyHashValue);
                        ComposerApplier.updateNode(composer);
                        ComposerApplier.set(ComposeConstants.setModifier, composer, materialized);
                        content.g(composer, 0);
                        // The dismiss callback is also unkeyed. Once stored, it keeps the holder
                        // it captured the first time.
                        Object dismiss = composer.rememberedValue();
                        if (dismiss == empty) {
                            dismiss = new StateDismissLambda(mutableStateHolder, (byte) 1);
                            composer.updateRememberedValue(dismiss);
                        }
                        menu.b((BeforeChangeListener) dismiss, composer, 6);
                        // Closes the box node; the content and the menu call above must stay
                        // between startReusableNode and this line.
                        composer.endGroup(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3 re-calls componentScreen with the four slots. The flags value is
                    // ignored; casting and calling getClass only requires it to be a non-null
                    // Integer, since a null throws NullPointerException. The passed flags are
                    // updateChangedFlags(9).
                    ApplicationComponent component = (ApplicationComponent) first;
                    String text = (String) second;
                    BeforeChangeListener listener = (BeforeChangeListener) third;
                    Filter filter = (Filter) fourth;
                    Composer composer = (Composer) arg;
                    ((Integer) flagsArg).getClass();
                    LayoutHelpers.componentScreen(component, text, listener, filter, composer, SearchIcons.updateChangedFlags(9));
                    return unit;
                }
            case 4:
                {
                    // Kind 4 draws an action with text-button colors. Only the error color of the
                    // color scheme local is set, and the action is tagged
                    // deck-edit-confirm-reload.
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) first;
                    MutableStateHolder mutableStateHolder2 = (MutableStateHolder) second;
                    MutableStateHolder mutableStateHolder3 = (MutableStateHolder) third;
                    LinkPreview linkPreview = (LinkPreview) fourth;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                        ButtonDefaultsSpec buttonDefaults = ButtonColorDefaults.defaults;
                        ButtonColorSet colors = ButtonColorDefaults.textButtonColors(0L, ((AppColorScheme) composer.consume(ColorSchemeLocal.local)).error, composer, 13);
                        Modifier modifier = ModifierUtils.testTag(emptyModifier, "deck-edit-confirm-reload");
                        // The action captures all four slots but is rebuilt only when the first
                        // holder changes or the slot is empty. A change in the other slots alone
                        // reuses the stored action.
                        boolean changedState = composer.changed(mutableStateHolder);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedState || rememberedValue == empty) {
                            // The constructor receives the second holder before the first, and its
                            // kind byte is 3, so the argument order matters here.
                            StatefulActionLambda action = new StatefulActionLambda(mutableStateHolder2, mutableStateHolder, mutableStateHolder3, linkPreview, (byte) 3);
                            composer.updateRememberedValue(action);
                            rememberedValue = action;
                        }
                        androidx.compose.material3.a.g((BeforeChangeListener) rememberedValue, modifier, false, null, colors, null, ModifierUtils.reloadContent, composer, 805306416, 492);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 keys its action on selection and filter with changed, and on the time
                    // with changedInstance. A different ZonedDateTime object counts as a change
                    // even if it holds an equal instant.
                    PickerSelection selection = (PickerSelection) second;
                    Filter filter = (Filter) third;
                    ZonedDateTime time = (ZonedDateTime) fourth;
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) first;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                        boolean changedInputs = composer.changed(selection) | composer.changed(filter) | composer.changedInstance(time);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInputs || rememberedValue == empty) {
                            StatefulActionLambda action = new StatefulActionLambda(selection, filter, time, mutableStateHolder, (byte) 6);
                            composer.updateRememberedValue(action);
                            rememberedValue = action;
                        }
                        androidx.compose.material3.a.g((BeforeChangeListener) rememberedValue, null, false, null, null, null, ModifierUtils.pickerConfirmContent, composer, 805306368,
                                510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6 reads its slots in a different order from kind 5: filter in second,
                    // time in third and a TimeSelection in fourth. Both the time and the selection
                    // are keyed by instance.
                    Filter filter = (Filter) second;
                    ZonedDateTime time = (ZonedDateTime) third;
                    TimeSelection selection = (TimeSelection) fourth;
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) first;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : defaultFlag)) {
                        boolean changedInputs = composer.changed(filter) | composer.changedInstance(time) | composer.changedInstance(selection);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInputs || rememberedValue == empty) {
                            StatefulActionLambda action = new StatefulActionLambda(filter, time, selection, mutableStateHolder, (byte) 5);
                            composer.updateRememberedValue(action);
                            rememberedValue = action;
                        }
                        androidx.compose.material3.a.g((BeforeChangeListener) rememberedValue, null, false, null, null, null, ModifierUtils.pickerDoneContent, composer, 805306368,
                                510);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7: url is null when there is nothing to insert, second holds a Boolean
                    // and first holds the typed text.
                    String url = (String) third;
                    Filter filter = (Filter) fourth;
                    MutableStateHolder mutableStateHolder = (MutableStateHolder) first;
                    ErrorState sharedErrorState = (MutableStateHolder) second;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // Enabled requires a non-null url, and either the Boolean is false or the
                        // text is not blank. For example, url set, Boolean true and text of two
                        // spaces gives false; the same with text abc gives true.
                        boolean enabled = url != null && (!(Boolean) sharedErrorState.getValue() || !StringUtil.isBlank((String) mutableStateHolder.getValue()));
                        Modifier modifier = ModifierUtils.testTag(emptyModifier, "insert-link-confirm");
                        // The handler captures url, filter and the text holder, so all three are
                        // keyed; the Boolean holder only affects enabled, which is recomputed on
                        // every run.
                        boolean changedInputs = composer.changed(url) | composer.changed(filter) | composer.changed(mutableStateHolder);
                        Object rememberedValue = composer.rememberedValue();
                        if (changedInputs || rememberedValue == empty) {
                            rememberedValue = new SwitchTask(url, filter, mutableStateHolder, (byte) 8);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        androidx.compose.material3.a.g((BeforeChangeListener) rememberedValue, modifier, enabled, null, null, null, ArrayUtils.confirmContent, composer, 805306416, 504);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 8:
                {
                    // Kind 8 passes the four slots unchanged to ListScreens.itemRow. Like the
                    // other re-call kinds, flagsArg must be a non-null Integer but its value is
                    // replaced by updateChangedFlags(1).
                    BeforeChangeListener listener = (BeforeChangeListener) first;
                    Modifier modifier = (Modifier) second;
                    ListState listState = (ListState) third;
                    ListAction listAction = (ListAction) fourth;
                    Composer composer = (Composer) arg;
                    ((Integer) flagsArg).getClass();
                    ListScreens.itemRow(listener, modifier, listState, listAction, composer, SearchIcons.updateChangedFlags(1));
                    return unit;
                }
            case 9:
                {
                    // Kind 9 re-calls AudioPathEditor, with text in first, the list in fourth, the
                    // listener in second and the filter in third. This slot layout matches the
                    // constructor that takes a List and two functions.
                    String text = (String) first;
                    List list = (List) fourth;
                    BeforeChangeListener listener = (BeforeChangeListener) second;
                    Filter filter = (Filter) third;
                    Composer composer = (Composer) arg;
                    ((Integer) flagsArg).getClass();
                    AudioPlayerKt.AudioPathEditor(text, list, listener, filter, composer, SearchIcons.updateChangedFlags(1));
                    return unit;
                }
            case 10:
                {
                    // Kind 10 re-calls newNoteNameDialog with text, filter and two listeners taken
                    // from the slots in order. The incoming flags are replaced by
                    // updateChangedFlags(1).
                    String text = (String) first;
                    Filter filter = (Filter) second;
                    BeforeChangeListener listener = (BeforeChangeListener) third;
                    BeforeChangeListener listener2 = (BeforeChangeListener) fourth;
                    Composer composer = (Composer) arg;
                    ((Integer) flagsArg).getClass();
                    AudioPlayerKt.newNoteNameDialog(text, filter, listener, listener2, composer, SearchIcons.updateChangedFlags(1));
                    return unit;
                }
            case 11:
                {
                    // Kind 11: first is the text to act on, second a Context, third a label and
                    // fourth the prefix used to build the test tag.
                    String text = (String) first;
                    Context context = (Context) second;
                    String label = (String) third;
                    String tagPrefix = (String) fourth;
                    Composer composer = (Composer) arg;
                    int flags = (Integer) flagsArg;
                    if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                        // A null text still opens and closes an empty replace group, so both
                        // branches keep a group at this position and switching between them stays
                        // in step.
                        if (text == null) {
                            composer.startReplaceGroup(-1968073002);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1968073001);
                            // The handler captures context, label and text. Context is keyed by
                            // instance and the strings by changed.
                            boolean changedInputs = composer.changedInstance(context) | composer.changed(label) | composer.changed(text);
                            Object rememberedValue = composer.rememberedValue();
                            if (changedInputs || rememberedValue == empty) {
                                rememberedValue = new SwitchTask(context, label, text, (byte) 16);
                                composer.updateRememberedValue(rememberedValue);
                            }
                            // The test tag is the prefix plus -copy. For example, prefix summary
                            // gives summary-copy.
                            androidx.compose.material3.a.g((BeforeChangeListener) rememberedValue, ModifierUtils.testTag(emptyModifier, tagPrefix.concat("-copy")), false, null, null,
                                    null, ComposableSingletons.lambda168, composer, 805306368, 508);
                            composer.endGroup(false);
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 12:
                {
                    // Kind 12 re-calls TagScreens.tagList, with the selection state in first, the
                    // list in fourth, the filter in second and the listener in third.
                    TagSelectionState selectionState = (TagSelectionState) first;
                    List list = (List) fourth;
                    Filter filter = (Filter) second;
                    BeforeChangeListener listener = (BeforeChangeListener) third;
                    Composer composer = (Composer) arg;
                    ((Integer) flagsArg).getClass();
                    TagScreens.tagList(selectionState, list, filter, listener, composer, SearchIcons.updateChangedFlags(1));
                    return unit;
                }
            default:
                {
                    // Every kind without its own case lands here and re-calls tagSelection. second
                    // must hold a LinkedHashSet and third a ComposableFunction2.
                    TagSelectionState selectionState = (TagSelectionState) first;
                    LinkedHashSet set = (LinkedHashSet) second;
                    ComposableFunction2 function = (ComposableFunction2) third;
                    BeforeChangeListener listener = (BeforeChangeListener) fourth;
                    Composer composer = (Composer) arg;
                    ((Integer) flagsArg).getClass();
                    TagScreens.tagSelection(selectionState, set, function, listener, composer, SearchIcons.updateChangedFlags(1));
                    return unit;
                }
        }
    }

    /**
     * Generic form whose first slot must be a state holder. The other three objects fill second,
     * third and fourth in argument order, matching kinds that expect a holder first.
     */
    public ComposeSwitchLambda(byte b, MutableStateHolder mutableStateHolder, Object obj, Object obj2, Object obj3) {
        this.kind = b;
        this.second = obj;
        this.third = obj2;
        this.fourth = obj3;
        this.first = mutableStateHolder;
    }

    /**
     * The int argument is never stored. The four objects fill first to fourth in order.
     */
    public ComposeSwitchLambda(byte b, int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Builds kind 0. The list goes to fourth and the new-name holder to third, matching the casts
     * in case 0 rather than the argument order.
     */
    public ComposeSwitchLambda(MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, List list, MutableStateHolder mutableStateHolder3) {
        this.kind = (byte) 0;
        this.first = mutableStateHolder;
        this.second = mutableStateHolder2;
        this.fourth = list;
        this.third = mutableStateHolder3;
    }

    /**
     * Same slot order as the constructor taking an int, with the kind byte given last.
     */
    public ComposeSwitchLambda(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * The list always lands in fourth and the two functions in second and third, which is the
     * layout kinds 9 and 12 read. The int argument is ignored.
     */
    public ComposeSwitchLambda(Object obj, List list, FunctionBase function, FunctionBase function2, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.fourth = list;
        this.second = function;
        this.third = function2;
    }

    /**
     * Builds kind 7. The url goes to third, the filter to fourth, the text holder to first and the
     * Boolean holder to second.
     */
    public ComposeSwitchLambda(String str, Filter filter, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2) {
        this.kind = (byte) 7;
        this.third = str;
        this.fourth = filter;
        this.first = mutableStateHolder;
        this.second = mutableStateHolder2;
    }

    /**
     * Builds kind 1. The trashed list goes to fourth, the query holder to first, the results list
     * to third and the selected-note holder to second.
     */
    public ComposeSwitchLambda(List list, MutableStateHolder mutableStateHolder, List list2, MutableStateHolder mutableStateHolder2) {
        this.kind = (byte) 1;
        this.fourth = list;
        this.first = mutableStateHolder;
        this.third = list2;
        this.second = mutableStateHolder2;
    }
}

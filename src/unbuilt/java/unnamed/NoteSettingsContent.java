/*
 * Implements a two-argument composable whose invoke picks its body by $id. Id 0 casts the shared
 * slots back to list arguments and forwards them to ListLayouts.lazyList. Any other id builds a
 * scrolling column with the current folder row, candidate rows, an optional picked-folder row, a
 * browse button, a warning, a switching progress row and an error message. Shared MutableState
 * values drive it: the selected name decides which row is marked, the switching flag disables
 * rows, and the picked folder and error appear only when non-null. Each conditional section opens
 * a group under its own key and closes it in both branches.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * One composable body per instance, picked by $id: 0 lays out a lazy list, 1 draws the account
 * note settings form (moved out to NoteSettingsForm), 2 draws the note folder review. The f$ fields are shared slots, and their
 * meaning depends on $id. Under id 0 they hold the list's modifier, padding, arrangement and so
 * on, whatever the field names say.
 */
public final class NoteSettingsContent implements ComposeFunction {

    // Selects which of the three composable bodies this instance runs.
    public final byte $id;
    public final Object f$settings;
    public final Object f$notesState;
    public final Object f$folderState;
    public final Object f$folderList;
    /**
     * Under id 0 this is the boolean forwarded to the lazy list; under id 2 it decides whether the
     * empty-state message appears when there are no candidates and no picked folder.
     */
    public final boolean f$discoveryActive$delegate;
    public final Object f$selectedFolder;
    public final Object f$rootLayout;
    public final Object f$pathState;
    public final Object f$onAction;

    /**
     * Fills the id-0 instance by storing each list argument in the next shared slot; the case 0
     * branch of invoke casts them back in this same order, so the two must change together.
     */
    public NoteSettingsContent(Modifier modifier, androidx.compose.foundation.lazy.b bVar, ContentPadding padding, ArrangementSpec arrangement, VerticalAlignment verticalAlignment, ListState listState, boolean z, androidx.compose.foundation.c cVar, Callback callback, int i) {
        this.$id = 0;
        this.f$settings = modifier;
        this.f$notesState = bVar;
        this.f$folderState = padding;
        this.f$folderList = arrangement;
        this.f$selectedFolder = verticalAlignment;
        this.f$rootLayout = listState;
        this.f$discoveryActive$delegate = z;
        this.f$pathState = cVar;
        this.f$onAction = callback;
    }

    /**
     * Fills the id-2 instance in this slot order: current folder name, review, selected-name
     * state, candidate FolderEntry list, discovery flag, then states for browsing, switching, the
     * picked folder and an error string.
     */
    public NoteSettingsContent(String str, NoteFolderReview noteFolderReview, MutableState mutableState, List list, boolean z, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.$id = 2;
        this.f$settings = str;
        this.f$notesState = noteFolderReview;
        this.f$folderState = mutableState;
        this.f$folderList = list;
        this.f$discoveryActive$delegate = z;
        this.f$selectedFolder = mutableState2;
        this.f$rootLayout = mutableState3;
        this.f$pathState = mutableState4;
        this.f$onAction = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every slot is read into a local once, so either branch can cast the ones it needs; each
        // branch's casts assume the slot order of the matching constructor.
        byte b = this.$id;
        // rememberedValue returns this sentinel for a slot that holds nothing yet; each remember
        // block below compares against it so its action is built on first composition.
        EmptyMarker empty = Composer.Companion.getEmpty();
        NodeConstructor nodeConstructor = androidx.compose.ui.node.b.X;
        boolean discoveryActive = this.f$discoveryActive$delegate;
        EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        Object onAction = this.f$onAction;
        Object pathState = this.f$pathState;
        Object rootLayout = this.f$rootLayout;
        Object selectedFolder = this.f$selectedFolder;
        Object folderList = this.f$folderList;
        Object folderState = this.f$folderState;
        Object notesState = this.f$notesState;
        Object settings = this.f$settings;
        switch (b) {
            case 0:
                {
                    Modifier modifier = (Modifier) settings;
                    androidx.compose.foundation.lazy.b listState = (androidx.compose.foundation.lazy.b) notesState;
                    ContentPadding padding = (ContentPadding) folderState;
                    ArrangementSpec arrangement = (ArrangementSpec) folderList;
                    VerticalAlignment alignment = (VerticalAlignment) selectedFolder;
                    ListState fling = (ListState) rootLayout;
                    androidx.compose.foundation.c cVar = (androidx.compose.foundation.c) pathState;
                    Callback content = (Callback) onAction;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ListLayouts.lazyList(modifier, listState, padding, arrangement, alignment, fling, this.f$discoveryActive$delegate, cVar, content, composer, flags);
                    return unit;
                }
            default:
                {
                    // These setters are applied, in this order, to each layout node emitted below.
                    NodeProperty setModifier = NodeProperties.SET_MODIFIER;
                    NodeProperty setKeyHash = NodeProperties.SET_KEY_HASH;
                    NodeProperty setLocals = NodeProperties.SET_LOCALS;
                    NodeProperty setPolicy = NodeProperties.SET_MEASURE_POLICY;
                    String currentName = (String) settings;
                    NoteFolderReview review = (NoteFolderReview) notesState;
                    MutableState selectedName = (MutableState) folderState;
                    List candidates = (List) folderList;
                    MutableState browseState = (MutableState) selectedFolder;
                    ValueSource switching = (MutableState) rootLayout;
                    ValueSource picked = (MutableState) pathState;
                    ValueSource error = (MutableState) onAction;
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // When shouldRun returns false, skipToGroupEnd below keeps the previous
                    // output. Its second argument is false only when the low two bits of flags
                    // equal 2; for example flags 2 gives 2 & 3 == 2.
                    if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                        // Column children are spaced 12 apart, and the column modifier adds
                        // scrolling driven by the state from rememberScroll.
                        SpacedArrangement spacing = new SpacedArrangement(12.0F, true, new SpacingAlignment());
                        Modifier scrollModifier = ModifierExtensions.scroll(modifierRoot, ModifierExtensions.rememberScroll(composer), false, true);
                        ColumnPolicy policy = ColumnLayouts.measurePolicy(spacing, Alignments.START, composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalValues locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                        UiNodeCompanion.INSTANCE.getClass();
                        // Emits the column node: a new node while inserting, otherwise the
                        // existing one is reused. The policy, locals, key hash and modifier are
                        // then set on it, and the endNode at the close of the body ends it, so
                        // every row below becomes its child.
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.reuseNode();
                        }
                        ComposeNodeSetter.set(setPolicy, composer, policy);
                        ComposeNodeSetter.set(setLocals, composer, locals);
                        NodeKeyHash.update(keyHash, composer, setKeyHash, composer);
                        ComposeNodeSetter.set(setModifier, composer, materialized);
                        // Heading above the current-folder row, styled with the theme's body text.
                        String heading = StringResources.get(R.string.note_folder_review_current, composer);
                        LocalKey themeKey = ThemeLocals.THEME;
                        Texts.text(heading, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.readLocal(themeKey)).typography.bodyText, composer, 0,
                                0, 131070);
                        FolderEntry currentFolder = review.discovery.currentFolder;
                        // The current-folder row is marked selected when the selected-name state
                        // equals the current name. Like every row here, it is disabled while the
                        // switching state is true.
                        boolean currentSelected = Equality.areEqual((String) selectedName.getValue(), currentName);
                        boolean enabled = !(Boolean) switching.getValue();
                        // The click action is rebuilt only when the selected-name state object or
                        // the current name changes, or when the slot still holds the empty
                        // sentinel; otherwise the remembered one is reused.
                        boolean currentChanged = composer.changed(selectedName) | composer.changed(currentName);
                        Object onCurrentClick = composer.rememberedValue();
                        if (currentChanged || onCurrentClick == empty) {
                            onCurrentClick = new FolderSelectAction(currentName, selectedName, (byte) 1);
                            composer.updateRememberedValue(onCurrentClick);
                        }
                        MainActivityKt.NoteRow(currentName, currentFolder, currentSelected, enabled, (Action) onCurrentClick, ModifierExtensions.tag(modifierRoot, "note-folder-review-current"), composer,
                                196608);
                        // With no candidates and nothing picked, only the empty message can
                        // appear, and only while discovery is active. The other branch opens and
                        // closes an empty group under a different key, so the two cases stay
                        // distinguishable.
                        if (candidates.isEmpty() && (FolderEntry) picked.getValue() == null) {
                            if (discoveryActive) {
                                composer.startGroup(44805260);
                                Texts.text(StringResources.get(R.string.note_folder_review_empty, composer), null, 0L, 0L, null, null, 0L, null,
                                        0L, 0, false, 0, 0, ((ThemeValues) composer.readLocal(themeKey)).typography.bodyText, composer, 0, 0, 131070);
                                composer.endReplaceGroup();
                            } else {
                                composer.startGroup(45007070);
                                composer.endReplaceGroup();
                            }
                        } else {
                            // Otherwise a candidates heading is shown when the list is non-empty,
                            // followed by one row per candidate and possibly a row for the picked
                            // folder.
                            composer.startGroup(43356506);
                            if (!candidates.isEmpty()) {
                                composer.startGroup(43368627);
                                Texts.text(StringResources.get(R.string.note_folder_review_candidates, composer), null, 0L, 0L, null, null, 0L,
                                        null, 0L, 0, false, 0, 0, ((ThemeValues) composer.readLocal(themeKey)).typography.bodyText, composer, 0, 0, 131070);
                                composer.endReplaceGroup();
                            } else {
                                composer.startGroup(43594462);
                                composer.endReplaceGroup();
                            }
                            composer.startGroup(-968423527);
                            // A candidate row is selected when its name matches the selected-name
                            // state. Its remembered FolderPickAction is rebuilt when that state or
                            // the candidate instance changes. Its tag appends the candidate name,
                            // so two candidates with the same name share a tag.
                            for (FolderEntry candidate : (List<FolderEntry>) candidates) {
                                String name = candidate.name;
                                boolean rowSelected = Equality.areEqual((String) selectedName.getValue(), name);
                                boolean rowEnabled = !(Boolean) switching.getValue();
                                boolean rowChanged = composer.changed(selectedName) | composer.changedInstance(candidate);
                                Object onRowClick = composer.rememberedValue();
                                if (rowChanged || onRowClick == empty) {
                                    onRowClick = new FolderPickAction(candidate, selectedName, (byte) 0);
                                    composer.updateRememberedValue(onRowClick);
                                }
                                MainActivityKt.NoteRow(name, candidate, rowSelected, rowEnabled, (Action) onRowClick,
                                        ModifierExtensions.tag(modifierRoot, "note-folder-review-" + name), composer, 0);
                            }
                            composer.endReplaceGroup();
                            FolderEntry pickedFolder = (FolderEntry) picked.getValue();
                            // The picked folder gets its own row only if it is neither the current folder nor a candidate.
                            pickedCheck: {
                                // pickedFolder stays set only when the loop runs out without a
                                // name match. A match, a name equal to the current one, or a null
                                // value clears it. E.g. current "a", candidates ["b"]: picked "b"
                                // matches and gets no row, while picked "c" keeps its row. With no
                                // candidates, any picked name other than the current one keeps its
                                // row.
                                if (pickedFolder != null) {
                                    String pickedName = pickedFolder.name;
                                    if (!Equality.areEqual(pickedName, currentName)) {
                                        if (!candidates.isEmpty()) {
                                            Iterator iterator = candidates.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break pickedCheck;
                                                }
                                            } while (!Equality.areEqual(((FolderEntry) iterator.next()).name, pickedName));
                                            pickedFolder = null;
                                        }
                                    } else {
                                        pickedFolder = null;
                                    }
                                } else {
                                    pickedFolder = null;
                                }
                            }
                            // Separate keys for the absent and present cases let the composer tell
                            // the two apart across recompositions.
                            if (pickedFolder == null) {
                                composer.startGroup(44304454);
                                composer.endReplaceGroup();
                            } else {
                                composer.startGroup(44304455);
                                String pickedName = pickedFolder.name;
                                boolean pickedSelected = Equality.areEqual((String) selectedName.getValue(), pickedFolder.name);
                                boolean pickedEnabled = !(Boolean) switching.getValue();
                                boolean pickedChanged = composer.changed(selectedName) | composer.changedInstance(pickedFolder);
                                Object onPickedClick = composer.rememberedValue();
                                if (pickedChanged || onPickedClick == empty) {
                                    // Same remember pattern as the candidate rows, except that the
                                    // action is built with the flag 1 instead of 0.
                                    onPickedClick = new FolderPickAction(pickedFolder, selectedName, (byte) 1);
                                    composer.updateRememberedValue(onPickedClick);
                                }
                                MainActivityKt.NoteRow(pickedName, pickedFolder, pickedSelected, pickedEnabled, (Action) onPickedClick,
                                        ModifierExtensions.tag(modifierRoot, "note-folder-review-picked"), composer, 196608);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                        }
                        // The browse button spans the full width and is disabled while switching.
                        // Its StateToggle on the browse state is remembered until that state
                        // object changes.
                        boolean browseEnabled = !(Boolean) switching.getValue();
                        Modifier browseModifier = ModifierExtensions.tag(SizeModifiers.fillWidth(modifierRoot, 1.0F), "note-folder-review-browse");
                        boolean browseChanged = composer.changed(browseState);
                        Object onBrowse = composer.rememberedValue();
                        if (browseChanged || onBrowse == empty) {
                            onBrowse = new StateToggle(browseState, (byte) 2);
                            composer.updateRememberedValue(onBrowse);
                        }
                        androidx.compose.material3.b.h((Action) onBrowse, browseModifier, browseEnabled, null, null, null, null, ReviewSingletons.browseContent, composer, 805306416,
                                504);
                        // The warning shows whenever the selected name differs from the current
                        // one, that is, as soon as another row is chosen.
                        if (!Equality.areEqual((String) selectedName.getValue(), currentName)) {
                            composer.startGroup(45493491);
                            StatusMessages.warningText(StringResources.get(R.string.note_settings_folder_warning, composer), null, composer, 0, 2);
                            composer.endReplaceGroup();
                        } else {
                            composer.startGroup(45596318);
                            composer.endReplaceGroup();
                        }
                        // While switching, a divider is drawn, then a row node holding a size-20
                        // circular progress indicator and a message formatted with the selected
                        // name. The row repeats the column's emit-and-set sequence, and its
                        // endNode must come before the group closes.
                        if ((Boolean) switching.getValue()) {
                            composer.startGroup(45649390);
                            Dividers.horizontal(null, 0.0F, 0L, composer, 0, 7);
                            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                            RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedArrangement(12.0F, true, new SpacingAlignment()), centerVertically, composer, 54);
                            int rowKeyHash = composer.getCompoundKeyHash();
                            LocalValues rowLocals = composer.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ModifierMaterializer.materialize(composer, modifierRoot);
                            UiNodeCompanion.INSTANCE.getClass();
                            composer.startNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.reuseNode();
                            }
                            ComposeNodeSetter.set(setPolicy, composer, rowPolicy);
                            ComposeNodeSetter.set(setLocals, composer, rowLocals);
                            NodeKeyHash.update(rowKeyHash, composer, setKeyHash, composer);
                            ComposeNodeSetter.set(setModifier, composer, rowModifier);
                            ProgressIndicators.circular(SizeModifiers.size(modifierRoot, 20.0F), 0L, 2.0F, 0, 0.0F, composer, 390, 58);
                            Texts.text(StringResources.format(R.string.note_folder_review_switching, new Object[]{(String) selectedName.getValue()}, composer),
                                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((ThemeValues) composer.readLocal(ThemeLocals.THEME)).typography.bodyText,
                                    composer, 0, 0, 131070);
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startGroup(46310558);
                            composer.endReplaceGroup();
                        }
                        // A non-null error string is shown with its own tag; null shows nothing.
                        String errorText = (String) error.getValue();
                        if (errorText == null) {
                            composer.startGroup(46337930);
                            composer.endReplaceGroup();
                        } else {
                            composer.startGroup(46337931);
                            StatusMessages.errorText(errorText, "note-folder-review-error", null, null, null, false, composer, 48, 60);
                            composer.endReplaceGroup();
                        }
                        // Closes the column node, pairing the startNode that opened it.
                        composer.endNode();
                    } else {
                        // On a skip the composer keeps what this group emitted the last time it
                        // ran.
                        composer.skipToGroupEnd();
                    }
                    // Both bodies return the same unit value; only their composer side effects
                    // differ.
                    return unit;
                }
        }
    }
}

/*
 * Composable content lambda for the note screen's menu buttons, whose layout depends on two flags.
 * In selection mode it emits a box with the selection menu button and its dropdown. Otherwise,
 * unless search is active, it emits an optional folder-navigation button and a box holding the
 * note list menu button, its dropdown and a sort dropdown; while searching it emits an empty
 * group. The constructor only captures what these buttons and the nested menu content lambdas use,
 * and each click or dismiss handler is a MenuStateAction remembered per state object.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import android.content.Context;

import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.NoteListEffect;

public final class NoteScreenContent implements Function3 {
    /**
     * Fixed at construction; on every composition it chooses the selection-menu branch over the
     * others.
     */
    public final boolean selectionMode;
    /**
     * Passed on to NoteListEffect and to both menu contents.
     */
    public final ScreenScope scope;
    /**
     * Given with scope to the folder-navigation handler and to the note list menu content.
     */
    public final androidx.compose.material3.o drawerState;
    /**
     * Open state of the selection dropdown, read for its expanded flag and wrapped in handlers of
     * kinds 14 and 15.
     */
    public final MutableState selectionMenuExpanded;
    public final MutableState selectedNotes;
    public final MutableState moveDialogVisible;
    public final MutableState deleteDialogVisible;
    public final ApplicationComponent app;
    public final String folderPath;
    public final MutableState renameDialogVisible;
    public final MutableState shareDialogVisible;
    public final MutableState tagDialogVisible;
    public final MutableState exportDialogVisible;
    /**
     * Notes handed unchanged to the selection menu content.
     */
    public final List notes;
    /**
     * Read to decide whether the folder-navigation button shows, and also passed to both menu
     * contents.
     */
    public final MutableState showFolderNavigation;
    public final MutableState favoritesOnly;
    public final MutableState pinnedOnly;
    /**
     * While this is true and selection mode is off, only an empty group is emitted.
     */
    public final MutableState searchActive;
    /**
     * Open state of the note list dropdown, wrapped in handlers of kinds 16 and 17.
     */
    public final MutableState noteListMenuExpanded;
    /**
     * Shows the sort dropdown; its dismiss handler uses kind 18, and it is also given to the note
     * list menu content.
     */
    public final MutableState sortDialogVisible;
    public final MutableState newNoteDialogVisible;
    public final Context context;
    public final FolderScope folderScope;
    public final Action onSync;
    public final MutableState syncing;
    public final SearchResultsHolder searchResults;
    public final MutableState importDialogVisible;
    public final MutableState settingsVisible;
    public final String accountName;
    public final MutableState trashVisible;
    public final MutableState archiveVisible;
    /**
     * Shared by the note list menu content and the sort options lambda.
     */
    public final MutableState sortOrder;
    public final MutableState viewMode;
    public final MutableState themeDialogVisible;
    public final MutableState aboutDialogVisible;

    public NoteScreenContent(
        final boolean selectionMode,
        final ScreenScope scope,
        final androidx.compose.material3.o drawerState,
        final MutableState selectionMenuExpanded,
        final MutableState selectedNotes,
        final MutableState moveDialogVisible,
        final MutableState deleteDialogVisible,
        final ApplicationComponent app,
        final String folderPath,
        final MutableState renameDialogVisible,
        final MutableState shareDialogVisible,
        final MutableState tagDialogVisible,
        final MutableState exportDialogVisible,
        final List notes,
        final MutableState showFolderNavigation,
        final MutableState favoritesOnly,
        final MutableState pinnedOnly,
        final MutableState searchActive,
        final MutableState noteListMenuExpanded,
        final MutableState sortDialogVisible,
        final MutableState newNoteDialogVisible,
        final Context context,
        final FolderScope folderScope,
        final Action onSync,
        final MutableState syncing,
        final SearchResultsHolder searchResults,
        final MutableState importDialogVisible,
        final MutableState settingsVisible,
        final String accountName,
        final MutableState trashVisible,
        final MutableState archiveVisible,
        final MutableState sortOrder,
        final MutableState viewMode,
        final MutableState themeDialogVisible,
        final MutableState aboutDialogVisible
    ) {
        this.selectionMode = selectionMode;
        this.scope = scope;
        this.drawerState = drawerState;
        this.selectionMenuExpanded = selectionMenuExpanded;
        this.selectedNotes = selectedNotes;
        this.moveDialogVisible = moveDialogVisible;
        this.deleteDialogVisible = deleteDialogVisible;
        this.app = app;
        this.folderPath = folderPath;
        this.renameDialogVisible = renameDialogVisible;
        this.shareDialogVisible = shareDialogVisible;
        this.tagDialogVisible = tagDialogVisible;
        this.exportDialogVisible = exportDialogVisible;
        this.notes = notes;
        this.showFolderNavigation = showFolderNavigation;
        this.favoritesOnly = favoritesOnly;
        this.pinnedOnly = pinnedOnly;
        this.searchActive = searchActive;
        this.noteListMenuExpanded = noteListMenuExpanded;
        this.sortDialogVisible = sortDialogVisible;
        this.newNoteDialogVisible = newNoteDialogVisible;
        this.context = context;
        this.folderScope = folderScope;
        this.onSync = onSync;
        this.syncing = syncing;
        this.searchResults = searchResults;
        this.importDialogVisible = importDialogVisible;
        this.settingsVisible = settingsVisible;
        this.accountName = accountName;
        this.trashVisible = trashVisible;
        this.archiveVisible = archiveVisible;
        this.sortOrder = sortOrder;
        this.viewMode = viewMode;
        this.themeDialogVisible = themeDialogVisible;
        this.aboutDialogVisible = aboutDialogVisible;
    }

    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        // The four node setters are fetched once and used for both boxes below.
        final NodeSetter setModifier = ComposeUiNode.Companion.getSetModifier();
        final NodeSetter setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        final NodeSetter setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        final NodeSetter setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        final Composer composer = (Composer)composerArg;
        // Bits 0x11 of changed decide skipping: the body is skipped only when they equal 0x10 and
        // the composer allows it, so changed 16 skips while 17 or 0 recomposes.
        final int changed = (Integer)changedArg;
        final LayoutAlignment alignment = BoxAlignment.topStart;
        // skip when the inputs are unchanged and the composer allows skipping
        if (!((changed & 0x11) != 0x10 || !composer.getSkipping())) {
            composer.skipToGroupEnd();
        }
        else {
            // The box nodes use an empty modifier and a top-start box measure policy that does not
            // propagate min constraints.
            final EmptyModifier modifier = EmptyModifier.INSTANCE;
            final NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
            // Sentinel that rememberedValue returns when nothing has been stored yet, so handlers
            // are created on first composition.
            final EmptyMarker emptyValue = EmptyKey.value;
            if (this.selectionMode) {
                // Each branch opens a replace group under its own key, so switching branches
                // replaces the previous content instead of reusing its slots.
                composer.startReplaceGroup(590753102);
                // box holding the selection menu button and its dropdown
                final AlignmentValue measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(alignment, false);
                final int compositeKeyHash = composer.getCompoundKeyHash();
                final LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                // A new box node is created while inserting and the existing one is reused on
                // recomposition; then measure policy, locals, key hash and modifier are set on it.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, composer, measurePolicy);
                ComposeNodeSetter.set(setLocalMap, composer, localMap);
                CompositeKeyHelper.setCompositeKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                ComposeNodeSetter.set(setModifier, composer, materialized);
                final MutableState menuExpanded = this.selectionMenuExpanded;
                // changed and rememberedValue are called on every pass, even when the handler
                // already exists, so the composer's remembered slots stay in order.
                boolean stateChanged = composer.changed(menuExpanded);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == emptyValue) {
                    remembered = new MenuStateAction(menuExpanded, (byte)14);
                    composer.updateRememberedValue(remembered);
                }
                ComposeLayout.iconButton((Action)remembered, ModifierFactory.testTag(modifier, "note-selection-menu"), false, null, null, IconContents.selectionMenuIcon, composer, 1572912, 60);
                // Reading the state here ties recomposition of this lambda to changes of the menu
                // flag.
                final boolean expanded = (Boolean)menuExpanded.getValue();
                stateChanged = composer.changed(menuExpanded);
                remembered = composer.rememberedValue();
                if (stateChanged || remembered == emptyValue) {
                    remembered = new MenuStateAction(menuExpanded, (byte)15);
                    composer.updateRememberedValue(remembered);
                }
                // The dropdown content lambda gets the menu state and every dialog flag, service
                // and value that the selection actions use.
                DropdownMenus.dropdownMenu(expanded, (Action)remembered, null, null, null, null, 0L, 0.0f, ComposeUtils.composableLambda(-1257988368, new SelectionMenuContent(menuExpanded, this.selectedNotes, this.moveDialogVisible, this.deleteDialogVisible, this.app, this.folderPath, this.renameDialogVisible, this.shareDialogVisible, this.scope, this.tagDialogVisible, this.exportDialogVisible, this.notes, this.showFolderNavigation, this.favoritesOnly, this.pinnedOnly), composer), composer, 0, 2044);
                composer.endNode();
                composer.endReplaceGroup();
            }
            else if (!(Boolean)this.searchActive.getValue()) {
                composer.startReplaceGroup(601546837);
                final androidx.compose.material3.o drawerState = this.drawerState;
                // The navigation button appears only while folder navigation is shown; the else
                // branch opens and closes an empty group under a different key.
                if ((Boolean)this.showFolderNavigation.getValue()) {
                    composer.startReplaceGroup(601040049);
                    // The non-short-circuit | makes both checks run every time, so the composer
                    // records scope and drawer state on every pass.
                    final boolean dependenciesChanged = composer.changedInstance(this.scope) | composer.changed(drawerState);
                    Object openDrawer = composer.rememberedValue();
                    if (dependenciesChanged || openDrawer == emptyValue) {
                        // NoteListEffect kind 1 is the handler, built from the scope and the
                        // drawer state.
                        openDrawer = new NoteListEffect(this.scope, drawerState, (byte)1);
                        composer.updateRememberedValue(openDrawer);
                    }
                    ComposeLayout.iconButton((Action)openDrawer, ModifierFactory.testTag(modifier, "folder-navigation"), false, null, null, IconContents.folderNavigationIcon, composer, 1572912, 60);
                    composer.endReplaceGroup();
                }
                else {
                    composer.startReplaceGroup(601661816);
                    composer.endReplaceGroup();
                }
                // box holding the note list menu button, its dropdown and the sort dialog
                final AlignmentValue measurePolicy = BoxMeasurePolicies.boxMeasurePolicy(alignment, false);
                final int compositeKeyHash = composer.getCompoundKeyHash();
                final LocalValueMap localMap = composer.getCurrentCompositionLocalMap();
                final Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                ComposeNodeSetter.set(setMeasurePolicy, composer, measurePolicy);
                ComposeNodeSetter.set(setLocalMap, composer, localMap);
                CompositeKeyHelper.setCompositeKeyHash(compositeKeyHash, composer, setCompositeKeyHash, composer);
                ComposeNodeSetter.set(setModifier, composer, materialized);
                final MutableState menuExpanded = this.noteListMenuExpanded;
                boolean stateChanged = composer.changed(menuExpanded);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == emptyValue) {
                    remembered = new MenuStateAction(menuExpanded, (byte)16);
                    composer.updateRememberedValue(remembered);
                }
                // Test tags such as note-list-menu let UI tests find each button.
                ComposeLayout.iconButton((Action)remembered, ModifierFactory.testTag(modifier, "note-list-menu"), false, null, null, IconContents.noteListMenuIcon, composer, 1572912, 60);
                final boolean menuShown = (Boolean)menuExpanded.getValue();
                stateChanged = composer.changed(menuExpanded);
                remembered = composer.rememberedValue();
                if (stateChanged || remembered == emptyValue) {
                    remembered = new MenuStateAction(menuExpanded, (byte)17);
                    composer.updateRememberedValue(remembered);
                }
                final MutableState sortDialogVisible = this.sortDialogVisible;
                final MutableState sortOrder = this.sortOrder;
                // The menu content receives the sort flag and order along with the other dialog
                // flags, services and the sync action.
                DropdownMenus.dropdownMenu(menuShown, (Action)remembered, null, null, null, null, 0L, 0.0f, ComposeUtils.composableLambda(-1724967783, new NoteListMenuContent(menuExpanded, sortDialogVisible, this.scope, drawerState, this.newNoteDialogVisible, this.context, this.folderPath, this.folderScope, this.onSync, this.syncing, this.searchResults, this.importDialogVisible, this.app, this.settingsVisible, this.accountName, this.trashVisible, this.archiveVisible, sortOrder, this.showFolderNavigation, this.viewMode, this.themeDialogVisible, this.aboutDialogVisible), composer), composer, 0, 2044);
                final boolean sortShown = (Boolean)sortDialogVisible.getValue();
                stateChanged = composer.changed(sortDialogVisible);
                remembered = composer.rememberedValue();
                if (stateChanged || remembered == emptyValue) {
                    remembered = new MenuStateAction(sortDialogVisible, (byte)18);
                    composer.updateRememberedValue(remembered);
                }
                // The sort options appear as a second dropdown in the same box, built with
                // SortOptionsLambda kind 1 over the sort order and flag.
                DropdownMenus.dropdownMenu(sortShown, (Action)remembered, null, null, null, null, 0L, 0.0f, ComposeUtils.composableLambda(-680902256, new SortOptionsLambda(sortOrder, sortDialogVisible, (byte)1), composer), composer, 0, 2044);
                // Closes the box, which holds the button and both dropdowns.
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                // While searching, this empty group keeps the group structure in step with the
                // other branches.
                composer.startReplaceGroup(619508888);
                composer.endReplaceGroup();
            }
        }
        return UnitValue.INSTANCE;
    }
}

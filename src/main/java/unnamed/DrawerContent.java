/*
 * Builds the drawer's column of toolbar buttons as a Compose content lambda. On each composition
 * invoke emits these in order: sort, category, tag filter, audio note, bookmarks, deck cards,
 * remote trash, a spacer, settings and about, each with its own test tag. Three of them appear
 * only when a State allows it: categoryVisibility, tagAvailability and deckBrowseEnabled. Each
 * click handler is kept in the composer's remembered slots and rebuilt only when a value it
 * captures changes, so recompositions reuse the same Function0 objects. The constructor captures
 * every input once, and drawerState goes into every handler.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.data.FolderScope;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import android.content.Context;

import org.zalsarel.mobile.core.NoteTagAvailability;

/**
 * Function3 that takes the ColumnScope receiver, the Composer and the change flags, the shape of a
 * composable lambda with a column receiver.
 */
public final class DrawerContent implements Function3 {

    /**
     * Captured and change-checked by every handler built in invoke, so a new value here rebuilds
     * all nine of them.
     */
    public final MutableState drawerState;
    public final MutableState dismissState;
    /**
     * Coroutine scope that only the category and remote trash handlers capture.
     */
    public final CoroutineScope categoryFilter;
    /**
     * Passed only to the category handler, and part of that handler's change check.
     */
    public final DrawerState categoryColors;
    public final MutableState tagFilterState;
    public final Context context;
    /**
     * Captured by both the audio note handler and the remote trash handler.
     */
    public final String noteFolder;
    public final FolderScope noteData;
    public final Function0 bookmarkAction;
    public final MutableState deckState;
    public final MutableIntState trashRepo;
    public final MutableState trashState;
    public final ApplicationComponent appNavigator;
    /**
     * Read only by the remote trash handler, together with trashRepo, trashState, appNavigator and
     * trashFolderName.
     */
    public final State remoteFolderState;
    public final String trashFolderName;
    public final MutableState settingsState;
    public final MutableState aboutState;
    public final MutableState topBarState;
    /**
     * Holds a Boolean that decides whether the category button is emitted; a null value would fail
     * when unboxed.
     */
    public final State categoryVisibility;
    /**
     * Holds a NoteTagObservation: the tag filter button appears only when its availability is
     * AVAILABLE, and the same State also feeds that button's label.
     */
    public final State tagAvailability;
    public final MutableState tagListState;
    /**
     * Boolean State that decides whether the deck cards button is emitted.
     */
    public final State deckBrowseEnabled;

    public DrawerContent(MutableState drawerState, MutableState dismissState, CoroutineScope categoryFilter, DrawerState categoryColors, MutableState tagFilterState, Context context, String noteFolder, FolderScope noteData, Function0 bookmarkAction, MutableState deckState, MutableIntState trashRepo, MutableState trashState, ApplicationComponent appNavigator, State remoteFolderState, String trashFolderName, MutableState settingsState, MutableState aboutState, MutableState topBarState, State categoryVisibility, State tagAvailability, MutableState tagListState, State deckBrowseEnabled) {
        this.drawerState = drawerState;
        this.dismissState = dismissState;
        this.categoryFilter = categoryFilter;
        this.categoryColors = categoryColors;
        this.tagFilterState = tagFilterState;
        this.context = context;
        this.noteFolder = noteFolder;
        this.noteData = noteData;
        this.bookmarkAction = bookmarkAction;
        this.deckState = deckState;
        this.trashRepo = trashRepo;
        this.trashState = trashState;
        this.appNavigator = appNavigator;
        this.remoteFolderState = remoteFolderState;
        this.trashFolderName = trashFolderName;
        this.settingsState = settingsState;
        this.aboutState = aboutState;
        this.topBarState = topBarState;
        this.categoryVisibility = categoryVisibility;
        this.tagAvailability = tagAvailability;
        this.tagListState = tagListState;
        this.deckBrowseEnabled = deckBrowseEnabled;
    }

    /**
     * Runs once per composition of the column and returns Unit.INSTANCE as the Function3 result;
     * the scope argument is cast but otherwise unused.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        ColumnScope scope = (ColumnScope) p0;
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        // Dereferences scope so that a null receiver fails here with NullPointerException.
        scope.getClass();
        // The body runs unless the flags report no change and the composer can skip; in that case
        // the else branch keeps the buttons emitted last time.
        if (((changed & 17) != 16 || !composer.getSkipping())) {
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "sort-selector");
            ComposableLambda sortLabel = ComposableLambdaKt.rememberComposableLambda(1182519701, true, new SortOrderLabel(topBarState), composer, 54);
            // Uses non-short-circuit | so that every changed call runs: each call reads and stores
            // its own slot, and skipping one would shift the slots that later calls read.
            boolean sortChanged = composer.changed(drawerState) | composer.changed(dismissState);
            Object sortAction = composer.rememberedValue();
            // Read once and reused by every cache check below; rememberedValue returns it on first
            // composition, so a handler is created then even though nothing changed.
            Object empty = Composer.Companion.getEmpty();
            if (sortChanged || sortAction == empty) {
                sortAction = new MenuOpenAction(drawerState, dismissState);
                composer.updateRememberedValue(sortAction);
            }
            ToolbarButtons.ToolbarButton(sortLabel, (Function0) sortAction, modifier, NoteListMenuSlots.sortIcon, null, false, null, null, composer, 3462, 496);
            if ((Boolean) categoryVisibility.getValue()) {
                // Each branch opens a replace group with its own key, so the slots of the shown
                // and the hidden case stay apart when categoryVisibility flips.
                composer.startReplaceGroup(189611394);
                Modifier modifier2 = TestTagKt.testTag(Modifier.Companion, "category-selector");
                ComposableLambda categoryLabel = ComposableLambdaKt.rememberComposableLambda(1338396826, true, new FolderMenuLabel(noteData), composer, 54);
                DrawerState colors = categoryColors;
                // changedInstance is used for the coroutine scope, and changed for the state
                // holders.
                boolean categoryChanged = composer.changed(drawerState) | composer.changedInstance(categoryFilter) | composer.changed(colors);
                Object categoryAction = composer.rememberedValue();
                if (categoryChanged || categoryAction == empty) {
                    categoryAction = new org.zalsarel.mobile.NoteActionCoroutine(categoryFilter, drawerState, colors, (byte) 0);
                    composer.updateRememberedValue(categoryAction);
                }
                ToolbarButtons.ToolbarButton(categoryLabel, (Function0) categoryAction, modifier2, NoteListMenuSlots.folderIcon, null, false, null, null, composer, 3462, 496);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(190939837);
                composer.endReplaceGroup();
            }
            State tagStatus = tagAvailability;
            // Any other availability value takes the empty group below, so the tag button is left
            // out.
            if (((NoteTagObservation) tagStatus.getValue()).getAvailability() == NoteTagAvailability.AVAILABLE) {
                composer.startReplaceGroup(191201446);
                Modifier modifier3 = TestTagKt.testTag(Modifier.Companion, "tag-filter-selector");
                // The label captures both the tag State and tagListState.
                ComposableLambda tagLabel = ComposableLambdaKt.rememberComposableLambda(-16759293, true, new TagFilterLabel(tagStatus, tagListState), composer, 54);
                boolean tagChanged = composer.changed(drawerState) | composer.changed(tagFilterState);
                Object tagAction = composer.rememberedValue();
                if (tagChanged || tagAction == empty) {
                    tagAction = new MenuOpenAction(drawerState, tagFilterState);
                    composer.updateRememberedValue(tagAction);
                }
                ToolbarButtons.ToolbarButton(tagLabel, (Function0) tagAction, modifier3, NoteListMenuSlots.tagFilterIcon, null, false, null, null, composer, 3462, 496);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(192218525);
                composer.endReplaceGroup();
            }
            Modifier modifier4 = TestTagKt.testTag(Modifier.Companion, "create-audio-note");
            // The audio button takes a fixed label slot instead of a remembered label lambda.
            Object lambda35 = NoteListMenuSlots.audioNoteLabel;
            // Checks the same four values the AudioNoteAction constructor takes, so a change to
            // any of them rebuilds the handler.
            boolean audioChanged = composer.changed(drawerState) | composer.changedInstance(context) | composer.changed(noteFolder) | composer.changedInstance(noteData);
            Object audioAction = composer.rememberedValue();
            if (audioChanged || audioAction == empty) {
                audioAction = new AudioNoteAction(context, noteFolder, noteData, drawerState);
                composer.updateRememberedValue(audioAction);
            }
            ToolbarButtons.ToolbarButton(lambda35, (Function0) audioAction, modifier4, NoteListMenuSlots.audioNoteIcon, null, false, null, null, composer, 3462, 496);
            Modifier modifier5 = TestTagKt.testTag(Modifier.Companion, "bookmarks-menu");
            Function0 beforeChange = bookmarkAction;
            // bookmarkAction is compared with changed, so a new Function0 that is not equal to the
            // old one rebuilds the handler.
            boolean bookmarkChanged = composer.changed(drawerState) | composer.changed(beforeChange);
            Object bookmarkMenuAction = composer.rememberedValue();
            if (bookmarkChanged || bookmarkMenuAction == empty) {
                bookmarkMenuAction = new org.zalsarel.mobile.BookmarksMenuAction(beforeChange, drawerState);
                composer.updateRememberedValue(bookmarkMenuAction);
            }
            ToolbarButtons.ToolbarButton(NoteListMenuSlots.bookmarksLabel, (Function0) bookmarkMenuAction, modifier5, NoteListMenuSlots.bookmarksIcon, null, false, null, null, composer, 3462, 496);
            if ((Boolean) deckBrowseEnabled.getValue()) {
                composer.startReplaceGroup(194554406);
                Modifier modifier6 = TestTagKt.testTag(Modifier.Companion, "browse-deck-cards");
                boolean deckChanged = composer.changed(drawerState) | composer.changed(deckState);
                Object deckAction = composer.rememberedValue();
                if (deckChanged || deckAction == empty) {
                    deckAction = new MenuOpenAction(drawerState, deckState);
                    composer.updateRememberedValue(deckAction);
                }
                ToolbarButtons.ToolbarButton(NoteListMenuSlots.deckCardsLabel, (Function0) deckAction, modifier6, NoteListMenuSlots.deckCardsIcon, null, false, null, null, composer, 3462, 496);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(195571485);
                composer.endReplaceGroup();
            }
            Modifier modifier7 = TestTagKt.testTag(Modifier.Companion, "remote-trash");
            String str = noteFolder;
            // The eight checks cover exactly the eight arguments of RemoteTrashAction; any new
            // constructor argument needs a matching check here, or a change to it would keep the
            // stale handler.
            boolean trashChanged = composer.changed(drawerState) | composer.changed(trashRepo) | composer.changed(trashState) | composer.changedInstance(categoryFilter) | composer.changedInstance(appNavigator) | composer.changed(str) | composer.changed(remoteFolderState) | composer.changed(trashFolderName);
            Object trashAction = composer.rememberedValue();
            if (trashChanged || trashAction == empty) {
                trashAction = new org.zalsarel.mobile.RemoteTrashAction(categoryFilter, drawerState, trashRepo, trashState, appNavigator, str, remoteFolderState, trashFolderName);
                composer.updateRememberedValue(trashAction);
            }
            ToolbarButtons.ToolbarButton(NoteListMenuSlots.remoteTrashLabel, (Function0) trashAction, modifier7, NoteListMenuSlots.remoteTrashIcon, null, false, null, null, composer, 3462, 496);
            // A spacer of size 4.0f separates the trash button from settings and about.
            SpacerKt.Spacer(ModifierFactory.size(Modifier.Companion, 4.0f), composer, 0);
            Modifier modifier8 = TestTagKt.testTag(Modifier.Companion, "settings");
            boolean settingsChanged = composer.changed(drawerState) | composer.changed(settingsState);
            Object settingsAction = composer.rememberedValue();
            if (settingsChanged || settingsAction == empty) {
                settingsAction = new MenuOpenAction(drawerState, settingsState);
                composer.updateRememberedValue(settingsAction);
            }
            ToolbarButtons.ToolbarButton(NoteListMenuSlots.settingsLabel, (Function0) settingsAction, modifier8, NoteListMenuSlots.settingsIcon, null, false, null, null, composer, 3462, 496);
            Modifier modifier9 = TestTagKt.testTag(Modifier.Companion, "about");
            boolean aboutChanged = composer.changed(drawerState) | composer.changed(aboutState);
            Object aboutAction = composer.rememberedValue();
            if (aboutChanged || aboutAction == empty) {
                aboutAction = new MenuOpenAction(drawerState, aboutState);
                composer.updateRememberedValue(aboutAction);
            }
            ToolbarButtons.ToolbarButton(NoteListMenuSlots.aboutLabel, (Function0) aboutAction, modifier9, NoteListMenuSlots.aboutIcon, null, false, null, null, composer, 3462, 496);
        } else {
            // With nothing changed and skipping allowed, the composer keeps the whole group as it
            // was.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

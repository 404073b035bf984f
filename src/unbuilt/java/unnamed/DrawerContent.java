package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import android.content.Context;

import org.zalsarel.mobile.core.NoteTagAvailability;

/**
 * Builds the drawer menu items. Each item's click action is remembered and rebuilt only when a
 * value it captures changes, so every captured value must appear in that item's changed check.
 */
public final class DrawerContent implements Function3 {

    public final MutableState drawerState;
    public final MutableState dismissState;
    public final ContextHolder categoryFilter;
    public final DrawerState categoryColors;
    public final MutableState tagFilterState;
    public final Context context;
    public final String noteFolder;
    public final sj1 noteData;
    public final Function0 bookmarkAction;
    public final MutableState deckState;
    public final MutableIntState trashRepo;
    public final MutableState trashState;
    public final org.zalsarel.mobile.g appNavigator;
    public final MutableState remoteFolderState;
    public final String trashFolderName;
    public final MutableState settingsState;
    public final MutableState aboutState;
    public final MutableState topBarState;
    public final MutableState categoryVisibility;
    public final MutableState tagAvailability;
    public final MutableState tagListState;
    public final ErrorState deckBrowseEnabled;

    public DrawerContent(MutableState drawerState, MutableState dismissState, ContextHolder categoryFilter, DrawerState categoryColors, MutableState tagFilterState, Context context, String noteFolder, sj1 noteData, Function0 bookmarkAction, MutableState deckState, MutableIntState trashRepo, MutableState trashState, org.zalsarel.mobile.g appNavigator, MutableState remoteFolderState, String trashFolderName, MutableState settingsState, MutableState aboutState, MutableState topBarState, MutableState categoryVisibility, MutableState tagAvailability, MutableState tagListState, ErrorState deckBrowseEnabled) {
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

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        MenuColumnScope scope = (MenuColumnScope) p0;
        ComposerState composer = (ComposerState) p1;
        int changed = (Integer) p2;
        scope.getClass();
        // Bit 0 of changed is the same bit NavigationItemContent sets when it restarts a call.
        // When the composer allows skipping, skipToGroupEnd keeps the previous items instead of
        // emitting them again.
        if (((changed & 17) != 16 || !composer.getSkipping())) {
            hd1 modifier = ModifierUtils.testTag(IconCatalog.INSTANCE, "sort-selector");
            ComposableLambda sortLabel = ObjectEquality.rememberComposableLambda(1182519701, new SettingsLambda(topBarState, (byte) 16), composer);
            boolean sortChanged = composer.changed(drawerState) | composer.changed(dismissState);
            Object sortAction = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // Remembered values are read back in call order, so the sequence of rememberedValue
            // calls must stay the same from one composition to the next. The EMPTY marker means
            // nothing is stored yet, as on the first composition.
            if (sortChanged || sortAction == empty) {
                sortAction = new SortStateReset(drawerState, dismissState, (byte) 13);
                composer.updateRememberedValue(sortAction);
            }
            MenuItems.item(sortLabel, (Function0) sortAction, modifier, ComposableSingletons.lambda32, null, false, null, null, composer, 3462, 496);
            // The optional items each sit in a replace group, and each branch has its own key.
            // Showing or hiding an item then swaps a whole group, and the remembered slots of the
            // items after it stay aligned.
            if ((Boolean) categoryVisibility.getValue()) {
                composer.startReplaceGroup(189611394);
                hd1 modifier2 = ModifierUtils.testTag(IconCatalog.INSTANCE, "category-selector");
                ComposableLambda categoryLabel = ObjectEquality.rememberComposableLambda(1338396826, new NoteDataLambda(noteData, (byte) 23), composer);
                DrawerState colors = categoryColors;
                boolean categoryChanged = composer.changed(drawerState) | composer.changedInstance(categoryFilter) | composer.changed(colors);
                Object categoryAction = composer.rememberedValue();
                if (categoryChanged || categoryAction == empty) {
                    categoryAction = new org.zalsarel.mobile.NoteActionCoroutine(categoryFilter, drawerState, colors, (byte) 0);
                    composer.updateRememberedValue(categoryAction);
                }
                MenuItems.item(categoryLabel, (Function0) categoryAction, modifier2, ComposableSingletons.lambda33, null, false, null, null, composer, 3462, 496);
                composer.endReplaceGroup();
            } else {
                // This empty group stands in for the hidden category item, so the slot layout does
                // not shift when the item's visibility toggles.
                composer.startReplaceGroup(190939837);
                composer.endReplaceGroup();
            }
            MutableState tagStatus = tagAvailability;
            // The tag filter item is shown only for AVAILABLE. Every other availability value
            // takes the empty group below.
            if (((TagState) tagStatus.getValue()).availability == NoteTagAvailability.AVAILABLE) {
                composer.startReplaceGroup(191201446);
                hd1 modifier3 = ModifierUtils.testTag(IconCatalog.INSTANCE, "tag-filter-selector");
                ComposableLambda tagLabel = ObjectEquality.rememberComposableLambda(-16759293, new ComposeStateInvoker(tagStatus, tagListState, (byte) 5), composer);
                boolean tagChanged = composer.changed(drawerState) | composer.changed(tagFilterState);
                Object tagAction = composer.rememberedValue();
                if (tagChanged || tagAction == empty) {
                    tagAction = new SortStateReset(drawerState, tagFilterState, (byte) 15);
                    composer.updateRememberedValue(tagAction);
                }
                MenuItems.item(tagLabel, (Function0) tagAction, modifier3, ComposableSingletons.lambda34, null, false, null, null, composer, 3462, 496);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(192218525);
                composer.endReplaceGroup();
            }
            hd1 modifier4 = ModifierUtils.testTag(IconCatalog.INSTANCE, "create-audio-note");
            ComposableLambda lambda35 = ComposableSingletons.lambda35;
            // The audio action captures four values. A new context, folder or note data therefore
            // replaces the action rather than keeping a stale capture.
            boolean audioChanged = composer.changed(drawerState) | composer.changedInstance(context) | composer.changed(noteFolder) | composer.changedInstance(noteData);
            Object audioAction = composer.rememberedValue();
            if (audioChanged || audioAction == empty) {
                audioAction = new StatefulActionLambda(context, noteFolder, noteData, drawerState, (byte) 10);
                composer.updateRememberedValue(audioAction);
            }
            MenuItems.item(lambda35, (Function0) audioAction, modifier4, ComposableSingletons.lambda36, null, false, null, null, composer, 3462, 496);
            hd1 modifier5 = ModifierUtils.testTag(IconCatalog.INSTANCE, "bookmarks-menu");
            Function0 beforeChange = bookmarkAction;
            boolean bookmarkChanged = composer.changed(drawerState) | composer.changed(beforeChange);
            Object bookmarkMenuAction = composer.rememberedValue();
            if (bookmarkChanged || bookmarkMenuAction == empty) {
                bookmarkMenuAction = new ListenerStateLambda(beforeChange, drawerState, (byte) 2);
                composer.updateRememberedValue(bookmarkMenuAction);
            }
            MenuItems.item(ComposableSingletons.lambda37, (Function0) bookmarkMenuAction, modifier5, ComposableSingletons.lambda38, null, false, null, null, composer, 3462, 496);
            if ((Boolean) deckBrowseEnabled.getValue()) {
                composer.startReplaceGroup(194554406);
                hd1 modifier6 = ModifierUtils.testTag(IconCatalog.INSTANCE, "browse-deck-cards");
                boolean deckChanged = composer.changed(drawerState) | composer.changed(deckState);
                Object deckAction = composer.rememberedValue();
                if (deckChanged || deckAction == empty) {
                    deckAction = new SortStateReset(drawerState, deckState, (byte) 16);
                    composer.updateRememberedValue(deckAction);
                }
                MenuItems.item(ComposableSingletons.lambda39, (Function0) deckAction, modifier6, ComposableSingletons.lambda40, null, false, null, null, composer, 3462, 496);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(195571485);
                composer.endReplaceGroup();
            }
            hd1 modifier7 = ModifierUtils.testTag(IconCatalog.INSTANCE, "remote-trash");
            String str = noteFolder;
            // The trash action captures eight values. Leaving any of them out of this check would
            // keep an action holding an outdated value.
            boolean trashChanged = composer.changed(drawerState) | composer.changed(trashRepo) | composer.changed(trashState) | composer.changedInstance(categoryFilter) | composer.changedInstance(appNavigator) | composer.changed(str) | composer.changed(remoteFolderState) | composer.changed(trashFolderName);
            Object trashAction = composer.rememberedValue();
            if (trashChanged || trashAction == empty) {
                trashAction = new org.zalsarel.mobile.StateActionLambda(categoryFilter, drawerState, trashRepo, trashState, appNavigator, str, remoteFolderState, trashFolderName, (byte) 1);
                composer.updateRememberedValue(trashAction);
            }
            MenuItems.item(ComposableSingletons.lambda41, (Function0) trashAction, modifier7, ComposableSingletons.lambda42, null, false, null, null, composer, 3462, 496);
            // A 4-unit gap separates settings and about from the items above.
            HeaderValidator.spacer(composer, PaddingUtils.height(IconCatalog.INSTANCE, 4.0f));
            hd1 modifier8 = ModifierUtils.testTag(IconCatalog.INSTANCE, "settings");
            boolean settingsChanged = composer.changed(drawerState) | composer.changed(settingsState);
            Object settingsAction = composer.rememberedValue();
            if (settingsChanged || settingsAction == empty) {
                settingsAction = new SortStateReset(drawerState, settingsState, (byte) 11);
                composer.updateRememberedValue(settingsAction);
            }
            MenuItems.item(ComposableSingletons.lambda43, (Function0) settingsAction, modifier8, ComposableSingletons.lambda44, null, false, null, null, composer, 3462, 496);
            hd1 modifier9 = ModifierUtils.testTag(IconCatalog.INSTANCE, "about");
            boolean aboutChanged = composer.changed(drawerState) | composer.changed(aboutState);
            Object aboutAction = composer.rememberedValue();
            if (aboutChanged || aboutAction == empty) {
                aboutAction = new SortStateReset(drawerState, aboutState, (byte) 12);
                composer.updateRememberedValue(aboutAction);
            }
            MenuItems.item(ComposableSingletons.lambda45, (Function0) aboutAction, modifier9, ComposableSingletons.lambda46, null, false, null, null, composer, 3462, 496);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}

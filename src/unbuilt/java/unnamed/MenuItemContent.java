/*
 * Holds the content of menu entries and toolbar buttons as composable lambdas, one per variant
 * byte. Each variant either renders a text label from a string resource through AlertDialogs.text
 * or draws an icon through IconButtonImpl.Icon. Some icons also carry a content description or a
 * test tag. Every branch reads the Composer and change flags from its two arguments, and skips its
 * body when the flags' low two bits equal 2 and the composer is skipping. Three icons (file copy,
 * sort and microphone) are built from path commands on first use. They are stored in static fields
 * of FileIcons, AddIcons and IconsSetD so later renders reuse them.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

public final class MenuItemContent implements Function2 {
    /**
     * Picks the branch in invoke. Values 0 to 28 have their own case, and every other value,
     * including negative bytes, falls to the settings icon.
     */
    public final byte variant;

    public MenuItemContent(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the Composer and obj2 the boxed change flags. Any other types fail the
        // casts, and a null obj2 throws on unboxing.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skipping needs both conditions: low bits equal to 2 and a composer that is
                // skipping. Any other flag value emits the label again.
                if ((((Integer) obj2 & 3) != 2 || !composer.getSkipping())) {
                    // Label for the account-adding entry. Every text branch passes the same
                    // trailing arguments and differs only in the string resource.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.action_add_nextcloud_account, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer2.getSkipping())) {
                    // Account-add icon with no content description, tagged "add-account-icon" on
                    // the base modifier so tests can find it.
                    IconButtonImpl.Icon(CoroutineHelper.getAccountAddIcon(), null, TestTags.testTag(BaseModifier.INSTANCE, "add-account-icon"), 0L, composer2, 432, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer3.getSkipping())) {
                    // Label for the local-folder entry.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.action_add_local_folder, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer4.getSkipping())) {
                    // Folder icon without a content description. Cases 17 and 22 draw the same
                    // icon; case 17 adds a description.
                    IconButtonImpl.Icon(MenuIcons.getFolderIcon(), null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer5.getSkipping())) {
                    // Manage-accounts label; case 6 renders the identical text.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.manage_accounts, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer6.getSkipping())) {
                    // Manage-accounts icon, tagged "manage-accounts-icon" in the same way as the
                    // add-account icon in case 1.
                    IconButtonImpl.Icon(AccountIcons.getManageAccountsIcon(), null, TestTags.testTag(BaseModifier.INSTANCE, "manage-accounts-icon"), 0L, composer6, 432, 8);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer7.getSkipping())) {
                    // Uses the same resource as case 4, so both variants show the same words.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.manage_accounts, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer8.getSkipping())) {
                    // More icon whose content description is the selected_note_actions string.
                    // Case 19 draws the same icon with note_actions instead.
                    IconButtonImpl.Icon(MenuIcons.getMoreIcon(), MutableStateFactory.stringResource(R.string.selected_note_actions, composer8), null, 0L, composer8, 0, 12);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer9.getSkipping())) {
                    // Rename label.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.action_rename, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer10.getSkipping())) {
                    // Deck-cards label, which case 28 also uses.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.deck_cards, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer11.getSkipping())) {
                    // Rename outline icon without a content description.
                    IconButtonImpl.Icon(ComposeUtils.getDriveFileRenameOutlineIcon(), null, null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer12.getSkipping())) {
                    // Share-note label.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.share_note, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer13.getSkipping())) {
                    // Add icon without a content description.
                    IconButtonImpl.Icon(AddIcons.getAddIcon(), null, null, 0L, composer13, 48, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer14.getSkipping())) {
                    // Duplicate-action label.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.action_duplicate, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer15.getSkipping())) {
                    // The cache is a plain static field: it is read here and written only after a
                    // full build.
                    VectorIcon fileCopy = FileIcons.fileCopy;
                    // Build the vector on first use and cache it
                    if (fileCopy == null) {
                        // The numeric arguments match those of the sort and microphone builders.
                        // The sort builder alone passes true for the boolean.
                        VectorIconBuilder builder = new VectorIconBuilder("Outlined.FileCopy", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        // All three icons built here use the same SolidFill value.
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        // Relative commands below move from the current point, absolute ones such
                        // as lineTo use fixed coordinates, and each close ends a subpath.
                        PathCommands path = ComposeHelpers.startPathWithLine(16.0F, 1.0F, 4.0F, 1.0F);
                        path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        path.verticalLineToRelative(14.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.lineTo(4.0F, 3.0F);
                        path.horizontalLineToRelative(12.0F);
                        path.lineTo(16.0F, 1.0F);
                        path.close();
                        // moveTo starts the second subpath without drawing a line from the first.
                        path.moveTo(15.0F, 5.0F);
                        path.lineTo(8.0F, 5.0F);
                        path.curveToRelative(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
                        path.lineTo(6.0F, 21.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F);
                        path.lineTo(19.0F, 23.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(21.0F, 11.0F);
                        path.lineToRelative(-6.0F, -6.0F);
                        path.close();
                        // Third subpath, also closed. All three go into one path with a single
                        // fill.
                        path.moveTo(8.0F, 21.0F);
                        path.lineTo(8.0F, 7.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineToRelative(5.0F);
                        path.horizontalLineToRelative(5.0F);
                        path.verticalLineToRelative(9.0F);
                        path.lineTo(8.0F, 21.0F);
                        path.close();
                        // Only the accumulated nodes are handed over; the PathCommands object is
                        // not used after this.
                        VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                        fileCopy = builder.build();
                        // Stored before drawing, so the next render takes the cached branch.
                        FileIcons.fileCopy = fileCopy;
                    }
                    IconButtonImpl.Icon(fileCopy, null, null, 0L, composer15, 48, 12);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer16.getSkipping())) {
                    // Move-to-trash label.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.action_move_to_trash, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer17.getSkipping())) {
                    // Delete icon without a content description.
                    IconButtonImpl.Icon(FileIcons.getDeleteIcon(), null, null, 0L, composer17, 48, 12);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer18.getSkipping())) {
                    // Folder icon with the folders_open string as its content description, unlike
                    // cases 3 and 22.
                    IconButtonImpl.Icon(MenuIcons.getFolderIcon(), MutableStateFactory.stringResource(R.string.folders_open, composer18), null, 0L, composer18, 0, 12);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer19.getSkipping())) {
                    // Back-arrow icon described by the action_back string.
                    IconButtonImpl.Icon(BadgeText.getArrowBackIcon(), MutableStateFactory.stringResource(R.string.action_back, composer19), null, 0L, composer19, 0, 12);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer20.getSkipping())) {
                    // More icon described by the note_actions string.
                    IconButtonImpl.Icon(MenuIcons.getMoreIcon(), MutableStateFactory.stringResource(R.string.note_actions, composer20), null, 0L, composer20, 0, 12);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer21.getSkipping())) {
                    // Note-settings title text.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.note_settings_title, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer22.getSkipping())) {
                    // Same lazy pattern as case 14, using the AddIcons.sort field as the cache.
                    VectorIcon sort = AddIcons.sort;
                    // Build the vector on first use and cache it
                    if (sort == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.Sort", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        // Starts from a new PathCommands rather than a start helper, so the first
                        // command is an explicit moveTo.
                        PathCommands path = new PathCommands((byte) 1);
                        path.moveTo(3.0F, 18.0F);
                        path.horizontalLineToRelative(6.0F);
                        path.verticalLineToRelative(-2.0F);
                        // The ComposeHelpers calls receive this same path object between the
                        // direct commands, so the call order sets the command order.
                        ComposeHelpers.lineVerticalAndClose(path, 3.0F, 16.0F, 2.0F);
                        path.moveTo(3.0F, 6.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(18.0F);
                        ComposeHelpers.twoLinesAndClose(path, 21.0F, 6.0F, 3.0F, 6.0F);
                        ComposeHelpers.moveThenHorizontalVertical(path, 3.0F, 13.0F, 12.0F, -2.0F);
                        ComposeHelpers.lineVerticalAndClose(path, 3.0F, 11.0F, 2.0F);
                        VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                        sort = builder.build();
                        AddIcons.sort = sort;
                    }
                    IconButtonImpl.Icon(sort, null, null, 0L, composer22, 48, 12);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer23.getSkipping())) {
                    // Folder icon with the same arguments as case 3.
                    IconButtonImpl.Icon(MenuIcons.getFolderIcon(), null, null, 0L, composer23, 48, 12);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer24.getSkipping())) {
                    // Audio-note icon.
                    IconButtonImpl.Icon(IconsSetD.getAudioNoteIcon(), null, null, 0L, composer24, 48, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer25.getSkipping())) {
                    // Audio-note label.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.audio_note, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer26.getSkipping())) {
                    // Same lazy pattern, cached in IconsSetD.mic.
                    VectorIcon mic = IconsSetD.mic;
                    // Build the vector on first use and cache it
                    if (mic == null) {
                        VectorIconBuilder builder = new VectorIconBuilder("Filled.Mic", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(-72057594037927936L);
                        PathCommands path = ComposeHelpers.startPath(12.0F, 14.0F);
                        path.curveToRelative(1.66F, 0.0F, 2.99F, -1.34F, 2.99F, -3.0F);
                        path.lineTo(15.0F, 5.0F);
                        path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                        // reflectiveCurveTo mirrors the previous curve's second control point, so
                        // only one control point and the end point are given.
                        path.reflectiveCurveTo(9.0F, 3.34F, 9.0F, 5.0F);
                        path.verticalLineToRelative(6.0F);
                        path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                        path.close();
                        // Second subpath, closed separately from the first.
                        path.moveTo(17.3F, 11.0F);
                        path.curveToRelative(0.0F, 3.0F, -2.54F, 5.1F, -5.3F, 5.1F);
                        path.reflectiveCurveTo(6.7F, 14.0F, 6.7F, 11.0F);
                        path.lineTo(5.0F, 11.0F);
                        path.curveToRelative(0.0F, 3.41F, 2.72F, 6.23F, 6.0F, 6.72F);
                        path.lineTo(11.0F, 21.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(-3.28F);
                        path.curveToRelative(3.28F, -0.48F, 6.0F, -3.3F, 6.0F, -6.72F);
                        path.horizontalLineToRelative(-1.7F);
                        path.close();
                        VectorIconBuilder.addPath(builder, path.nodes, fill, null, 1.0F, 0, 2, 1.0F);
                        mic = builder.build();
                        IconsSetD.mic = mic;
                    }
                    // Drawn with the same arguments as the other icons that have no content
                    // description.
                    IconButtonImpl.Icon(mic, null, null, 0L, composer26, 48, 12);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer27.getSkipping())) {
                    // Bookmarks label.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.bookmarks, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer28.getSkipping())) {
                    // Bookmarks icon.
                    IconButtonImpl.Icon(IconsSetB.getBookmarksIcon(), null, null, 0L, composer28, 48, 12);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer29.getSkipping())) {
                    // Deck-cards label again, identical to case 9.
                    AlertDialogs.text(MutableStateFactory.stringResource(R.string.deck_cards, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer30 = (Composer) obj;
                if ((((Integer) obj2 & 3) != 2 || !composer30.getSkipping())) {
                    // Settings icon for any variant without its own case.
                    IconButtonImpl.Icon(SettingsIcons.getSettingsIcon(), null, null, 0L, composer30, 48, 12);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

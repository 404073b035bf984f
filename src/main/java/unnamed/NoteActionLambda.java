/*
 * Emits one fixed piece of note-screen UI per instance, chosen by a byte id given at construction.
 * Nineteen ids pass a string to AlertDialogs.text, ten pass a Material icon to
 * IconButtonComposable.IconButton, and every other id falls to an error-outline icon. The
 * framework calls invoke with the current Composer and an int of change flags. Every branch first
 * decides whether to skip, then either emits its content or calls skipToGroupEnd, and always
 * returns Unit. Apart from the id there is no instance state, so repeated calls emit the same
 * resource or icon whenever they are not skipped.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.NoteAddKt;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.material.icons.filled.CloudOffKt;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.material.icons.filled.DriveFileRenameOutlineKt;
import androidx.compose.material.icons.filled.EditOffKt;
import androidx.compose.material.icons.filled.ErrorOutlineKt;
import androidx.compose.material.icons.filled.HistoryKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zalsarel.mobile.R;

/**
 * Composable content lambdas for the note screens; {@link #id} selects which text or icon is emitted.
 */
public final class NoteActionLambda implements Function2 {
    /**
     * This is the only value besides the invoke arguments that decides what is emitted. Because it
     * is final, an instance never changes which branch it takes.
     */
    public final byte id;

    /**
     * Accepts any byte without checking. An id with no case of its own is not rejected here and
     * only shows up later as the fallback icon.
     */
    public NoteActionLambda(byte id) {
        this.id = id;
    }

    /**
     * Both arguments are untyped. In every branch the first must be a Composer and the second a
     * non-null Integer. Otherwise the cast or the unboxing throws before anything is emitted.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read into a local once, so the switch dispatches on a single value for the whole call.
        byte id = this.id;
        // Every branch returns this same Unit singleton, which is the result Function2 callers
        // expect from a lambda that produces nothing.
        Unit unit = Unit.INSTANCE;
        // Each case ends in a return, so no case falls through into the next one even though none
        // uses break.
        switch (id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Content is emitted unless the low two bits of the change flags are exactly 2 and
                // the composer is currently skipping. For example, changed 6 gives 6 & 3 = 2, so
                // content is skipped when getSkipping() is true but emitted when it is false.
                // Changed 1 gives 1 & 3 = 1, so content is emitted even while skipping. Every
                // later case repeats this same test.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The resource is resolved through the composer on each non-skipped call, then
                    // handed to AlertDialogs.text. The remaining arguments take the same fixed
                    // values used by every other resource-backed text case.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.discard_changes_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // A skipped call must end the group through skipToGroupEnd rather than simply
                    // return, so the composer moves past the content emitted on an earlier pass
                    // and keeps it.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This has the same call shape as case 0; only the resource id differs.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.discard_changes_message, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Ids 2 and 23 pass different resources whose names share the file extension
                    // prefix, so editing one string leaves the other as it is.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_settings_file_extension, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Every icon case from 3 to 26 uses this exact argument list, differing only
                    // in the vector passed first.
                    IconButtonComposable.IconButton(DeleteKt.getDelete(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Case 3 emits the delete icon and this case emits the delete title. Each
                    // instance emits exactly one thing, so a caller that wants both must hold two
                    // instances.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.delete_note_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This label is separate from the title resource in case 17, so changing one
                    // string does not change the other.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_menu_information, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This emits the same Info icon as case 16, so ids 6 and 16 produce identical
                    // output.
                    IconButtonComposable.IconButton(InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.resolve_note_conflict, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The warning, cloud-off and edit-off icons in cases 8, 9 and 11 are distinct
                    // ids. Which one appears depends only on the id the instance was built with.
                    IconButtonComposable.IconButton(WarningKt.getWarning(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The library's icon, built on first use and cached by the library.
                    ImageVector imageVector = CloudOffKt.getCloudOff(Icons.Filled.INSTANCE);
                    // The cached vector is shared by every caller, so it is the same object on
                    // every call.
                    IconButtonComposable.IconButton(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This is a resource-backed text case like case 7, but with its own resource
                    // id.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.resolve_missing_note, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    IconButtonComposable.IconButton(EditOffKt.getEditOff(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The add icon comes from the filled set, while case 24 uses a different
                    // vector from the auto-mirrored set.
                    IconButtonComposable.IconButton(AddKt.getAdd(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Cases 13 and 14 resolve two separate resources, a title and a message,
                    // through two instances.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.restore_version_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.restore_version_message, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This is the only text case that passes a literal instead of a resolved
                    // resource, and the first trailing int here is 6 rather than 0. Because no
                    // stringResource call runs, the text is the same in every locale.
                    AlertDialogs.text(".", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This is identical to case 6, with the same vector and the same arguments.
                    IconButtonComposable.IconButton(InfoKt.getInfo(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This title resource differs from the menu label in case 5, even though both
                    // name note information.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_information_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Cases 18 and 26 are separate ids, one for this text and one for the history
                    // icon, so each needs its own instance.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_menu_versions, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    IconButtonComposable.IconButton(DriveFileRenameOutlineKt.getDriveFileRenameOutline(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Rename has three ids: the icon in case 19, this title, and the file-name
                    // label in case 21.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.rename_note_title, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.rename_note_file_name, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Case 28 passes this same resource with the same arguments, so ids 22 and 28
                    // emit identical text.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_name_invalid_characters_hint, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_settings_file_extension_hint, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The library's icon, built on first use and cached by the library.
                    ImageVector imageVector = NoteAddKt.getNoteAdd(Icons.AutoMirrored.Filled.INSTANCE);
                    // Unlike the other icons, this one comes from the auto-mirrored set, so it
                    // flips in right-to-left layouts.
                    IconButtonComposable.IconButton(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.action_new_note, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This is the only icon case that uses the history vector; its text
                    // counterpart is case 18.
                    IconButtonComposable.IconButton(HistoryKt.getHistory(Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Case 25 resolves the new-note action label, and this case resolves a
                    // separate name resource.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.new_note_name, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // This is the same resource as case 22, so the two ids emit the same hint.
                    AlertDialogs.text(StringResources_androidKt.stringResource(R.string.note_name_invalid_characters_hint, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Catches every id other than 0 to 28, across the whole signed byte range of -128 to
            // 127. Unlike the other icon cases, it passes an 18 dp size modifier
            // instead of null, and 8 instead of 12 as the last argument.
            default: {
                // This branch still requires a Composer and an Integer like every other branch. An
                // unknown id given bad arguments therefore throws rather than showing the fallback
                // icon.
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // The fallback icon is used for any id with no case of its own, so an
                    // out-of-range id shows this icon instead of throwing.
                    ImageVector icon = ErrorOutlineKt.getErrorOutline(Icons.Filled.INSTANCE);
                    IconButtonComposable.IconButton(icon, null, ModifierFactory.size(Modifier.Companion, 18.0f), 0L, composer, 48, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                // Unit is returned just as in the explicit cases, so callers cannot tell from the
                // result that the fallback was used.
                return unit;
            }
        }
    }
}

/*
 * Supplies the body text of two alert dialogs as composable content. Variant 21 shows the
 * delete-notes message, and any other variant shows the trash-restore message. folderAwareString
 * picks one of two string resources by whether the account id starts with
 * LocalFolderBackendKt.LOCAL_FOLDER_PREFIX, and invoke passes the chosen string to
 * AlertDialogs.text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.backend.localfolder.LocalFolderBackendKt;

/**
 * ComposableContent variants 21 and 22 (moved out with their lines): the note list's move-to-trash
 * and restore dialog texts. label is the account id; a local folder account gets the folder's
 * message.
 */
public final class FolderAwareDialogText implements Function2<Composer, Integer, Unit> {
    /**
     * Chooses the message in invoke: 21 gives the delete message, and every other value falls
     * through to the restore message.
     */
    public final byte variant;
    public final String label;

    public FolderAwareDialogText(String str, byte variant) {
        this.variant = variant;
        this.label = str;
    }

    /** The message for the account: localId for a local folder account, else id. */
    static String folderAwareString(int id, int localId, Composer composer, String accountId) {
        // Example: an id beginning with the local folder prefix loads localId, while any other id
        // loads id.
        return StringResources.stringResource(accountId.startsWith(LocalFolderBackendKt.LOCAL_FOLDER_PREFIX) ? localId : id, composer);
    }

    @Override
    public Unit invoke(Composer obj, Integer obj2) {
        switch (this.variant) {
            case 21:
                {
                    Composer composer = obj;
                    int changed = (Integer) obj2;
                    // Draws the text unless the low two bits of changed equal 2 and the composer
                    // is skipping. In that case the group is skipped unchanged.
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        AlertDialogs.text(folderAwareString(R.string.delete_notes_message,
                                R.string.local_folder_delete_notes_message, composer, label), null, 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Any variant other than 21, not only 22, lands here and shows the restore message.
            default:
                {
                    Composer composer = obj;
                    int changed = (Integer) obj2;
                    if (((changed & 3) != 2 || !composer.getSkipping())) {
                        AlertDialogs.text(folderAwareString(R.string.trash_restore_message,
                                R.string.local_folder_trash_restore_message, composer, label), null, 0L, 0L, null, null,
                                0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}

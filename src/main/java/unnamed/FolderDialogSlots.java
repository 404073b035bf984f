/*
 * Renders either a folder dialog title or a folder dialog button as composable content, chosen by
 * variant. Variants 0, 23 and 27 show the new-path, rename and folder-name titles through
 * AlertDialogs.text and never read target. Variants 21 and 25 draw a TextButton whose click runs
 * target: 21 is the delete-folder button in the danger colours from FolderDialogParts, and 25 is
 * the close button. Each drawing case skips its group when the low two bits of the changed flag
 * are 2 and the composer is skipping.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/**
 * The folder drawer dialogs' slots, moved out of the first commit's merged ActionIconContent
 * (variants 0, 23 and 27: titles, same lines) and IconButtonLambda (cases 21 and 25: buttons
 * calling target, same lines).
 */
public final class FolderDialogSlots implements Function2 {
    public final byte variant;
    /**
     * The click action of the buttons in cases 21 and 25.
     */
    public final Function0 target;

    public FolderDialogSlots(Function0 target, byte variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object param1 = obj;
        Object param2 = obj2;
        Object unit0 = Unit.INSTANCE;
        // Any variant not listed falls to the default case, which draws nothing and still returns
        // Unit.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Renders unless the low two bits equal 2 and the composer is skipping. The title
                // cases return early from inside this branch.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    AlertDialogs.text(StringResources.stringResource(R.string.category_new_path, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    AlertDialogs.text(StringResources.stringResource(R.string.folders_rename_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    AlertDialogs.text(StringResources.stringResource(R.string.folders_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer)param1;
                int changed = (int)(Integer)param2;
                // This is the negated form of the title cases' test, so it skips only when the low
                // two bits are 2 and the composer is skipping.
                if(!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return unit0;
                }
                // The danger colours read the theme's error colour through this composer, so they
                // must be fetched during composition, before the button is drawn.
                ButtonColors er1 = FolderDialogParts.dangerColors(composer);
                // UI tests can find the confirm button through this test tag.
                Modifier modifier10 = TestTagKt.testTag(Modifier.Companion, "confirm-delete-folder");
                ButtonKt.TextButton(this.target, modifier10, false, null, er1, null, null, null, null, FolderDialogParts.deleteFolderContent, composer, 0x30000030, 492);
                return unit0;
            }
            case 25: {
                Composer composer = (Composer)param1;
                int changed = (int)(Integer)param2;
                if(!((changed & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return unit0;
                }
                Modifier modifier11 = TestTagKt.testTag(Modifier.Companion, "close-folder-rename-failure");
                // Passes null where case 21 passes the danger colours, and it uses its own tag and
                // label content.
                ButtonKt.TextButton(this.target, modifier11, false, null, null, null, null, null, null, FolderDialogParts.closeRenameFailureContent, composer, 0x30000030, 508);
                return unit0;
            }
            default:
                return unit0;
        }
    }
}

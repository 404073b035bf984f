/*
 * Picks a dialog title from folderChoice, count and copy, and draws it with AlertDialogs.Text
 * using text alignment option 3. NEW_NOTE takes priority over count and copy. Otherwise a count
 * above 1 selects a plural title, and any other count selects a single-note title.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import unnamed.AlertDialogs;
import kotlin.jvm.functions.Function2;
import unnamed.StringResources;
import unnamed.TextAlignOption;

public final class FolderChoiceTitle2 implements Function2 {
    public final FolderChoice folderChoice;
    public final int count;
    public final boolean copy;

    public FolderChoiceTitle2(FolderChoice folderChoice, int count, boolean copy) {
        this.folderChoice = folderChoice;
        this.count = count;
        this.copy = copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        String title;
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        // Renders unless the low two bits of $changed equal 2 and the composer is skipping.
        if ((($changed & 3) != 2 || !$composer.getSkipping())) {
            // NEW_NOTE always gives new_note_folder_title, even when count is 5 and copy is true.
            if (this.folderChoice == FolderChoice.NEW_NOTE) {
                title = MainActivityKt.groupedString($composer, 1983232104, R.string.new_note_folder_title);
            } else if (this.count > 1) {
                if (this.copy) {
                    $composer.startReplaceableGroup(1983235840);
                    // count is passed both as the plural quantity and as the format argument; for
                    // example, count 3 selects the copy_notes_title form for 3 and fills in 3.
                    title = StringResources.pluralStringResource(R.plurals.copy_notes_title, this.count, new Object[]{Integer.valueOf(this.count)}, $composer);
                    $composer.endReplaceableGroup();
                } else {
                    $composer.startReplaceableGroup(1983240064);
                    title = StringResources.pluralStringResource(R.plurals.move_notes_title, this.count, new Object[]{Integer.valueOf(this.count)}, $composer);
                    $composer.endReplaceableGroup();
                }
            } else {
                // Reached when count is 1 or less, including 0, so the title uses the single-note
                // wording.
                if (this.copy) {
                    title = MainActivityKt.groupedString($composer, 1983243203, R.string.copy_to_category);
                } else {
                    title = MainActivityKt.groupedString($composer, 1983245442, R.string.change_category);
                }
            }
            AlertDialogs.Text(title,
                    null, 0L, 0L, null, null, 0L, new TextAlignOption(3), 0L, 0, false, 0, 0, null, $composer, 0, 0, 261118);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

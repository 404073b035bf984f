/*
 * Draws a dialog title whose text depends on a FolderChoice: ordinal 0 shows the move label, 1 the
 * copy-note label and 2 the select label, while any other ordinal reports unreachable and returns
 * null.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import unnamed.AlertDialogs;
import androidx.compose.foundation.layout.RowScope;
import unnamed.ErrorReporter;
import unnamed.StringResources;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class FolderChoiceTitle implements Function3 {
    public final FolderChoice choice;

    public FolderChoiceTitle(FolderChoice choice) {
        this.choice = choice;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        RowScope alertScope = (RowScope) scope;
        Composer uiComposer = (Composer) composer;
        int intValue = (Integer) flags;
        // getClass() throws NullPointerException when scope is null.
        alertScope.getClass();
        // Drawing is skipped only when flags masked with 0x11 equal exactly 16 and the composer
        // reports skipping; for example flags 16 while skipping jumps to the group end, while
        // flags 17 always draws.
        if (((intValue & 0x11) != 16 || !uiComposer.getSkipping())) {
            int ordinal = this.choice.ordinal();
            int titleRes;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        ErrorReporter.unreachable();
                        return null;
                    }
                    titleRes = R.string.action_select;
                } else {
                    titleRes = R.string.action_copy_note;
                }
            } else {
                titleRes = R.string.action_move;
            }
            AlertDialogs.text(StringResources.stringResource(titleRes, uiComposer), null, 0L, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, null, uiComposer, 0, 0, 262142);
        } else {
            uiComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

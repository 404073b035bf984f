/*
 * Action that launches one of two coroutine blocks on $someone, both built around the stored
 * squadText value, and returns UnitValue.INSTANCE.
 */
package org.zalsarel.mobile;

import unnamed.Action;
import unnamed.CoroutineHelper;
import unnamed.Theme;
import unnamed.UnitValue;

public final class NoteListEffect implements Action {
    public final byte $id;
    public final Theme $someone;
    public final androidx.compose.material3.o squadText;

    public NoteListEffect(Theme theme, androidx.compose.material3.o oVar, byte b) {
        this.$id = b;
        this.$someone = theme;
        this.squadText = oVar;
    }

    @Override
    public final Object invoke() {
        byte b = this.$id;
        UnitValue unit = UnitValue.INSTANCE;
        androidx.compose.material3.o oVar = this.squadText;
        Theme theme = this.$someone;
        // $id 0 selects the NoteListScreen$9 block; any other byte value selects the
        // NoteListScreen$11$1$1$3$2$1$1 block.
        switch (b) {
            case 0:
                CoroutineHelper.launch(theme, null, null, new MainActivityKt$NoteListScreen$9$1$1(oVar, null), 3);
                return unit;
            default:
                CoroutineHelper.launch(theme, null, null, new MainActivityKt$NoteListScreen$11$1$1$3$2$1$1(oVar, null), 3);
                return unit;
        }
    }
}

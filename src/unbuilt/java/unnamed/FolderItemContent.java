/*
 * Captures the arguments of a findInNoteBar call so it can be replayed as a two-argument function.
 * invoke takes the composer, ignores the value of the Integer argument, and passes the stored
 * values along with recomputed changed flags, returning the unit value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class FolderItemContent implements Function2 {
    public final String title;
    public final int minWidth;
    public final int maxLines;
    public final Callback onClick;
    public final SelectCallback leadingIcon;
    public final SelectCallback trailingIcon;
    public final SelectCallback supportingIcon;
    public final boolean enabled;
    private final int changedFlags;

    /**
     * Parameters are copied by position, so the second through fourth arguments land in title's
     * neighbors minWidth and maxLines, isChecked becomes enabled, and the last argument becomes
     * changedFlags.
     */
    public FolderItemContent(
            String folderName,
            int editedTimestamp,
            int isBold,
            Callback onClick,
            SelectCallback leadingIcon,
            SelectCallback trailingIcon,
            SelectCallback supportingIcon,
            boolean isChecked,
            int ignored) {
        this.title = folderName;
        this.minWidth = editedTimestamp;
        this.maxLines = isBold;
        this.onClick = onClick;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.supportingIcon = supportingIcon;
        this.enabled = isChecked;
        this.changedFlags = ignored;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 1 is forced on before updateChangedFlags; stored flags of 6, for example, give 7 as
        // its input.
        int changed =
                DividerComposables.updateChangedFlags(this.changedFlags | 1);
        org.zalsarel.mobile.Composables.findInNoteBar(
                this.title,
                this.minWidth,
                this.maxLines,
                this.onClick,
                this.leadingIcon,
                this.trailingIcon,
                this.supportingIcon,
                this.enabled,
                composer,
                changed);
        return UnitValue.INSTANCE;
    }
}

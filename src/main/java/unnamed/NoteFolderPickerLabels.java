/*
 * Draws one of two composable slots chosen by the variant byte: variant 1 draws the notes folder
 * picker's title text, and variant 2 passes an upward-arrow vector with the up-label string to
 * IconButtonComposable.icon. The arrow vector is built on first use and cached in
 * ModifierFactory.arrowUpwardIcon, so later compositions reuse it. Both branches skip their body
 * when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.zalsarel.mobile.R;

/**
 * ActionIconContent2 variants 1 and 2 (moved out with their lines): the notes folder picker's
 * title and its up-one-folder icon.
 */
public final class NoteFolderPickerLabels implements Function2 {
    /**
     * Any value other than 1 or 2 draws nothing, and invoke still returns Unit.
     */
    public final byte variant;

    public NoteFolderPickerLabels(byte variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        byte id = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 1:
                Composer composer2 = (Composer) composerObj;
                // When the low two bits of the changed flags are 2 and the composer is skipping,
                // the body is skipped via skipToGroupEnd instead of being drawn again.
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    AlertDialogs.text(MutableStateFactory.getString(R.string.note_folder_picker_title, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changedObj).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    ImageVector imageVector = ModifierFactory.arrowUpwardIcon;
                    if (imageVector == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.ArrowUpward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        Color2 color2 = new Color2(-72057594037927936L);
                        PathBuilder pathBuilder = new PathBuilder((byte) 1);
                        // The outline runs (4,12) → (5.41,13.41) → (11,7.83) → (11,20) → (13,20) →
                        // (13,7.83) → (18.58,13.42) → (20,12), then rises 8 to the tip at (12,4)
                        // and returns to (4,12).
                        pathBuilder.moveTo(4.0f, 12.0f);
                        pathBuilder.lineToRelative(1.41f, 1.41f);
                        pathBuilder.lineTo(11.0f, 7.83f);
                        pathBuilder.verticalLineTo(20.0f);
                        pathBuilder.horizontalLineToRelative(2.0f);
                        pathBuilder.verticalLineTo(7.83f);
                        pathBuilder.lineToRelative(5.58f, 5.59f);
                        pathBuilder.lineTo(20.0f, 12.0f);
                        pathBuilder.lineToRelative(-8.0f, -8.0f);
                        pathBuilder.lineToRelative(-8.0f, 8.0f);
                        pathBuilder.close();
                        // In addPath's mapping, cap 0 is butt and join 2 is bevel; the path is
                        // filled with color2 and has no stroke.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, color2, null, 1.0f, 0, 2, 1.0f);
                        imageVector = imageVectorBuilder.build();
                        ModifierFactory.arrowUpwardIcon = imageVector;
                    }
                    IconButtonComposable.icon(imageVector, MutableStateFactory.getString(R.string.note_folder_picker_up, composer3), null, 0L, composer3, 0, 12);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}

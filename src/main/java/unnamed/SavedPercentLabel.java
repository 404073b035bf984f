/*
 * Composes the text of the badge that shows the saved percentage. The stored whole percent is
 * formatted for the default locale and put into the saved-percent string. It is then drawn in the
 * labelMedium style with 10 by 4 padding.
 */
package unnamed;

import java.text.NumberFormat;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/** ComposeValueLambda kind 5 (moved out with its lines): the share-size estimate's "N% saved" badge text. */
public final class SavedPercentLabel implements Function2<Object, Object, Object> {
    public final int value;

    public SavedPercentLabel(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
                Composer composer5 = (Composer) composerArg;
                int intValue5 = ((Number) changedArg).intValue();
                // Skipped only when the low two change bits equal 2 and the composer may skip.
                if ((intValue5 & 3) != 2 || !composer5.getSkipping()) {
                    Object[] formatArgs = new Object[1];
                    String format = NumberFormat.getPercentInstance().format(this.value / 100.0d);
                    formatArgs[0] = format;
                    String stringResourceWithArgs2 = MutableStateFactory.stringResourceWithArgs(R.string.settings_image_saved_percent, formatArgs, composer5);
                    TextStyle textStyle2 = MaterialTheme.INSTANCE.getTypography(composer5, MaterialTheme.$stable).getLabelMedium();
                    PhotoSettingsParts.label(stringResourceWithArgs2, ModifierFactory.padding(Modifier.Companion, 10.0f, 4.0f), textStyle2, composer5);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
    }
}

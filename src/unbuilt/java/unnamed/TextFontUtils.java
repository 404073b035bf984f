/*
 * Applies font variation settings to a TextView, and holds a static paint slot and a binary
 * action.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.Objects;

public abstract class TextFontUtils {
    public static Paint paint = null;
    public static final AbstractBinaryAction binaryAction = new AbstractBinaryAction(30);

    public static void setFontVariation(TextView textView, String str) {
        // When the settings already equal the target, clearing them first makes the following set
        // a real change.
        if (Objects.equals(textView.getFontVariationSettings(), str)) {
            textView.setFontVariationSettings("");
        }
        textView.setFontVariationSettings(str);
    }
}

/*
 * Composable content that renders one option row for the result of shrinking an image. The label
 * is a fixed string resource. The value is an ellipsis while calculating, a dash when there is no
 * result, or otherwise the formatted byte size. The detail line follows the same three cases. The
 * calculating flag and the Context are set at construction, and the ImageInfo, Composer and change
 * flags arrive on each invoke.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function4;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

public final class ImageShrinkResultContent implements Function4<Object, Object, Object, Object, Object> {
    public final boolean calculating;
    public final Context context;

    public ImageShrinkResultContent(Context context, boolean z) {
        this.calculating = z;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String formatShortFileSize;
        ImageInfo imageShrinkResult = (ImageInfo) obj2;
        Composer composer = (Composer) obj3;
        int changed = (Integer) obj4;
        // When this parameter's change bits are unset, they are filled in: 32 if the composer
        // reports a change and 16 if not. changedInstance is used instead of changed when bit 0x40
        // is set.
        if ((changed & 0x30) == 0) {
            changed |= ((changed & 0x40) == 0 ? composer.changed(imageShrinkResult) : composer.changedInstance(imageShrinkResult)) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 144 and the composer also allows
        // skipping.
        if ((changed & 0x91) != 144 || !composer.getSkipping()) {
            String stringResource = MutableStateFactory.stringResource(R.string.image_shrink_after, composer);
            boolean z = this.calculating;
            if (z) {
                formatShortFileSize = "…";
            } else if (imageShrinkResult == null) {
                formatShortFileSize = "–";
            } else {
                long j = imageShrinkResult.getSizeBytes();
                formatShortFileSize = Formatter.formatShortFileSize(this.context, j);
            }
            String str2;
            if (z) {
                str2 = ComposeHelpers.groupedString(composer, 131568615, R.string.image_shrink_calculating, composer, false);
            } else if (imageShrinkResult == null) {
                // The empty group keeps this branch's group structure in line with the two
                // branches that emit content.
                composer.startReplaceableGroup(-216254329);
                composer.endReplaceableGroup();
                str2 = " ";
            } else {
                composer.startReplaceableGroup(131572639);
                str2 = MainActivityKt.imageShrinkDetails(imageShrinkResult, composer);
                composer.endReplaceableGroup();
            }
            boolean z2 = imageShrinkResult != null;
            // The row is enabled only when a result exists, so it stays disabled both while
            // calculating and when there is no result.
            MainActivityKt.OptionItem(stringResource, formatShortFileSize, str2, Modifiers.testTag(Modifier.Companion, "image-shrink-result"), z2, true, composer, 199680, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The settings' photo size content (missing; written from its callers in ImageShrinkSettingsKt): kind 0 is
 * the animated content under the reduce-resolution switch (PhotoSizeSummary), kind 1 the segmented
 * row's buttons, one per photo size.
 */
public final class ShrinkLambda implements Function3<Object, Composer, Integer, Unit> {
    public final PhotoResolution photoSettings;
    public final Function1 onReduceResolutionChanged;
    public final byte kind;

    public ShrinkLambda(PhotoResolution photoSettings, Function1 onReduceResolutionChanged, byte kind) {
        this.photoSettings = photoSettings;
        this.onReduceResolutionChanged = onReduceResolutionChanged;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object scope, Composer composer, Integer changed) {
        if (kind == 0) {
            ImageShrinkSettingsKt.PhotoSizeSummary(photoSettings, onReduceResolutionChanged, composer, 0);
        } else {
            PhotoSettingsParts.sizeButtons(scope, photoSettings, onReduceResolutionChanged, composer);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Handles a settings switch toggle by passing the callback (first) a copy of the current settings
 * (second) with one flag replaced by the Boolean it receives. Id 24 sets saveImagesAsWebp of
 * ImageShrinkSettings, and id 25 sets reducePhotoResolution of PhotoResolution. Both copy the
 * other fields unchanged, and any other id throws IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** SwitchCallback ids 24 and 25 (moved out with their lines): the settings' WebP and reduce-resolution switches. */
public final class PhotoSettingsSwitch implements Function1<Object, Object> {
    public final byte id;
    public final Object first;
    public final Object second;

    public PhotoSettingsSwitch(Object first, Object second, byte id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (this.id) {
            case 24: {
                ((Function1) first).invoke(((ImageShrinkSettings) second).copy((Boolean) arg, ((ImageShrinkSettings) second).shrinkCameraPhotos, ((ImageShrinkSettings) second).shrinkChosenImages, ((ImageShrinkSettings) second).shrinkAnnotatedImages));
                return unit;
            }
            case 25: {
                ((Function1) first).invoke(((PhotoResolution) second).copy((Boolean) arg, ((PhotoResolution) second).photoSize));
                return unit;
            }
            default: throw new IllegalStateException();
        }
    }
}

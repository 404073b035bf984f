package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BrushKt;
import androidx.compose.material.icons.filled.CameraKt;
import androidx.compose.material.icons.filled.ExposureKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import org.zalsarel.mobile.R;

/** The image info's camera, lens, exposure and software rows (variants 8-11, moved out of ComposableContent with their lines). */
public final class NotesLabelLambda implements kotlin.jvm.functions.Function2 {
    public final byte variant;
    public final String label;

    public NotesLabelLambda(String str, byte variant) {
        this.variant = variant;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        ImageInfoDialogs.InfoRow(CameraIcons.getCamera(),
                                StringResources.stringResource(R.string.image_info_camera, composer), label,
                                "image-info-camera", false, false, null, composer, 3072, 112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        ImageVector icon = CameraKt.getCamera(Icons.Filled.INSTANCE);
                        ImageInfoDialogs.InfoRow(icon, StringResources.stringResource(R.string.image_info_lens, composer),
                                label, "image-info-lens", false, false, null, composer, 3072, 112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        ImageVector icon = ExposureKt.getExposure(Icons.Filled.INSTANCE);
                        ImageInfoDialogs.InfoRow(icon,
                                StringResources.stringResource(R.string.image_info_exposure, composer), label,
                                "image-info-exposure", false, false, null, composer, 3072, 112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        ImageVector icon = BrushKt.getBrush(Icons.Filled.INSTANCE);
                        ImageInfoDialogs.InfoRow(icon,
                                StringResources.stringResource(R.string.image_info_software, composer), label,
                                "image-info-software", false, false, null, composer, 3072, 112);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                throw new IllegalStateException("variant " + this.variant);
        }
    }
}

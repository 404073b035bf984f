/*
 * Draws one small composable chosen by variant. Variants 8 to 11 each render an image-info row
 * through ImageInfoDialogs.InfoRow, with their own icon, localized heading and test tag, and the
 * stored label as the value. Variant 12 builds a centred box node that holds a bold text. Compose
 * calls invoke with the composer and the changed flags. Each case either draws its content or,
 * when the flags report no change and the composer is skipping, skips to the end of its group. Any
 * other variant throws.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.BrushKt;
import androidx.compose.material.icons.filled.CameraKt;
import androidx.compose.material.icons.filled.ExposureKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.R;

/**
 * The image info's camera, lens, exposure and software rows (variants 8-11) and the file row's type badge (variant 12),
 * moved out of ComposableContent with their lines.
 */
public final class NotesLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the case that invoke runs. It is final, so one instance draws the same content on
     * every recomposition.
     */
    public final byte variant;
    /**
     * Shared by every variant: it is the row value in cases 8 to 11 and the badge text in case 12.
     */
    public final String label;

    /**
     * The string comes first and the variant second, which is the reverse of the field order.
     */
    public NotesLabelLambda(String str, byte variant) {
        this.variant = variant;
        this.label = str;
    }

    /**
     * obj must be the Composer and obj2 an Integer of changed flags, because every case casts them
     * to those types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 8:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // The body runs unless the low two bits of changed equal 2 and the composer is
                    // also skipping. For example, changed = 6 gives 6 & 3 = 2, so while skipping
                    // the earlier output is kept; changed = 1 gives 1, so the row is always drawn.
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        // Case 8 takes its icon from CameraIcons, whereas cases 9 to 11 take
                        // filled icons from Icons.Filled.
                        ImageInfoDialogs.InfoRow(CameraIcons.getCamera(),
                                StringResources.stringResource(R.string.image_info_camera, composer), label,
                                "image-info-camera", false, false, null, composer, 3072, 112);
                    } else {
                        // Leaves this group's earlier output in place without calling InfoRow
                        // again.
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
            case 12:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if ((changed & 3) != 2 || !composer.getSkipping()) {
                        BoxAlign alignment = BoxAlignment.center;
                        Modifier modifierCompanion = Modifier.Companion;
                        MeasurePolicy measurePolicy = BoxPolicies.boxPolicy(alignment, false);
                        // The key hash, the composition locals and the materialized modifier are
                        // read before startReusableNode, so they come from the enclosing group.
                        // They are written onto the node further down.
                        int compoundKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                        Function0 localCompositionRoot = ComposeUiNode.Companion.getConstructor();
                        // Opens the node that the endNode after the text closes. Both calls must
                        // stay paired, or the composer's node nesting becomes unbalanced.
                        composer.startReusableNode();
                        // On first composition a layout node is built from the constructor. On
                        // later compositions the existing node is reused, and the setters below
                        // update its values.
                        if (composer.getInserting()) {
                            composer.createNode(localCompositionRoot);
                        } else {
                            composer.useNode();
                        }
                        ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, measurePolicy);
                        ComposeNodeSetter.set(ComposeNodeFunctions.setLocalMap, composer, currentCompositionLocalMap);
                        Integer keyHash = compoundKeyHash;
                        ComposeNodeSetter.set(ComposeNodeFunctions.setKeyHash, composer, keyHash);
                        ComposeNodeSetter.finishCompositeKey(composer);
                        ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, materializeModifier);
                        // A null label falls back to the "IMG" placeholder, drawn in bold
                        // labelLarge at the centre of a box node built the same way as in variant
                        // 6.
                        String text = label == null ? "IMG" : label;
                        // The style is read from the appTheme composition local, so a change of
                        // theme recomposes this text.
                        TextStyle style = composer.consume(CompositionKeys.appTheme).typography.labelLarge;
                        TextComposables.text(text, null, 0L, 0L, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0,
                                style, composer, 1572864, 0, 131006);
                        // Closes the box node opened by startReusableNode above.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // A variant outside 8 to 12 is never drawn here. For example, variant 6 ends in an
                // IllegalStateException whose message names it.
                throw new IllegalStateException("variant " + this.variant);
        }
    }
}

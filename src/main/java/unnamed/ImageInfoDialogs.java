package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.Formatter;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import org.zalsarel.mobile.MimeTypeLabels;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/** The image viewer's info dialog and its size section (moved out of ImageUiUtils with their lines). */
public final class ImageInfoDialogs {
    /**
     * Uses the default locale's grouping, so 4032 may appear as "4,032" or "4.032".
     */
    public static String formatInteger(int value) {
        String result = NumberFormat.getIntegerInstance().format(value);
        return result;
    }

    public static void ImageInfoDialog(ImageItem imageItem, ShareHandler shareHandler, NoteImageDetails exifInfo, boolean isLoading, Function0 rememberedCopyLinkHandler, Function0 onDismiss, Modifier modifier0, Composer composer, int xFlags) {
        composer.startRestartGroup(1565997409);
        int flags = xFlags;
        flags |= composer.changedInstance(imageItem) ? 4 : 2;
        flags |= composer.changedInstance(shareHandler) ? 32 : 16;
        flags |= composer.changedInstance(exifInfo) ? 256 : 128;
        flags |= composer.changed(isLoading) ? 2048 : 1024;
        flags |= composer.changedInstance(rememberedCopyLinkHandler) ? 16384 : 8192;
        flags |= 0x180000;
        Modifier modifier;
        if ((0x92493 & flags) != 599186 || !composer.getSkipping()) {
            // Without a share handler, no callback is passed to the dialog content.
            Function1 callback = shareHandler != null ? shareHandler.callback : null;
            Object rememberedDismiss = composer.rememberedValue();
            if (rememberedDismiss == Composer.Companion.getEmpty()) {
                rememberedDismiss = new ActionWrapper(onDismiss, (byte) 1);
                composer.updateRememberedValue(rememberedDismiss);
            }
            // The dismiss action is remembered without keys, so the back handler keeps the
            // onDismiss from first composition while infoDialog receives the current one.
            BackHandlerKt.BackHandler(false, (Function0)rememberedDismiss, composer, 0, 1);
            ImageVector infoIcon = InfoKt.getInfo(Icons.Filled.INSTANCE);
            String resolvedTitle = StringResources.stringResource(R.string.image_info, composer);
            Object dialogContent = ComposableLambdas.rememberComposableLambda(-54689038, new ImageInfoDialogContent(isLoading, exifInfo, rememberedCopyLinkHandler, imageItem, shareHandler, callback), composer);
            Modifier modifierCompanion = Modifier.Companion;
            DialogComposables.infoDialog(infoIcon, resolvedTitle, onDismiss, "image-info", modifierCompanion, false, dialogContent, composer, 1600896, 32);
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier = modifier0;
        }
        ScopeUpdateScope record = composer.endRestartGroup();
        if (record != null) {
            record.updateScope(new ImageInfoDialogLambda(imageItem, shareHandler, exifInfo, isLoading, rememberedCopyLinkHandler, onDismiss, modifier, xFlags));
        }
    }

    public static void InfoItem(String label, String value, String subtitle, String testTag, Modifier modifier, Composer composer, int flagsParam) {
        composer.startRestartGroup(330429076);
        int flags = flagsParam;
        flags |= composer.changed(label) ? 4 : 2;
        flags |= composer.changed(value) ? 32 : 16;
        // The subtitle is compared only when the caller left its slot empty. Callers passing 0xD80
        // mark both subtitle (0x180) and testTag (0xC00) as static.
        if ((flagsParam & 0x180) == 0) {
            flags |= composer.changed(subtitle) ? 256 : 128;
        }
        flags |= composer.changed(modifier) ? 16384 : 8192;
        // 0x2493 covers bit 0 and the low bit of the label, value, subtitle, testTag and modifier
        // slots. 9362 (0x2492) means every slot is marked unchanged or static.
        if ((flags & 0x2493) != 9362 || !composer.getSkipping()) {
            Shape shape = InfoItemParts.rounded(16.0f);
            long shapeColor = InfoItemParts.surfaceContainerHighest(composer);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new CallbackHolder((byte) 27);
                composer.updateRememberedValue(remembered);
            }
            Modifier wrapped = TestTagKt.testTag(SemanticsModifierKt.semantics(modifier, true, (Function1) remembered), testTag);
            Object content = ComposableLambdas.rememberComposableLambda(1269632345, new InfoItemLambda(label, value, subtitle, (byte)0), composer);
            SurfaceComposables.surface(wrapped, shape, shapeColor, 0L, 0.0f, 0.0f, null, content, composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new InfoItemLambdaHolder(label, value, subtitle, testTag, modifier, flagsParam));
        }
    }

    public static void ImageDimensionsInfo(ImageItem imageItem, NoteImageDetails exifInfo, Composer composer, int flags) {
        composer.startRestartGroup(1770193865);
        int changed = flags;

        changed |= composer.changedInstance(imageItem) ? 4 : 2;
        changed |= composer.changedInstance(exifInfo) ? 32 : 16;

        if ((changed & 0x13) != 18 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration config = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Locale locale = config.getLocales().get(0);

            int width;
            int height;

            if (exifInfo != null) {
                ImageInfo dims = exifInfo.file;
                width = dims.getWidth();
                height = dims.getHeight();
            } else {
                width = imageItem.bitmap.getWidth();
                height = imageItem.bitmap.getHeight();
            }

            // Zero or negative sizes draw nothing. The restart group is closed here with its own
            // block so the section can run again when the image changes, and the GCD below never
            // divides by zero.
            if (width <= 0 || height <= 0) {
                ScopeUpdateScope invalidRecord = composer.endRestartGroup();
                if (invalidRecord != null) {
                    ImageDimensionsLambda invalidBlock = new ImageDimensionsLambda(imageItem, exifInfo, flags, (byte) 1);
                    invalidRecord.updateScope(invalidBlock);
                }
                return;
            }

            Object arrangement = ModifierFactory.spacedBy(8.0f);
            MeasurePolicy rowStyle = RowKt.rowMeasurePolicy((androidx.compose.foundation.layout.Arrangement.Horizontal) arrangement, Alignment.Companion.getTop(), composer, 6);

            int groupId = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;

            Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowStyle);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, groupId);
            ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, finalModifier);

            String resolutionLabel = StringResources.stringResource(R.string.image_info_resolution, composer);
            List commonAspectRatios = NoteFormats.ASPECT_RATIOS;
            // The pixel count is multiplied in long. For 50,000 × 50,000 the product is
            // 2,500,000,000, which would overflow int.
            long pixelCount = (long)width * (long)height;
            double megapixels = (double)pixelCount / 1_000_000.0;
            // Example: 4032 × 3024 = 12,192,768 px gives 12.2 MP. At 100 MP and above no decimal
            // is shown.
            String megapixelsText = NoteFormats.formatDecimal(megapixels, megapixels < 100.0 ? 1 : 0, locale) + " MP";

            // 3072 (0xC00) marks only the testTag slot static. The subtitle is still compared.
            InfoItem(
                resolutionLabel,
                megapixelsText,
                formatInteger(width) + " × " + formatInteger(height),
                "image-info-resolution",
                Modifiers.weight(1.0f, true),
                composer,
                3072
            );

            String aspectRatioLabel = StringResources.stringResource(R.string.image_info_aspect_ratio, composer);

            // GCD calculation
            int ratioWidth;
            int ratioHeight;

            if (width > 0 && height > 0) {
                int divisor = width;
                int swap = height;

                // Euclid's algorithm. For 4032 × 3024 the divisor ends at 1008, giving 4:3. For
                // 1920 × 1080 it ends at 120, giving 16:9.
                while (swap != 0) {
                    int temp = divisor % swap;
                    divisor = swap;
                    swap = temp;
                }

                ratioWidth = width / divisor;
                ratioHeight = height / divisor;
            } else {
                throw new IllegalStateException("Invalid image dimensions");
            }

            String aspectRatioValue = null;

            // A reduced ratio with both terms up to 21 is shown directly, for example 4:3, 16:9 or
            // 21:9.
            if (ratioWidth <= 21 && ratioHeight <= 21) {
                aspectRatioValue = ratioWidth + ":" + ratioHeight;
            } else {
                // Reduced ratio is unwieldy: look for a close well-known ratio instead
                double decimalRatio = (double)width / (double)height;
                Object match = null;

                List commonRatios = NoteFormats.ASPECT_RATIOS;
                for (Object element : commonRatios) {
                    Pair ratioPair = (Pair)element;
                    int first = ((Number)ratioPair.getFirst()).intValue();
                    int second = ((Number)ratioPair.getSecond()).intValue();

                    double ratio = (double)first / (double)second;
                    // The match is relative to the image's own ratio: within 0.5%. The first entry
                    // in list order that fits wins.
                    if (java.lang.Math.abs((decimalRatio - ratio) / decimalRatio) < 0.005) {
                        match = ratioPair;
                        break;
                    }
                }

                Pair matchedRatio = (Pair)match;

                if (matchedRatio != null) {
                    aspectRatioValue = ((Number)matchedRatio.getFirst()).intValue() + ":" + ((Number)matchedRatio.getSecond()).intValue();
                } else {
                    // Without a match the ratio is shown with two decimals against 1. Example:
                    // 2560 × 1080 reduces to 64:27 and, if no entry fits, shows "2.37:1"; 1080 ×
                    // 2560 shows "1:2.37".
                    if (decimalRatio >= 1.0) {
                        aspectRatioValue = NoteFormats.formatDecimal(decimalRatio, 2, locale) + ":1";
                    } else {
                        aspectRatioValue = "1:" + NoteFormats.formatDecimal(1.0 / decimalRatio, 2, locale);
                    }
                }
            }

            // 0xD80 marks subtitle and testTag static. The subtitle here is always null.
            InfoItem(
                aspectRatioLabel,
                aspectRatioValue,
                null,
                "image-info-aspect-ratio",
                Modifiers.weight(1.0f, true),
                composer,
                0xD80
            );

            // The file-size item needs EXIF file data. Without it an empty replace group with its
            // own key keeps the slot layout of both branches distinct.
            if (exifInfo != null) {
                ImageInfo exifDims = exifInfo.file;
                composer.startReplaceGroup(-1977523699);

                String fileSizeLabel = StringResources.stringResource(R.string.image_info_file_size, composer);
                String fileSize = Formatter.formatShortFileSize(context, exifDims.getSizeBytes());

                InfoItem(
                    fileSizeLabel,
                    fileSize,
                    MimeTypeLabels.labelFor(exifDims.getMimeType()),
                    "image-info-file-size",
                    Modifiers.weight(1.0f, true),
                    composer,
                    3072
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1977177739);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope finalRecord = composer.endRestartGroup();
        if (finalRecord != null) {
            ImageDimensionsLambda finalBlock = new ImageDimensionsLambda(imageItem, exifInfo, flags, (byte) 0);
            finalRecord.updateScope(finalBlock);
        }
    }
}

/*
 * Builds the image viewer's info dialog and its sections by making Compose calls directly on a
 * Composer. ImageInfoDialog hands a remembered content lambda to infoDialog. Every composable in
 * the class follows the same pattern. It opens a restart group and folds a changed or unchanged
 * bit per parameter into a flag word. It skips when every compared slot is unchanged and the
 * composer allows skipping, and otherwise emits its layout nodes. It then closes the group and
 * registers a restart block with its original arguments. When EXIF-derived data (NoteImageDetails)
 * is present, its size, byte length and MIME type take precedence over the decoded bitmap's size
 * and the URL's extension.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.format.Formatter;
import java.net.URLDecoder;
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
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.text.TextStyle;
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
        // Only ints reach this formatter, so the output differs from the plain decimal digits only
        // by grouping. It uses the JVM default locale, while the decimal values in this class use
        // the first locale of the Compose configuration, and the two can differ.
        return NumberFormat.getIntegerInstance().format(value);
    }

    /**
     * Shows the info dialog with an info icon, the localized image_info title and the test tag
     * "image-info". Each parameter owns a three-bit slot: imageItem at 2/4, shareHandler at 16/32,
     * exifInfo at 128/256, isLoading at 1024/2048 and the copy-link handler at 8192/16384.
     * onDismiss sits in the slot at 0x10000 and is never compared here, so the call can skip only
     * when the caller's xFlags already carry that unchanged bit.
     */
    public static void ImageInfoDialog(ImageItem imageItem, ShareHandler shareHandler, NoteImageDetails exifInfo, boolean isLoading, Function0 rememberedCopyLinkHandler, Function0 onDismiss, Modifier modifier0, Composer composer, int xFlags) {
        composer.startRestartGroup(1565997409);
        int flags = xFlags;
        flags |= composer.changedInstance(imageItem) ? 4 : 2;
        flags |= composer.changedInstance(shareHandler) ? 32 : 16;
        flags |= composer.changedInstance(exifInfo) ? 256 : 128;
        flags |= composer.changed(isLoading) ? 2048 : 1024;
        flags |= composer.changedInstance(rememberedCopyLinkHandler) ? 16384 : 8192;
        // 0x180000 fills both bits of the modifier slot, which marks it static, so the modifier
        // never forces a recomposition.
        flags |= 0x180000;
        Modifier modifier;
        // The mask 0x92493 keeps bit 0 and the low bit of all six slots. The value 599186
        // (0x92492) means bit 0 is clear and each slot is unchanged or static. Any other result,
        // or a composer that cannot skip, runs the body.
        if ((0x92493 & flags) != 599186 || !composer.getSkipping()) {
            // Without a share handler, no callback is passed to the dialog content.
            Function1 callback = shareHandler != null ? shareHandler.callback : null;
            // The remembered slot returns the Empty sentinel only on the first composition. The
            // wrapper is built once then and read back on every later run.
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
            // The content is remembered under a fixed key, so the dialog receives the same lambda
            // object on each run. The captured loading state, EXIF data, handlers and callback are
            // refreshed on each run.
            Object dialogContent = ComposableLambdas.rememberComposableLambda(-54689038, new ComposeContent(isLoading, exifInfo, rememberedCopyLinkHandler, imageItem, shareHandler, callback), composer);
            Modifier modifierCompanion = Modifier.Companion;
            // The dialog receives Modifier.Companion, and that value is also what the restart
            // block gets as its modifier argument.
            DialogComposables.infoDialog(infoIcon, resolvedTitle, onDismiss, "image-info", modifierCompanion, false, dialogContent, composer, 1600896, 32);
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier = modifier0;
        }
        // endRestartGroup returns null when nothing in the group read state that can change. In
        // that case no restart block is registered.
        ScopeUpdateScope record = composer.endRestartGroup();
        if (record != null) {
            // The restart block receives the caller's original xFlags rather than the folded
            // flags, so the changed checks run fresh on the next call.
            record.updateScope(new ImageInfoDialogLambda(imageItem, shareHandler, exifInfo, isLoading, rememberedCopyLinkHandler, onDismiss, modifier, xFlags));
        }
    }

    /**
     * Draws one tile with a label, a value and an optional subtitle on a rounded surface. The
     * semantics call passes true, which merges the tile's texts into one accessibility node, and
     * the node gets the given test tag. Slots: label at 2/4, value at 16/32, subtitle at 128/256,
     * testTag at 0x400/0x800 and modifier at 8192/16384. testTag is never compared, so its
     * unchanged or static bit must come from the caller.
     */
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
            // The tile uses a 16-radius rounded shape and the theme's surfaceContainerHighest
            // color, read through the composer.
            Shape shape = InfoItemParts.rounded(16.0f);
            long shapeColor = InfoItemParts.surfaceContainerHighest(composer);
            // The semantics properties block is created once and remembered, so the modifier chain
            // receives the same instance on each recomposition.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new CallbackHolder((byte) 27);
                composer.updateRememberedValue(remembered);
            }
            Modifier wrapped = TestTagKt.testTag(SemanticsModifierKt.semantics(modifier, true, (Function1) remembered), testTag);
            // The tile body is a remembered lambda under a fixed key. The label, value and
            // subtitle are captured into it, and the surface renders it.
            Object content = ComposableLambdas.rememberComposableLambda(1269632345, new InfoItemLambda(label, value, subtitle, (byte)0), composer);
            SurfaceComposables.surface(wrapped, shape, shapeColor, 0L, 0.0f, 0.0f, null, content, composer, 12582912, 120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The tile re-runs with the caller's flagsParam, so the static marks the caller passed
            // for subtitle and testTag are kept.
            updateScope.updateScope(new InfoItemLambdaHolder(label, value, subtitle, testTag, modifier, flagsParam));
        }
    }

    /**
     * Lays out a row of tiles: resolution in megapixels with the pixel size as subtitle, the
     * aspect ratio, and the file size with its MIME label when EXIF data exists. The mask 0x13
     * checks bit 0 plus the unchanged bits of imageItem (2) and exifInfo (16), and 18 (0x12) means
     * both are unchanged.
     */
    public static void ImageDimensionsInfo(ImageItem imageItem, NoteImageDetails exifInfo, Composer composer, int flags) {
        composer.startRestartGroup(1770193865);
        int changed = flags;

        changed |= composer.changedInstance(imageItem) ? 4 : 2;
        changed |= composer.changedInstance(exifInfo) ? 32 : 16;

        if ((changed & 0x13) != 18 || !composer.getSkipping()) {
            // The context is needed only for the file-size formatter. The locale comes from the
            // configuration's first entry, so decimals follow the user's primary language.
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration config = composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Locale locale = config.getLocales().get(0);

            int width;
            int height;

            // Per ImageInfo, the EXIF file size has rotation applied, so a portrait photo reports
            // its upright size. Without EXIF data, the decoded bitmap's size is used instead, and
            // it may differ from the file's.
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

            // The row spaces its children 8 apart and aligns them to the top, so tiles with and
            // without a subtitle line up at their upper edges.
            Object arrangement = ModifierFactory.spacedBy(8.0f);
            MeasurePolicy rowStyle = RowKt.rowMeasurePolicy((androidx.compose.foundation.layout.Arrangement.Horizontal) arrangement, Alignment.Companion.getTop(), composer, 6);

            // The key hash, the current locals and the materialized modifier are read before the
            // node is opened, because the setters below write them into that node.
            int groupId = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifier = Modifier.Companion;

            Modifier finalModifier = ComposedModifierKt.materializeModifier(composer, modifier);

            ComposeUiNode.Companion.getClass();
            // startReusableNode must be balanced by the endNode at the end of this branch. On
            // first insertion a new layout node is created. Otherwise the existing one is reused
            // and only the changed properties are set.
            composer.startReusableNode();

            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }

            // Measure policy, locals, key hash and modifier are applied in this order to the
            // current node. ComposeNodeSetter.set is given the property setter together with the
            // value.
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

                // Dividing both sides by the GCD leaves coprime terms. For 1920 × 1080 the divisor
                // is 120, which gives 16 and 9.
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
                // Each list element is a Pair of Numbers, read as integers for the ratio's two
                // terms.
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

                // A match is shown as its own integer terms, not as the image's reduced ratio.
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
                // The file size and the MIME label come only from EXIF file data. Both sit inside
                // a replace group with a key distinct from the empty branch below.
                ImageInfo exifDims = exifInfo.file;
                composer.startReplaceGroup(-1977523699);

                String fileSizeLabel = StringResources.stringResource(R.string.image_info_file_size, composer);
                // Formatter.formatShortFileSize uses the context's resources to pick units and
                // rounding, so the text follows the app's configured language.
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

            // This closes the row node opened above. All three tiles are its children.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope finalRecord = composer.endRestartGroup();
        if (finalRecord != null) {
            // The trailing byte tells this restart block apart from the early-return one (1). Both
            // receive the caller's original flags.
            ImageDimensionsLambda finalBlock = new ImageDimensionsLambda(imageItem, exifInfo, flags, (byte) 0);
            finalRecord.updateScope(finalBlock);
        }
    }

    /**
     * Builds the photo section from the camera settings in the EXIF data. Aperture, exposure time,
     * ISO and focal length are each formatted when present and joined into one summary line. That
     * line goes to PhotoInfoLambda together with the details, the locale, the context and the
     * no-map-app string, and InfoSection shows it under the photo section title. Only imageInfo is
     * compared, and mask 3 with value 2 means it is unchanged and bit 0 is clear.
     */
    public static void PhotoInfoSection(NoteImageDetails imageInfo, Composer composer, int flags) {
        composer.startRestartGroup(1343321335);
        int changedFlags = flags | (composer.changedInstance(imageInfo) ? 4 : 2);

        if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            Configuration configuration = (Configuration) composer.consume(PlatformLocals.localConfiguration);
            // The first locale of the current configuration drives decimal formatting, so
            // separators follow the user's primary language.
            Locale primaryLocale = configuration.getLocales().get(0);
            // Aperture gets one decimal after "f/". For example, 2.8 shows as "f/2.8", or as
            // "f/2,8" where the locale uses a decimal comma.
            Number apertureValue = imageInfo.aperture;
            String apertureText = null;
            if (apertureValue != null) {
                double aperture = apertureValue.doubleValue();
                String formatted = new StringBuilder("f/").append(NoteFormats.formatDecimal(aperture, 1, primaryLocale)).toString();
                apertureText = formatted;
            }
            Number exposureValue = imageInfo.exposureTime;
            String exposureText = null;
            if (exposureValue != null) {
                // Worked exposure values: 0.008 s gives 1/0.008 = 125 and shows "1/125 s". 0.3 s
                // gives 1/0.3 ≈ 3.33, which is rounded to "1/3 s". 2 s takes the seconds branch
                // with one decimal and " s" appended.
                double exposure = exposureValue.doubleValue();
                // The list is read and not used here.
                List commonRatios = NoteFormats.ASPECT_RATIOS;
                // The negated test sends NaN to this branch as well as zero and negatives.
                if (!(exposure > 0.0)) {
                    CommonFunctions.illegalState("Invalid exposure time");
                    return;
                }
                // Long exposures in seconds, short ones as a fraction of a second
                exposureText = exposure >= 0.5 ? NoteFormats.formatDecimal(exposure, 1, primaryLocale).concat(" s")
                        : "1/" + ModifierUtils.roundToLong(1.0 / exposure) + " s";
            }
            Number isoValue = imageInfo.iso;
            String isoText = null;
            // ISO keeps a replace group in both branches with adjacent keys, so a value appearing
            // or disappearing does not shift later slots.
            if (isoValue == null) {
                composer.startReplaceGroup(-1619046898);
                composer.endReplaceGroup();
            } else {
                // ISO is grouped by formatInteger under the default locale, so 3200 may appear as
                // "3,200" before it is inserted into the image_info_iso string.
                int iso = isoValue.intValue();
                composer.startReplaceGroup(-1619046897);
                String formattedIso = StringResources.getFormattedString(R.string.image_info_iso, new Object[]{formatInteger(iso)}, composer);
                composer.endReplaceGroup();
                isoText = formattedIso;
            }
            Number focalValue = imageInfo.focalLength;
            String focalText = null;
            if (focalValue != null) {
                // Focal length keeps one decimal in the configuration locale with " mm" appended,
                // for example 4.25 rounded to one place.
                double focal = focalValue.doubleValue();
                String formattedFocal = NoteFormats.formatDecimal(focal, 1, primaryLocale) + " mm";
                focalText = formattedFocal;
            }
            // The order here fixes the display order: aperture, exposure, ISO, focal length.
            // filterNotNull drops missing terms, so with only aperture and focal the line reads
            // "f/1.8 · 4.2 mm".
            String[] lineTerms = new String[]{apertureText, exposureText, isoText, focalText};
            String joined = String.join(" · ", kotlin.collections.ArraysKt.filterNotNull(lineTerms));
            // When aperture, exposure, ISO and focal length are all absent, the summary line is
            // null rather than an empty string.
            String nonEmpty = joined.length() > 0 ? joined : null;
            String noMapApp = StringResources.getString(R.string.image_info_no_map_app, composer);
            String section = StringResources.getString(R.string.image_info_section_photo, composer);
            // The summary line, locale, context and resolved string are captured into a lambda
            // remembered under a fixed key. The section body therefore stays the same object while
            // its captured values change.
            ComposableLambda content = ComposableLambdas.rememberComposableLambda(358771020, new PhotoInfoLambda(imageInfo, nonEmpty, primaryLocale, context, noMapApp, (byte)4), composer);
            // 0x30 marks the content slot static for the same reason.
            InfoSection(section, content, composer, 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope record = composer.endRestartGroup();
        if (record != null) {
            // The restart block carries the caller's flags, not the folded changedFlags.
            record.updateScope(new MergedLambda(imageInfo, flags, (byte) 20));
        }
    }

    /**
     * Shows a titled card: a column spaced 8 apart holds the title text and a full-width rounded
     * surface that hosts the content. Only the title is compared (2/4). The content slot at 16/32
     * is never compared, so the skip test on mask 0x13 needs its low bit from the caller, which is
     * why callers pass 0x30.
     */
    public static void InfoSection(String title, ComposableLambda content, Composer composer, int changedParam) {
        composer.startRestartGroup(-116173318);
        int flags = changedParam;
        flags |= composer.changed(title) ? 4 : 2;
        if ((flags & 0x13) != 18 || !composer.getSkipping()) {
            SpacingArrangement spacing = new SpacingArrangement(8.0f, true, new CommonFunctions());
            // The column's children are start-aligned. Its spacing comes from the
            // SpacingArrangement built just above.
            ColumnLayoutPolicy columnPolicy = LayoutComposables.columnMeasurePolicy(spacing, BoxAlignment.start, composer, 6);

            // Layout modifier
            int groupId = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier modifierCompanion = Modifier.Companion;
            Modifier modifier = ComposeLayout.materialize(composer, modifierCompanion);

            // Node management
            ComposerHolder.holder.getClass();
            // On insertion a new layout node is created, otherwise the existing one is reused. The
            // endNode after the card closes it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, columnPolicy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocalMap, composer, locals);
            ComposeNodeSetter.set(ComposeNodeFunctions.setCompositeKeyHash, composer, groupId);
            ComposeNodeSetter.finishCompositeKey(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, modifier);

            CompositionLocal localTheme = CompositionKeys.appTheme;

            // Title
            TextStyle titleStyle = ((AppTheme)composer.consume(localTheme)).typography.labelLarge;
            // flags & 0x0E forwards the title's change bits to the text call so it can skip
            // unchanged text.
            TextComposables.text(title, null, ((AppTheme)composer.consume(localTheme)).colors.primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, flags & 0x0E, 0, 131066);

            // Card container
            Shape cardShape = InfoItemParts.rounded(16.0f);
            // The card color is read from the app theme local, like the title's color and style,
            // and matches the tiles in InfoItem.
            long cardColor = ((AppTheme)composer.consume(localTheme)).colors.surfaceContainerHighest;

            // fillMaxWidth with fraction 1.0 makes the card span the whole column width even when
            // its content is narrower.
            Modifier cardFillModifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0f);

            // The caller's content is wrapped in a remembered lambda under a fixed key and placed
            // inside the surface.
            SurfaceComposables.surface(
                cardFillModifier,
                cardShape,
                cardColor,
                0L,
                0.0f,
                0.0f,
                null,
                ComposableLambdas.rememberComposableLambda(324833355, new SlotContentLambda(content, (byte)7), composer),
                composer,
                12582918,
                120
            );

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The restart block gets the caller's changedParam, so the static mark on the content
            // slot survives restarts.
            updateScope.updateScope(new InfoSectionLambda(title, content, changedParam));
        }
    }

    /**
     * Shows one row: a 20-size icon, a weighted column with the value text above a label slot, and
     * optional trailing content. Slots: icon 2/4, value 16/32, label 128/256, contentDescription
     * at 0x400/0x800 (never compared), tint at 0x2000/0x4000, action at 0x10000/0x20000 and
     * trailing at 0x80000/0x100000. composeFlagsTail carries the defaults mask, not change bits.
     */
    public static void InfoRow(ImageVector icon, String value, String label, String contentDescription, boolean usePrimaryIconTint, boolean isAction, ComposableLambda trailingContent, Composer composer, int composeFlags, int composeFlagsTail) {
        composer.startRestartGroup(-1287420087);
        int baseFlags = composeFlags;
        baseFlags |= composer.changed(icon) ? 4 : 2;
        baseFlags |= composer.changed(value) ? 32 : 16;
        baseFlags |= composer.changed(label) ? 256 : 128;
        // Bits 0x10, 0x20 and 0x40 of composeFlagsTail mark the tint, action and trailing
        // parameters as defaulted. Defaulted values become false, false and null below.
        int tintDefault = composeFlagsTail & 0x10;
        int flags;
        if (tintDefault != 0) {
            // 0x6000 sets both bits of the tint slot, which marks a defaulted tint as static.
            flags = baseFlags | 0x6000;
        } else {
            flags = baseFlags | (composer.changed(usePrimaryIconTint) ? 16384 : 8192);
        }
        int actionDefault = composeFlagsTail & 0x20;
        if (actionDefault != 0) {
            // Like the tint, a defaulted action flag is marked static. Otherwise it is compared
            // only when the caller left its slot empty.
            flags |= 0x30000;
        } else if ((composeFlags & 0x30000) == 0) {
            flags |= composer.changed(isAction) ? 131072 : 65536;
        }
        int trailingDefault = composeFlagsTail & 0x40;
        ComposableLambda trailing = trailingContent;
        if (trailingDefault != 0) {
            // A defaulted trailing slot is marked static. A given lambda is compared by instance
            // only when the caller left its slot empty.
            flags |= 0x180000;
        } else if ((composeFlags & 0x180000) == 0) {
            flags |= composer.changedInstance(trailingContent) ? 1048576 : 524288;
        }
        // As in ImageInfoDialog, 0x92493 keeps bit 0 and each slot's low bit. Because
        // contentDescription is never compared, skipping needs its unchanged bit (0x400) from
        // composeFlags.
        if ((0x92493 & flags) != 599186 || !composer.getSkipping()) {
            usePrimaryIconTint = tintDefault != 0 ? false : usePrimaryIconTint;
            isAction = actionDefault != 0 ? false : isAction;
            if (trailingDefault != 0) {
                trailing = null;
            }
            Alignment.Vertical rowStyle = Alignment.Companion.getCenterVertically();
            SpacingArrangement rowArrangement = new SpacingArrangement(16.0f, true, new CommonFunctions());
            Modifier rowModifier = Modifier.Companion;
            // The end padding shrinks to 4 when trailing content follows, and is 16 otherwise.
            Modifier rowPadding = ModifierUtils.padding(SizeModifiers.fillMaxWidth(rowModifier, 1.0f), 16.0f, 0.0f, trailing != null ? 4.0f : 16.0f, 0.0f, 10);
            Modifier rowVerticalPadding = ModifierUtils.paddingSymmetric(rowPadding, 0.0f, 12.0f, 1);
            // The row centers its children vertically with 16 between the icon, the text column
            // and any trailing content.
            RowLayoutPolicy rowConfiguredStyle = RowPolicies.rowMeasurePolicy(rowArrangement, rowStyle, composer, 54);
            int rowCompositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowWrappedModifier = ComposeLayout.materialize(composer, rowVerticalPadding);
            ComposerHolder.holder.getClass();
            composer.startReusableNode();
            boolean rowInserting = composer.getInserting();
            // The node factory and the property setters are kept in locals, so the inner text
            // column below reuses the same ones.
            Function0 rowNodeFactory = ComposeUiNode.Companion.getConstructor();
            if (rowInserting) {
                composer.createNode(rowNodeFactory);
            } else {
                composer.useNode();
            }
            Function2 rowStyleSetter = ComposeNodeFunctions.setMeasurePolicy;
            ComposeNodeSetter.set(rowStyleSetter, composer, rowConfiguredStyle);
            Function2 rowLocalMapSetter = ComposeNodeFunctions.setLocalMap;
            ComposeNodeSetter.set(rowLocalMapSetter, composer, rowLocalMap);
            Function2 rowKeySetter = ComposeNodeFunctions.setCompositeKeyHash;
            ComposeNodeSetter.set(rowKeySetter, composer, rowCompositeKey);
            ComposeNodeSetter.finishCompositeKey(composer);
            Function2 rowModifierSetter = ComposeNodeFunctions.setModifier;
            ComposeNodeSetter.set(rowModifierSetter, composer, rowWrappedModifier);
            CompositionLocal compositionKey = CompositionKeys.appTheme;
            // The icon is drawn with the theme's onSurfaceVariant color in every case.
            // usePrimaryIconTint reaches only the label lambda below. flags & 0xe forwards the
            // icon's own change bits.
            long iconTint = ((AppTheme)composer.consume(compositionKey)).colors.onSurfaceVariant;
            IconComposables.icon(icon, null, SizeModifiers.size(rowModifier, 20.0f), iconTint, composer, flags & 0xe | 0x1b0, 0);
            SpacingArrangement iconTextArrangement = new SpacingArrangement(2.0f, true, new CommonFunctions());
            Modifier textColumnModifier = Modifiers.weight(1.0f, true);
            Object textColumnRemembered = composer.rememberedValue();
            if (textColumnRemembered == EmptyMarker.EMPTY) {
                textColumnRemembered = new CallbackHolder((byte) 28);
                composer.updateRememberedValue(textColumnRemembered);
            }
            // The text column merges its children into one accessibility node and uses
            // contentDescription as its test tag.
            Modifier textColumnTaggedModifier = ModifierUtils.testTag(SemanticsModifiers.semantics(textColumnModifier, true, (Function1) textColumnRemembered), contentDescription);
            ColumnLayoutPolicy textColumnMeasurePolicy = LayoutComposables.columnMeasurePolicy(iconTextArrangement, BoxAlignment.start, composer, 6);
            int textColumnCompositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier textColumnWrappedModifier = ComposeLayout.materialize(composer, textColumnTaggedModifier);
            // This node is opened before the row's endNode, so the text column becomes a child of
            // the row, placed after the icon.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowNodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(rowStyleSetter, composer, textColumnMeasurePolicy);
            ComposeNodeSetter.set(rowLocalMapSetter, composer, textColumnLocalMap);
            Strings.applyCompositeKeyHash(textColumnCompositeKey, composer, rowKeySetter, composer);
            ComposeNodeSetter.set(rowModifierSetter, composer, textColumnWrappedModifier);
            TextStyle valueStyle = ((AppTheme)composer.consume(compositionKey)).typography.labelMedium;
            // flags >> 3 & 0xE moves the value's slot bits (16/32) down to the first-parameter
            // position (2/4) that the text call expects.
            TextComposables.text(value, null, ((AppTheme)composer.consume(compositionKey)).colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, flags >> 3 & 0xE, 0, 131066);
            // The label is rendered through a remembered lambda that also captures the action and
            // tint flags, and it is handed to the subtitle slot.
            ComposableLambda labelContent = ComposableLambdas.rememberComposableLambda(-515169658, new InfoRowLambda(isAction, usePrimaryIconTint, label), composer);
            DialogComposables.subtitleSlot(null, labelContent, composer, 48);
            // This closes the text column. The endNode further down closes the row.
            composer.endNode();
            // Both branches open a replace group with their own key, so trailing content appearing
            // or disappearing keeps the earlier slots stable.
            if (trailing == null) {
                composer.startReplaceGroup(-1861708980);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1463965525);
                // flags >> 18 & 0xE shifts the trailing slot (0x80000/0x100000) down to 2/4. A
                // changed lambda therefore arrives as 4.
                Strings.invokeContentAndEnd(flags >> 18 & 0xE, trailing, composer, false);
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope record = composer.endRestartGroup();
        if (record != null) {
            // The restart block receives the resolved values, so defaulted parameters arrive as
            // false or null on the next run.
            record.updateScope(new InfoRowLambdaHolder(icon, value, label, contentDescription, usePrimaryIconTint, isAction, trailing, composeFlags, composeFlagsTail));
        }
    }

    /**
     * Returns a short format label for the thumbnail, or null. With EXIF data the MIME label is
     * returned as is, without the length check applied to URL extensions. Without EXIF data and
     * without a URL the result is null.
     */
    public static String getFileExtension(NoteImageDetails exifInfo, String imageSource) {
        // EXIF data, when present, wins over anything parsed from the URL.
        if (exifInfo != null) {
            return MimeTypeLabels.labelFor(exifInfo.file.getMimeType());
        }
        if (imageSource != null) {
            String s = imageSource;
            // The query is cut before the fragment. In "a.png#x?y" the '?' cut leaves "a.png#x",
            // and the '#' cut then leaves "a.png".
            String s2 = StringUtils.substringBefore(StringUtils.substringBefore(s, '?'), '#');
            // The extension is taken from the last path segment after query and fragment are cut.
            // Example: "/img/photo.jpg?w=1#top" gives "jpg", then "JPG". Locale.ROOT keeps
            // upper-casing independent of the device language. A segment without a dot yields ""
            // and is rejected below.
            String s3 = StringUtils.substringAfterLast(StringUtils.substringAfterLast(s2, '/', s2), '.', "").toUpperCase(Locale.ROOT);
            // Two extensions are rewritten to display forms: "JPG" becomes "JPEG" and "WEBP"
            // becomes "WebP". Both are four characters and pass the length check.
            switch (s3) {
                case "JPG":
                    s3 = "JPEG";
                    break;
                case "WEBP":
                    s3 = "WebP";
                    break;
                default:
                    break;
            }
            // Only 2 to 4 characters are accepted. "GZ" and "JPEG" pass, while "HEICS" and "" give
            // null.
            if (2 <= s3.length() && s3.length() < 5) {
                return s3;
            }
        }
        return null;
    }

    /**
     * Shows the file header row: a 56-size rounded thumbnail with the format label, then a
     * weighted column with the display name and one line of size details. The name comes from the
     * URL's last segment, then the item's name, then a generic string. The details line is the
     * EXIF size and byte length, a loading string, or the bitmap size, in that order of
     * preference.
     */
    public static void ImageInfoSection(ImageItem imageItem, String imageUrl, NoteImageDetails exifInfo, boolean isLoading, Composer composer, int parentChanged) {
        int changed = parentChanged;
        composer.startRestartGroup(-1977217253);
        // Each parameter owns three flag bits. It gets 4, 32, 256 or 2048 when the composer
        // reports it changed, and 2, 16, 128 or 1024 when unchanged.
        changed |= composer.changedInstance(imageItem) ? 4 : 2;
        changed |= composer.changed(imageUrl) ? 32 : 16;
        changed |= composer.changedInstance(exifInfo) ? 256 : 128;
        changed |= composer.changed(isLoading) ? 2048 : 1024;
        // (changed & 0x493) equals 1170 (0x492) only when bit 0 is clear and all four parameters
        // carry their unchanged bit. Any changed parameter makes the second argument true.
        if ((changed & 0x493) != 1170 || !composer.getSkipping()) {
            // The context is used only to format the EXIF byte length.
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            String extension = getFileExtension(exifInfo, imageUrl);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            SpacingArrangement arrangement = new SpacingArrangement(16.0f, true, new CommonFunctions());
            // The semantics block is remembered once. The row merges its children for
            // accessibility and is tagged "image-info-file".
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == EmptyMarker.EMPTY) {
                rememberedValue = new CallbackHolder((byte) 29);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 clickActionCallback = (Function1)rememberedValue;
            Modifier modifierCompanion = Modifier.Companion;
            Modifier clickableModifier = SemanticsModifierKt.semantics(modifierCompanion, true, clickActionCallback);
            Modifier rowModifier = ModifierUtils.testTag(clickableModifier, "image-info-file");
            RowLayoutPolicy rowStyle = RowPolicies.rowMeasurePolicy(arrangement, alignment, composer, 54);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposeLayout.materialize(composer, rowModifier);
            ComposerHolder.holder.getClass();
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter updateStyle = ComposeNodeFunctions.setMeasurePolicy;
            ComposeNodeSetter.set(updateStyle, composer, rowStyle);
            NodeSetter updateLocalMap = ComposeNodeFunctions.setLocalMap;
            ComposeNodeSetter.set(updateLocalMap, composer, localMap);
            Function2 updateKey = ComposeNodeFunctions.setCompositeKeyHash;
            ComposeNodeSetter.set(updateKey, composer, compositeKey);
            ComposeNodeSetter.finishCompositeKey(composer);
            NodeSetter updateModifier = ComposeNodeFunctions.setModifier;
            ComposeNodeSetter.set(updateModifier, composer, composedModifier);
            // The thumbnail is a 14-radius rounded surface in primaryContainer with
            // onPrimaryContainer content. It shows the extension through a remembered lambda, and
            // the extension may be null.
            RoundedShape shape = CornerShapes.rounded(14.0f);
            CompositionLocal themeLocal = CompositionKeys.appTheme;
            long shapeColor = ((AppTheme)composer.consume(themeLocal)).colors.primaryContainer;
            long contentColor = ((AppTheme)composer.consume(themeLocal)).colors.onPrimaryContainer;
            Modifier thumbnailModifier = SizeModifiers.size(modifierCompanion, 56.0f);
            NotesLabelLambda thumbnailContent = new NotesLabelLambda(extension, (byte) 12);
            ComposableLambda thumbnailContent2 = ComposableLambdas.rememberComposableLambda(-1126853670, thumbnailContent, composer);
            SurfaceComposables.surface(thumbnailModifier, shape, shapeColor, contentColor, 0.0f, 0.0f, null, thumbnailContent2, composer, 12582918, 112);
            Modifier weightModifier = Modifiers.weight(1.0f, true);
            SpacingArrangement columnArrangement = new SpacingArrangement(2.0f, true, new CommonFunctions());
            ColumnLayoutPolicy columnMeasurePolicy = LayoutComposables.columnMeasurePolicy(columnArrangement, BoxAlignment.start, composer, 6);
            int compositeKey2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            // The column takes the remaining row width through its weight. It is opened before the
            // row is closed, so it becomes the row's second child.
            Modifier weightInfoModifier = ComposeLayout.materialize(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(updateStyle, composer, columnMeasurePolicy);
            ComposeNodeSetter.set(updateLocalMap, composer, localMap2);
            Strings.applyCompositeKeyHash(compositeKey2, composer, updateKey, composer);
            ComposeNodeSetter.set(updateModifier, composer, weightInfoModifier);
            String resolvedFileName;
            if (imageUrl != null) {
                List allTokens = NoteFormats.ASPECT_RATIOS;
                String urlAfterQuery = imageUrl;
                // Worked example: "/dir/my%20pic.png?x=1" loses its query, keeps "my%20pic.png" as
                // the last segment, and decodes to "my pic.png".
                String trimmed = StringUtils.substringBefore(imageUrl, '?');
                String urlAfterFragment = StringUtils.substringBefore(trimmed, '#');
                // Trailing slashes are trimmed first so "/a/b/" yields "b" rather than an empty
                // last segment.
                String urlAfterSlash = StringUtils.trimEnd(urlAfterFragment, '/');
                String fileName = StringUtils.substringAfterLast(urlAfterSlash, '/', urlAfterSlash);
                String decoded;
                try {
                    // URLDecoder turns '+' into a space. Escaping it to %2B first keeps a literal
                    // plus, so "my+pic%20one.png" becomes "my+pic one.png".
                    String encoded = StringOps.replace(fileName, "+", "%2B");
                    decoded = URLDecoder.decode(encoded, "UTF-8");
                } catch (Throwable fallback) {
                    decoded = fileName;
                }
                // A URL that reduces to an empty name, such as one ending only in slashes after
                // trimming, falls back to the whole URL as given.
                resolvedFileName = (String) (decoded.length() == 0 ? urlAfterQuery : decoded);
            } else {
                resolvedFileName = null;
            }
            String displayName = resolvedFileName;
            // With no URL, the item's name is used. A blank name falls back to the generic image
            // string.
            if (resolvedFileName == null) {
                // The two branches use different replace-group keys so their slots are kept apart.
                // The single endGroup after the if closes whichever one was started.
                composer.startReplaceGroup(331802518);
                String fallbackUrl = imageItem.name;
                displayName = fallbackUrl;
                if (StringUtils.isBlank(fallbackUrl)) {
                    displayName = StringResources.getString(R.string.image_viewer_image, composer);
                }
            } else {
                composer.startReplaceGroup(1119079732);
            }
            composer.endReplaceGroup();
            AppTheme appTheme = (AppTheme) composer.consume(themeLocal);
            // The name uses the titleMedium style with the remaining arguments as passed. Its
            // color is left at 0L, so the text takes its color from the surrounding content.
            TextComposables.text(displayName, null, 0L, 0L, null, null, 0L, null, 0L, 5, false, 2, 0, appTheme.typography.titleMedium, composer, 0, 24960, 110590);
            String metaText;
            // Width, height and the short byte length fill the three arguments of the
            // image_shrink_details string, each inside its own replace group.
            if (exifInfo != null) {
                Object[] metaArgs = new Object[3];
                ImageInfo dims = exifInfo.file;
                composer.startReplaceGroup(1119091727);
                metaArgs[0] = formatInteger(dims.getWidth());
                metaArgs[1] = formatInteger(dims.getHeight());
                metaArgs[2] = Formatter.formatShortFileSize(context, dims.getSizeBytes());
                metaText = StringResources.getFormattedString(R.string.image_shrink_details, metaArgs, composer);
                composer.endReplaceGroup();
            } else {
                // While loading and without EXIF data, a loading string replaces the size line.
                // After loading, the bitmap's own size is shown.
                if (isLoading) {
                    // The loading string is resolved inside a group with its own key, distinct
                    // from the two neighbouring branches.
                    metaText = Strings.stringResourceInGroup(composer, 1119101536, R.string.image_info_loading, composer, false);
                } else {
                    composer.startReplaceGroup(1119103994);
                    // This size is that of the decoded bitmap, not the original file.
                    metaText = StringResources.getFormattedString(R.string.image_info_shown_at, new Object[]{formatInteger(imageItem.bitmap.getWidth()), formatInteger(imageItem.bitmap.getHeight())}, composer);
                    composer.endReplaceGroup();
                }
            }
            AppTheme appTheme2 = (AppTheme) composer.consume(themeLocal);
            TextStyle metaStyle = appTheme2.typography.bodyMedium;
            AppTheme appTheme3 = (AppTheme) composer.consume(themeLocal);
            // The detail line uses bodyMedium in onSurfaceVariant, so it reads as secondary to the
            // name above.
            TextComposables.text(metaText, null, appTheme3.colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, metaStyle, composer, 0, 0, 131066);
            // The first endNode closes the text column and the second closes the header row,
            // matching the two startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope record = composer.endRestartGroup();
        if (record != null) {
            // The restart block re-runs with the caller's parentChanged, not with the folded bits.
            record.updateScope(new ImageInfoSectionRestart(imageItem, imageUrl, exifInfo, isLoading, parentChanged));
        }
    }

    /**
     * Shows the note section: the detail text and package name are captured into a content lambda
     * together with the context and the "link copied" message, and rendered inside InfoSection
     * under the note title. Both parameters are compared, and mask 0x13 equal to 18 means both are
     * unchanged with bit 0 clear.
     */
    public static void CopyableInfoSection(String detailText, String packageName, Composer composer, int flags) {
        composer.startRestartGroup(-312671936);
        int changedFlags = flags | (composer.changed(detailText) ? 4 : 2) | (composer.changed(packageName) ? 32 : 16);
        if ((changedFlags & 0x13) != 18 || !composer.getSkipping()) {
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            String copiedMessage = StringResources.getString(R.string.image_info_link_copied, composer);
            String title = StringResources.getString(R.string.image_info_section_note, composer);
            // The content is remembered under a fixed key, so the lambda object persists while the
            // captured text, package name, context and message change.
            ComposableLambda sectionContent = ComposableLambdas.rememberComposableLambda(915892245, new CopyableContentLambda(detailText, packageName, context, copiedMessage), composer);
            // 0x30 marks the content slot static, because a new lambda instance is created each
            // time.
            InfoSection(title, sectionContent, composer, 0x30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateRecord = composer.endRestartGroup();
        if (updateRecord != null) {
            // The restart block keeps the caller's flags, so the next run compares the detail text
            // and package name anew.
            updateRecord.updateScope(new CopyableInfoSectionLambda(detailText, packageName, flags, (byte) 1));
        }
    }
}

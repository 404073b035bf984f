/*
 * Renders the image-shrinking section of a settings screen with Jetpack Compose. ShrinkSettings
 * lays out a column with a WebP toggle, a reduce-resolution toggle whose extra controls animate in
 * and out, a ShareSizeEstimate card, and one toggle for each entry of SHRINK_ORIGINS.
 * ShareSizeEstimate turns the two settings objects into an estimated byte size and a saved
 * percentage, then hands them to a surface. PhotoSizeSummary, SettingsSurface and ProgressBar are
 * smaller pieces: a size picker with its summary line, a circular badge around a number, and a
 * rounded progress track. No settings state is held here; each composable reads the settings it is
 * given and reports changes only through the callbacks passed in.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DrawKt;
import androidx.compose.material.icons.filled.PhotoCameraKt;
import androidx.compose.material.icons.filled.PhotoLibraryKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import java.util.Iterator;
import kotlin.enums.EnumEntries;
import kotlin.ranges.RangesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.ImageOrigin;
import org.zalsarel.mobile.core.PhotoSize;

public abstract class ImageShrinkSettingsKt {
  /**
   * Origins that get their own shrink toggle, in the order the toggles appear; ShareSizeEstimate
   * instead checks every ImageOrigin entry.
   */
  public static final List SHRINK_ORIGINS = CollectionsKt.listOf(
    new ImageOrigin[]{ImageOrigin.CAMERA, ImageOrigin.CHOSEN, ImageOrigin.ANNOTATED});

  /**
   * Lays out the whole section in one Column node; the per-origin toggles also report through
   * onSaveAsWebpChanged, which ShrinkOriginToggle wraps together with the settings and the origin.
   */
  public static final void ShrinkSettings(final ImageShrinkSettings shrinkSettings, final PhotoResolution photoSettings, final Function1 onSaveAsWebpChanged, final Function1 onReduceResolutionChanged, Composer $composer, final int $changed) {
    $composer = $composer.startRestartGroup(-1421704986);
    // Each argument gets its own bit slot: 4 (or 32, 256, 2048) when the composer reports it
    // changed, 2 (or 16, 128, 1024) when not, ORed onto the caller's bits.
    int $dirty = $changed
      | ($composer.changed(shrinkSettings) ? 4 : 2)
      | ($composer.changed(photoSettings) ? 32 : 16)
      | ($composer.changed(onSaveAsWebpChanged) ? 256 : 128)
      | ($composer.changed(onReduceResolutionChanged) ? 2048 : 1024);
    // 0x493 keeps the force bit and the low unchanged bit of each of the four slots; it equals
    // 1170 only when all four arguments are unchanged and nothing forces recomposition, and only
    // then may the body be skipped.
    if (($dirty & 0x493) != 1170 || !$composer.getSkipping()) {
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
      int compositeKeyHash = $composer.getCompoundKeyHash();
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier modifier = Modifier.Companion;
      Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, modifier);
      ComposeUiNode.Companion.getClass();
      $composer.startReusableNode();
      // A new layout node is created only on first composition; on recomposition the existing node
      // is reused and the setters below update it.
      if ($composer.getInserting()) {
        $composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        $composer.useNode();
      }
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
      Integer keyHash = compositeKeyHash;
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHash);
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), $composer, materializedModifier);
      String string = StringResources.stringResource(R.string.settings_save_as_webp, $composer);
      String string2 = StringResources.stringResource(R.string.settings_save_as_webp_description, $composer);
      boolean saveAsWebp = shrinkSettings.saveImagesAsWebp;
      // d isolates the onSaveAsWebpChanged slot; d == 256 means that callback changed, which
      // invalidates the remembered handlers built from it, as a changed shrinkSettings also does.
      int d = $dirty & 0x380;
      boolean changed2 = d == 256 | $composer.changed(shrinkSettings);
      Object rememberedValue = $composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The handler is rebuilt only when its inputs change or the slot is still empty; otherwise
      // SettingsToggle receives the same instance across recompositions.
      if (changed2 || rememberedValue == empty) {
        rememberedValue = new PhotoSettingsSwitch(onSaveAsWebpChanged, shrinkSettings, (byte) 24);
        $composer.updateRememberedValue(rememberedValue);
      }
      SettingsComponents.INSTANCE.SettingsToggle(string, saveAsWebp, (Function1) rememberedValue, "toggle-save-as-webp", string2, null, $composer, 3072, 32);
      String string3 = StringResources.stringResource(R.string.settings_reduce_photo_resolution, $composer);
      String string4 = StringResources.stringResource(R.string.settings_reduce_photo_resolution_description, $composer);
      boolean reducePhotoResolution = photoSettings.reducePhotoResolution;
      // 0x1c00 isolates the onReduceResolutionChanged slot, where 2048 means that callback
      // changed.
      boolean changed3 = ($dirty & 0x1c00) == 2048 | $composer.changed(photoSettings);
      Object rememberedValue2 = $composer.rememberedValue();
      if (changed3 || rememberedValue2 == empty) {
        rememberedValue2 = new PhotoSettingsSwitch(onReduceResolutionChanged, photoSettings, (byte) 25);
        $composer.updateRememberedValue(rememberedValue2);
      }
      SettingsComponents.INSTANCE.SettingsToggle(string3, reducePhotoResolution, (Function1) rememberedValue2, "toggle-reduce-photo-resolution", string4, null, $composer, 3072, 32);
      // The extra resolution controls are composed only while reducePhotoResolution is true,
      // entering with expandIn and leaving with shrinkOut; their content comes from ShrinkLambda,
      // which is given the resolution settings and callback.
      AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, photoSettings.reducePhotoResolution, null, PhotoSettingsParts.expandIn(),
        PhotoSettingsParts.shrinkOut(), null,
        (Function3) ComposableLambdaKt.rememberComposableLambda(-802643368, true, new ShrinkLambda(photoSettings, onReduceResolutionChanged, (byte) 0), $composer, 54), $composer,
        1600518, 18);
      // $dirty & 0xe and $dirty & 0x70 forward the caller's change bits for the two settings, and
      // 0x180 fills the modifier slot. So when both settings are unchanged (2 and 16), the
      // callee's 0x93 mask sees 2 + 16 + 128 = 146 and may skip.
      ShareSizeEstimate(shrinkSettings, photoSettings, ModifierFactory.paddingEdges(modifier, 0.0F, 8.0F, 0.0F, 4.0F, 5), $composer, $dirty & 0xe | 0x180 | $dirty & 0x70);
      String string5 = StringResources.stringResource(R.string.settings_shrink_images_header, $composer);
      MaterialTheme theme = MaterialTheme.INSTANCE;
      TextStyle textStyle = theme.getTypography($composer, MaterialTheme.$stable).getLabelMedium();
      long primary = PhotoSettingsParts.onSurfaceVariant($composer);
      PhotoSettingsParts.text(string5, ModifierFactory.paddingEdges(modifier, 0.0F, 16.0F, 0.0F, 2.0F, 5), primary, textStyle, $composer);
      // The loop composes inside its own replace group, so the slots for all the toggles are
      // grouped as one unit.
      $composer.startReplaceGroup(-215011877);
      for (ImageOrigin origin : (List<ImageOrigin>) SHRINK_ORIGINS) {
        int titleRes;
        // Resources are picked by ordinal: 0, 1 and 2 select the camera, chosen and annotated
        // titles. Any other ordinal is passed to ErrorReporter.unreachable, and the method returns
        // before the loop finishes.
        int titleOrdinal = origin.ordinal();
        if (titleOrdinal == 0) {
          titleRes = R.string.settings_shrink_camera_photos;
        } else if (titleOrdinal == 1) {
          titleRes = R.string.settings_shrink_chosen_images;
        } else if (titleOrdinal == 2) {
          titleRes = R.string.settings_shrink_annotated_images;
        } else {
          ErrorReporter.unreachable();
          return;
        }
        String string6 = StringResources.stringResource(titleRes, $composer);
        int descriptionRes;
        int descriptionOrdinal = origin.ordinal();
        if (descriptionOrdinal == 0) {
          descriptionRes = R.string.settings_shrink_camera_photos_description;
        } else if (descriptionOrdinal == 1) {
          descriptionRes = R.string.settings_shrink_chosen_images_description;
        } else if (descriptionOrdinal == 2) {
          descriptionRes = R.string.settings_shrink_annotated_images_description;
        } else {
          ErrorReporter.unreachable();
          return;
        }
        String string7 = StringResources.stringResource(descriptionRes, $composer);
        ImageVector icon;
        // The icon follows the same ordinal mapping as the title and description strings.
        int iconOrdinal = origin.ordinal();
        if (iconOrdinal == 0) {
          icon = PhotoCameraKt.getPhotoCamera(Icons.Filled.INSTANCE);
        } else if (iconOrdinal == 1) {
          icon = PhotoLibraryKt.getPhotoLibrary(Icons.Filled.INSTANCE);
        } else if (iconOrdinal == 2) {
          icon = DrawKt.getDraw(Icons.Filled.INSTANCE);
        } else {
          ErrorReporter.unreachable();
          return;
        }
        // checked comes from the per-origin setting in shouldShrink, separately from the WebP and
        // resolution flags.
        boolean checked = shrinkSettings.shouldShrink(origin);
        // Locale.ROOT keeps the test tag the same under every device locale; for example CAMERA
        // becomes "toggle-shrink-camera".
        String lowerCase = origin.name().toLowerCase(Locale.ROOT);
        String str = "toggle-shrink-".concat(lowerCase);
        // The origin's ordinal is part of the key, so each loop iteration's remembered handler
        // stays tied to its own origin.
        boolean changed5 = d == 256 | $composer.changed(shrinkSettings) | $composer.changed(origin.ordinal());
        Object rememberedValue3 = $composer.rememberedValue();
        if (changed5 || rememberedValue3 == empty) {
          rememberedValue3 = new ShrinkOriginToggle(onSaveAsWebpChanged, shrinkSettings, origin);
          $composer.updateRememberedValue(rememberedValue3);
        }
        SettingsComponents.INSTANCE.SettingsToggle(string6, checked, (Function1) rememberedValue3, str, string7, icon, $composer, 0, 0);
      }
      $composer.endReplaceGroup();
      $composer.endNode();
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      // Registers how to recompose this scope alone: call again with the same arguments, with the
      // force bit 1 set on the original $changed.
      endRestartGroup.updateScope((c, i) -> { ShrinkSettings(shrinkSettings, photoSettings, onSaveAsWebpChanged, onReduceResolutionChanged, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
    }
  }

  /**
   * Draws the size picker row, tagged "photo-size" and filled by ShrinkLambda, above a one-line
   * summary of the chosen size, in a column with 8 dp between children.
   */
  public static final void PhotoSizeSummary(final PhotoResolution photoSettings, final Function1 onReduceResolutionChanged, Composer $composer, final int $changed) {
    $composer = $composer.startRestartGroup(1154120504);
    int $dirty = $changed
      | ($composer.changed(photoSettings) ? 4 : 2)
      | ($composer.changed(onReduceResolutionChanged) ? 32 : 16);
    // 0x13 covers the force bit and the two slots' unchanged bits (2 and 16); a result of 18 means
    // neither argument changed.
    if (($dirty & 0x13) != 18 || !$composer.getSkipping()) {
      Arrangement.Vertical arrangement = ModifierFactory.spacedBy(8.0F);
      Modifier companion = Modifier.Companion;
      Modifier modifier = ModifierFactory.paddingEdges(companion, 0.0F, 0.0F, 0.0F, 8.0F, 7);
      MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, Alignment.Companion.getStart(), $composer, 6);
      int compositeKeyHash = $composer.getCompoundKeyHash();
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier modifier2 = ComposedModifierKt.materializeModifier($composer, modifier);
      ComposeUiNode.Companion.getClass();
      $composer.startReusableNode();
      if ($composer.getInserting()) {
        $composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        $composer.useNode();
      }
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
      Integer keyHash = compositeKeyHash;
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHash);
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifier2);
      PhotoSettingsParts.segmentedRow(TestTagKt.testTag(SizeKt.fillMaxWidth(companion, 1.0F), "photo-size"), 0.0F,
        ComposableLambdaKt.rememberComposableLambda(1758451075, true, new ShrinkLambda(photoSettings, onReduceResolutionChanged, (byte) 1), $composer, 54), $composer, 390);
      PhotoSize photoSize = photoSettings.photoSize;
      PhotoSize.Companion.getClass();
      // PhotoSize.DEFAULT gets its own summary string, and every other size uses the generic one;
      // both take the formatted max dimension as their single argument.
      int summaryRes = photoSize == PhotoSize.DEFAULT ? R.string.settings_photo_size_summary_default
        : R.string.settings_photo_size_summary;
      Object[] args = new Object[1];
      // getIntegerInstance formats by the default locale with digit grouping, so a max dimension
      // of 1600 reads "1,600" under an English locale.
      args[0] = NumberFormat.getIntegerInstance().format(Integer.valueOf(photoSettings.photoSize.getMaxDimension()));
      String string = StringResources.format(summaryRes, args, $composer);
      MaterialTheme theme = MaterialTheme.INSTANCE;
      TextStyle textStyle = theme.getTypography($composer, MaterialTheme.$stable).getBodySmall();
      long primary = PhotoSettingsParts.onSurfaceVariant($composer);
      PhotoSettingsParts.text(string, TestTagKt.testTag(companion, "photo-size-summary"), primary, textStyle, $composer);
      $composer.endNode();
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope((c, i) -> { PhotoSizeSummary(photoSettings, onReduceResolutionChanged, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
    }
  }


  /**
   * Takes the content value first and the modifier last; the modifier has no changed() check of
   * its own, so its slot bits come only from the caller's $changed.
   */
  public static final void SettingsSurface(final int $content, final int $changed, Composer $composer, Modifier modifier) {
    $composer = $composer.startRestartGroup(-399916333);
    int $dirty = ($composer.changed($content) ? 4 : 2) | $changed;
    if (($dirty & 0x13) != 18 || !$composer.getSkipping()) {
      // Draws a circle-shaped surface with primary background and onPrimary content colors,
      // showing SavedPercentLabel for $content.
      Shape shape = RoundedCornerShapeKt.getCircleShape();
      MaterialTheme theme = MaterialTheme.INSTANCE;
      long textColor = PhotoSettingsParts.primary($composer);
      long onSurfaceVariant = PhotoSettingsParts.onPrimary($composer);
      // The semantics lambda captures nothing, so it is remembered once with no key and never
      // rebuilt.
      Object rememberedValue = $composer.rememberedValue();
      if (rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new SemanticsLambda((byte) 5);
        $composer.updateRememberedValue(rememberedValue);
      }
      // Passing true to semantics merges the descendants' semantics into this node, so the badge
      // is read as a single element.
      PhotoSettingsParts.surface(SemanticsModifierKt.semantics(modifier, true, (Function1) rememberedValue), shape, textColor, onSurfaceVariant, 0.0F, 0.0F, null,
        ComposableLambdaKt.rememberComposableLambda(-1555985426, true, new SavedPercentLabel($content), $composer, 54), $composer, 12582912, 112);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope((c, i) -> { SettingsSurface($content, RecomposeScopeImplKt.updateChangedFlags($changed | 1), c, modifier); return Unit.INSTANCE; });
    }
  }

  /**
   * Estimates the size of a shared image from the current settings and shows it against a fixed
   * 4,000,000-byte original, with a saved percentage and an animated indicator.
   */
  public static final void ShareSizeEstimate(final ImageShrinkSettings shrinkSettings, final PhotoResolution photoSettings, Modifier modifier, Composer $composer, final int $changed) {
    $composer = $composer.startRestartGroup(1185941138);
    int $dirty = $changed
      | ($composer.changed(shrinkSettings) ? 4 : 2)
      | ($composer.changed(photoSettings) ? 32 : 16);
    // 0x93 checks the two settings slots plus bit 128 of the modifier slot, which ShrinkSettings
    // sets through its 0x180.
    if (($dirty & 0x93) != 146 || !$composer.getSkipping()) {
      Context context = $composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      // anyShrunk checks every ImageOrigin entry, not only SHRINK_ORIGINS; with no origin enabled,
      // the estimate stays at the full original size.
      EnumEntries photoOrigins = ImageOrigin.getEntries();
      // True when shrinking is enabled for at least one image origin
      boolean anyShrunk = false;
      if (photoOrigins == null || !photoOrigins.isEmpty()) {
        Iterator iterator = photoOrigins.iterator();
        while (iterator.hasNext()) {
          if (shrinkSettings.shouldShrink((ImageOrigin) iterator.next())) {
            anyShrunk = true;
            break;
          }
        }
      }
      long original;
      // With resolution reduction on, photo size ordinals 0, 1 and 2 give bases of 700,000,
      // 1,200,000 and 2,700,000 bytes, and any other ordinal goes to ErrorReporter.unreachable and
      // returns. With reduction off, the base is the full 4,000,000.
      if (anyShrunk) {
        boolean saveAsWebp = shrinkSettings.saveImagesAsWebp;
        long size;
        if (photoSettings.reducePhotoResolution) {
          int ordinal = photoSettings.photoSize.ordinal();
          if (ordinal == 0) {
            size = 700000L;
          } else if (ordinal == 1) {
            size = 1200000L;
          } else if (ordinal == 2) {
            size = 2700000L;
          } else {
            ErrorReporter.unreachable();
            return;
          }
        } else {
          size = 4000000L;
        }
        // WebP keeps 70% of the base, multiplying before dividing so the long arithmetic stays
        // exact for these sizes: 1,200,000 becomes 840,000.
        original = saveAsWebp ? size * 70L / 100L : size;
      } else {
        original = 4000000L;
      }
      // ratio is the whole percentage saved, truncated by integer division: 840,000 gives
      // (3,160,000 × 100) / 4,000,000 = 79, and no shrinking gives 0.
      int ratio = (int) ((4000000L - original) * 100L / 4000000L);
      // The indicator animates toward the estimate's fraction of the original, for example 840,000
      // / 4,000,000 = 0.21, under the label "shrunk-share".
      State indicator = AnimateAsStateKt.animateFloatAsState(original / 4E06F, null, 0.0F, "shrunk-share", null, $composer, 3072, 22);
      // Both sizes go through the platform Formatter for this context, so the units and the number
      // style follow the device locale.
      String originalStr = Formatter.formatShortFileSize(context, 4000000L);
      String estimatedStr = Formatter.formatShortFileSize(context, original);
      Shape shape = PhotoSettingsParts.roundedCorner(16.0F);
      MaterialTheme theme = MaterialTheme.INSTANCE;
      long secondary2 = PhotoSettingsParts.secondaryContainer($composer);
      long onSurface2 = PhotoSettingsParts.onSecondaryContainer($composer);
      // The full-width card, tagged "image-shrink-estimate", passes every computed value to
      // ShareSizeContent, which draws its content.
      PhotoSettingsParts.surface(TestTagKt.testTag(SizeKt.fillMaxWidth(modifier, 1.0F), "image-shrink-estimate"), shape, secondary2, onSurface2, 0.0F, 0.0F, null,
        ComposableLambdaKt.rememberComposableLambda(-305978515, true, new ShareSizeContent(anyShrunk, ratio, estimatedStr, originalStr, indicator), $composer, 54), $composer, 12582912, 112);
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope((c, i) -> { ShareSizeEstimate(shrinkSettings, photoSettings, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
    }
  }

  /**
   * Draws a 6 dp high, full-width, circle-clipped track tinted onSurface at 12% alpha, and fills a
   * primary-colored bar from its start according to progress.
   */
  public static final void ProgressBar(final float progress, final Modifier modifier, Composer $composer, final int $changed) {
    $composer = $composer.startRestartGroup(-1908864797);
    int $dirty = ($composer.changed(progress) ? 4 : 2) | $changed;
    // The modifier's change bits are computed only when the caller left that slot at 0; otherwise
    // the caller's own bits for it are kept.
    if (($changed & 0x30) == 0) {
      $dirty |= $composer.changed(modifier) ? 32 : 16;
    }
    if (($dirty & 0x13) != 18 || !$composer.getSkipping()) {
      Modifier sized = PhotoSettingsParts.height(SizeKt.fillMaxWidth(modifier, 1.0F), 6.0F);
      Shape shape = RoundedCornerShapeKt.getCircleShape();
      Modifier track = ClipKt.clip(sized, shape);
      MaterialTheme theme = MaterialTheme.INSTANCE;
      long trackColor = PhotoSettingsParts.withAlpha(0.12F, PhotoSettingsParts.onSurface($composer));
      Shape backgroundShape = RectangleShapeKt.getRectangleShape();
      Modifier modifier4 = PhotoSettingsParts.background(track, trackColor, backgroundShape);
      MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
      int compositeKeyHash = $composer.getCompoundKeyHash();
      CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      Modifier modifier2 = ComposedModifierKt.materializeModifier($composer, modifier4);
      ComposeUiNode.Companion.getClass();
      $composer.startReusableNode();
      if ($composer.getInserting()) {
        $composer.createNode(ComposeUiNode.Companion.getConstructor());
      } else {
        $composer.useNode();
      }
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), $composer, measurePolicy);
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer, localMap);
      Integer keyHash = compositeKeyHash;
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), $composer, keyHash);
      ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), $composer, modifier2);
      // Progress is clamped to 0.02..1, so 0 still shows a 2% sliver and 1.5 fills the track
      // without overflowing it.
      float clamped = RangesKt.coerceIn(progress, 0.02F, 1.0F);
      BoxKt.Box(PhotoSettingsParts.background(ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, clamped).then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), shape), PhotoSettingsParts.primary($composer), backgroundShape), $composer, 0);
      $composer.endNode();
    } else {
      $composer.skipToGroupEnd();
    }
    ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope((c, i) -> { ProgressBar(progress, modifier, c, RecomposeScopeImplKt.updateChangedFlags($changed | 1)); return Unit.INSTANCE; });
    }
  }
}

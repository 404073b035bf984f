package unnamed;

import android.content.Context;
import android.text.format.Formatter;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.ImageOrigin;
import org.zalsarel.mobile.core.PhotoSize;

/**
 * Compose settings UI for shrinking attached images and reducing photo resolution, plus an
 * estimate of the resulting share size.
 */
public abstract class ImageShrinkSettingsKt {
  /**
   * The order of this list is the order of the per-origin shrink toggles. Every entry needs a
   * branch in the ordinal checks inside ShrinkSettings.
   */
  public static final List SHRINK_ORIGINS = dw.G(
    new ImageOrigin[]{ImageOrigin.CAMERA, ImageOrigin.CHOSEN, ImageOrigin.ANNOTATED});

  /**
   * Renders the WebP and resolution switches, the animated photo-size controls, the size estimate,
   * and one shrink toggle per entry in SHRINK_ORIGINS.
   */
  public static final void ShrinkSettings(final ShrinkSettings shrinkSettings, final PhotoSettings photoSettings, final rq0 onSaveAsWebpChanged, final rq0 onReduceResolutionChanged, lr0 $composer, final int $changed) {
    $composer.a0(-1421704986);
    int $dirty = $changed
      | ($composer.h(shrinkSettings) ? 4 : 2)
      | ($composer.h(photoSettings) ? 32 : 16)
      | ($composer.h(onSaveAsWebpChanged) ? 256 : 128)
      | ($composer.h(onReduceResolutionChanged) ? 2048 : 1024);
    // Each parameter uses its own 3-bit slot. When every slot reads "same" (2 + 16 + 128 + 1024 =
    // 1170) and bit 0 is clear, the composer may skip the body.
    if ($composer.Q($dirty & 1, ($dirty & 0x493) != 1170)) {
      yw measurePolicy = ww.a(ii.c, lx.s, $composer, 0);
      int compositeKeyHash = Long.hashCode($composer.U);
      v62 localMap = $composer.l();
      jn1 modifier = jn1.c;
      mn1 materializedModifier = tv.P($composer, modifier);
      hz.d.getClass();
      $composer.c0();
      if ($composer.T) {
        $composer.k(androidx.compose.ui.node.b.X);
      } else {
        $composer.l0();
      }
      fy1.K(hf0.n, $composer, measurePolicy);
      fy1.K(hf0.m, $composer, localMap);
      Integer keyHash = compositeKeyHash;
      fy1.K(hf0.o, $composer, keyHash);
      fy1.G($composer);
      fy1.K(hf0.l, $composer, materializedModifier);
      String string = yy1.X(R.string.settings_save_as_webp, $composer);
      String string2 = yy1.X(R.string.settings_save_as_webp_description, $composer);
      boolean saveAsWebp = shrinkSettings.saveAsWebp;
      // These are the bits of onSaveAsWebpChanged. They are reused below so that both remembered
      // callbacks are rebuilt when that callback changes.
      int d = $dirty & 0x380;
      boolean changed2 = d == 256 | $composer.h(shrinkSettings);
      Object rememberedValue = $composer.N();
      v9 empty = nz.a;
      if (changed2 || rememberedValue == empty) {
        rememberedValue = new SwitchCallback(onSaveAsWebpChanged, shrinkSettings, (byte) 24);
        $composer.i0(rememberedValue);
      }
      fy1.d(string, saveAsWebp, (rq0) rememberedValue, "toggle-save-as-webp", string2, null, $composer, 3072, 32);
      String string3 = yy1.X(R.string.settings_reduce_photo_resolution, $composer);
      String string4 = yy1.X(R.string.settings_reduce_photo_resolution_description, $composer);
      boolean reducePhotoResolution = photoSettings.reducePhotoResolution;
      boolean changed3 = ($dirty & 0x1c00) == 2048 | $composer.h(photoSettings);
      Object rememberedValue2 = $composer.N();
      if (changed3 || rememberedValue2 == empty) {
        rememberedValue2 = new SwitchCallback(onReduceResolutionChanged, photoSettings, (byte) 25);
        $composer.i0(rememberedValue2);
      }
      fy1.d(string3, reducePhotoResolution, (rq0) rememberedValue2, "toggle-reduce-photo-resolution", string4, null, $composer, 3072, 32);
      // The content built from ShrinkLambda is animated in and out according to
      // photoSettings.reducePhotoResolution.
      androidx.compose.animation.a.d(photoSettings.reducePhotoResolution, null, nh0.c(null, 15).a(nh0.d(null, 0.0F, 3)),
        nh0.j(null, 15).a(nh0.e(null, 0.0F, 3)), null,
        cw.O(-802643368, new ShrinkLambda(photoSettings, onReduceResolutionChanged, (byte) 0), $composer), $composer,
        1600518, 18);
      // The first two parameters sit in the same bit slots in both functions, so they pass through
      // unshifted. 0x180 fills the modifier slot, because ShareSizeEstimate's skip check needs bit
      // 0x80 there and never tests the modifier itself.
      ShareSizeEstimate(shrinkSettings, photoSettings, dl1.F(modifier, 0.0F, 8.0F, 0.0F, 4.0F, 5), $composer, $dirty & 0xe | 0x180 | $dirty & 0x70);
      String string5 = yy1.X(R.string.settings_shrink_images_header, $composer);
      se0 theme = cl1.a_2;
      k43 textStyle = ((zk1) $composer.j(theme)).b.n;
      long primary = ((zk1) $composer.j(theme)).a.s;
      n33.b(string5, dl1.F(modifier, 0.0F, 16.0F, 0.0F, 2.0F, 5), primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer,
        48, 0, 131064);
      $composer.Z(-215011877);
      for (ImageOrigin origin : (List<ImageOrigin>) SHRINK_ORIGINS) {
        int titleRes;
        int titleOrdinal = origin.ordinal();
        // The branches follow ImageOrigin ordinal order, so reordering that enum changes which
        // title each origin shows. Any other ordinal calls o41.e() and leaves the function early.
        if (titleOrdinal == 0) {
          titleRes = R.string.settings_shrink_camera_photos;
        } else if (titleOrdinal == 1) {
          titleRes = R.string.settings_shrink_chosen_images;
        } else if (titleOrdinal == 2) {
          titleRes = R.string.settings_shrink_annotated_images;
        } else {
          o41.e();
          return;
        }
        String string6 = yy1.X(titleRes, $composer);
        int descriptionRes;
        int descriptionOrdinal = origin.ordinal();
        if (descriptionOrdinal == 0) {
          descriptionRes = R.string.settings_shrink_camera_photos_description;
        } else if (descriptionOrdinal == 1) {
          descriptionRes = R.string.settings_shrink_chosen_images_description;
        } else if (descriptionOrdinal == 2) {
          descriptionRes = R.string.settings_shrink_annotated_images_description;
        } else {
          o41.e();
          return;
        }
        String string7 = yy1.X(descriptionRes, $composer);
        wy0 icon;
        int iconOrdinal = origin.ordinal();
        if (iconOrdinal == 0) {
          icon = xx1.o();
        } else if (iconOrdinal == 1) {
          icon = fy1.c;
          // The icon is built on first use and stored in fy1.c, so later compositions reuse the
          // same instance.
          if (icon == null) {
            // Builds and caches the filled photo library icon
            vy0 imageVectorBuilder = new vy0("Filled.PhotoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            cs2 solidColor = new cs2(-72057594037927936L);
            wt0 pathData = c22.f(22.0F, 16.0F, 22.0F, 4.0F);
            pathData.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            pathData.f(8.0F, 2.0F);
            pathData.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            pathData.m(12.0F);
            pathData.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathData.e(12.0F);
            pathData.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathData.a();
            pathData.h(11.0F, 12.0F);
            pathData.g(2.03F, 2.71F);
            pathData.f(16.0F, 11.0F);
            pathData.g(4.0F, 5.0F);
            pathData.f(8.0F, 16.0F);
            pathData.g(3.0F, -4.0F);
            pathData.a();
            pathData.h(2.0F, 6.0F);
            pathData.m(14.0F);
            pathData.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathData.e(14.0F);
            pathData.m(-2.0F);
            pathData.f(4.0F, 20.0F);
            c22.w(pathData, 4.0F, 6.0F, 2.0F, 6.0F);
            vy0.a(imageVectorBuilder, pathData.a, solidColor, null, 1.0F, 0, 2, 1.0F);
            icon = imageVectorBuilder.b();
            fy1.c = icon;
          }
        } else if (iconOrdinal == 2) {
          icon = bt.v();
        } else {
          o41.e();
          return;
        }
        boolean checked = shrinkSettings.shouldShrink(origin);
        // Locale.ROOT keeps the test tag independent of the device locale. For example, CAMERA
        // always gives "toggle-shrink-camera".
        String lowerCase = origin.name().toLowerCase(Locale.ROOT);
        String str = "toggle-shrink-".concat(lowerCase);
        // The ordinal is part of the key, so each loop slot rebuilds its callback when a different
        // origin lands in it.
        boolean changed5 = d == 256 | $composer.h(shrinkSettings) | $composer.d(origin.ordinal());
        Object rememberedValue3 = $composer.N();
        if (changed5 || rememberedValue3 == empty) {
          rememberedValue3 = new DispatchFunction(onSaveAsWebpChanged, shrinkSettings, origin, (byte) 15);
          $composer.i0(rememberedValue3);
        }
        fy1.d(string6, checked, (rq0) rememberedValue3, str, string7, icon, $composer, 0, 0);
      }
      $composer.p(false);
      $composer.p(true);
    } else {
      $composer.T();
    }
    fd2 endRestartGroup = $composer.t();
    if (endRestartGroup != null) {
      // This stores the arguments so the composer can rerun this function by itself when its
      // inputs are invalidated.
      endRestartGroup.d = new ComposeLambdaWrapper((byte) 12, $changed, shrinkSettings, photoSettings, onSaveAsWebpChanged, onReduceResolutionChanged);
    }
  }

  /**
   * Shows the photo-size picker from ShrinkLambda and a summary line with the selected maximum
   * dimension.
   */
  public static final void PhotoSizeSummary(final PhotoSettings photoSettings, final rq0 onReduceResolutionChanged, lr0 $composer, final int $changed) {
    $composer.a0(1154120504);
    int $dirty = $changed
      | ($composer.h(photoSettings) ? 4 : 2)
      | ($composer.h(onReduceResolutionChanged) ? 32 : 16);
    if ($composer.Q($dirty & 1, ($dirty & 0x13) != 18)) {
      fi arrangement = new fi(8.0F, true, new t5());
      jn1 companion = jn1.c;
      mn1 modifier = dl1.F(companion, 0.0F, 0.0F, 0.0F, 8.0F, 7);
      yw measurePolicy = ww.a(arrangement, lx.s, $composer, 6);
      int compositeKeyHash = Long.hashCode($composer.U);
      v62 localMap = $composer.l();
      mn1 modifier2 = tv.P($composer, modifier);
      hz.d.getClass();
      $composer.c0();
      if ($composer.T) {
        $composer.k(androidx.compose.ui.node.b.X);
      } else {
        $composer.l0();
      }
      fy1.K(hf0.n, $composer, measurePolicy);
      fy1.K(hf0.m, $composer, localMap);
      Integer keyHash = compositeKeyHash;
      fy1.K(hf0.o, $composer, keyHash);
      fy1.G($composer);
      fy1.K(hf0.l, $composer, modifier2);
      androidx.compose.material3.b.l(dl1.P(rp2.c(companion, 1.0F), "photo-size"), 0.0F,
        cw.O(1758451075, new ShrinkLambda(photoSettings, onReduceResolutionChanged, (byte) 1), $composer), $composer, 390);
      PhotoSize photoSize = photoSettings.photoSize;
      PhotoSize.Companion.getClass();
      // PhotoSize.DEFAULT gets its own summary string. Every other size uses the generic one.
      int summaryRes = photoSize == PhotoSize.DEFAULT ? R.string.settings_photo_size_summary_default
        : R.string.settings_photo_size_summary;
      Object[] args = new Object[1];
      // The number is formatted for the current locale. For example, 2000 becomes "2,000" under a
      // US locale.
      args[0] = NumberFormat.getIntegerInstance().format(Integer.valueOf(photoSettings.photoSize.getMaxDimension()));
      String string = yy1.Y(summaryRes, args, $composer);
      se0 theme = cl1.a_2;
      k43 textStyle = ((zk1) $composer.j(theme)).b.l;
      long primary = ((zk1) $composer.j(theme)).a.s;
      n33.b(string, dl1.P(companion, "photo-size-summary"), primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer, 48, 0,
        131064);
      $composer.p(true);
    } else {
      $composer.T();
    }
    fd2 endRestartGroup = $composer.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new ComposeLambda4((byte) 19, $changed, photoSettings, onReduceResolutionChanged);
    }
  }

  public static final void SettingsSurface(final int $content, final int $changed, lr0 $composer, mn1 modifier) {
    $composer.a0(-399916333);
    // Only $content is compared here. The modifier's slot comes solely from $changed.
    int $dirty = ($composer.d($content) ? 4 : 2) | $changed;
    if ($composer.Q($dirty & 1, ($dirty & 0x13) != 18)) {
      ch2 shape = eh2.a;
      se0 theme = cl1.a_2;
      long textColor = ((zk1) $composer.j(theme)).a.a;
      long onSurfaceVariant = ((zk1) $composer.j(theme)).a.b;
      Object rememberedValue = $composer.N();
      // This is remembered once with no keys because the lambda captures nothing.
      if (rememberedValue == nz.a) {
        rememberedValue = new SemanticsLambda((byte) 5);
        $composer.i0(rememberedValue);
      }
      bw2.a(pm2.b(modifier, true, (rq0) rememberedValue), shape, textColor, onSurfaceVariant, 0.0F, 0.0F, null,
        cw.O(-1555985426, new ComposeValueLambda($content, (byte) 5), $composer), $composer, 12582912, 112);
    } else {
      $composer.T();
    }
    fd2 endRestartGroup = $composer.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new NoteActionLambda((byte) 2, $content, $changed, modifier);
    }
  }

  /**
   * Compares a fixed 4,000,000-byte baseline with the estimated size after the current shrink
   * settings.
   */
  public static final void ShareSizeEstimate(final ShrinkSettings shrinkSettings, final PhotoSettings photoSettings, mn1 modifier, lr0 $composer, final int $changed) {
    $composer.a0(1185941138);
    int $dirty = $changed
      | ($composer.h(shrinkSettings) ? 4 : 2)
      | ($composer.h(photoSettings) ? 32 : 16);
    if ($composer.Q($dirty & 1, ($dirty & 0x93) != 146)) {
      Context context = (Context) $composer.j(y6.b);
      // Scans every ImageOrigin entry, not only SHRINK_ORIGINS, and stops at the first origin that
      // shrinks.
      uh0 photoOrigins = ImageOrigin.ENTRIES;
      // True when shrinking is enabled for at least one image origin
      boolean anyShrunk = false;
      if (photoOrigins == null || !((k) photoOrigins).isEmpty()) {
        r iterator = new r((u) photoOrigins, (byte) 0);
        while (iterator.hasNext()) {
          if (shrinkSettings.shouldShrink((ImageOrigin) iterator.next())) {
            anyShrunk = true;
            break;
          }
        }
      }
      long original;
      if (anyShrunk) {
        boolean saveAsWebp = shrinkSettings.saveAsWebp;
        long size;
        if (photoSettings.reducePhotoResolution) {
          int ordinal = photoSettings.photoSize.ordinal();
          // Estimated bytes per photoSize ordinal: 0 gives 700,000, 1 gives 1,200,000, 2 gives
          // 2,700,000. Without resolution reduction the estimate stays at the 4,000,000 baseline.
          if (ordinal == 0) {
            size = 700000L;
          } else if (ordinal == 1) {
            size = 1200000L;
          } else if (ordinal == 2) {
            size = 2700000L;
          } else {
            o41.e();
            return;
          }
        } else {
          size = 4000000L;
        }
        // WebP takes 70% of the size. For example, 1,200,000 × 70 / 100 = 840,000.
        original = saveAsWebp ? size * 70L / 100L : size;
      } else {
        // When no origin shrinks, the estimate equals the baseline.
        original = 4000000L;
      }
      int ratio = cw.W(4000000L, original);
      // The fraction runs from 490,000 / 4e6 = 0.1225 up to 1.0. For example, 840,000 gives 0.21.
      ib indicator = jb.b(original / 4E06F, null, "shrunk-share", $composer, 3072, 22);
      String originalStr = Formatter.formatShortFileSize(context, 4000000L);
      String estimatedStr = Formatter.formatShortFileSize(context, original);
      ch2 shape = eh2.a(16.0F);
      se0 theme = cl1.a_2;
      long secondary2 = ((zk1) $composer.j(theme)).a.h;
      long onSurface2 = ((zk1) $composer.j(theme)).a.i;
      bw2.a(dl1.P(rp2.c(modifier, 1.0F), "image-shrink-estimate"), shape, secondary2, onSurface2, 0.0F, 0.0F, null,
        cw.O(-305978515, new ContentLambda(anyShrunk, ratio, estimatedStr, originalStr, indicator), $composer), $composer, 12582912, 112);
    } else {
      $composer.T();
    }
    fd2 endRestartGroup = $composer.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new ComposeLambda(shrinkSettings, photoSettings, modifier, $changed, (byte) 11);
    }
  }

  public static final void ProgressBar(final float progress, final mn1 modifier, lr0 $composer, final int $changed) {
    $composer.a0(-1908864797);
    int $dirty = ($composer.c(progress) ? 4 : 2) | $changed;
    // The modifier is compared only when the caller left its slot empty. Otherwise the caller's
    // bits are used as given.
    if (($changed & 0x30) == 0) {
      $dirty |= $composer.f(modifier) ? 32 : 16;
    }
    if ($composer.Q($dirty & 1, ($dirty & 0x13) != 18)) {
      mn1 sized = rp2.d(rp2.c(modifier, 1.0F), 6.0F);
      ch2 shape = eh2.a;
      mn1 track = iv.k(sized, shape);
      se0 theme = cl1.a_2;
      long trackColor = kw.b(0.12F, ((zk1) $composer.j(theme)).a.q);
      qu0 backgroundShape = di3.t;
      mn1 modifier4 = dl1.d(track, trackColor, backgroundShape);
      kl1 measurePolicy = tp.c(lx.g, false);
      int compositeKeyHash = Long.hashCode($composer.U);
      v62 localMap = $composer.l();
      mn1 modifier2 = tv.P($composer, modifier4);
      hz.d.getClass();
      $composer.c0();
      if ($composer.T) {
        $composer.k(androidx.compose.ui.node.b.X);
      } else {
        $composer.l0();
      }
      fy1.K(hf0.n, $composer, measurePolicy);
      fy1.K(hf0.m, $composer, localMap);
      Integer keyHash = compositeKeyHash;
      fy1.K(hf0.o, $composer, keyHash);
      fy1.G($composer);
      fy1.K(hf0.l, $composer, modifier2);
      // The bounds 0.02 and 1.0 are passed here, so a near-zero progress still gets a minimum
      // fill.
      float clamped = aw1.m(progress, 0.02F, 1.0F);
      tp.a(dl1.d(iv.k(rp2.c(jn1.c, clamped).U(rp2.b), shape), ((zk1) $composer.j(theme)).a.a, backgroundShape), $composer, 0);
      $composer.p(true);
    } else {
      $composer.T();
    }
    fd2 endRestartGroup = $composer.t();
    if (endRestartGroup != null) {
      endRestartGroup.d = new ProgressBarLambda(progress, modifier, $changed);
    }
  }
}

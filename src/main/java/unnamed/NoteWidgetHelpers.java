/*
 * Builds and styles the RemoteViews of a notes app widget. applyWidgetTheme tints the background,
 * frame and header from a WidgetAppearance. createNoteItemViews builds one row per call for a
 * note, choosing text colors through the shared helpers, all of which end in
 * setTextColorOrDefault, and attaches a fill-in click intent for that note. The other static
 * methods forward to newer Canvas, EdgeEffect, DisplayCutout, NetworkRequest and JobParameters
 * calls, and three of the EdgeEffect wrappers catch any Throwable and fall back to older calls or
 * values. No state is kept between calls.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.fonts.Font;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.EdgeEffect;
import android.widget.RemoteViews;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.R;

/**
 * Static helpers for note widget RemoteViews, plus thin wrappers over newer platform calls.
 */
public abstract class NoteWidgetHelpers {
    /** Applies background/header/frame colors to a widget view via RemoteViews. */
    public static void applyWidgetTheme(RemoteViews views, WidgetAppearance snapshot) {
        // The header color drives both the visibility and the tint of the header background below,
        // so a null header hides that band rather than tinting it with 0.
        Integer headerColor = snapshot.header;
        Integer backgroundColor = snapshot.background;
        // Null colors become filter 0 here and below. For the alpha set next, 50 percent gives
        // (50*255+50)/100 = 128, 100 gives 255, and 10 is first raised to 20, giving 51; adding 50
        // before dividing rounds to nearest.
        views.setInt(R.id.widget_background, "setColorFilter", backgroundColor != null ? backgroundColor : 0);
        // Opacity percent is clamped to 20..100 and mapped to a rounded 0..255 alpha.
        views.setInt(R.id.widget_background, "setImageAlpha", ((RangesKt.coerceIn(snapshot.backgroundOpacityPercent, 20, 100) * 255) + 50) / 100);
        // The frame is shown only when the frame flag is set, but its tint on the next line is
        // applied either way.
        views.setViewVisibility(R.id.widget_frame, ((snapshot.frame ? 1 : 0) != 0 ? View.VISIBLE : View.GONE));
        views.setInt(R.id.widget_frame, "setColorFilter", snapshot.frameColor != null ? snapshot.frameColor : 0);
        views.setViewVisibility(R.id.widget_header_background, (headerColor != null ? View.VISIBLE : View.GONE));
        views.setInt(R.id.widget_header_background, "setColorFilter", headerColor != null ? headerColor : 0);
    }

    /**
     * Direct forward with nothing caught, so any failure of the platform call reaches the caller,
     * unlike the EdgeEffect wrappers.
     */
    public static int[] getCapabilities(NetworkRequest request) {
        return request.getCapabilities();
    }

    // Falls back to the context-only constructor if the two-argument one fails.
    public static EdgeEffect createEdgeEffect(Context context) {
        // Catching Throwable means errors such as NoSuchMethodError, not just exceptions, also
        // lead to the context-only fallback.
        try {
            return new EdgeEffect(context, null);
        } catch (Throwable t) {
            return new EdgeEffect(context);
        }
    }

    public static int[] getTransportTypes(NetworkRequest request) {
        return request.getTransportTypes();
    }

    // Known stop reasons pass through; anything else maps to -512.
    public static int normalizeStopReason(JobParameters params) {
        // For example 0 or 16 lie outside 1..15 and both become -512, so callers see one value for
        // every unlisted reason.
        int reason = params.getStopReason();
        switch (reason) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return reason;
            default:
                return -512;
        }
    }

    public static void drawGlyphs(Canvas canvas, int[] glyphIds, int glyphIdsOffset, float[] positions, int positionsOffset, int glyphCount, Font font, Paint paint) {
        canvas.drawGlyphs(glyphIds, glyphIdsOffset, positions, positionsOffset, glyphCount, font, paint);
    }

    /**
     * This overload and the next differ only in taking an integer Rect or a float RectF as
     * destination.
     */
    public static void drawNinePatch(Canvas canvas, NinePatch patch, Rect dst, Paint paint) {
        canvas.drawPatch(patch, dst, paint);
    }

    public static void drawNinePatchInRectF(Canvas canvas, NinePatch patch, RectF dst, Paint paint) {
        canvas.drawPatch(patch, dst, paint);
    }

    public static Path getCutoutPath(DisplayCutout cutout) {
        return cutout.getCutoutPath();
    }

    // Reports zero distance if the call is not supported.
    public static float getEdgeDistance(EdgeEffect effect) {
        try {
            return effect.getDistance();
        } catch (Throwable t) {
            return 0.0F;
        }
    }

    // Falls back to the plain pull, which reports no consumed distance.
    public static float pullEdgeEffect(EdgeEffect effect, float deltaDistance, float displacement) {
        try {
            return effect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable t) {
            // onPull still moves the effect; returning 0 tells the caller none of the delta was
            // consumed.
            effect.onPull(deltaDistance, displacement);
            return 0.0F;
        }
    }

    public static RemoteViews createNoteItemViews(Context context, NoteSummary note, NoteItemOptions style, WidgetAppearance snapshot) {
        // Throws NullPointerException at once when context is null, before any view is built.
        context.getClass();
        String displayTitle = note.getTitle();
        boolean showCategory = style.showCategory;
        Integer textColor = snapshot.row;
        // compact picks the smaller row layout; every view id set below is expected in whichever
        // layout is used.
        int itemLayout = style.compact ? R.layout.widget_note_item_compact : R.layout.widget_note_item;
        RemoteViews views = new RemoteViews(context.getPackageName(), itemLayout);
        // The row color tints the item background and also feeds the title and excerpt helpers;
        // with no row color the filter is 0 and both texts use color resources.
        views.setInt(R.id.widget_note_item_background, "setColorFilter", textColor != null ? textColor : 0);
        setPrimaryTextColor(context, views, R.id.widget_note_title, textColor);
        setSecondaryTextColor(context, views, R.id.widget_note_excerpt, textColor);
        views.setTextViewText(R.id.widget_note_title, displayTitle);
        Integer categoryColor = style.categoryColor;
        views.setViewVisibility(R.id.widget_note_category_container, showCategory ? View.VISIBLE : View.GONE);
        if (showCategory) {
            String rawCategory = note.getCategory();
            // A blank category, empty or whitespace only, is shown as the uncategorized string.
            String categoryDisplay = (StringsKt.isBlank(rawCategory)) ? context.getString(R.string.widget_uncategorized) : rawCategory;
            views.setTextViewText(R.id.widget_note_category, categoryDisplay);
            boolean titled = style.showCategoryBackground;
            // The badge gets a tint only when its background is enabled and a category color
            // exists; otherwise its filter is 0.
            Integer badgeBackgroundTint = titled && categoryColor != null ? categoryColor : null;
            views.setViewVisibility(R.id.widget_note_category_background, titled ? View.VISIBLE : View.GONE);
            views.setInt(R.id.widget_note_category_background, "setColorFilter", (badgeBackgroundTint != null ? badgeBackgroundTint : 0));

            float scale = context.getResources().getDisplayMetrics().density;
            // Badge padding is 6 by 1 density-independent pixels truncated to whole pixels:
            // density 2.0 gives 12 and 2, density 1.5 gives 9 and 1; with no badge background it
            // is 0.
            int padH = titled ? (int) (6.0f * scale) : 0;
            int padV = titled ? (int) (1.0f * scale) : 0;
            views.setViewPadding(R.id.widget_note_category, padH, padV, padH, padV);

            // Category text color falls through four choices: a contrast color for the badge tint,
            // the category text resource when the badge has no tint, a color derived from the row
            // color, then the default text resource.
            Integer accentTextColor = titled && badgeBackgroundTint != null ? (Integer) WidgetColors.textColorFor(badgeBackgroundTint) : null;
            if (accentTextColor != null) {
                views.setTextColor(R.id.widget_note_category, accentTextColor.intValue());
            } else if (titled) {
                setTextColorOrDefault(context, views, R.id.widget_note_category, null, R.color.widget_category_text);
            } else {
                Integer rowTextColor = textColor != null ? (Integer) WidgetColors.textColorFor(textColor) : null;
                if (rowTextColor != null) {
                    views.setTextColor(R.id.widget_note_category, rowTextColor.intValue());
                } else {
                    setTextColorOrDefault(context, views, R.id.widget_note_category, null, R.color.widget_text);
                }
            }
        }
        // With the excerpt turned off the text is empty, which the blank check below hides.
        String excerptText = style.showExcerpt
                ? note.getExcerpt()
                : "";
        views.setTextViewText(R.id.widget_note_excerpt, excerptText);
        if (StringsKt.isBlank(excerptText)) {
            views.setViewVisibility(R.id.widget_note_excerpt, View.GONE);
        } else {
            views.setViewVisibility(R.id.widget_note_excerpt, View.VISIBLE);
        }
        views.setOnClickFillInIntent(R.id.widget_note_item, new Intent().putExtra("noteId", note.getLocalId()).setData(Uri.parse("zalsarel://widget/note/" + note.getLocalId())));
        return views;
    }

    /**
     * A null color gives filter 0. Otherwise the color first passes through
     * WidgetColors.textColorFor, unlike the raw colors used in applyWidgetTheme.
     */
    public static void applyColorFilter(RemoteViews views, int viewId, Integer color) {
        int filter;
        if (color != null) {
            filter = WidgetColors.textColorFor(color.intValue());
        } else {
            filter = 0;
        }
        views.setInt(viewId, "setColorFilter", filter);
    }

    /**
     * Primary text uses textColorFor on the row color and secondary text uses secondaryTextColorFor. With
     * no row color, each falls back to its own resource.
     */
    public static void setPrimaryTextColor(Context context, RemoteViews views, int viewId, Integer rowColor) {
        context.getClass();
        Integer tinted = rowColor != null ? WidgetColors.textColorFor(rowColor) : null;
        setTextColorOrDefault(context, views, viewId, tinted, R.color.widget_text);
    }

    public static void setSecondaryTextColor(Context context, RemoteViews views, int viewId, Integer rowColor) {
        context.getClass();
        Integer tinted = rowColor != null ? WidgetColors.secondaryTextColorFor(rowColor) : null;
        setTextColorOrDefault(context, views, viewId, tinted, R.color.widget_text_secondary);
    }

    /**
     * An explicit color always wins. On API 31 and later the resource id itself goes to
     * RemoteViews.setColor, so the color is resolved when the views are applied; earlier versions
     * resolve it now through this context.
     */
    public static void setTextColorOrDefault(Context context, RemoteViews views, int viewId, Integer color, int fallbackResId) {
        context.getClass();
        if (color != null) {
            views.setTextColor(viewId, color);
        } else if (Build.VERSION.SDK_INT >= 31) {
            views.setColor(viewId, "setTextColor", fallbackResId);
        } else {
            views.setTextColor(viewId, context.getColor(fallbackResId));
        }
    }
}

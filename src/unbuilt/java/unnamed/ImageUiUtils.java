/*
 * Gathers static helpers for an Android image viewer built on Compose: walks up the view tree to
 * find a Compose host by view tags, resolves theme colors, builds and caches vector icons, does
 * arithmetic on offsets packed into 64-bit longs, binary-searches text line ranges, removes SQLite
 * triggers, and defines several composable functions. The composables share one sequence. Each
 * opens a restart group with a fixed key, folds the changed state of each parameter into a flags
 * word, then either runs its body or skips to the group end. Last, it installs a lambda on the
 * returned record that calls the function again with its arguments. Values that must survive
 * recomposition are read through rememberedValue. Each is replaced only when a relevant input
 * changed or the slot still holds EmptyMarker.EMPTY. The four icon methods write their results
 * into the static cache fields, so each icon is built on its first call and reused afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.FlowLayoutOverflow$OverflowType;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.builders.ListBuilder;

import kotlinx.coroutines.DispatchException;

import org.zalsarel.mobile.MimeTypeLabels;
import org.zalsarel.mobile.R;

public abstract class ImageUiUtils {

    /**
     * Null until closeIcon first runs; after that it holds the icon that every later call returns.
     */
    public static VectorIcon closeIconCache;
    public static ImageLoader cachedBrush;
    /**
     * Null until eventIcon first runs; after that it holds the icon that every later call returns.
     */
    public static VectorIcon eventIconCache;
    /**
     * Null until folderOpenIcon first runs; after that it holds the icon that every later call
     * returns.
     */
    public static VectorIcon folderOpenIconCache;
    public static VectorIcon cachedIconE;
    public static CachedInstance cachedInstance;
    public static CachedProvider cachedProvider;
    public static CachedSettings cachedSettings;
    /**
     * Null until labelIcon first runs; after that it holds the icon that every later call returns.
     */
    public static VectorIcon labelIconCache;
    public static VectorIcon cachedIconJ;
    public static VectorIcon cachedIconK;

    /**
     * Walks from view up through its ancestors and picks the view to host Compose content. That is
     * the first view carrying a ComposeViewContext tag, or the view at the depth given by the
     * lifecycle-owner and saved-state-owner tags. A view that is not attached to a window is
     * returned unchanged, without any walk.
     */
    public static View findComposeRootView(View view) {
        if (!view.isAttachedToWindow()) {
            return view;
        }
        // Takes the smaller of the two tag depths. When neither tag appears anywhere above the
        // view, both calls return Integer.MAX_VALUE, so the depth check below never matches and
        // only the context tag or the end of the walk decides the result.
        int tagDepth = Math.min(findNearestTagDepth(view, R.id.view_tree_lifecycle_owner), findNearestTagDepth(view, R.id.view_tree_saved_state_registry_owner));
        View previous = view;
        int idx = 0;
        View result = previous;
        View next;
        for (; view != null; view = next) {
            // At the tag depth, the view is returned only if its parent is a ViewGroup; otherwise
            // the child one level below it (previous) is returned. With tagDepth 0, previous and
            // view are the same first view.
            if (idx == tagDepth) {
                if (!(view.getParent() instanceof ViewGroup)) {
                    return previous;
                }
                return view;
            }
            if (getComposeViewContext(view) != null) {
                return view;
            }
            idx++;
            ViewParent p = ViewTreeUtils.parentOf(view);
            next = p instanceof View ? (View) p : null;
            // result lags previous by one step. When the walk runs past the top of the tree, the
            // method therefore returns the child of the topmost view reached, not the topmost
            // view. For a view with no parent at all, it returns the view itself.
            result = previous;
            previous = view;
        }
        return result;
    }

    /**
     * Builds the 24-by-24 filled close icon on the first call and stores it in closeIconCache.
     * Later calls return that stored instance without building a new one.
     */
    public static VectorIcon closeIcon() {
        VectorIcon cached = closeIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidBrush b = new SolidBrush(-72057594037927936L);
        IconPathBuilder f = Strings.startPathWithLine(19.0f, 6.41f, 17.59f, 5.0f);
        f.lineTo(12.0f, 10.59f);
        f.lineTo(6.41f, 5.0f);
        f.lineTo(5.0f, 6.41f);
        f.lineTo(10.59f, 12.0f);
        f.lineTo(5.0f, 17.59f);
        f.lineTo(6.41f, 19.0f);
        f.lineTo(12.0f, 13.41f);
        f.lineTo(17.59f, 19.0f);
        Strings.finishPath(f, 19.0f, 17.59f, 13.41f, 12.0f);
        // All four icon builders in this class pass the same trailing arguments here, so the icons
        // differ only in name, in the builder's boolean flag, and in path data.
        VectorIconBuilder.addPath(builder, f.nodes, b, null, 1.0f, 0, 2, 1.0f);
        VectorIcon v = builder.build();
        closeIconCache = v;
        return v;
    }

    /**
     * Resolves a theme attribute to a color int. If the attribute points at a resource, the color
     * is loaded through the context; otherwise the attribute's raw data is returned. Returns 0
     * when the theme does not resolve the attribute, and 0 is indistinguishable from a resolved
     * color whose value is 0.
     */
    public static int resolveColor(Context context, int resId) {
        TypedValue t = PlatformUtils.resolveAttribute(context.getTheme(), resId);
        Integer value = null;
        if (t != null) {
            if (t.resourceId != 0) {
                value = context.getColor(t.resourceId);
            } else {
                value = t.data;
            }
        }
        if (value != null) {
            return value;
        }
        return 0;
    }

    /**
     * Uses the same lookup as resolveColor, but an unresolved attribute raises
     * IllegalArgumentException. The message names the view's canonical class name and the
     * attribute's resource name. Anonymous and local classes have no canonical name, so the
     * message then shows "null".
     */
    public static int resolveThemeColor(View view, int color) {
        Context caller = view.getContext();
        Context context = view.getContext();
        String canonicalName = view.getClass().getCanonicalName();
        TypedValue value = PlatformUtils.resolveAttribute(context.getTheme(), color);
        if (value != null) {
            if (value.resourceId != 0) {
                return caller.getColor(value.resourceId);
            } else {
                return value.data;
            }
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", canonicalName, context.getResources().getResourceName(color)));
    }

    /**
     * The Compose context is kept under a view tag as a WeakReference. Returns null when the tag
     * is missing, when it holds any other type, or when the referent has been collected.
     */
    public static ComposeViewContext getComposeViewContext(View view) {
        Object ref = view.getTag(R.id.androidx_compose_ui_view_compose_view_context);
        Reference reference = null;
        if (ref instanceof WeakReference) {
            reference = (WeakReference) ref;
        }
        if (reference != null) {
            return (ComposeViewContext) reference.get();
        }
        return null;
    }

    public static VectorIcon eventIcon() {
        VectorIcon cached = eventIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Event", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidBrush c = new SolidBrush(-72057594037927936L);
        IconPathBuilder h = new IconPathBuilder((byte)1);
        h.moveTo(17.0f, 12.0f);
        h.horizontalLineToRelative(-5.0f);
        h.verticalLineToRelative(5.0f);
        h.horizontalLineToRelative(5.0f);
        h.verticalLineToRelative(-5.0f);
        h.close();
        h.moveTo(16.0f, 1.0f);
        h.verticalLineToRelative(2.0f);
        h.lineTo(8.0f, 3.0f);
        h.lineTo(8.0f, 1.0f);
        h.lineTo(6.0f, 1.0f);
        h.verticalLineToRelative(2.0f);
        h.lineTo(5.0f, 3.0f);
        h.curveToRelative(-1.11f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        h.lineTo(3.0f, 19.0f);
        h.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        h.horizontalLineToRelative(14.0f);
        h.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        h.lineTo(21.0f, 5.0f);
        h.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        h.horizontalLineToRelative(-1.0f);
        h.lineTo(18.0f, 1.0f);
        h.horizontalLineToRelative(-2.0f);
        h.close();
        h.moveTo(19.0f, 19.0f);
        h.lineTo(5.0f, 19.0f);
        h.lineTo(5.0f, 8.0f);
        h.horizontalLineToRelative(14.0f);
        h.verticalLineToRelative(11.0f);
        h.close();
        VectorIconBuilder.addPath(builder, h.nodes, c, null, 1.0f, 0, 2, 1.0f);
        VectorIcon v = builder.build();
        eventIconCache = v;
        return v;
    }

    /**
     * Reads the platform's emoji consistency set through reflection, so the call compiles and runs
     * even where the class or method is not available. Any Throwable thrown during lookup,
     * invocation or the cast turns into an empty set.
     */
    public static Set getEmojiConsistencySet() {
        try {
            Object f = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (f == null) {
                return Collections.EMPTY_SET;
            }
            Set set = (Set)f;
            Iterator it = set.iterator();

            while(true) {
                if (!it.hasNext()) {
                    return set;
                }

                // The platform set is returned only when every element is an int[]. The first
                // element of another type abandons it, and the empty set is returned instead. An
                // empty platform set passes this check and is returned as it is.
                if (!(it.next() instanceof int[])) {
                    break;
                }
            }
        } catch (Throwable ignored) {
            return Collections.EMPTY_SET;
        }

        return Collections.EMPTY_SET;
    }

    /**
     * Builds the 24-by-24 filled open-folder icon from two closed subpaths on the first call,
     * caches it in folderOpenIconCache and returns the cached instance on every later call.
     */
    public static VectorIcon folderOpenIcon() {
        VectorIcon cached = folderOpenIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.FolderOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidBrush b = new SolidBrush(-72057594037927936L);
        IconPathBuilder h = new IconPathBuilder((byte)1);
        h.moveTo(20.0f, 6.0f);
        h.horizontalLineToRelative(-8.0f);
        h.lineToRelative(-2.0f, -2.0f);
        h.lineTo(4.0f, 4.0f);
        h.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
        h.lineTo(2.0f, 18.0f);
        h.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        h.horizontalLineToRelative(16.0f);
        h.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        h.lineTo(22.0f, 8.0f);
        h.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
        h.close();
        h.moveTo(20.0f, 18.0f);
        h.lineTo(4.0f, 18.0f);
        h.lineTo(4.0f, 8.0f);
        h.horizontalLineToRelative(16.0f);
        h.verticalLineToRelative(10.0f);
        h.close();
        VectorIconBuilder.addPath(builder, h.nodes, b, null, 1.0f, 0, 2, 1.0f);
        VectorIcon v = builder.build();
        folderOpenIconCache = v;
        return v;
    }

    /**
     * Maps a primitive Class to its wrapper; for example int.class gives Integer.class and
     * void.class gives Void.class. Non-primitive classes, and any primitive name not listed, are
     * returned unchanged.
     */
    public static Class getBoxedType(ClassReference javaType) {
        Class c = javaType.jClass;
        if (c.isPrimitive()) {
            switch (c.getName()) {
                case "void":
                    return Void.class;
                case "boolean":
                    return Boolean.class;
                case "byte":
                    return Byte.class;
                case "char":
                    return Character.class;
                case "short":
                    return Short.class;
                case "int":
                    return Integer.class;
                case "long":
                    return Long.class;
                case "float":
                    return Float.class;
                case "double":
                    return Double.class;
                default:
                    return c;
            }
        }
        return c;
    }

    /**
     * Builds and caches the label icon in the same way as the other icon methods. It is the only
     * one that passes true as the builder's boolean argument, where the others pass false.
     */
    public static VectorIcon labelIcon() {
        VectorIcon cached = labelIconCache;
        if (cached != null) {
            return cached;
        }
        VectorIconBuilder builder = new VectorIconBuilder("AutoMirrored.Filled.Label", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
        SolidBrush b = new SolidBrush(-72057594037927936L);
        IconPathBuilder e = Strings.startPath(17.63f, 5.84f);
        e.curveTo(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f);
        e.lineTo(5.0f, 5.01f);
        e.curveTo(3.9f, 5.01f, 3.0f, 5.9f, 3.0f, 7.0f);
        e.verticalLineToRelative(10.0f);
        e.curveToRelative(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f);
        e.lineTo(16.0f, 19.0f);
        e.curveToRelative(0.67f, 0.0f, 1.27f, -0.33f, 1.63f, -0.84f);
        e.lineTo(22.0f, 12.0f);
        e.lineToRelative(-4.37f, -6.16f);
        e.close();
        VectorIconBuilder.addPath(builder, e.nodes, b, null, 1.0f, 0, 2, 1.0f);
        VectorIcon v = builder.build();
        labelIconCache = v;
        return v;
    }

    /**
     * Packs the drag event's x into the high 32 bits and y into the low 32 bits as raw float bits.
     * For example, x 1.0f (0x3F800000) and y 2.0f (0x40000000) give 0x3F80000040000000. Masking y
     * stops the sign extension of a negative coordinate from overwriting the x half.
     */
    public static long packDragPosition(DragEventWrapper wrapper) {
        DragEvent dragEvent = wrapper.dragEvent;
        float locX = dragEvent.getX();
        float locY = dragEvent.getY();
        int hiBits = Float.floatToRawIntBits(locX);
        int loBits = Float.floatToRawIntBits(locY);
        return ((long)hiBits << 32) | ((long)loBits & 0xffffffffL);
    }

    /**
     * Delivers an uncaught coroutine exception. A DispatchException is first unwrapped to its
     * cause. The throwable then goes to the handler stored in the context under
     * BoxAlignment.exceptionHandlerKey. Without such a handler, it goes to the platform's
     * uncaught-exception path.
     */
    public static void handleCoroutineException(CoroutineCtx context, Throwable exception) {
        if (exception instanceof DispatchException) {
            exception = ((DispatchException)exception).getCause();
        }
        try {
            ExceptionContinuation handler = (ExceptionContinuation)context.get(BoxAlignment.exceptionHandlerKey);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable fallbackError) {
            // If the handler itself throws, a RuntimeException goes to the platform path instead.
            // It wraps the handler's error, with the original exception attached as suppressed. If
            // the handler rethrew the very same throwable, that throwable is passed on as it is
            // rather than wrapped around itself.
            if (exception != fallbackError) {
                final Throwable finalException = exception;
                final Throwable initialCause = fallbackError;
                final RuntimeException runtimeException = new RuntimeException("Exception while trying to handle coroutine exception", initialCause);
                CommonUtils.addSuppressed(runtimeException, finalException);
                exception = runtimeException;
            }
            PlatformUtils.handleUncaughtException(context, exception);
            return;
        }
        PlatformUtils.handleUncaughtException(context, exception);
    }


    /**
     * Multiplies col2's own alpha by alpha and rounds, then composites that color over col. For
     * example, col2 alpha 200 with alpha 0.5f gives 100, so col2 is laid over col at about 39
     * percent opacity.
     */
    public static int blendColor(float alpha, int col, int col2) {
        int blend = ColorBlending.compositeColors(ColorBlending.setAlphaComponent(col2, Math.round(Color.alpha(col2) * alpha)), col);
        return blend;
    }

    /**
     * Returns false only for the exact upper-case strings "GET" and "HEAD". Any other value,
     * including "get" or "POST", gives true. A null method throws NullPointerException from the
     * string switch.
     */
    public static boolean isUnsafeMethod(String method) {
        switch (method) {
            case "GET":
            case "HEAD":
                return false;
            default:
                return true;
        }
    }

    public static long addOffsets(long firstOffset, long secondOffset) {
        long result = ((long)Float.floatToRawIntBits(Float.intBitsToFloat((int)(firstOffset >> 32)) + (int)(secondOffset >> 32)) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat((int)(firstOffset & 0xffffffffL)) + (int)(secondOffset & 0xffffffffL)) & 0xffffffffL);
        return result;
    }

    /**
     * Returns the position minus previousPosition, both projected onto one axis. The current
     * projection comes from calculateScrollDelta, and the previous position is projected the same
     * way below. When atEnd is false and the state is already marked consumed, the result is 0.
     */
    public static long resolveScrollDelta(ScrollPointerState state, Orientation orientation, ScrollScale scale, boolean atEnd) {
        long delta = state.previousPosition;
        if (orientation != null) {
            // scale.axis 1 reads the high (x) half of the packed value, and 2 reads the low (y)
            // half. The value read is packed back into the high half for Horizontal and the low
            // half otherwise, with the other half zero. For example, axis 1 with Vertical and
            // previous x 5.0 gives 5.0 in the low half. Any other axis leaves delta as the full
            // packed previousPosition.
            switch (scale.axis) {
                case 1: {
                    float axisValue = Float.intBitsToFloat((int)(delta >> 32));
                    delta = orientation == Orientation.Horizontal ? (long) Float.floatToRawIntBits(axisValue) << 32 : Float.floatToRawIntBits(axisValue) & 0xffffffffL;
                    break;
                }
                case 2: {
                    float axisValue = Float.intBitsToFloat((int)(delta & 0xffffffffL));
                    delta = orientation == Orientation.Horizontal ? (long) Float.floatToRawIntBits(axisValue) << 32 : Float.floatToRawIntBits(axisValue) & 0xffffffffL;
                    break;
                }
            }
        }
        // The subtraction always runs, but its result is discarded when the consumed check below
        // returns 0.
        long target = OffsetMath.subtract(calculateScrollDelta(state, orientation, scale), delta);
        if (!atEnd && state.isConsumed) {
            return 0L;
        }
        return target;
    }

    /**
     * Projects state.position onto the axis chosen by scale.axis, re-packed for the given
     * orientation as in resolveScrollDelta. A null orientation, or an axis other than 1 or 2,
     * returns the packed position unchanged.
     */
    public static long calculateScrollDelta(ScrollPointerState state, Orientation orientation, ScrollScale scale) {
        if (orientation == null) {
            return state.position;
        }
        float axisValue;
        switch (scale.axis) {
            case 1:
                axisValue = Float.intBitsToFloat((int)(state.position >> 32));
                break;
            case 2:
                axisValue = Float.intBitsToFloat((int)(state.position & 0xffffffffL));
                break;
            default:
                return state.position;
        }
        if (orientation == Orientation.Horizontal) {
            return (long) Float.floatToRawIntBits(axisValue) << 32;
        }
        return Float.floatToRawIntBits(axisValue) & 0xffffffffL;
    }

    /**
     * Rounds each float half with Math.round and packs the resulting ints, not float bits. For
     * example, x 2.6 and y -1.4 give 3 in the high half and -1 in the low half. The mask keeps the
     * low int's sign extension out of the high half.
     */
    public static long roundOffset(long offset) {
        long offsets =  ((long) Math.round(Float.intBitsToFloat((int) (offset >> 32)))) << 32 | ((long) Math.round(Float.intBitsToFloat((int) (offset & 0xffffffffL)))) & 0xffffffffL;
        return offsets;
    }

    /**
     * Returns a new ScalePair with 1 on both axes on every call, never a shared instance.
     */
    public static ScalePair getUnitSize() {
        ScalePair scaleFactor = new ScalePair(1.0f, 1.0f);
        return scaleFactor;
    }

    /**
     * Composable wrapper that fills in defaults and delegates to FlowMetadataRow with
     * FlowOverflowMode.CLIP. Bit 1 of defaultFlags substitutes ModifierCompanion.INSTANCE for the
     * modifier, and bit 4 substitutes ColumnArrangements.top for the vertical arrangement. When
     * the body runs, crossAlignment is always replaced by BoxAlignment.top, and maxItemsInEachRow
     * and maxLines are not forwarded.
     */
    public static void ImageInfoPanel(UiModifier modifier0, RowArrangement horizontalArrangement, ArrangementStrategy verticalArrangement, RowAlignment crossAlignment, int maxItemsInEachRow, int maxLines, androidx.compose.runtime.internal.a flowContent, UiComposer composer, int flags, int defaultFlags) {
        composer.startRestartGroup(-1303174015);
        // Each parameter owns a three-bit slot in the flags: mask 6 for the first, 0x30 for the
        // second, 0x180 for the third. Within a slot, 4 marks changed and 2 unchanged. A slot the
        // caller already filled is kept, and a defaulted parameter gets its full mask.
        int modifierDefault = defaultFlags & 1;
        int mutatedFlags;
        if (modifierDefault != 0) {
            mutatedFlags = flags | 6;
        } else if ((flags & 6) == 0) {
            mutatedFlags = (composer.changed(modifier0) ? 4 : 2) | flags;
        } else {
            mutatedFlags = flags;
        }
        if ((flags & 0x30) == 0) {
            mutatedFlags |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        int verticalDefault = defaultFlags & 4;
        if (verticalDefault != 0) {
            mutatedFlags |= 0x180;
        } else if ((flags & 0x180) == 0) {
            mutatedFlags |= composer.changed(verticalArrangement) ? 256 : 128;
        }
        int effectiveFlags = mutatedFlags | 0x36c00;
        UiModifier modifier;
        RowAlignment resolvedAlignment;
        ArrangementStrategy mainAlignment;
        // The body runs or the group is skipped according to shouldExecute. It receives bit 0 of
        // the flags and the result of comparing selected slot bits against a fixed pattern.
        if (composer.shouldExecute(effectiveFlags & 1, (0x92493 & effectiveFlags) != 599186)) {
            modifier = modifierDefault != 0 ? ModifierCompanion.INSTANCE : modifier0;
            mainAlignment = verticalDefault != 0 ? ColumnArrangements.top : verticalArrangement;
            resolvedAlignment = BoxAlignment.top;
            FlowMetadataRow(modifier, horizontalArrangement, mainAlignment, resolvedAlignment, FlowOverflowMode.CLIP, flowContent, composer, effectiveFlags & 0x7fffe | 0xc00000);
            // After delegating, both limits are set to Integer.MAX_VALUE, so the restart lambda
            // built below carries that value rather than the caller's.
            maxItemsInEachRow = Integer.MAX_VALUE;
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.skipToGroupEnd();
            modifier = modifier0;
            mainAlignment = verticalArrangement;
            resolvedAlignment = crossAlignment;
        }
        // endRestartGroup returns null when no restart scope exists. Otherwise its block becomes a
        // lambda with the resolved arguments and the caller's original flags and defaultFlags.
        ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            record.block = new ImageInfoPanelLambda(modifier, horizontalArrangement, mainAlignment, resolvedAlignment, maxItemsInEachRow, maxLines, flowContent, flags, defaultFlags);
        }
    }

    /**
     * Emits one layout node. Its measure policy is a FlowLayoutPolicy built from the two
     * arrangements, the cross alignment and a remembered overflow state, and its content is
     * flowContent wrapped in a one-element slot list. Four remembered values are read in a fixed
     * order: overflow state, policy, content list, then policy adapter. Each read is paired with
     * the updateRememberedValue call that follows it.
     */
    public static void FlowMetadataRow(UiModifier modifier0, RowArrangement horizontalArrangement, ArrangementStrategy verticalArrangement, RowAlignment crossAlignment, FlowOverflowMode overflow, androidx.compose.runtime.internal.a flowContent, UiComposer composer, int composeFlags) {
        composer.startRestartGroup(-1956591841);
        int flags = composeFlags;
        // A slot is filled from the composer only when the caller left it zero. The two slots
        // after crossAlignment compare the constant Integer.MAX_VALUE.
        if ((composeFlags & 6) == 0) {
            flags |= composer.changed(modifier0) ? 4 : 2;
        }
        if ((composeFlags & 0x30) == 0) {
            flags |= composer.changed(horizontalArrangement) ? 32 : 16;
        }
        if ((composeFlags & 0x180) == 0) {
            flags |= composer.changed(verticalArrangement) ? 256 : 128;
        }
        if ((composeFlags & 0xc00) == 0) {
            flags |= composer.changed(crossAlignment) ? 2048 : 1024;
        }
        if ((composeFlags & 0x6000) == 0) {
            flags |= composer.changed(Integer.MAX_VALUE) ? 16384 : 8192;
        }
        if ((composeFlags & 0x30000) == 0) {
            flags |= composer.changed(Integer.MAX_VALUE) ? 131072 : 65536;
        }
        if ((composeFlags & 0x180000) == 0) {
            // For the overflow slot, bit 0x200000 in the caller's flags makes the comparison use
            // changedInstance instead of changed.
            flags |= ((0x200000 & composeFlags) == 0 ? composer.changed(overflow) : composer.changedInstance(overflow)) ? 1048576 : 524288;
        }
        if ((composeFlags & 0xC00000) == 0) {
            flags |= composer.changedInstance(flowContent) ? 8388608 : 4194304;
        }
        if (composer.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            composer.startDefaults();
            // With bit 0 set and the defaults still valid, the defaults section is skipped. No
            // default values are computed between startDefaults and endDefaults here.
            if ((composeFlags & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            int flowSpacingGuard = flags & 0x380000 ^ 0x180000;
            // The overflow state is rebuilt on first composition, or when the overflow slot shows
            // a change, either because the caller marked it or because composer.changed reports
            // one. The new FlowOverflowState takes no arguments.
            boolean invalidateFlowOverflow = (flowSpacingGuard > 1048576 && composer.changed(overflow)) || (flags & 0x180000) == 1048576;
            Object rememberedOverflowState = composer.rememberedValue();
            SentinelValue emptyMarker = EmptyMarker.EMPTY;
            if (invalidateFlowOverflow || rememberedOverflowState == emptyMarker) {
                FlowLayoutOverflow$OverflowType overflowType = FlowLayoutOverflow$OverflowType.Clip;
                rememberedOverflowState = new FlowOverflowState();
                composer.updateRememberedValue(rememberedOverflowState);
            }
            FlowOverflowState flowOverflowState = (FlowOverflowState)rememberedOverflowState;
            // policyFlags moves the flags down one slot, so horizontalArrangement lines up with
            // the lowest slot. Each clause then treats one parameter as changed when the caller
            // marked its slot changed, or when the slot leaves it open and composer.changed
            // reports a change. The clauses are joined with the non-short-circuit |, so every
            // composer.changed call runs on every pass.
            int policyFlags = flags >> 3 & 0xfffe | 0x40000;
            boolean invalidatePolicy = ((policyFlags & 0xe ^ 6) > 4 && composer.changed(horizontalArrangement) || (policyFlags & 6) == 4)
                | ((policyFlags & 0x70 ^ 0x30) > 32 && composer.changed(verticalArrangement) || (policyFlags & 0x30) == 32)
                | ((policyFlags & 0x380 ^ 0x180) > 256 && composer.changed(crossAlignment) || (policyFlags & 0x180) == 256)
                | ((policyFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(Integer.MAX_VALUE) || (policyFlags & 0xc00) == 2048)
                | ((0xe000 & policyFlags ^ 0x6000) > 16384 && composer.changed(Integer.MAX_VALUE) || (policyFlags & 0x6000) == 16384)
                | composer.changed(flowOverflowState);
            Object rememberedPolicy = composer.rememberedValue();
            if (invalidatePolicy || rememberedPolicy == emptyMarker) {
                // The policy captures both arrangements and their spacing values, the cross
                // alignment wrapped in AlignmentWrapper, and the remembered overflow state. A new
                // overflow state instance therefore also forces a new policy, through
                // composer.changed(flowOverflowState).
                float horizontalSpacing = horizontalArrangement.spacing();
                AlignmentWrapper alignment = new AlignmentWrapper(crossAlignment);
                float verticalSpacing = verticalArrangement.spacing();
                FlowLayoutPolicy measurePolicy = new FlowLayoutPolicy(horizontalArrangement, verticalArrangement, horizontalSpacing, alignment, verticalSpacing, flowOverflowState);
                composer.updateRememberedValue(measurePolicy);
                rememberedPolicy = measurePolicy;
            }
            FlowLayoutPolicy flowMeasurePolicy = (FlowLayoutPolicy) rememberedPolicy;
            // The content list is rebuilt on first composition, on an overflow change, when the
            // caller marks flowContent changed, or when the 0x70000 slot is marked changed.
            boolean invalidateContent = ((flowSpacingGuard > 1048576 && composer.changed(overflow)) || (flags & 0x180000) == 1048576)
                | ((flags & 0x1c00000) == 8388608)
                | ((flags & 0x70000) == 131072);
            Object rememberedContent = composer.rememberedValue();
            if (invalidateContent || rememberedContent == emptyMarker) {
                // The list holds one composable lambda wrapping flowContent; SlotListContent
                // renders that list as the node's children.
                ArrayList slots = new ArrayList<>();
                rememberedContent = slots;
                SlotContentLambda flowContentSlot = new SlotContentLambda(flowContent, (byte) 5);
                slots.add(new androidx.compose.runtime.internal.a(-1192950673, true, flowContentSlot));
                FlowLayoutOverflow$OverflowType overflowType = FlowLayoutOverflow$OverflowType.Clip;
                composer.updateRememberedValue(rememberedContent);
            }
            List slots = (List)rememberedContent;
            SlotListContent content = new SlotListContent(slots, (byte)0);
            androidx.compose.runtime.internal.a contentLambda = new androidx.compose.runtime.internal.a(1271844412, true, content);
            boolean policyChanged = composer.changed(flowMeasurePolicy);
            Object rememberedAdapter = composer.rememberedValue();
            // The adapter wrapping the policy is replaced whenever composer.changed reports a
            // different policy instance.
            if (policyChanged || rememberedAdapter == emptyMarker) {
                rememberedAdapter = new FlowPolicyAdapter(flowMeasurePolicy);
                composer.updateRememberedValue(rememberedAdapter);
            }
            LayoutMeasurePolicy layoutPolicy = (LayoutMeasurePolicy)rememberedAdapter;
            int compositeKey = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier mergedModifier = ComposeLayout.materialize(composer, modifier0);
            ComposerHolder.holder.getClass();
            // startNode is followed by createNode when the composer is inserting, and by useNode
            // when it is reusing an existing node. The setters then apply the measure policy,
            // local map, composite key hash and materialized modifier. invokeContentAndEnd emits
            // the children and closes the node.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(androidx.compose.ui.node.b.X);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, layoutPolicy);
            ComposeNodeSetter.set(ComposeNodeFunctions.setLocalMap, composer, localMap);
            ComposeNodeSetter.set(ComposeNodeFunctions.setCompositeKeyHash, composer, compositeKey);
            ComposeNodeSetter.finishCompositeKey(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, mergedModifier);
            Strings.invokeContentAndEnd(0, contentLambda, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            // The restart lambda receives the caller's original composeFlags, not the flags
            // computed above.
            record.block = new FlowMetadataRowLambda(modifier0, horizontalArrangement, verticalArrangement, crossAlignment, overflow, flowContent, composeFlags, (byte) 3);
        }
    }


    /**
     * Shows a clickable pill-shaped surface with the image's pixel size, its file size when
     * exifInfo is present, the file extension and the isLoading flag. All three values are handed
     * to MetadataContentLambda as the surface's content. The surface carries the test tag
     * "image-viewer-metadata", and a click invokes onClick.
     */
    public static void ImageViewerMetadata(ImageItem imageItem, String imageUrl, ExifInfo exifInfo, boolean isLoading, Action onClick, UiModifier modifier0, UiComposer composer, int xFlags) {
        // imageItem.bitmap is read before the group starts, so imageItem must be non-null even
        // when exifInfo supplies the dimensions.
        Bitmap bitmap = imageItem.bitmap;
        composer.startRestartGroup(-1483429344);
        int flags = xFlags;
        // These slots are filled from the composer unconditionally, whatever bits the caller
        // passed, and 0x30000 is then forced on.
        flags |= composer.changedInstance(imageItem) ? 4 : 2;
        flags |= composer.changed(imageUrl) ? 32 : 16;
        flags |= composer.changedInstance(exifInfo) ? 256 : 128;
        flags |= composer.changed(isLoading) ? 2048 : 1024;
        flags |= 0x30000;
        UiModifier modifier;
        if (composer.shouldExecute(flags & 1, (flags & 0x12493) != 74898)) {
            Context context = (Context) composer.consume(PlatformLocals.localContext);
            String metadataExtension = getFileExtension(exifInfo, imageUrl);
            int pixelWidth;
            int pixelHeight;
            // Dimensions come from exifInfo's file record when it exists; otherwise they come from
            // the bitmap's own width and height.
            if (exifInfo != null) {
                FileDimensions dims = exifInfo.file;
                pixelWidth = dims.width;
                pixelHeight = dims.height;
            } else {
                pixelWidth = bitmap.getWidth();
                pixelHeight = bitmap.getHeight();
            }
            // filterNotNull drops the file-size entry when exifInfo is null, so the joined text
            // then has only the pixel line. With both entries present the text reads "first ·
            // second".
            List metadata = ArrayUtils.filterNotNull(new String[]{
                StringResources.getFormattedString(R.string.image_info_pixels, new Object[]{formatInteger(pixelWidth), formatInteger(pixelHeight)}, composer),
                exifInfo != null ? Formatter.formatShortFileSize(context, exifInfo.file.sizeBytes) : null
            });
            String metadataText = kotlin.collections.a.n0(metadata, " · ", null, null, null, 62);
            String infoTitle = StringResources.getString(R.string.image_info, composer);
            RoundedShape dialogShape = CornerShapes.pill;
            long dialogTintColor = ColorValues.withAlpha(0.88f, -59058970005864448L);
            // The semantics callback is rebuilt only when the title, the extension or the metadata
            // text changes, since those three strings are all it is built from.
            boolean rh = composer.changed(infoTitle) | composer.changed(metadataExtension) | composer.changed(metadataText);
            Object rh4 = composer.rememberedValue();
            if (rh || rh4 == EmptyMarker.EMPTY) {
                rh4 = new MetadataCallback(infoTitle, metadataExtension, metadataText, (byte) 0);
                composer.updateRememberedValue(rh4);
            }
            Callback cardClickCallback = (Callback)rh4;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            UiModifier cardModifier = SemanticsModifiers.semantics(modifierCompanion, true, cardClickCallback);
            SurfaceComposables.clickableSurface(onClick, ModifierUtils.testTag(cardModifier, "image-viewer-metadata"), false, dialogShape, dialogTintColor, -4294967296L, 0.0f, null, null, ComposableLambdas.composableLambda(-951310027, new MetadataContentLambda(metadataText, metadataExtension, isLoading), composer), composer, 0x36006, 964);
            modifier = modifierCompanion;
        } else {
            composer.skipToGroupEnd();
            modifier = modifier0;
        }
        ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            record.block = new ImageViewerMetadataLambda(imageItem, imageUrl, exifInfo, isLoading, onClick, modifier, xFlags);
        }
    }

    /**
     * Draws one divider tinted with the theme's outlineVariant at 60 percent alpha and padded 52
     * on its first padding argument. The second argument to shouldExecute is true whenever any bit
     * of xFlags is set. The restart record gets a NodeSetter carrying xFlags.
     */
    public static void ImageInfoPlaceholder(int xFlags, UiComposer composer) {
        composer.startRestartGroup(741937950);
        if (composer.shouldExecute(xFlags & 1, xFlags != 0)) {
            AppTheme theme = (AppTheme) composer.consume(CompositionKeys.appTheme);
            long dividerTintColor = ColorValues.withAlpha(0.6f, theme.colors.outlineVariant);
            UiModifier dividerModifier = ModifierUtils.padding(ModifierCompanion.INSTANCE, 52.0f, 0.0f, 0.0f, 0.0f, 14);
            DividerComposables.divider(dividerModifier, 0.0f, dividerTintColor, composer, 6, 2);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateRecord record = composer.endRestartGroup();
        if (record != null) {
            record.block = new NodeSetter(xFlags, (byte) 16);
        }
    }



    /**
     * Provides a remembered ObservedHostState to content through ScopeLocals.localObservedHost and
     * links it to the nearest enclosing host state as its parent. The state object is recreated
     * when observedValue changes, or when fallbackHost changes or is marked changed. currentMode
     * is written into it on every pass that runs the body.
     */
    public static void ObservedValueHost(Object observedValue, int currentMode, ObservedHost fallbackHost, androidx.compose.runtime.internal.a content, UiComposer composer, int changedFlags) {
        composer.startRestartGroup(872548579);
        int changed = changedFlags;
        changed |= composer.changedInstance(observedValue) ? 4 : 2;
        changed |= composer.changed(currentMode) ? 32 : 16;
        changed |= composer.changedInstance(fallbackHost) ? 256 : 128;
        if (composer.shouldExecute(changed & 1, (changed & 0x493) != 1170)) {
            boolean needsRemember = composer.changed(observedValue) | (((changed & 0x380) == 256) || composer.changed(fallbackHost));
            Object rememberedState = composer.rememberedValue();
            SentinelValue sentinel = EmptyMarker.EMPTY;
            if (needsRemember || rememberedState == sentinel) {
                rememberedState = new ObservedHostState(observedValue, fallbackHost);
                composer.updateRememberedValue(rememberedState);
            }
            ObservedHostState resolvedState = (ObservedHostState) rememberedState;
            // mode is assigned even when the remembered state is reused, so the latest currentMode
            // always reaches it.
            resolvedState.mode = currentMode;

            MutableStateLike storedParent = resolvedState.parentState;
            ProvidableLocal hostLocal = ScopeLocals.localObservedHost;
            ObservedHostState nearestParent = (ObservedHostState) composer.consume(hostLocal);
            // The parent check runs with the current snapshot made non-observable and its read
            // observer saved, so reading storedParent here does not record a read. The finally
            // block restores the previous snapshot even if the swap throws.
            SnapshotHandle snapshot = SnapshotUtils.currentSnapshot();
            Callback readObserver;
            if (snapshot != null) {
                readObserver = snapshot.readObserver();
            } else {
                readObserver = null;
            }
            SnapshotHandle previousSnapshot = SnapshotUtils.makeCurrentNonObservable(snapshot);
            try {
                if (nearestParent != (ObservedHostState)storedParent.getValue()) {
                    storedParent.setValue(nearestParent);
                    // While the state is held, move the hold from the old parent to the new one
                    if (resolvedState.refCount > 0) {
                        ObservedHostState previousParent = resolvedState.parentHold;
                        if (previousParent != null) {
                            previousParent.release();
                        }
                        if (nearestParent != null) {
                            nearestParent.retain();
                        }
                        // parentHold records which parent currently carries this state's hold, so
                        // the next swap releases exactly that parent. It changes only while
                        // refCount is positive.
                        resolvedState.parentHold = nearestParent;
                    }
                }
            } finally {
                SnapshotUtils.restoreNonObservable(snapshot, previousSnapshot, readObserver);
            }
            // The dispose-effect callback is rebuilt when the state instance changes, and
            // disposableEffect receives resolvedState as its first argument together with that
            // callback.
            boolean needsInfoEffect = composer.changed(resolvedState);
            Object cachedDisposeEffect = composer.rememberedValue();
            if (needsInfoEffect || cachedDisposeEffect == sentinel) {
                cachedDisposeEffect = new ObservedHostEffect(resolvedState, (byte) 6);
                composer.updateRememberedValue(cachedDisposeEffect);
            }
            EffectUtils.disposableEffect(resolvedState, (Callback)cachedDisposeEffect, composer);

            // Inside content, resolvedState is the value of hostLocal, so a nested
            // ObservedValueHost reads it as its nearestParent.
            LocalProviders.provide(hostLocal.provides(resolvedState), content, composer, 56);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateRecord updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = new ObservedValueHostLambda(observedValue, currentMode, fallbackHost, content, changedFlags, (byte)8);
        }
    }

    /**
     * Forwards to androidx.compose.foundation.lazy.grid.a.a with a remembered LazyGridStateHolder
     * and two flags words re-laid out for that call's parameter order. The holder is rebuilt only
     * when state or horizontalArrangement changes.
     */
    public static void LazyGridContent(ListState state, UiModifier modifier, androidx.compose.foundation.lazy.grid.b gridCells, PaddingSpec contentPadding, ArrangementStrategy verticalArrangement, RowArrangement horizontalArrangement, androidx.compose.foundation.gestures.j flingBehavior, boolean userScrollEnabled, androidx.compose.foundation.c overscrollEffect, GridCellsProvider cellsProvider, final Callback builder, UiComposer trailingComposer, int keyBase) {
        trailingComposer.startRestartGroup(-1784484862);
        int changedBase = keyBase;
        if ((keyBase & 6) == 0) {
            changedBase |= trailingComposer.changed(state) ? 4 : 2;
        }
        if ((keyBase & 0x30) == 0) {
            changedBase |= trailingComposer.changed(modifier) ? 32 : 16;
        }
        if ((keyBase & 0x180) == 0) {
            changedBase |= trailingComposer.changed(gridCells) ? 256 : 128;
        }
        if ((keyBase & 0xC00) == 0) {
            changedBase |= trailingComposer.changed(contentPadding) ? 2048 : 1024;
        }
        if ((keyBase & 0x6000) == 0) {
            // This slot compares the constant false instead of a parameter.
            changedBase |= trailingComposer.changed(false) ? 16384 : 8192;
        }
        if ((keyBase & 0x30000) == 0) {
            changedBase |= trailingComposer.changed(verticalArrangement) ? 131072 : 65536;
        }
        if ((keyBase & 0x180000) == 0) {
            changedBase |= trailingComposer.changed(horizontalArrangement) ? 1048576 : 524288;
        }
        if ((keyBase & 0xC00000) == 0) {
            changedBase |= trailingComposer.changed(flingBehavior) ? 8388608 : 4194304;
        }
        if ((keyBase & 0x6000000) == 0) {
            changedBase |= trailingComposer.changed(userScrollEnabled) ? 67108864 : 33554432;
        }
        if ((keyBase & 0x30000000) == 0) {
            changedBase |= trailingComposer.changed(overscrollEffect) ? 536870912 : 268435456;
        }
        // The last two parameters are tracked in a second flags word, changedCallback, using the
        // same four and two marks; its slots start at bit 1 again.
        int changedCallback = trailingComposer.changed(cellsProvider) ? 4 : 2;
        changedCallback |= trailingComposer.changedInstance(builder) ? 32 : 16;
        if (trailingComposer.shouldExecute(changedBase & 1, (changedBase & 0x12492493) != 306783378 || (changedCallback & 0x13) != 18)) {
            trailingComposer.startDefaults();
            if ((keyBase & 1) != 0 && !trailingComposer.getDefaultsInvalid()) {
                trailingComposer.skipToGroupEnd();
            }
            trailingComposer.endDefaults();

            // stateBitsMask keeps the state slot in place and moves the horizontalArrangement slot
            // (0x380000) down 15 bits into the second slot position, so the check below can test
            // both with small masks.
            int stateBitsMask = changedBase & 0xe | changedBase >> 15 & 0x70;
            boolean stateChanged = ((stateBitsMask & 0xE ^ 6) > 4 && trailingComposer.changed(state) || (stateBitsMask & 6) == 4)
                | ((stateBitsMask & 0x70 ^ 0x30) > 32 && trailingComposer.changed(horizontalArrangement) || (stateBitsMask & 0x30) == 32);

            Object rememberedGridState = trailingComposer.rememberedValue();
            if (stateChanged || rememberedGridState == EmptyMarker.EMPTY) {
                LazyGridStateHolder holder = new LazyGridStateHolder(new MergedLambda(state, horizontalArrangement));
                trailingComposer.updateRememberedValue(holder);
                rememberedGridState = holder;
            }

            LazyGridStateHolder cachedHolder = (LazyGridStateHolder)rememberedGridState;

            int shiftedBase = changedBase >> 3;
            int shiftedCallback = changedCallback << 3;
            // Each slot is moved to the position of the same argument in the callee's order. Most
            // slots move down one slot (shiftedBase), some stay where they were, and the callback
            // slots move up one slot (shiftedCallback).
            androidx.compose.foundation.lazy.grid.a.a(modifier, gridCells, cachedHolder, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, cellsProvider, builder, trailingComposer,
                shiftedBase & 0xe | 0x30000 | shiftedBase & 0x70 | changedBase & 0x1c00 | 0xe000 & changedBase | shiftedBase & 0x380000 | shiftedBase & 0x1c00000 | shiftedBase & 0xe000000 | changedBase << 12 & 0x70000000,
                changedBase >> 18 & 0xe | shiftedCallback & 0x70 | shiftedCallback & 0x380);
        } else {
            trailingComposer.skipToGroupEnd();
        }
        ScopeUpdateRecord record = trailingComposer.endRestartGroup();
        if (record != null) {
            record.block = new LazyGridContentLambda(state, modifier, gridCells, contentPadding, verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, cellsProvider, builder, keyBase);
        }
    }

    /**
     * Fills in defaults and then delegates to LazyGridContent. The defaults are zero padding, a
     * fling behavior remembered per decay spec from ScrollDefaults.rememberDecay, a remembered
     * overscroll effect, and user scrolling enabled. It also builds a GridCellsProvider remembered
     * per gridCells. The caller's padding, fling and overscroll are kept only when bit 0 of
     * keyBase is set and the defaults are still valid.
     */
    public static void LazyGridWithDefaults(ListState state, UiModifier modifier, androidx.compose.foundation.lazy.grid.b gridCells, PaddingSpec contentPadding, ArrangementStrategy verticalArrangement, RowArrangement horizontalArrangement, androidx.compose.foundation.gestures.j flingBehavior, boolean userScrollEnabled, androidx.compose.foundation.c overscrollEffect, final Callback builder, UiComposer trailingComposer, int keyBase) {
        trailingComposer.startRestartGroup(-2072102870);
        // Several slots are forced with constants instead of being compared, so they do not depend
        // on the composer's comparison of those arguments.
        int changedBase = keyBase
            | (trailingComposer.changed(state) ? 4 : 2)
            | (trailingComposer.changed(modifier) ? 32 : 16)
            | (trailingComposer.changed(gridCells) ? 256 : 128)
            | 0x6c00
            | (trailingComposer.changed(verticalArrangement) ? 131072 : 65536)
            | 0x16400000;
        int changedCallback = trailingComposer.changedInstance(builder) ? 4 : 2;
        PaddingSpec resolvedPadding;
        androidx.compose.foundation.c resolvedOverscroll;
        androidx.compose.foundation.gestures.j resolvedFling;
        if (trailingComposer.shouldExecute(changedBase & 1, (0x12492493 & changedBase) != 306783378 || (changedCallback & 3) != 2)) {
            trailingComposer.startDefaults();
            SentinelValue emptyMarker = EmptyMarker.EMPTY;
            int effectiveFlags;
            if ((keyBase & 1) != 0 && !trailingComposer.getDefaultsInvalid()) {
                trailingComposer.skipToGroupEnd();
                effectiveFlags = changedBase & 0x8e3fffff;
                resolvedPadding = contentPadding;
                resolvedFling = flingBehavior;
                resolvedOverscroll = overscrollEffect;
            } else {
                resolvedPadding = new PaddingSpec(0.0f, 0.0f, 0.0f, 0.0f);
                DecaySpec flingConfig = ScrollDefaults.rememberDecay(trailingComposer);
                boolean configChanged = trailingComposer.changed(flingConfig);
                Object flingState = trailingComposer.rememberedValue();
                if (configChanged || flingState == emptyMarker) {
                    flingState = new androidx.compose.foundation.gestures.j(flingConfig);
                    trailingComposer.updateRememberedValue(flingState);
                }
                resolvedFling = (androidx.compose.foundation.gestures.j)flingState;
                resolvedOverscroll = OverscrollDefaults.rememberOverscroll(trailingComposer);
                effectiveFlags = changedBase & 0x8e3fffff;
                // In the defaults branch, userScrollEnabled is overwritten with true, so the
                // caller's value survives only when the defaults are skipped.
                userScrollEnabled = true;
            }
            trailingComposer.endDefaults();
            int gridFlags = effectiveFlags >> 6 & 0xe | 0x30;
            int gridCellsChanged = ((gridFlags & 0xe ^ 6) <= 4 || !trailingComposer.changed(gridCells)) && (gridFlags & 6) != 4 ? 0 : 1;
            Object rememberedCells = trailingComposer.rememberedValue();
            if (gridCellsChanged != 0 || rememberedCells == emptyMarker) {
                // The cells provider wraps gridCells in a GridCellsLambda and is replaced when
                // gridCells changes or on first composition.
                rememberedCells = new GridCellsProvider(new GridCellsLambda(gridCells, (byte)8));
                trailingComposer.updateRememberedValue(rememberedCells);
            }
            // Bit 0 is cleared before delegating, so LazyGridContent never takes its own
            // skip-defaults path on this call.
            LazyGridContent(
                state, modifier, gridCells, resolvedPadding, verticalArrangement, horizontalArrangement,
                resolvedFling, userScrollEnabled, resolvedOverscroll, (GridCellsProvider) rememberedCells, builder, trailingComposer,
                effectiveFlags & 0x7FFFFFFE
            );
        } else {
            trailingComposer.skipToGroupEnd();
            resolvedPadding = contentPadding;
            resolvedFling = flingBehavior;
            resolvedOverscroll = overscrollEffect;
        }
        ScopeUpdateRecord restartGroup = trailingComposer.endRestartGroup();
        if (restartGroup != null) {
            // The restart lambda receives the resolved padding, fling and overscroll together with
            // the caller's original keyBase.
            restartGroup.block = new LazyGridWithDefaultsLambda(state, modifier, gridCells, resolvedPadding, verticalArrangement, horizontalArrangement, resolvedFling, userScrollEnabled, resolvedOverscroll, builder, keyBase);
        }
    }



    /**
     * Computes a horizontal adjustment from a left inset, a current position and a container
     * width, with different rules when content is centered. With inset 10 and width 100,
     * uncentered: x 4 gives 6, x 50 gives 10, x 95 gives 0 and x 120 gives -20. Centered: x 4
     * gives 10, x 95 gives 5 and x 120 gives 0.
     */
    public static int calculateOffsetDelta(int leftInset, int currentX, int containerWidth, boolean centerContent) {
        if (currentX < containerWidth) {
            if (centerContent) {
                int remaining = containerWidth - currentX;
                if (remaining > leftInset) {
                    return leftInset;
                }
            } else {
                if (currentX <= leftInset) {
                    return leftInset - currentX;
                }
            }
            // A centered position with little room left fails both checks and falls through to
            // containerWidth - currentX. For example, x 95 with width 100 and inset 10 gives 5.
            if (centerContent) {
                if (currentX <= leftInset) {
                    return leftInset - currentX;
                }
            } else if (containerWidth - currentX > leftInset) {
                return leftInset;
            } else {
                return 0;
            }
        } else if (centerContent) {
            return 0;
        }
        return containerWidth - currentX;
    }

    /**
     * Picks globalLabelResId when sourceKey starts with "local-folder-", and localLabelResId for a
     * null key or any other key. Either way, the string is read through the composer.
     */
    public static String resolveLocalizedLabel(int localLabelResId, int globalLabelResId, UiComposer composer, String sourceKey) {
        if (sourceKey != null && StringOps.startsWith(sourceKey, "local-folder-", false)) {
            return StringResources.getString(globalLabelResId, composer);
        }
        return StringResources.getString(localLabelResId, composer);
    }

    /**
     * Only the sign of the value returned for deltaY decides which check runs. Negative asks
     * a.a(), positive asks a.d(), and zero returns false without asking either.
     */
    public static boolean canScrollInDirection(androidx.compose.foundation.gestures.u scrollableState, float deltaY) {
        float consumed = scrollableState.e(deltaY);
        if (consumed < 0.0f) {
            return scrollableState.a.a();
        }
        if (consumed > 0.0f) {
            return scrollableState.a.d();
        }
        return false;
    }

    /**
     * Loads a color resource with the current theme and moves its 32-bit ARGB int into the high
     * half of a long, leaving the low half zero. For example, 0xFF336699 becomes
     * 0xFF33669900000000.
     */
    public static long getResourceColorLong(int colorResId, UiComposer composer) {
        Context context = (Context)composer.consume(PlatformLocals.localContext);
        Resources resources = (Resources)composer.consume(PlatformLocals.localResources);
        Resources.Theme theme = context.getTheme();
        ThreadLocal typedValue = ResourceCompat.typedValueCache;
        int color = resources.getColor(colorResId, theme);
        return (long)color << 32;
    }

    /**
     * Removes every trigger whose name starts with "room_fts_content_sync_". All trigger names are
     * read from sqlite_master and the query statement is closed before any DROP runs on the same
     * driver.
     */
    public static void dropFtsSyncTriggers(androidx.sqlite.driver.a driver) {
        ListBuilder triggerNameList = ListBuilders.newListBuilder();
        SqlStatement statement = driver.b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggerNameList.add(statement.getText(0));
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                EffectUtils.closeFinally(statement, throwable);
            }
        }
        // On success, the statement is closed with a null error. Only after that does iteration
        // over the collected names begin.
        EffectUtils.closeFinally(statement, null);
        ListIterator triggerNames = triggerNameList.i().listIterator(0);
        while (true) {
            ListBuilderIterator iterator = (ListBuilderIterator)triggerNames;
            if (iterator.hasNext()) {
                String triggerName = (String)iterator.next();
                if (StringOps.startsWith(triggerName, "room_fts_content_sync_", false)) {
                    // Only names with the prefix are dropped; IF EXISTS keeps a trigger that is
                    // already gone from failing the statement.
                    String command = "DROP TRIGGER IF EXISTS " + triggerName;
                    SqliteUtils.execSql(driver, command);
                }
                continue;
            }
            break;
        }
    }

    /**
     * Walks from root upward and records the depth of each view whose tag equals the first
     * non-null tag value found. It stops at the first view whose non-null tag differs. The result
     * is the depth of the farthest matching view, not the closest. For example, equal tags at
     * depths 0 and 3 and a different one at 5 give 3. No tag anywhere gives Integer.MAX_VALUE.
     */
    public static int findNearestTagDepth(View root, int tag) {
        Object targetValue = null;
        int depth = 0;
        int smallestDepth = Integer.MAX_VALUE;
        View currentView = root;
        while (currentView != null) {
            Object tagValue = currentView.getTag(tag);
            if (tagValue != null) {
                if (targetValue == null) {
                    targetValue = tagValue;
                } else if (!tagValue.equals(targetValue)) {
                    return smallestDepth;
                }
                smallestDepth = depth;
            }
            depth++;
            ViewParent parent = ViewTreeUtils.parentOf(currentView);
            currentView = parent instanceof View ? (View) parent : null;
        }
        return smallestDepth;
    }

    /**
     * Finds the row whose half-open range [startIndex, endIndex) contains targetOffset; the rows
     * must be sorted by startIndex and must not overlap. An offset past the endIndex of the row
     * checked first fails through ComposeUtils.fail. An offset equal to that endIndex returns the
     * last index. With rows [0,5) and [5,12), offset 7 gives 1 and offset 12 gives 1.
     */
    public static int findParagraphIndex(int targetOffset, List<LineRange> rows) {
        LineRange lastRow = (LineRange)kotlin.collections.a.o0(rows);
        int maxOffset = lastRow.endIndex;
        if (targetOffset > ((LineRange)kotlin.collections.a.o0(rows)).endIndex) {
            String error = "Index " + targetOffset + " should be less or equal than last line's end " + maxOffset;
            ComposeUtils.fail(error);
        }
        if (targetOffset == ((LineRange)kotlin.collections.a.o0(rows)).endIndex) {
            return rows.size() - 1;
        }
        int left = 0;
        int right = rows.size() - 1;
        int mid = -1;
        while (true) {
            if (left > right) {
                // A miss leaves mid at -(insertion point + 1), which is always negative. That
                // sends it to the failure branch below, whose message lists every row.
                mid = -(left + 1);
                break;
            }
            mid = (left + right) >>> 1;
            LineRange row = (LineRange)rows.get(mid);
            int compare;
            if (row.startIndex > targetOffset) {
                compare = 1;
            } else if (row.endIndex <= targetOffset) {
                compare = -1;
            } else {
                compare = 0;
            }
            if (compare < 0) {
                left = mid + 1;
            } else if (compare > 0) {
                right = mid - 1;
            } else {
                break;
            }
        }
        if (mid >= 0 && mid < rows.size()) {
            return mid;
        } else {
            int rowsSize = rows.size();
            String rowDebug = Joiners.joinToString(rows, null, new ParagraphDebugFormatter((byte) 0), 31);
            StringBuilder errorMessage = Strings.rangeMessage(mid, rowsSize, "Found paragraph index ", " should be in range [0, ", ").\nDebug info: index=").append(targetOffset).append(", paragraphs=[").append(rowDebug).append("]");
            ComposeUtils.fail(errorMessage.toString());
            return mid;
        }
    }

    public static int binarySearchLine(int targetIndex, List<LineRange> rows) {
        int left = 0;
        int right = rows.size() - 1;
        while (left <= right) {
            int mid = (left + right) >>> 1;
            LineRange row = (LineRange)rows.get(mid);
            int compare;
            if (row.startLineIndex > targetIndex) {
                compare = 1;
            } else if (row.endLineIndex <= targetIndex) {
                compare = -1;
            } else {
                compare = 0;
            }
            if (compare < 0) {
                left = mid + 1;
            } else if (compare > 0) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        return -left - 1;
    }

    /**
     * Maps a vertical position to a row. Positions at or above 0 clamp to row 0, and positions at
     * or below the bottom of the row checked first clamp to the last row. Between them, a binary
     * search on [top, bottom) returns the row, or a negative insertion value when targetY falls in
     * a gap between rows.
     */
    public static int findLineIndexForY(ArrayList<LineRange> rows, float targetY) {
        if (targetY <= 0.0f) {
            return 0;
        }
        if (targetY >= ((LineRange)kotlin.collections.a.o0(rows)).bottom) {
            return rows.size() - 1;
        }
        int left = 0;
        int right = rows.size() - 1;
        while (left <= right) {
            int mid = (left + right) >>> 1;
            LineRange row = (LineRange) rows.get(mid);
            int compare;
            if (row.top > targetY) {
                compare = 1;
            } else if (row.bottom <= targetY) {
                compare = -1;
            } else {
                compare = 0;
            }
            if (compare < 0) {
                left = mid + 1;
            } else if (compare > 0) {
                right = mid - 1;
            } else {
                return mid;
            }
        }
        return -left - 1;
    }

    /**
     * Calls action for each row overlapping the packed text range. It starts at the row containing
     * the range's min, stops at the first row starting at or after its max, and skips empty rows.
     * With rows [0,5), [5,5), [5,12), [12,20) and range 3 to 12, rows 0 and 2 are visited; row 1
     * is empty and row 3 ends the loop.
     */
    public static void forEachLineInRange(ArrayList<LineRange> rows, long range, Callback action) {
        int startIndex = findParagraphIndex(TextRanges.min(range), rows);
        int lastIndex = rows.size();
        for (int i = startIndex; i < lastIndex; i++) {
            LineRange row = (LineRange) rows.get(i);
            if (row.startIndex >= TextRanges.max(range)) {
                break;
            }
            if (row.startIndex != row.endIndex) {
                action.invoke(row);
            }
        }
    }
}

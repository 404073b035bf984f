/*
 * Gathers unrelated static helpers alongside a small abstract writer. Many helpers work on longs
 * that pack two 32-bit values, the first in the high half and the second in the low half, holding
 * either float bits or ints. Three link scanners walk a CharSequence from a start index and return
 * an end index, -1 on failure, or the sequence length. The two composables follow the same
 * pattern: check whether they can skip, resolve defaults, remember cached objects, then register a
 * restart lambda that receives the caller's original changed value. Subclasses supply getTagName
 * and writeItem, which writeValue and writeAll drive through one prepared statement.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.KeyEvent;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import com.nextcloud.android.sso.api.AidlNetworkRequest;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.Result;
import kotlin.collections.EmptyList;

import okhttp3.TlsVersion;

import org.zalsarel.mobile.core.InternalNoteLinkKind;

/**
 * Abstract only because of writeItem and getTagName; every static helper can be called without a
 * subclass.
 */
public abstract class LinkUtilsLibraryStatics {
    /**
     * Null until getDeleteOutlineIcon first runs; after that it holds the built vector, and every
     * later call returns it without rebuilding.
     */
    public static wq0 _deleteOutlineIcon;
    public static wq0 _cachedIcon2;
    public static wq0 _cachedIcon3;
    public static wq0 _cachedIcon4;
    public static wq0 _cachedIcon5;
    /**
     * Null until getMoreVertIcon first runs; after that it holds the built vector, and every later
     * call returns it.
     */
    public static wq0 _moreVertIcon;
    public static wq0 _cachedIcon7;
    public static wq0 _cachedIcon8;
    public static wq0 _cachedIcon9;

    public static String cornerRadiusToString(long j) {
        // Both halves are decoded as floats and compared, so equal radii print one value, e.g. 4.0
        // and 4.0 give the circular form with ey.S's text of 4.0.
        if (Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 4294967295L))) {
            return bp1.l("CornerRadius.circular(", ey.S(Float.intBitsToFloat((int) (j >> 32))), ")");
        }
        return jf2.e("CornerRadius.elliptical(", ey.S(Float.intBitsToFloat((int) (j >> 32))), ", ", ey.S(Float.intBitsToFloat((int) (j & 4294967295L))), ")");
    }

    /**
     * Each half is rounded with Math.round and stored as plain int bits, not float bits; for
     * example (1.6, -2.5) becomes (2, -2), because Math.round rounds halves upward.
     */
    public static final long roundOffset(long j) {
        return (Math.round(Float.intBitsToFloat((int) (j & 4294967295L))) & 4294967295L) | ((Math.round(Float.intBitsToFloat((int) (j >> 32))) & 4294967295L) << 32);
    }

    // Adds an integer offset (j2) to a float offset (j), both packed into longs.
    public static final long addOffsets(long j, long j2) {
        // Worked case: j = (1.5, 2.0) as floats and j2 = (3, -1) as ints give (4.5, 1.0),
        // re-encoded as float bits in the same halves.
        return (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) + (int) (j2 & 4294967295L)) & 4294967295L) | ((Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)) + (int) (j2 >> 32)) & 4294967295L) << 32);
    }

    public static final boolean isSamePacked(long j, long j2) {
        // Compares all 64 bits, so both packed halves must match bit for bit.
        return j == j2;
    }

    // Shifts or shrinks the range j so that it stays valid once the range j2 has been removed.
    public static final long intersectTextRange(long j, long j2) {
        // Only start and end are adjusted; the result is rebuilt from them by g32.e.
        int start = lm2.f(j);
        int end = lm2.e(j);
        int otherStart = lm2.f(j2);
        int currentEnd = lm2.e(j);
        int length;
        // The two ranges overlap only when the removed range starts before this one ends and this
        // one starts before the removed range ends; touching ends do not count.
        if (((otherStart < currentEnd ? 1 : 0) & (lm2.f(j) < lm2.e(j2) ? 1 : 0)) != 0) {
            // This range lies wholly inside the removed one, so it collapses to an empty range at
            // the removed start.
            if (((lm2.f(j2) <= lm2.f(j) ? 1 : 0) & (lm2.e(j) <= lm2.e(j2) ? 1 : 0)) != 0) {
                start = lm2.f(j2);
                end = start;
            } else if (((lm2.f(j) <= lm2.f(j2) ? 1 : 0) & (lm2.e(j2) <= lm2.e(j) ? 1 : 0)) != 0) {
                length = lm2.d(j2);
                end -= length;
            } else {
                // Partial overlap. Inside this branch start is always below the removed end, so
                // the test reduces to whether the removal begins after start.
                int removedStart = lm2.f(j2);
                if (start >= lm2.e(j2) || removedStart > start) {
                    // The removal cuts the tail, so the range ends where the removal begins, e.g.
                    // [2,8) with [5,10) removed gives [2,5).
                    end = lm2.f(j2);
                } else {
                    // The removal cuts the head, e.g. [4,10) with [2,6) removed: start becomes 2
                    // and end becomes 10 - 4 = 6, giving [2,6).
                    start = lm2.f(j2);
                    length = lm2.d(j2);
                    end -= length;
                }
            }
        } else if (end > lm2.f(j2)) {
            start -= lm2.d(j2);
            length = lm2.d(j2);
            end -= length;
        }
        return g32.e(start, end);
    }

    public static final boolean containsPoint(hz1 boundsRect, float f, float f2) {
        // Inclusive on every edge: f must lie between boundsRect.a and boundsRect.c, and f2
        // between boundsRect.b and boundsRect.d.
        return f <= boundsRect.c && boundsRect.a <= f && f2 <= boundsRect.d && boundsRect.b <= f2;
    }

    // Returns the index after a link destination starting at i, or -1 when there is none.
    public static int scanLinkDestination(int i, CharSequence sequence) {
        // A start at or past the end has no destination at all.
        if (i >= sequence.length()) {
            return -1;
        }
        // Angle-bracket form: the scan runs to the first '>' and returns the index after it, e.g.
        // "<a>b" from 0 returns 3.
        if (sequence.charAt(i) == '<') {
            while (true) {
                i++;
                if (i >= sequence.length()) {
                    return -1;
                }
                char charAt = sequence.charAt(i);
                // A newline or a second '<' before the closing '>' makes the bracketed form fail
                // outright.
                if (charAt == '\n' || charAt == '<') {
                    return -1;
                }
                if (charAt == '>') {
                    break;
                }
                if (charAt != '\\') {
                    continue;
                }
                // When tz.C accepts the next index, that character is stepped over so it cannot
                // act as '>' or '<'.
                int next = i + 1;
                if (tz.C(next, sequence)) {
                    i = next;
                }
            }
            i++;
            return i;
        }
        // Bare form: depth counts open parentheses so that balanced pairs stay inside the
        // destination.
        int depth = 0;
        int position = i;
        while (position < sequence.length()) {
            char charAt = sequence.charAt(position);
            // A space or '\0' ends the destination, and so does a control character later on; at
            // the start index each of these gives -1, because an empty bare destination is
            // rejected.
            if (charAt != '\0' && charAt != ' ') {
                if (charAt != '\\') {
                    if (charAt != '(') {
                        if (charAt != ')') {
                            if (Character.isISOControl(charAt)) {
                                if (position != i) {
                                    return position;
                                }
                                return -1;
                            }
                        } else {
                            // An unmatched ')' ends the destination before it, e.g. "a(b)c)" from
                            // 0 stops at index 5.
                            if (depth == 0) {
                                return position;
                            }
                            depth--;
                        }
                    } else if (++depth > 32) {
                        return -1;
                    }
                } else {
                    int next = position + 1;
                    if (tz.C(next, sequence)) {
                        position = next;
                    }
                }
                position++;
                continue;
            }
            if (position == i) {
                return -1;
            }
            return position;
        }
        // Running off the end returns the length even if parentheses are still open, e.g. "(a"
        // returns 2.
        return sequence.length();
    }

    // Returns the index of the closing ']' of a link label, or -1 when another '[' opens first.
    public static int scanLinkLabelContent(int i, CharSequence sequence) {
        // An escaped character is skipped, and no closing bracket before the end gives the length
        // rather than -1, e.g. "ab]c" from 0 returns 2 and "ab" returns 2.
        for (; i < sequence.length(); i++) {
            switch (sequence.charAt(i)) {
                case '[':
                    return -1;
                case '\\':
                    {
                        int next = i + 1;
                        if (tz.C(next, sequence)) {
                            i = next;
                        }
                        break;
                    }
                case ']':
                    return i;
                default:
                    break;
            }
        }
        return sequence.length();
    }

    // Returns the index of the closing delimiter of a link title, or -1 when '(' opens inside a title closed by ')'.
    public static int scanLinkTitleContent(CharSequence sequence, int i, char delimiter) {
        for (; i < sequence.length(); i++) {
            char charAt = sequence.charAt(i);
            int next;
            // The escape check comes first, so a backslash-escaped delimiter does not close the
            // title.
            if (charAt == '\\' && tz.C(next = i + 1, sequence)) {
                i = next;
            } else {
                if (charAt == delimiter) {
                    return i;
                }
                // Only a title closed by ')' rejects a bare '(', e.g. "a(b)" from 0 returns -1 at
                // index 1; for a '"' delimiter, "ab\"" returns 2.
                if (delimiter == ')' && charAt == '(') {
                    return -1;
                }
            }
        }
        return sequence.length();
    }

    public static final void provideSaveableStateRegistry(androidx.compose.runtime.internal.a content, kl0 composer, int changed) {
        composer.Z(-709502251);
        // When composer.P says the call may skip, the registry is not rebuilt and only the skip
        // and restart steps run.
        if (composer.P(changed & 1, (changed & 3) != 2)) {
            Object[] inputs = new Object[1];
            oa0 registryLocal = w32.a;
            // The parent registry is read from registryLocal and also passed as inputs to ey.N, so
            // a new parent gives a new holder.
            u32 parentRegistry = (u32) composer.j(registryLocal);
            inputs[0] = parentRegistry;
            s32 registryState = h22.x(composer);
            pu restore = new pu((byte) 25);
            j save = new j(parentRegistry, registryState, (byte) 25);
            wu1 saver = new wu1(restore, save, (byte) 5);
            // The cached factory is rebuilt only when parentRegistry or registryState changed, or
            // when the slot still equals gv.a.
            boolean inputsChanged = composer.h(parentRegistry) | composer.h(registryState);
            Object cached = composer.M();
            if (inputsChanged || cached == gv.a) {
                cached = new g1(parentRegistry, registryState, (byte) 29);
                composer.i0(cached);
            }
            y01 holder = (y01) ey.N(inputs, saver, (pk0) cached, composer, 0);
            // Content runs under registryLocal set to the new holder, so descendants see the
            // holder rather than the parent registry.
            o20.c(registryLocal.a(holder), cv0.R(-412824043, new vi1(content, holder, (byte) 16), composer), composer, 56);
        } else {
            composer.S();
        }
        // The restart lambda captures content and the original changed value, so a recomposition
        // repeats this call unchanged.
        zy1 scope = composer.t();
        if (scope != null) {
            scope.d = new hh0(content, changed, (byte) 1);
        }
    }

    public static final void radioButton(boolean selected, hd1 modifier, boolean enabled, fy1 colors, kl0 composer, int changed) {
        composer.Z(408580840);
        // The selected slot gets 4 when composer.g reports a change and 2 otherwise; the other
        // bits come from changed and a fixed mask.
        int dirty = changed | (composer.g(selected) ? 4 : 2) | 0x32d80;
        hd1 usedModifier;
        fy1 usedColors;
        if (composer.P(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.U();
            hd1 defaultModifier = ed1.a;
            // The passed modifier and colors are kept only when bit 0 of changed is set and
            // composer.z() is false; otherwise the defaults below apply.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                usedModifier = modifier;
                usedColors = colors;
            } else {
                hs colorScheme = (hs) composer.j(is.a);
                usedColors = colorScheme.j0;
                // Default colors are built once per colour scheme and stored in its j0 field, so
                // later radio buttons with the same scheme reuse them.
                if (usedColors == null) {
                    fy1 defaultColors;
                    defaultColors = new fy1(is.c(colorScheme, gy1.d), is.c(colorScheme, gy1.e), cs.b(0.38F, is.c(colorScheme, gy1.a)),
                            cs.b(0.38F, is.c(colorScheme, gy1.b)));
                    colorScheme.j0 = defaultColors;
                    usedColors = defaultColors;
                }
                usedModifier = defaultModifier;
                // On the default path enabled becomes true whatever was passed.
                enabled = true;
            }
            composer.q();
            // The dot radius animates to 6 when selected and to 0 when not.
            wd2 dotRadius = androidx.compose.animation.core.b.a(selected ? 6.0F : 0.0F, jz.V(MotionSchemeKeyTokens.FastSpatial, composer),
                    composer);
            long color;
            // Four fixed cases choose the colour: enabled and selected uses a, enabled alone uses
            // b, selected alone uses c, and neither uses d.
            if (enabled && selected) {
                color = usedColors.a;
            } else if (enabled && !selected) {
                color = usedColors.b;
            } else if (!enabled && selected) {
                color = usedColors.c;
            } else {
                color = usedColors.d;
            }
            wd2 animatedColor;
            // Only the enabled case animates the colour; the disabled case passes it to a32.r, and
            // the two branches open groups with different keys.
            if (enabled) {
                composer.Y(1194696477);
                animatedColor = androidx.compose.animation.k.a(color, jz.V(MotionSchemeKeyTokens.DefaultEffects, composer), composer);
                composer.p(false);
            } else {
                composer.Y(1194874138);
                animatedColor = a32.r(new cs(color), composer);
                composer.p(false);
            }
            hd1 drawModifier = sa2.g(fb1.T(sa2.r(usedModifier.e(defaultModifier).e(defaultModifier), 2), 2.0F), gy1.c);
            // The draw lambda is recreated only when the colour or radius state object changes, or
            // when nothing has been cached yet.
            boolean invalid = composer.f(animatedColor) | composer.f(dotRadius);
            Object cached = composer.M();
            if (invalid || cached == gv.a) {
                cached = new ie1(animatedColor, dotRadius, (byte) 16);
                composer.i0(cached);
            }
            sl.n(drawModifier, (qk0) cached, composer, 0);
        } else {
            composer.S();
            usedModifier = modifier;
            usedColors = colors;
        }
        // The restart lambda receives the resolved modifier and colours but the original changed
        // bits.
        zy1 scope = composer.t();
        if (scope != null) {
            scope.d = new nb0(selected, usedModifier, enabled, usedColors, changed);
        }
    }

    /**
     * A node with a parent is mapped by the parent; a root gets a box from (0,0) to its packed
     * size, width in the high half and height in the low.
     */
    public static final hz1 boundsInParent(fx0 coordinates) {
        fx0 parent = coordinates.m();
        if (parent != null) {
            return parent.G(coordinates, true);
        }
        return new hz1(0.0F, 0.0F, (int) (coordinates.M() >> 32), (int) (coordinates.M() & 0xffffffffL));
    }

    /**
     * The node's bounds are taken in the root's space, each edge is clamped to [0, root size] when
     * clipBounds is set, and the corners are then mapped through root.i.
     */
    public static final hz1 boundsInWindow(fx0 coordinates, boolean clipBounds) {
        fx0 root = findRootCoordinates(coordinates);
        float rootWidth = (int) (root.M() >> 32);
        float rootHeight = (int) (root.M() & 0xffffffffL);
        hz1 bounds = root.G(coordinates, clipBounds);
        float left = bounds.a;
        float clampedBottom = 0.0F;
        if (clipBounds) {
            // Clamping example: with a 100x50 root, bounds (-10, 20, 120, 60) become (0, 20, 100,
            // 50).
            if (left < 0.0F) {
                left = 0.0F;
            }
            if (left > rootWidth) {
                left = rootWidth;
            }
        }
        float top = bounds.b;
        if (clipBounds) {
            if (top < 0.0F) {
                top = 0.0F;
            }
            if (top > rootHeight) {
                top = rootHeight;
            }
        }
        float right = bounds.c;
        if (clipBounds) {
            if (right < 0.0F) {
                right = 0.0F;
            }
            right = !(right > rootWidth) ? right : rootWidth;
        }
        float bottom = bounds.d;
        if (clipBounds) {
            if (!(bottom < 0.0F)) {
                clampedBottom = bottom;
            }
            bottom = !(clampedBottom > rootHeight) ? clampedBottom : rootHeight;
        }
        // A zero-width or zero-height box returns hz1.e before any corner is mapped.
        if (left == right || top == bottom) {
            return hz1.e;
        }
        // All four corners are mapped and the min and max are taken, so a box that the mapping
        // turns into a non-axis-aligned shape still gets an enclosing box.
        long topLeft = root.i((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long topRight = root.i((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
        long bottomRight = root.i((long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL);
        long leftBits = Float.floatToRawIntBits(left);
        long bottomLeft = root.i(Float.floatToRawIntBits(bottom) & 0xffffffffL | leftBits << 32);
        float x1 = Float.intBitsToFloat((int) (topLeft >> 32));
        float x2 = Float.intBitsToFloat((int) (topRight >> 32));
        float x3 = Float.intBitsToFloat((int) (bottomLeft >> 32));
        float x4 = Float.intBitsToFloat((int) (bottomRight >> 32));
        float minX = Math.min(x1, Math.min(x2, Math.min(x3, x4)));
        float maxX = Math.max(x1, Math.max(x2, Math.max(x3, x4)));
        float y1 = Float.intBitsToFloat((int) (topLeft & 0xffffffffL));
        float y2 = Float.intBitsToFloat((int) (topRight & 0xffffffffL));
        float y3 = Float.intBitsToFloat((int) (bottomLeft & 0xffffffffL));
        float y4 = Float.intBitsToFloat((int) (bottomRight & 0xffffffffL));
        float minY = Math.min(y1, Math.min(y2, Math.min(y3, y4)));
        float maxY = Math.max(y1, Math.max(y2, Math.max(y3, y4)));
        return new hz1(minX, minY, maxX, maxY);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Walks up through m() to the topmost coordinates, then, if that is a ji1, follows its B links
     * to the last non-null one.
     */
    public static final fx0 findRootCoordinates(fx0 coordinates) {
        fx0 parent = coordinates.m();
        fx0 current;
        while (true) {
            current = coordinates;
            coordinates = parent;
            if (coordinates == null) {
                break;
            }
            parent = coordinates.m();
        }
        ji1 node;
        if (current instanceof ji1) {
            node = (ji1) current;
        } else {
            node = null;
        }
        if (node == null) {
            return current;
        }
        ji1 wrapped = node.B;
        while (true) {
            ji1 last = node;
            node = wrapped;
            if (node == null) {
                return last;
            }
            wrapped = node.B;
        }
    }

    public static final Rect measureTextBounds(TextPaint measureTextBounds, CharSequence text, int i, int i2) {
        // Fast path when no metric-affecting span changes inside the range; the search starts at i
        // - 1 so that a span beginning exactly at i still counts as a transition.
        if (!(text instanceof Spanned) || ((Spanned) text).nextSpanTransition(i - 1, i2, MetricAffectingSpan.class) == i2) {
            Rect rect = new Rect();
            // API 29 and above measure the CharSequence through i5.n; older versions convert it to
            // a String for getTextBounds.
            if (Build.VERSION.SDK_INT >= 29) {
                i5.n(measureTextBounds, text, i, i2, rect);
            } else {
                measureTextBounds.getTextBounds(text.toString(), i, i2, rect);
            }
            return rect;
        }
        Spanned spanned = (Spanned) text;
        Rect rect2 = new Rect();
        Rect rect3 = new Rect();
        TextPaint textPaint = new TextPaint();
        // Slow path: each run between span transitions is measured with a fresh copy of the base
        // paint, changed only by spans that are not empty.
        while (i < i2) {
            int nextSpanTransition = spanned.nextSpanTransition(i, i2, MetricAffectingSpan.class);
            MetricAffectingSpan[] metricAffectingSpanArr = (MetricAffectingSpan[]) spanned.getSpans(i, nextSpanTransition, MetricAffectingSpan.class);
            textPaint.set(measureTextBounds);
            for (MetricAffectingSpan metricAffectingSpan : metricAffectingSpanArr) {
                if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                    metricAffectingSpan.updateMeasureState(textPaint);
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                i5.n(textPaint, text, i, nextSpanTransition, rect3);
            } else {
                textPaint.getTextBounds(text.toString(), i, nextSpanTransition, rect3);
            }
            // Run widths are summed into right while left stays 0, and top and bottom widen to the
            // extremes; since the rect starts at zero, top never exceeds 0 and bottom is never
            // below 0.
            rect2.right += rect3.width();
            rect2.top = Math.min(rect2.top, rect3.top);
            rect2.bottom = Math.max(rect2.bottom, rect3.bottom);
            i = nextSpanTransition;
        }
        return rect2;
    }

    public static final long toComposeKey(KeyEvent keyEvent) {
        return oz.d(keyEvent.getKeyCode());
    }

    public static final int keyEventActionType(KeyEvent keyEvent) {
        // Maps ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and any other action to 0.
        int action = keyEvent.getAction();
        if (action != 0) {
            return action != 1 ? 0 : 1;
        }
        return 2;
    }

    /**
     * Built on the first call as a 24 by 24 filled vector; the result is then cached in
     * _deleteOutlineIcon.
     */
    public static final wq0 getDeleteOutlineIcon() {
        wq0 imageVector2 = _deleteOutlineIcon;
        if (imageVector2 != null) {
            return imageVector2;
        }
        vq0 builder = new vq0("Filled.DeleteOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int vectorDefault = bt2.a;
        sc2 clipHolder = new sc2(cs.b);
        pn0 pathBuilder = bp1.g(6.0f, 19.0f);
        pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.e(8.0f);
        pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.f(18.0f, 7.0f);
        bp1.w(pathBuilder, 6.0f, 7.0f, 12.0f);
        bp1.x(pathBuilder, 8.0f, 9.0f, 8.0f, 10.0f);
        bp1.C(pathBuilder, 8.0f, 19.0f, 8.0f, 9.0f);
        pathBuilder.h(15.5f, 4.0f);
        pathBuilder.g(-1.0f, -1.0f);
        pathBuilder.e(-5.0f);
        pathBuilder.g(-1.0f, 1.0f);
        pathBuilder.f(5.0f, 4.0f);
        pathBuilder.m(2.0f);
        pathBuilder.e(14.0f);
        pathBuilder.f(19.0f, 4.0f);
        pathBuilder.a();
        vq0.a(builder, pathBuilder.a, clipHolder, 1.0f, 2, 1.0f);
        wq0 build = builder.b();
        _deleteOutlineIcon = build;
        return build;
    }

    /**
     * Built on the first call as a 24 by 24 filled vector of three subpaths; the result is then
     * cached in _moreVertIcon.
     */
    public static final wq0 getMoreVertIcon() {
        wq0 imageVector2 = _moreVertIcon;
        if (imageVector2 != null) {
            return imageVector2;
        }
        vq0 builder = new vq0("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int vectorDefault = bt2.a;
        sc2 clipHolder = new sc2(cs.b);
        pn0 pathBuilder = bp1.g(12.0f, 8.0f);
        pathBuilder.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.j(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.j(-2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.j(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.a();
        pathBuilder.h(12.0f, 10.0f);
        pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.j(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.j(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.j(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.a();
        pathBuilder.h(12.0f, 16.0f);
        pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
        pathBuilder.j(0.9f, 2.0f, 2.0f, 2.0f);
        pathBuilder.j(2.0f, -0.9f, 2.0f, -2.0f);
        pathBuilder.j(-0.9f, -2.0f, -2.0f, -2.0f);
        pathBuilder.a();
        vq0.a(builder, pathBuilder.a, clipHolder, 1.0f, 2, 1.0f);
        wq0 build = builder.b();
        _moreVertIcon = build;
        return build;
    }

    public static final void consumeUntil(mb2 cursor, sf outputBuffer, int i) {
        while (true) {
            int i2 = cursor.v;
            // Stops once i lies strictly between cursor.v and cursor.u, or when cursor.v and i are
            // both 0; otherwise it advances one step and checks again.
            if ((i > i2 && i < cursor.u) || (i2 == 0 && i == 0)) {
                return;
            }
            cursor.L();
            if (cursor.x(cursor.v)) {
                outputBuffer.q();
            }
            cursor.i();
        }
    }

    public static final ue1 collectVisibleIndices(uz0 lazyLayoutInfo, c01 lazyLayoutState, om lazyItemsHolder) {
        b0 itemsFor = sl.M(lazyLayoutState.c).c;
        xf1 mutableVector = lazyItemsHolder.a;
        int vectorSize = mutableVector.h;
        int minIndex = 1;
        // With no vector entries and no item entries the result is gu0.a, and no new set is built.
        if ((vectorSize != 0 ? 1 : 0) == 0 && itemsFor.isEmpty()) {
            return gu0.a;
        }
        ue1 indexSet = new ue1();
        int maxIndex;
        if (lazyItemsHolder.a.h != 0) {
            int count = mutableVector.h;
            if (count == 0) {
                eu0.i("MutableVector is empty.");
                return null;
            }
            Object[] content = mutableVector.c;
            // minIndex becomes the smallest a and highest the largest b over all vector entries;
            // the upper bound is then capped at item count minus 1.
            minIndex = ((jz0) content[0]).a;
            for (int i = 0; i < count; i++) {
                int start = ((jz0) content[i]).a;
                if (start < minIndex) {
                    minIndex = start;
                }
            }
            if (minIndex < 0) {
                us0.a("negative minIndex");
            }
            int count2 = mutableVector.h;
            if (count2 == 0) {
                eu0.i("MutableVector is empty.");
                return null;
            }
            Object[] content2 = mutableVector.c;
            int highest = ((jz0) content2[0]).b;
            for (int i = 0; i < count2; i++) {
                int end = ((jz0) content2[i]).b;
                if (end > highest) {
                    highest = end;
                }
            }
            maxIndex = Math.min(highest, lazyLayoutInfo.a() - 1);
        } else {
            // With an empty vector, minIndex stays 1 and maxIndex is 0, so every valid entry index
            // below passes the outside-range test and the range loop is skipped.
            maxIndex = 0;
        }
        int entryCount = itemsFor.a();
        for (int i2 = 0; i2 < entryCount; i2++) {
            a01 itemEntry = (a01) itemsFor.get(i2);
            Object key = itemEntry.a;
            int itemIndex = tz.p(itemEntry.c, lazyLayoutInfo, key);
            // Entry indices are added only when they are outside [minIndex, maxIndex] and inside
            // the item count, so the range loop below adds nothing twice.
            if ((minIndex > itemIndex || itemIndex > maxIndex) && itemIndex >= 0 && itemIndex < lazyLayoutInfo.a()) {
                indexSet.c(itemIndex);
            }
        }
        // Example: entries (3,5) and (2,4) with 10 items give 2..5; an entry at index 8 is added
        // as well, and the sorted result is [2,3,4,5,8].
        if (minIndex <= maxIndex) {
            while (true) {
                indexSet.c(minIndex);
                if (minIndex == maxIndex) {
                    break;
                }
                minIndex++;
            }
        }
        int size = indexSet.b;
        if (size == 0) {
            return indexSet;
        }
        int[] values = indexSet.a;
        // Only the first size slots are sorted, since the backing array can be longer than the
        // set.
        Arrays.sort(values, 0, size);
        return indexSet;
    }

    public static hn0 readHandshake(SSLSession sslSession) {
        String cipherSuite = sslSession.getCipherSuite();
        // Each rejected case calls a reporting helper and then returns null, so callers get no
        // handshake.
        if (cipherSuite == null) {
            h5.h("cipherSuite == null");
            return null;
        }
        if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
            ls.g("cipherSuite == ".concat(cipherSuite));
            return null;
        }
        vq cipherSuiteForJavaName = vq.b.l(cipherSuite);
        String protocol = sslSession.getProtocol();
        if (protocol == null) {
            h5.h("tlsVersion == null");
            return null;
        }
        if ("NONE".equals(protocol)) {
            ls.g("tlsVersion == NONE");
            return null;
        }
        TlsVersion forJavaName = dx1.a(protocol);
        List list;
        // An unverified peer gives an empty peer certificate list instead of failing the whole
        // read.
        try {
            list = sz2.k(sslSession.getPeerCertificates());
        } catch (SSLPeerUnverifiedException unused) {
            list = EmptyList.INSTANCE;
        }
        return new hn0(forJavaName, cipherSuiteForJavaName, sz2.k(sslSession.getLocalCertificates()), new m8(list, (byte) 19));
    }

    public static rb1 parseMediaType(String str) {
        // The type and subtype come from groups 1 and 2 of the first match and are lowercased with
        // Locale.ROOT, so the default locale cannot change the letters.
        la1 doesMatchAt = rb1.e.d(str, 0);
        if (doesMatchAt == null) {
            throw new IllegalArgumentException("No subtype found for: \"" + str + '\"');
        }
        String type = (String) ((ja1) doesMatchAt.a()).get(1);
        Locale locale = Locale.ROOT;
        String lowerCase = type.toLowerCase(locale);
        String lowerCase2 = ((String) ((ja1) doesMatchAt.a()).get(2)).toLowerCase(locale);
        ArrayList arrayList = new ArrayList();
        int end = doesMatchAt.b().g;
        int i;
        while (true) {
            // Each parameter match starts one character past the previous match end, and the loop
            // ends cleanly once that index reaches the string length.
            i = end + 1;
            if (i >= str.length()) {
                return new rb1(str, lowerCase, lowerCase2, (String[]) arrayList.toArray(new String[0]));
            }
            la1 doesMatchAt2 = rb1.f.d(str, i);
            if (doesMatchAt2 == null) {
                break;
            }
            ka1 groups = doesMatchAt2.c;
            ia1 nameGroup = groups.b(1);
            String value = null;
            String name;
            if (nameGroup != null) {
                name = nameGroup.a;
            } else {
                name = null;
            }
            // A match without a name group is passed over, and scanning continues from its end.
            if (name == null) {
                end = doesMatchAt2.b().g;
                continue;
            }
            ia1 valueGroup = groups.b(2);
            if (valueGroup != null) {
                value = valueGroup.a;
            }
            if (value == null) {
                ia1 quotedGroup = groups.b(3);
                value = quotedGroup.a;
            } else if (te2.d0(value, '\'') && te2.M(value, '\'') && value.length() > 2) {
                value = value.substring(1, value.length() - 1);
            }
            // Parameters are kept as a flat list of alternating names and values.
            arrayList.add(name);
            arrayList.add(value);
            end = doesMatchAt2.b().g;
        }
        // Any text that the parameter pattern cannot match fails the whole parse, and the message
        // shows the rest of the string.
        String message = "Parameter is not formatted correctly: \"" + str.substring(i) + "\" for: \"" + str + "\"";
        throw new IllegalArgumentException(message);
    }

    public static rn0 parseHeaders(ArrayList arrayList) {
        // An empty input gives an empty rn0 at once.
        if (arrayList.isEmpty()) {
            return new rn0((String[]) new ArrayList(20).toArray(new String[0]));
        }
        ArrayList arrayList2 = new ArrayList(20);
        HashSet hashSet = new HashSet();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            AidlNetworkRequest.PlainHeader plainHeader = (AidlNetworkRequest.PlainHeader) it.next();
            String key = plainHeader.a();
            String value = plainHeader.b();
            StringBuilder sb = new StringBuilder();
            String lowerCase = key.toLowerCase();
            sb.append(lowerCase);
            sb.append(':');
            sb.append(value);
            // Duplicates are judged on the lowercased name plus the raw value, and the first wins:
            // "Accept: a" then "accept: a" keeps only the first, while "Accept: b" is still added.
            String headerKey = sb.toString();
            if (!hashSet.contains(headerKey)) {
                h22.n(key);
                h22.o(value, key);
                arrayList2.add(key);
                // The name keeps its original case; the value is stored after te2.k0, while the
                // duplicate key uses the value as received.
                arrayList2.add(te2.k0(value).toString());
                hashSet.add(headerKey);
            }
        }
        return new rn0((String[]) arrayList2.toArray(new String[0]));
    }

    public void applyMeasure(bb1 density, float f) {
        sa1 applyToFontSize = (sa1) (Object) density;
        throw null;
    }

    public float measureDimension(bb1 density) {
        sa1 measureDimension = (sa1) (Object) density;
        throw null;
    }

    /**
     * Binds one non-null item into the statement prepared from getTagName.
     */
    public abstract void writeItem(f32 statement, Object obj);

    public void writeValue(c32 connection, Object obj) {
        // A null object writes nothing and prepares no statement.
        if (obj == null) {
            return;
        }
        f32 createStatement = connection.K(getTagName());
        try {
            writeItem(createStatement, obj);
            createStatement.G();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                y2.t(createStatement, th);
            }
        }
        y2.t(createStatement, null);
    }

    /**
     * One statement is prepared for the whole iterable and reset after each item; null elements
     * are skipped, and a null iterable does nothing.
     */
    public void writeAll(c32 connection, Iterable iterable) {
        if (iterable == null) {
            return;
        }
        f32 createStatement = connection.K(getTagName());
        try {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next != null) {
                    writeItem(createStatement, next);
                    createStatement.G();
                    createStatement.reset();
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                y2.t(createStatement, th);
            }
        }
        y2.t(createStatement, null);
    }

    /**
     * Passed to connection.K to prepare the statement used by both writers.
     */
    public abstract String getTagName();
}

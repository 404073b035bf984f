/*
 * Draws a slider track in one draw pass: an inactive segment after the thumb, an active segment
 * before it, an optional end marker, and tick marks. It works along either axis and mirrors
 * horizontal tracks in right-to-left layouts. Offsets and sizes are packed longs, with the x or
 * width float bits in the high 32 bits and the y or height bits in the low 32. Everything is
 * placed from activeEnd, the fraction-scaled end of the active part, and thumbGap, the space kept
 * clear on each side of it.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

public final class SliderTrackDrawer implements Callback {
    public final Orientation orientation;
    public final androidx.compose.material3.b0 sliderState;
    /**
     * Packed colour for the segment before the thumb, passed to drawTrackSegment.
     */
    public final long activeTrackColor;
    /**
     * Packed colour for the segment after the thumb.
     */
    public final long inactiveTrackColor;
    /**
     * Packed colour for ticks past activeLimit.
     */
    public final long inactiveTickColor;
    /**
     * Packed colour for ticks between 0 and activeLimit.
     */
    public final long activeTickColor;
    /**
     * Used as gapSize; a value of zero or less makes thumbGap zero.
     */
    public final float thumbRadius;
    /**
     * Converted to px as insideCorner, the corner radius for segment ends that face the thumb.
     */
    public final float trackPadding;

    /**
     * Optional; invoked at the far end of the track only while the inactive segment is drawn, and
     * when it is set the last tick is skipped.
     */
    public final ComposeFunction thumbDrawer;

    /**
     * Called once for each visible tick, with the draw scope, the tick centre and its colour.
     */
    public final ComposeFunction2 tickDrawer;

    public SliderTrackDrawer(Orientation orientation, androidx.compose.material3.b0 sliderState, long activeTrackColor, long inactiveTrackColor, long inactiveTickColor, long activeTickColor, float thumbRadius, float trackPadding, ComposeFunction thumbDrawer, ComposeFunction2 tickDrawer) {
        this.orientation = orientation;
        this.sliderState = sliderState;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
        this.inactiveTickColor = inactiveTickColor;
        this.activeTickColor = activeTickColor;
        this.thumbRadius = thumbRadius;
        this.trackPadding = trackPadding;
        this.thumbDrawer = thumbDrawer;
        this.tickDrawer = tickDrawer;
    }

    @Override
    public final Object invoke(Object obj) {
        TrackDrawScope drawScope = (TrackDrawScope) obj;
        boolean cornerUnspecified = DpValues.isEqual(Float.NaN, Float.NaN);
        Orientation orientation = this.orientation;
        // An unspecified corner size falls back to half the track thickness
        float cornerSize = cornerUnspecified
                ? (orientation == Orientation.Vertical ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32))
                : Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL))) / 2.0F
                : drawScope.toPx(Float.NaN);
        androidx.compose.material3.b0 state = this.sliderState;
        state.d();
        state.d();
        // Both thumb dimensions are converted with toDp; the gap code below turns the one along
        // the track back into px.
        float thumbWidth = drawScope.toDp(state.k.g());
        float thumbHeight = drawScope.toDp(state.l.g());
        SliderTrackPainter painter = SliderTrackPainter.INSTANCE;
        float[] ticks = state.e;
        float fraction = state.d();
        float gapSize = this.thumbRadius + 0.0F;
        float cornerDp = drawScope.pxToDp(cornerSize);
        boolean vertical = orientation == Orientation.Vertical;
        boolean rtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
        // Only horizontal positions depend on rtl; every vertical branch below ignores the layout
        // direction.
        boolean rtlHorizontal = rtl && !vertical;
        // The corner size goes to dp and back to px, so a horizontal track 16 px high gives
        // cornerPx 8.
        float cornerPx = drawScope.toPx(cornerDp);
        // The length along the track: the scope height when vertical, its width otherwise.
        float trackLength = Float.intBitsToFloat(vertical ? (int) (drawScope.getSize() & 0xffffffffL) : (int) (drawScope.getSize() >> 32));
        int length = ticks.length;
        if (!Checks.areEqual(0.0F, length == 0 ? null : Float.valueOf(ticks[0]))) {
            Checks.areEqual(0.0F, FloatArrays.last(ticks));
        }
        // True when fraction equals the first or last tick; in that case, or with no ticks,
        // activeEnd is scaled over the whole length rather than the corner-inset range.
        boolean atEndTick = Checks.areEqual(fraction, ticks.length != 0 ? Float.valueOf(ticks[0]) : null)
                || Checks.areEqual(fraction, FloatArrays.last(ticks));
        // With trackLength 200, cornerPx 8 and fraction 0.25, the inset form gives 184 * 0.25 + 8
        // = 54 and the whole-length form gives 200 * 0.25 = 50.
        float activeEnd = ticks.length != 0 && !atEndTick
                ? (trackLength - 0.0F - cornerPx * 2.0F) * fraction + 0.0F + cornerPx
                : (trackLength - 0.0F) * fraction + 0.0F;
        int tickCount = ticks.length;
        // Corner radius for the segment ends that face the thumb gap.
        float insideCorner = drawScope.toPx(this.trackPadding);
        float thumbGap;
        // thumbGap is the gap in px plus half the thumb's size along the track; a 10 px thumb and
        // a 4 px gap give 9.
        if (vertical) {
            if (DpValues.compare(0.0F, 0.0F) > 0) {
                drawScope.toPx(0.0F);
                drawScope.toPx(0.0F);
            }
            if (DpValues.compare(gapSize, 0.0F) <= 0) {
                thumbGap = 0.0F;
            } else {
                float halfThumb = drawScope.toPx(thumbHeight) / 2.0F;
                float gapPx = drawScope.toPx(gapSize);
                thumbGap = gapPx + halfThumb;
            }
        } else {
            if (DpValues.compare(0.0F, 0.0F) > 0) {
                drawScope.toPx(0.0F);
                drawScope.toPx(0.0F);
            }
            if (DpValues.compare(gapSize, 0.0F) <= 0) {
                thumbGap = 0.0F;
            } else {
                float halfThumb = drawScope.toPx(thumbWidth) / 2.0F;
                float gapPx = drawScope.toPx(gapSize);
                thumbGap = gapPx + halfThumb;
            }
        }
        drawScope.getCenter();
        ComposeFunction composeFunction = this.thumbDrawer;
        // Segment after the thumb
        if (activeEnd < trackLength - thumbGap - cornerPx) {
            // Reached only if activeEnd < trackLength - thumbGap - cornerPx; with 54, 9, 8 and 200
            // the test 54 < 183 holds.
            float startCorner;
            float endCorner;
            // Left-to-right puts the thumb-facing insideCorner at the segment start and cornerPx
            // at the track end; right-to-left horizontal swaps them.
            if (rtlHorizontal) {
                startCorner = cornerPx;
                endCorner = insideCorner;
            } else {
                endCorner = cornerPx;
                startCorner = insideCorner;
            }
            // In that example segmentStart is 63 and segmentLength is 137; right-to-left
            // horizontal keeps topLeft at the left edge and sets the width to the scope width
            // minus segmentStart.
            float segmentStart = activeEnd + thumbGap;
            float segmentLength = trackLength - segmentStart;
            long topLeft = vertical ? Float.floatToRawIntBits(segmentStart) & 0xffffffffL
                    : rtl ? 0L : (long) Float.floatToRawIntBits(segmentStart) << 32;
            long segmentSize;
            if (vertical) {
                segmentSize = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                        | Float.floatToRawIntBits(segmentLength) & 0xffffffffL;
            } else {
                long widthBits;
                int heightBits;
                if (rtl) {
                    float width = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - segmentStart;
                    float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                    widthBits = Float.floatToRawIntBits(width);
                    heightBits = Float.floatToRawIntBits(height);
                } else {
                    float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                    widthBits = Float.floatToRawIntBits(segmentLength);
                    heightBits = Float.floatToRawIntBits(height);
                }
                segmentSize = heightBits & 0xffffffffL | widthBits << 32;
            }
            SliderTrackPainter.drawTrackSegment(drawScope, orientation, topLeft, segmentSize, this.inactiveTrackColor, startCorner, endCorner);
            long stopBits;
            int crossBits;
            long stopCenter;
            // The marker centre sits cornerPx in from the far end on the track's centre line: y =
            // trackLength - cornerPx when vertical, x = cornerPx for right-to-left, x =
            // trackLength - cornerPx otherwise.
            if (vertical) {
                stopBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)));
                crossBits = Float.floatToRawIntBits(trackLength - cornerPx);
                stopCenter = stopBits << 32 | crossBits & 0xffffffffL;
            } else if (rtl) {
                float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                stopCenter = (long) Float.floatToRawIntBits(cornerPx) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            } else {
                float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                stopBits = Float.floatToRawIntBits(trackLength - cornerPx);
                crossBits = Float.floatToRawIntBits(centerY);
                stopCenter = stopBits << 32 | crossBits & 0xffffffffL;
            }
            // Because this runs only with the inactive segment, a track that is active almost to
            // its end draws no marker.
            if (composeFunction != null) {
                composeFunction.invoke(drawScope, new PackedOffset(stopCenter));
            }
        }
        // Segment before the thumb
        float activeLimit = activeEnd - thumbGap;
        float activeLength;
        float firstCorner;
        float secondCorner;
        // activeLength equals activeLimit in both branches; only the corner order changes for
        // right-to-left horizontal, as it does for the inactive segment.
        if (!rtlHorizontal) {
            activeLength = activeLimit - 0.0F;
            firstCorner = cornerPx;
            secondCorner = insideCorner;
        } else {
            secondCorner = cornerPx;
            firstCorner = insideCorner;
            activeLength = activeLimit;
        }
        // Skipped when the active part is no longer than its first corner; in the example 54 - 9 =
        // 45 > 8, so the segment is drawn.
        if (activeLength > firstCorner) {
            // Right-to-left horizontal anchors the segment at width - activeLimit so that it ends
            // at the right edge.
            long topLeft = vertical ? 0L
                    : (rtl ? (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - activeLimit) : 0L)
                    << 32;
            long widthBits;
            int heightBits;
            long segmentSize;
            if (vertical) {
                widthBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
                heightBits = Float.floatToRawIntBits(activeLength);
                segmentSize = widthBits << 32 | heightBits & 0xffffffffL;
            } else if (!rtl) {
                float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                segmentSize = (long) Float.floatToRawIntBits(activeLength) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            } else {
                float height = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL));
                widthBits = Float.floatToRawIntBits(activeLimit);
                heightBits = Float.floatToRawIntBits(height);
                segmentSize = widthBits << 32 | heightBits & 0xffffffffL;
            }
            SliderTrackPainter.drawTrackSegment(drawScope, orientation, topLeft, segmentSize, this.activeTrackColor, firstCorner, secondCorner);
        }
        // NavigationEntry.lerp places each tick between these corner-inset ends, not across the
        // full length.
        float tickStart = 0.0F + cornerPx;
        float tickEnd = trackLength - cornerPx;
        // Ticks that fall inside activeEnd ± thumbGap are not drawn; the example hides positions
        // 45 through 63.
        float gapStart = activeEnd - thumbGap;
        float gapEnd = activeEnd + thumbGap;
        int index = 0;
        for (float tick : ticks) {
            int next = index + 1;
            // The last tick is left out when a stop indicator is drawn
            if (composeFunction == null || index != ticks.length - 1) {
                float position = NavigationEntry.lerp(tickStart, tickEnd, tick);
                if (!(position >= gapStart) || !(position <= gapEnd)) {
                    long xBits;
                    long yBits;
                    if (vertical) {
                        xBits = Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getCenter() >> 32)));
                        yBits = Float.floatToRawIntBits(position);
                    } else {
                        int centerBits;
                        if (rtl) {
                            // Mirrors the position from the right edge so that tick order follows
                            // the right-to-left track.
                            float mirrored = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - position;
                            float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                            xBits = Float.floatToRawIntBits(mirrored);
                            centerBits = Float.floatToRawIntBits(centerY);
                        } else {
                            float centerY = Float.intBitsToFloat((int) (drawScope.getCenter() & 0xffffffffL));
                            xBits = Float.floatToRawIntBits(position);
                            centerBits = Float.floatToRawIntBits(centerY);
                        }
                        yBits = centerBits;
                    }
                    PackedOffset offset = new PackedOffset(xBits << 32 | yBits & 0xffffffffL);
                    // Ticks from 0 up to activeLimit take the active colour and all others take
                    // the inactive colour.
                    long tickColor = position >= 0.0F && position <= activeLimit ? this.activeTickColor : this.inactiveTickColor;
                    PackedColor color = new PackedColor(tickColor);
                    this.tickDrawer.invoke(drawScope, offset, color);
                }
            }
            index = next;
        }
        // All output goes through drawScope and the two callbacks; the result is only the unit
        // value.
        return UnitValue.INSTANCE;
    }
}

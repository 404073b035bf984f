/*
 * Shared drawable state for FocusRingDrawable, holding the ring's colors, widths, alphas, insets,
 * shape appearance, bounds and state ids. Each newDrawable call builds a drawable around this same
 * state. Int fields start at Integer.MIN_VALUE and float fields at NaN, which act as not-set
 * markers. The copy constructor duplicates another state: shape appearance, bounds and the
 * state-id array get new objects, while the delegate and all other values are copied as they are.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.google.android.material.focus.FocusRingDrawable;

import java.util.Arrays;

public final class FocusRingConstantState extends Drawable.ConstantState {
    /**
     * ORed into the delegate's changing configurations by getChangingConfigurations.
     */
    public int changingFlags = 0;
    /**
     * Optional; when it is null it adds nothing to the changing configurations.
     */
    public Drawable.ConstantState delegate;
    public int focusColorLeft = Integer.MIN_VALUE;
    public int focusColorRight = Integer.MIN_VALUE;
    public int focusInset = Integer.MIN_VALUE;
    public float focusAlpha = Float.NaN;
    public float focusDensity = Float.NaN;
    public float focusRadius = Float.NaN;
    public int focusWidth = Integer.MIN_VALUE;
    public boolean hasCustomStroke = false;
    public int strokeColor = Integer.MIN_VALUE;
    public boolean hasStrokeWidth = false;
    public int strokeWidth = Integer.MIN_VALUE;
    public int innerStrokeColor = Integer.MIN_VALUE;
    public int innerStrokeWidth = Integer.MIN_VALUE;
    public int outerStrokeColor = Integer.MIN_VALUE;
    public float innerAlpha = Float.NaN;
    public int outerStrokeWidth = Integer.MIN_VALUE;
    public float outerAlpha = Float.NaN;
    public ValueProvider shapeAppearance = null;
    public int insetLeft = Integer.MIN_VALUE;
    public int insetTop = Integer.MIN_VALUE;
    public Rect bounds = null;
    /**
     * Starts as the very array FocusRingDrawable.v; only states made by the copy constructor get
     * their own array.
     */
    public int[] stateSetIds = FocusRingDrawable.v;

    public FocusRingConstantState(final FocusRingConstantState focusRingConstantState) {
        super();
        // With null, every field keeps its initial not-set value.
        if (focusRingConstantState != null) {
            this.delegate = focusRingConstantState.delegate;
            this.changingFlags = focusRingConstantState.changingFlags;
            this.hasCustomStroke = focusRingConstantState.hasCustomStroke;
            this.strokeColor = focusRingConstantState.strokeColor;
            this.hasStrokeWidth = focusRingConstantState.hasStrokeWidth;
            this.strokeWidth = focusRingConstantState.strokeWidth;
            this.innerStrokeColor = focusRingConstantState.innerStrokeColor;
            this.innerStrokeWidth = focusRingConstantState.innerStrokeWidth;
            this.outerStrokeColor = focusRingConstantState.outerStrokeColor;
            this.innerAlpha = focusRingConstantState.innerAlpha;
            this.outerStrokeWidth = focusRingConstantState.outerStrokeWidth;
            this.outerAlpha = focusRingConstantState.outerAlpha;
            this.focusColorLeft = focusRingConstantState.focusColorLeft;
            this.focusAlpha = focusRingConstantState.focusAlpha;
            this.focusColorRight = focusRingConstantState.focusColorRight;
            this.focusRadius = focusRingConstantState.focusRadius;
            this.focusWidth = focusRingConstantState.focusWidth;
            this.focusDensity = focusRingConstantState.focusDensity;
            this.focusInset = focusRingConstantState.focusInset;
            this.insetLeft = focusRingConstantState.insetLeft;
            this.insetTop = focusRingConstantState.insetTop;
            final ValueProvider shapeAppearance = focusRingConstantState.shapeAppearance;
            // A ShapeValue is rebuilt through its builder, giving a fresh instance rather than a
            // shared one.
            if (shapeAppearance instanceof ShapeValue) {
                this.shapeAppearance = ((ShapeValue)shapeAppearance).getBuilder().build();
            }
            else if (shapeAppearance instanceof ArrayValueProvider) {
                final ArrayValueProvider shapeAppearance2 = (ArrayValueProvider)shapeAppearance;
                final ValueBuilder shapeAppearance3 = new ValueBuilder();
                // The new builder takes the source size and default index. State sets and values
                // get arrays of the source lengths, but only the first size entries are filled.
                final int size = shapeAppearance3.size = shapeAppearance2.size;
                shapeAppearance3.defaultIndex = shapeAppearance2.defaultIndex;
                final int[][] stateSets = (int[][]) (shapeAppearance3.stateSets = new int[shapeAppearance2.stateSets.length][]);
                shapeAppearance3.values = new ShapeValue[shapeAppearance2.values.length];
                // Copies references, so the outer array is new but the inner int[] state sets are
                // shared with the source.
                System.arraycopy(shapeAppearance2.stateSets, 0, stateSets, 0, size);
                System.arraycopy(shapeAppearance2.values, 0, (ShapeValue[]) shapeAppearance3.values, 0, shapeAppearance3.size);
                ArrayValueProvider shapeAppearance4;
                // An empty source, with size 0, yields null instead of an empty provider.
                if (shapeAppearance3.size != 0) {
                    shapeAppearance4 = new ArrayValueProvider(shapeAppearance3);
                }
                else {
                    shapeAppearance4 = null;
                }
                this.shapeAppearance = shapeAppearance4;
            }
            else {
                // Any other provider kind, or null, is shared by reference.
                this.shapeAppearance = shapeAppearance;
            }
            if (focusRingConstantState.bounds != null) {
                // Copied into a new Rect, so later changes to either rectangle do not reach the
                // other.
                this.bounds = new Rect(focusRingConstantState.bounds);
            }
            final int[] stateSetIds = focusRingConstantState.stateSetIds;
            // Full-length copy of the state ids; the source array is read here, so it must not be
            // null.
            this.stateSetIds = Arrays.copyOf(stateSetIds, stateSetIds.length);
        }
    }

    @Override
    public final int getChangingConfigurations() {
        // Combines the delegate's flags with changingFlags, so a delegate with 0x4 and
        // changingFlags 0x1 give 0x5; without a delegate only changingFlags remains.
        final Drawable.ConstantState delegate = this.delegate;
        int changingConfigurations;
        if (delegate != null) {
            changingConfigurations = delegate.getChangingConfigurations();
        }
        else {
            changingConfigurations = 0;
        }
        return changingConfigurations | this.changingFlags;
    }

    @Override
    public final Drawable newDrawable() {
        // Both overloads hand this state itself, not a copy, to the new drawable.
        return new FocusRingDrawable(this, null);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        return new FocusRingDrawable(this, resources);
    }
}

/*
 * Turns an EnterExitState into an animation target taken from the owner transition, with kind
 * choosing between three results. Kind 0 returns an IntOffset from the stored offset, passed
 * through the enter or exit offset animation's spring. Kind 1 returns an OffsetValue shift from
 * the start and end offset calculators. Other kinds return an OffsetValue from the enter or exit
 * slide animation. Ordinals 0, 1 and 2 are handled, and an unexpected ordinal reaches
 * ErrorReporter.unreachable and yields null.
 */
package unnamed;

import androidx.compose.animation.EnterExitState;
import androidx.compose.ui.unit.LayoutDirection;

public final class EnterExitOffsetMapper implements Callback {
    public final byte kind;
    public final EnterExitTransition owner;
    /**
     * Input that every kind passes into the owner's animation functions; kind 0 returns it
     * unchanged for ordinal 1.
     */
    public final long offset;

    public EnterExitOffsetMapper(EnterExitTransition enterExitTransition, long offset, byte kind) {
        this.kind = kind;
        this.owner = enterExitTransition;
        this.offset = offset;
    }

    // Maps an enter/exit state to the value to animate towards; the kind selects which value.
    @Override
    public final Object invoke(Object obj) {
        EnterExitTransition enterExitTransition;
        // Shadows the field and starts at 0, which kinds 1 and 2 return for states that need no
        // shift.
        long offset = 0L;
        EnterExitState enterExitState = (EnterExitState) obj;
        switch (this.kind) {
            case 0:
                long size = this.offset;
                // Ordinal 0 applies the enter transition's offset animation and ordinal 2 the exit
                // one's; ordinal 1, or a missing animation, keeps the stored value.
                switch (enterExitState.ordinal()) {
                    case 0:
                        OffsetAnimation offsetAnimation = this.owner.enterTransition.data.offsetAnim;
                        if (offsetAnimation != null) {
                            size = ((IntOffset) offsetAnimation.spring.invoke(new IntOffset(size))).value;
                        }
                        return new IntOffset(size);
                    case 1:
                        return new IntOffset(size);
                    case 2:
                        enterExitTransition = this.owner;
                        OffsetAnimation offsetAnimation2 = enterExitTransition.exitTransition.data.offsetAnim;
                        if (offsetAnimation2 != null) {
                            size = ((IntOffset) offsetAnimation2.spring.invoke(new IntOffset(size))).value;
                        }
                        return new IntOffset(size);
                    default:
                        ErrorReporter.unreachable();
                        return null;
                }
            case 1:
                // When either calculator is missing or both are equal, zero is returned before the
                // state is examined.
                if (this.owner.startCalc == null || this.owner.getEndCalculator() == null || Intrinsics.areEqual(this.owner.startCalc, this.owner.getEndCalculator())) {
                    return new OffsetValue(offset);
                }
                switch (enterExitState.ordinal()) {
                    case 0:
                    // Only ordinal 2 can produce a nonzero shift.
                    case 1:
                        return new OffsetValue(offset);
                    case 2:
                        enterExitTransition = this.owner;
                        OffsetAnimation offsetAnimation3 = enterExitTransition.exitTransition.data.offsetAnim;
                        long shift = 0;
                        // Without an exit offset animation the shift stays 0.
                        if (offsetAnimation3 != null) {
                            long fullSize = this.offset;
                            long targetSize = ((IntOffset) offsetAnimation3.spring.invoke(new IntOffset(fullSize))).value;
                            OffsetCalculator endCalculator = enterExitTransition.getEndCalculator();
                            // The end calculator must be an OffsetCalculatorImpl, or this cast
                            // throws.
                            long calculate = ((OffsetCalculatorImpl) endCalculator).calculate(fullSize, targetSize, LayoutDirection.Ltr);
                            OffsetCalculator offsetCalculator = enterExitTransition.startCalc;
                            // The shift is the end calculator's result less the start calculator's, for
                            // the full size versus the exit target size, always computed
                            // left-to-right.
                            shift = OffsetValue.subtract(calculate, offsetCalculator.calculate(fullSize, targetSize, LayoutDirection.Ltr));
                        }
                        return new OffsetValue(shift);
                    default:
                        ErrorReporter.unreachable();
                        return null;
                }
            default:
                long slideSize = this.offset;
                SlideAnimation slideAnimation = this.owner.enterTransition.data.slideAnim;
                // Both slide offsets are computed up front from the stored offset, each 0 when its
                // transition has no slide animation.
                long enterOffset = slideAnimation != null ? ((OffsetValue) slideAnimation.animation.invoke(new IntOffset(slideSize))).value : 0L;
                enterExitTransition = this.owner;
                SlideAnimation slideAnimation2 = enterExitTransition.exitTransition.data.slideAnim;
                long exitOffset = slideAnimation2 != null ? ((OffsetValue) slideAnimation2.animation.invoke(new IntOffset(slideSize))).value : 0L;
                switch (enterExitState.ordinal()) {
                    case 0:
                        // Ordinal 0 stores the enter offset and falls through to the shared
                        // return; ordinal 1 reaches it with offset still 0.
                        offset = enterOffset;
                    case 1:
                        return new OffsetValue(offset);
                    case 2:
                        // Ordinal 2 returns the exit slide offset.
                        offset = exitOffset;
                        return new OffsetValue(offset);
                    default:
                        ErrorReporter.unreachable();
                        return null;
                }
        }
    }
}

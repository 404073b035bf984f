/*
 * Estimates one-axis velocity from recent samples kept in a 20-slot ring buffer. addDataPoint
 * overwrites the oldest slot. calculateVelocity walks back from the newest sample while samples
 * stay recent and close together, then applies the strategy chosen at construction, either a fit
 * through AccountIcons.fitPolynomial or an impulse estimate, and scales the per-millisecond result
 * to per second. getClampedVelocity bounds that result.
 */
package unnamed;

import androidx.compose.ui.input.pointer.util.VelocityTracker1D$Strategy;

public final class VelocityTracker {
    /**
     * When set, each sample is taken as a change rather than a position: the impulse estimate uses
     * the sample's negated value instead of its difference to its neighbour.
     */
    public final boolean differential;

    public final VelocityTracker1D$Strategy strategy;

    /**
     * Fewer gathered samples than this yields 0: the minimum is 3 for strategy ordinal 0, the fit,
     * and 2 for ordinal 1, the impulse estimate.
     */
    public final int minSamples;

    /**
     * Slot of the newest sample; the first add moves it from 0 to 1, so slot 0 is filled last.
     */
    public int index;

    public final DataPoint[] samples = new DataPoint[20];

    public final float[] positions;

    /**
     * Negated age in ms of each gathered sample relative to the newest, filled alongside positions
     * with the newest first.
     */
    public final float[] times;

    /**
     * Size-3 output for fitPolynomial; its element 1 is read as the velocity per ms.
     */
    public final float[] scratch;


    public VelocityTracker() {
        this(false, VelocityTracker1D$Strategy.Lsq2);
    }

    public VelocityTracker(boolean differential) {
        this(differential, VelocityTracker1D$Strategy.Impulse);
    }

    public VelocityTracker(boolean differential, VelocityTracker1D$Strategy strategy) {

        super();
        this.differential = differential;
        this.strategy = strategy;
        if(differential && strategy.equals(VelocityTracker1D$Strategy.Lsq2)) {
            NullChecks.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }

        switch(strategy.ordinal()) {
            case 0: {
                this.minSamples = 3;
                break;
            }
            case 1: {
                this.minSamples = 2;
                break;
            }
            default: {
                ErrorReporter.noWhenBranchMatched();
                throw null;
            }
        }

        float[] tmpArr1 = new float[20];
        float[] tmpArr2 = new float[20];
        float[] tmpArr3 = new float[3];
        this.positions = tmpArr1;
        this.times = tmpArr2;
        this.scratch = tmpArr3;
    }

    public final void addDataPoint(float position, long timeMillis) {
        // Advances before writing and wraps 19 to 0, so index always names the newest sample and
        // the oldest slot is overwritten.
        this.index = ((this.index + 1) % 20);
        DataPoint sample = this.samples[this.index];
        if(sample == null) {
            DataPoint newSample = new DataPoint();
            newSample.time = timeMillis;
            newSample.value = position;
            this.samples[this.index] = newSample;
            return;
        }

        sample.time = timeMillis;
        sample.value = position;
    }

    public final float calculateVelocity() {
        int startIndex = this.index;
        DataPoint nextSample = this.samples[startIndex];
        if(nextSample == null) {
            return 0.0f;
        }
        int count = 0;
        DataPoint lastSample = nextSample;
        do {
            DataPoint sample = this.samples[startIndex];
            if(sample == null) {
                break;
            }

            long timestamp = nextSample.time;
            float timeDelta = ((float)(timestamp - sample.time));
            float lastTimeDelta = ((float)Math.abs(sample.time - lastSample.time));
            // For Lsq2 or differential axes lastSample follows the walk, so the 40 ms limit
            // applies between neighbouring samples; otherwise it stays the newest sample and the
            // limit applies to age.
            lastSample = this.strategy != VelocityTracker1D$Strategy.Lsq2 && !this.differential ? nextSample : sample;
            // For example, Lsq2 with samples at 10, 60 and 70 ms keeps 70 and 60, then the 50 ms
            // gap to 10 stops the walk, and 2 samples, under the minimum of 3, give 0.
            if(timeDelta > 100.0f) {
                break;
            }

            if(lastTimeDelta > 40.0f) {
                break;
            }

            this.positions[count] = sample.value;
            this.times[count] = -timeDelta;
            // walk backwards through the ring buffer
            if(startIndex == 0) {
                startIndex = 20;
            }
            --startIndex;
            ++count;
        }
        while(count < 20);

        VelocityTracker1D$Strategy strategy = this.strategy;
        if(count < this.minSamples) {
            return 0.0f;
        }

        float velocityInMillis = 0.0f;
        switch(strategy.ordinal()) {
            case 0: {
                try {
                    // If the fit throws IllegalArgumentException, the velocity stays 0.
                    AccountIcons.fitPolynomial(this.times, this.positions, count, this.scratch);
                    velocityInMillis = this.scratch[1];
                }
                catch(IllegalArgumentException unused_ex) {
                }

                return velocityInMillis * 1000.0f;
            }
            
            // For example, with two samples, position 0 at −10 ms and 20 at 0 ms, the segment
            // velocity is 2 and the accumulated 4 is halved to 2. That gives sqrt(4) = 2 per ms,
            // so the result is 2000.
            case 1: {
                int last = count - 1;
                int k = last;
                float sign = 0.0f;
                float lastTime = this.times[last];

                while(k > 0) {
                    int prev = k - 1;
                    float time = this.times[prev];
                    if(lastTime != time) {
                        float value1 = this.differential ? -this.positions[prev] : this.positions[k] - this.positions[prev];
                        float velocity = value1 / (lastTime - time);
                        // The running estimate is signum(sign) × sqrt(2|sign|). Each segment,
                        // oldest first, adds |v| times its difference from that estimate; the
                        // oldest segment's sum is halved, and equal timestamps are skipped.
                        float diff = velocity - Math.signum(sign) * ((float)Math.sqrt(((double)(Math.abs(sign) * 2.0f))));
                        sign += Math.abs(velocity) * diff;
                        if(k == last) {
                            sign *= 0.5f;
                        }
                    }

                    --k;
                    lastTime = time;
                }
                float sign2 = Math.signum(sign);
                velocityInMillis = sign2 * ((float)Math.sqrt(((double)(Math.abs(sign) * 2.0f))));
                return velocityInMillis * 1000.0f;
            }
            
            default: {
                ErrorReporter.noWhenBranchMatched();
                return 0.0f;
            }
        }
    }

    public final float getClampedVelocity(float maximumVelocity) {
        float velocity;
        // NaN also fails this check. Zero and NaN velocities become 0, and others are clamped to
        // [−max, max]; e.g. max 8000 turns 9500 into 8000 and −9500 into −8000.
        if(!(maximumVelocity > 0.0f)) {
            Requirements.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }

        velocity = calculateVelocity();
        if(velocity != 0.0f && !Float.isNaN(velocity)) {
            if(velocity > 0.0f) {
                float clampedValue = maximumVelocity;
                if(velocity <= clampedValue) {
                    clampedValue = velocity;
                }

                velocity = clampedValue;
            }
            else {
                float clampedValue = -maximumVelocity;
                if(velocity < clampedValue) {
                    velocity = clampedValue;
                }
            }
        }
        else {
            velocity = 0.0f;
        }

        return velocity;
    }
}

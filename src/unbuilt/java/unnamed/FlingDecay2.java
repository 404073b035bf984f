/*
 * Exponential decay for fling motion: initialVelocity acts as the speed threshold for stopping,
 * and friction scales the exponent per second of elapsed time.
 */
package unnamed;

public final class FlingDecay2 implements DecayAnimationSpec {
   public float friction;
   public float initialVelocity;

   public DecayAnimationState createState(float velocity) {
      double logTime = this.logDecayTime(velocity);
      double scale = (double)(this.initialVelocity * this.friction);
      float distance = (float)(Math.exp(1.7362676463664735D * logTime) * scale);
      long duration = (long)(Math.exp(logTime / 1.3582017421722412D) * 1000.0D);
      return new DecayAnimationState(velocity, distance, duration);
   }

   public double logDecayTime(float velocity) {
      float[] positions = FlingSpline.positions;
      float product = this.initialVelocity * this.friction;
      return Math.log((double)(Math.abs(velocity) * 0.35F) / product);
   }

   @Override
   public long getDurationNanos(float velocity) {
      // Gives the time in milliseconds for speed to fall from |velocity| to the threshold,
      // truncated to whole milliseconds and then scaled to nanoseconds.
      return (long)((float)Math.log((double)(this.initialVelocity / Math.abs(velocity))) * 1000.0F / this.friction) * 1000000L;
   }

   @Override
   public float getInitialVelocity() {
      return this.initialVelocity;
   }

   @Override
   public float getTargetValue(float value, float velocity) {
      float speed = Math.abs(velocity);
      float threshold = this.initialVelocity;
      // Speeds at or under the threshold leave value unchanged. Example with threshold 10,
      // friction -2, value 0 and velocity 100: logTime is ln(0.1)/-2*1000 ≈ 1151 ms, exp(-2.3026)
      // ≈ 0.1, so the result is 0 + (100/-2)*(0.1-1) = 45.
      if(speed <= threshold) {
         return value;
      } else {
         double logTime = Math.log((double)Math.abs(threshold / velocity)) / (double)this.friction * 1000.0D;
         float friction = this.friction;
         return (float)Math.exp((double)friction * logTime / 1000.0D) * (velocity / friction) + (value - velocity / friction);
      }
   }

   @Override
   public float getVelocityAt(float velocity, long timeNanos) {
      return velocity * (float)Math.exp((double)((float)(timeNanos / 1000000L) / 1000.0F * this.friction));
   }

   @Override
   public float getValueAt(float value, float velocity, long timeNanos) {
      float friction = this.friction;
      // Nanoseconds are integer-divided to whole milliseconds first, so sub-millisecond times add
      // nothing.
      return (float)Math.exp((double)(friction * (float)(timeNanos / 1000000L) / 1000.0F)) * (velocity / friction) + (value - velocity / friction);
   }
}

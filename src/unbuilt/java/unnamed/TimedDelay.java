/*
 * Extends TimestampedBase with one public mutable long field, timeNanos.
 */
package unnamed;

public final class TimedDelay extends TimestampedBase {
  public long timeNanos;
}

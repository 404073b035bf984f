/*
 * Implements Callback without adding members, so it behaves exactly as Callback itself defines.
 */
package unnamed;

public final class NoOpCallback implements Callback {}

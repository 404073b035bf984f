/*
 * Lifecycle callbacks for start, stop and resume, each doing nothing by default.
 */
package unnamed;

public interface LifecycleListener extends LifecycleObserver {
  default void onStart(SourceProvider source) {}

  default void onStop(SourceProvider source) {}

  default void onResume(SourceProvider source) {}
}

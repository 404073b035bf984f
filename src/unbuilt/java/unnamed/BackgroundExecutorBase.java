/*
 * Abstract closeable scope that exposes an Executor for background work.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class BackgroundExecutorBase extends ScopeBase implements Closeable, AutoCloseable {
    static {
        // Touching KEY forces ScopeBase to initialize before this class.
        ScopeBase.KEY.getClass();
    }

    public abstract Executor getExecutor();
}

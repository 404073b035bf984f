/*
 * Holds one lazy grid state object for later access and does nothing else.
 */
package unnamed;

public final class LazyGridHolder  {
    public final androidx.compose.foundation.lazy.grid.b state;

    public LazyGridHolder(androidx.compose.foundation.lazy.grid.b state) {
        this.state = state;
    }
}

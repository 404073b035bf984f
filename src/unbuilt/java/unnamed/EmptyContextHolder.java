/*
 * A single shared instance whose context is always the empty coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContextHolder implements Theme {
	public static final EmptyContextHolder INSTANCE = new EmptyContextHolder();

	@Override
	public final CoroutineContext getContext() {
		return EmptyCoroutineContext.INSTANCE;
	}
}

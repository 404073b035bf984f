/*
 * Adapts an integer callback so it sets the index on its target. Both kinds behave the same: they
 * cast the target to ListStateHolder and return Unit.
 */
package unnamed;

public final class IntCallbackAdapter implements Callback {
	public final byte kind;
	public final SearchResultsHolder target;

	public IntCallbackAdapter(SearchResultsHolder target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke(Object value) {
		byte kind = this.kind;
		Unit result = Unit.INSTANCE;
		SearchResultsHolder target = this.target;
		int index = ((Integer) value).intValue();
		switch (kind) {
			case 0:
				((ListStateHolder) target).setIndex(index);
				return result;
			default:
				((ListStateHolder) target).setIndex(index);
				return result;
		}
	}
}

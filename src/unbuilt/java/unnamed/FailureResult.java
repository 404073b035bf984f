/*
 * Result that carries a thrown error. A null message prints as FAILURE (null).
 */
package unnamed;

public final class FailureResult extends ComposeNodeSetter {

	public final Throwable error;

	public FailureResult(Throwable error) {
		super();
		this.error = error;
	}

	@Override
	public final String toString() {
		return "FAILURE (" + error.getMessage() + ")";
	}
}

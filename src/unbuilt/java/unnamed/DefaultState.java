/*
 * Singleton modifier element: create makes a fresh DefaultNodeState, update leaves the node
 * unchanged, and equality is identity with a constant hash.
 */
package unnamed;

public final class DefaultState extends ModifierNodeElement {
	public static final DefaultState INSTANCE = new DefaultState();

	@Override
	public final ModifierNode2 create() {
		return new DefaultNodeState(0, null, 15);
	}

	@Override
	public final void update(ModifierNode2 node) {
		DefaultNodeState state = (DefaultNodeState) node;
	}

	@Override
	public final boolean equals(Object obj) {
		return obj == this;
	}

	@Override
	public final int hashCode() {
		return 1739042953;
	}
}

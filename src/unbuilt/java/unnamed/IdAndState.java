/*
 * Mutable pair of an id string and a work state, with value equality over both fields.
 */
package unnamed;

import androidx.work.WorkInfo$State;

public final class IdAndState {
	public String id;

	public WorkInfo$State state;

    @Override
    public String toString() {
        return "IdAndState(id=" + id + ", state=" + this.state + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the id hash and the state hash with the usual multiply-by-31 pattern, over the
        // same two fields that equals compares.
        int result = id.hashCode();
        return result * 31 + this.state.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof IdAndState)) {
            return false;
        } else {
            IdAndState otherState = (IdAndState)other;
            if(!Intrinsics.areEqual(id, otherState.id)) {
                return false;
            } else {
                return state == otherState.state;
            }
        }
    }
}

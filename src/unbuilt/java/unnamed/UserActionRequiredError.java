/*
 * Wraps an exception as an action-required state whose equality, hash and text all come from that
 * exception.
 */
package unnamed;

public final class UserActionRequiredError implements ActionRequiredState {
    public final Throwable error;

    public UserActionRequiredError(Exception exc) {
        this.error = exc;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Throwable does not override equals, so unless the exception type does, two wrappers are
        // equal only when they hold the same instance. The error must be non-null here and in
        // hashCode.
        if (!(obj instanceof UserActionRequiredError) || !this.error.equals(((UserActionRequiredError) obj).error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "UserActionRequired(error=" + this.error + ")";
    }
}

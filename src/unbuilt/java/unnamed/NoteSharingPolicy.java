package unnamed;

/**
 * Note sharing rules.
 */
public final class NoteSharingPolicy {
    public final boolean linkSharingEnabled;
    public final boolean passwordEnforced;
    /**
     * Null means no minimum length is set; hashCode counts a null minimum as 0.
     */
    public final Integer passwordMinLength;

    /**
     * The no-argument policy has link sharing and password enforcement both off, and sets no
     * minimum length.
     */
    public NoteSharingPolicy() {
        this.linkSharingEnabled = false;
        this.passwordEnforced = false;
        this.passwordMinLength = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoteSharingPolicy)) return false;
        NoteSharingPolicy that = (NoteSharingPolicy) o;
        return linkSharingEnabled == that.linkSharingEnabled
                && passwordEnforced == that.passwordEnforced
                && EqualityKt.f(passwordMinLength, that.passwordMinLength);
    }

    @Override
    public final int hashCode() {
        // The two flags and the length are mixed with a multiplier of 31, so swapping the flag
        // values changes the hash.
        return Strings.c(Boolean.hashCode(this.linkSharingEnabled) * 31, 31, this.passwordEnforced)
                + (this.passwordMinLength == null ? 0 : this.passwordMinLength.hashCode());
    }

    @Override
    public final String toString() {
        return "NoteSharingPolicy(linkSharingEnabled="
                + this.linkSharingEnabled
                + ", passwordEnforced="
                + this.passwordEnforced
                + ", passwordMinLength="
                + this.passwordMinLength
                + ")";
    }
}

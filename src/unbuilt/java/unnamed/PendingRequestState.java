/*
 * Mutable holder pairing a pending request with a deadline value.
 */
package unnamed;

public final class PendingRequestState extends LinkUtilsLibraryStatics {
    public PendingRequest request;

    public long deadline;

}

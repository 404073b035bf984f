/*
 * Checked exception keeping a failed HTTP status for getStatusCode; a 404 gives the message
 * "Nextcloud returned HTTP 404".
 */
package org.zalsarel.mobile.backend.nextcloud;

final class NotesHttpException extends Exception {
    private final int statusCode;

    public NotesHttpException(final int statusCode) {
        super("Nextcloud returned HTTP ".concat(String.valueOf(statusCode)));
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}

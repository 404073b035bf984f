/*
 * Public checked exception with the same message and getStatusCode as NotesHttpException, usable
 * outside this package.
 */
package org.zalsarel.mobile.backend.nextcloud;

public final class WebDavStatusException extends Exception {
    private final int statusCode;

    public WebDavStatusException(final int statusCode) {
        super("Nextcloud returned HTTP ".concat(String.valueOf(statusCode)));
        this.statusCode = statusCode;
    }

    public final int getStatusCode() {
        return statusCode;
    }
}

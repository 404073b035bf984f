/*
 * Checked exception that names the HTTP status only in its message; no getter keeps it.
 */
package org.zalsarel.mobile.backend.nextcloud;

final class ShareHttpException extends Exception {
    public ShareHttpException(final int statusCode) {
        super("Nextcloud sharing returned HTTP ".concat(String.valueOf(statusCode)));
    }
}

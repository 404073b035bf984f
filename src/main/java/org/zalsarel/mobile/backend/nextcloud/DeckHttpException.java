/*
 * A checked exception that carries only a message string.
 */
package org.zalsarel.mobile.backend.nextcloud;

final class DeckHttpException extends Exception {
    public DeckHttpException(String message) {
        super(message);
    }
}

/*
 * Checked exception carrying no message or fields.
 */
package org.zalsarel.mobile.data;

public final class SharedAttachmentTooLargeException extends Exception {
}

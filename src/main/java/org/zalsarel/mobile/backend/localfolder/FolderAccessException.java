/*
 * An IOException subtype that carries a message together with its underlying cause.
 */
package org.zalsarel.mobile.backend.localfolder;

import java.io.IOException;

public final class FolderAccessException extends IOException {
    public FolderAccessException(String message, Throwable cause) {
        super(message, cause);
    }
}

package org.zalsarel.mobile

import java.io.InputStream

/** Reads an attachment of the server through the account's single sign-on (the note viewer's image loader). */
interface SettingsRepository {
    /** The body of the GET of [endpoint] as [accountName], or null when it fails. */
    fun fetch(endpoint: String, accountName: String): InputStream?
}

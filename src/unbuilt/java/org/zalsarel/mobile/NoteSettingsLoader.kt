/*
 * Loads note settings for the given account by passing its id to the component.
 */
package org.zalsarel.mobile

import unnamed.Account
import unnamed.NoteSettings

internal class NoteSettingsLoader(
    private val component: ApplicationComponent,
    private val account: Account
) {
    suspend operator fun invoke(): NoteSettings = component.loadNoteSettings(account.id)
}

/*
 * Copies a legacy global boolean setting into per-account keys for the accounts present now, then
 * queues a note sync for each account with the KEEP policy.
 */
package org.zalsarel.mobile

import androidx.work.ExistingWorkPolicy
import kotlinx.coroutines.flow.first

class AccountSettingsMigration(private val component: ApplicationComponent) {
    suspend fun migrate() {
        val ids = component.accountRepository.observeAccounts().first().map { it.id }
        val p = component.preferenceStore
        val prefs = p.sharedPreferences
        // Moves the old global flag into one key per account, keeping any per-account value already set
        if (prefs.contains("showCategory")) {
            val legacy = prefs.getBoolean("showCategory", false)
            val edit = prefs.edit().remove("showCategory")
            for (id in ids) {
                val k = "showCategory.$id"
                if (!prefs.contains(k)) {
                    edit.putBoolean(k, legacy)
                    // Keeps the in-memory value for this id, if present, in step with the stored
                    // key.
                    p.showCategoryByAccount[id]?.value = legacy
                }
            }
            // With no accounts, the legacy key is still removed and nothing is copied.
            edit.apply()
        }
        val w = component.networkMonitor.workManager
        for (id in ids) NoteSyncWorker.enqueueSync(w, id, ExistingWorkPolicy.KEEP)
    }
}

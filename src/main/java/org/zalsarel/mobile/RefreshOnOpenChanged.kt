/*
 * Persists a changed refresh-on-open flag and mirrors it into refreshOnOpenState; an unchanged
 * value writes nothing.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

fun PreferenceStore.onRefreshOnOpenChanged(enabled: Boolean) {
    if (enabled != refreshOnOpenState.value) {
        sharedPreferences.edit().putBoolean("refreshOnOpen", enabled).apply()
        refreshOnOpenState.value = enabled
    }
}

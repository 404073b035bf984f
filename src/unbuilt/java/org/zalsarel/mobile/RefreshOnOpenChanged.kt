package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onRefreshOnOpenChanged(enabled: Boolean) {
    // An unchanged value skips the write; the preference is saved before the state is updated.
    if (enabled != refreshOnOpenState.value) {
        preferences.edit().putBoolean("refreshOnOpen", enabled).apply()
        refreshOnOpenState.value = enabled
    }
}

/*
 * Saves a changed flag under the key "hideCreateButtonOnScroll" and updates hideCreateButtonState;
 * equal values are ignored.
 */
package org.zalsarel.mobile

import unnamed.AppState

fun AppState.onHideCreateButtonChanged(enabled: Boolean) {
    if (enabled != hideCreateButtonState.value) {
        preferences.edit().putBoolean("hideCreateButtonOnScroll", enabled).apply()
        hideCreateButtonState.value = enabled
    }
}

/*
 * Asks the component to refresh the notes of one account.
 */
package org.zalsarel.mobile

suspend fun refreshAccountNotes(component: ApplicationComponent, accountId: String) {
    component.refreshNotes(accountId)
}

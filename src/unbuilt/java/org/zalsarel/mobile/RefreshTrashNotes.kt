/*
 * Asks the component to refresh the trash of one account.
 */
package org.zalsarel.mobile

suspend fun refreshTrashNotes(component: ApplicationComponent, accountId: String) {
    component.refreshTrash(accountId)
}

/*
 * Moves the listed notes of one account to trash by passing them straight to the component.
 */
package org.zalsarel.mobile

suspend fun moveNotesToTrashInAccount(component: ApplicationComponent, accountId: String, ids: List<String>) {
    component.moveNotesToTrash(accountId, ids)
}

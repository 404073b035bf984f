/*
 * Deletes the given note ids for one account through the application component.
 */
package org.zalsarel.mobile

internal suspend fun noteListDelete(component: ApplicationComponent, accountId: String, ids: List<String>) { component.deleteNotes(accountId, ids) }

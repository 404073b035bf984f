/*
 * Hands a refresh of the given account to the application component.
 */
package org.zalsarel.mobile

suspend fun refreshAccount(component: ApplicationComponent, accountId: String) {
  component.refresh(accountId)
}

/*
 * Synchronizes one account through the component, inside the coroutine context from
 * defaultAppShape.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.withContext

internal suspend fun noteListSync(component: ApplicationComponent, accountId: String) = withContext(defaultAppShape()) { component.synchronizeAccount(accountId) }

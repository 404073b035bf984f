/*
 * Runs a link title fetch on the IO dispatcher, keeping blocking work off the caller's thread.
 */
package org.zalsarel.mobile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.zalsarel.mobile.markdown.FetchedLink
import org.zalsarel.mobile.markdown.LinkTitleFetcher

internal suspend fun fetchLink(url: String): FetchedLink =
    withContext(Dispatchers.IO) { LinkTitleFetcher().fetch(url) }

package org.zalsarel.mobile.markdown

import unnamed.Filter
import unnamed.LinkTitleFetcher

internal class MarkdownEditTextLoadLinkTitle(
    private val fetcher: LinkTitleFetcher,
) : Filter {
    override fun accept(value: Any?): Any? {
        // This cast throws when value is null or not a String.
        val url = value as String
        return fetcher.fetch(url)
    }
}

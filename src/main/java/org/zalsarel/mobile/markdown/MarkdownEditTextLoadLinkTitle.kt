/*
 * Casts its untyped argument to a String and returns the fetched link title.
 */
package org.zalsarel.mobile.markdown


internal class MarkdownEditTextLoadLinkTitle(
    private val fetcher: LinkTitleFetcher,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val url = value as String
        return fetcher.fetch(url)
    }
}

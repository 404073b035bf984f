package org.zalsarel.mobile.markdown

import android.text.Html
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches a web page and reads its `<title>`, for links inserted or pasted into a note. Blocking:
 * callers run it off the main thread. Throws when the page can't be read or has no title.
 */
class LinkTitleFetcher {
    fun fetch(url: String): FetchedLink {
        val request = Request.Builder().url(url).header("Accept", "text/html,application/xhtml+xml").build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            val body = response.body ?: throw IOException("Empty response for $url")
            // Only the head of the page is needed; at most 256 KiB is read.
            val source = body.source()
            source.request(MAX_BYTES)
            val bytes = source.buffer.let { it.readByteArray(minOf(it.size, MAX_BYTES)) }
            val charset = body.contentType()?.charset() ?: Charsets.UTF_8
            val html = String(bytes, charset).let { text ->
                // A page without a charset header may declare one in a meta tag.
                val declared = META_CHARSET.find(text)?.groupValues?.get(1)
                if (body.contentType()?.charset() == null && declared != null) {
                    runCatching { String(bytes, Charset.forName(declared)) }.getOrDefault(text)
                } else {
                    text
                }
            }
            val raw = TITLE.find(html)?.groupValues?.get(1) ?: throw IOException("No title in $url")
            val title = Html.fromHtml(raw, Html.FROM_HTML_MODE_LEGACY).toString().replace(WHITESPACE, " ").trim()
            if (title.isEmpty()) throw IOException("Empty title in $url")
            return FetchedLink(url, title)
        }
    }

    private companion object {
        const val MAX_BYTES = 256L * 1024
        val TITLE = Regex("<title[^>]*>(.*?)</title>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
        val META_CHARSET = Regex("<meta[^>]+charset=[\"']?([A-Za-z0-9_-]+)", RegexOption.IGNORE_CASE)
        val WHITESPACE = Regex("\\s+")
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }
}

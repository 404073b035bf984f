package unnamed

import java.net.URI

/** Web URLs in pasted or typed text, and the Markdown link written for them. */
object WebUrlExtractor {
    /** The text, trimmed, when it is one http(s) URL with a host; otherwise null. */
    @JvmStatic
    fun extract(text: String): String? {
        val candidate = text.trim()
        if (candidate.isEmpty() || candidate.any { it.isWhitespace() }) return null
        if (!candidate.startsWith("http://", ignoreCase = true) && !candidate.startsWith("https://", ignoreCase = true)) {
            return null
        }
        val host = runCatching { URI(candidate).host }.getOrNull()
        return if (host.isNullOrEmpty()) null else candidate
    }

    /** `[title](url)`; brackets in the title are escaped, a URL with spaces or parentheses is put in <>. */
    @JvmStatic
    fun toMarkdownLink(title: String, url: String): String {
        val text = title.replace("\\", "\\\\").replace("[", "\\[").replace("]", "\\]")
        val target = if (url.any { it == ' ' || it == '(' || it == ')' }) "<$url>" else url
        return "[$text]($target)"
    }
}

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.image.AsyncDrawableSpan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.commonmark.node.AbstractVisitor
import org.commonmark.node.CustomBlock
import org.commonmark.node.Text
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.launchTaskSave
import org.zalsarel.mobile.showAttachmentOpenResult

/** The last render of the note viewer (NoteTextRenderer renders again only when the view or one of the keys changes). */
class RenderCache {
    @JvmField
    var view: MarkdownTextView? = null

    @JvmField
    var keys: List<Any?>? = null
}

/** Flips the checkbox of task item i of the note and saves the note (a tap on a rendered task checkbox). */
class TaskToggleCallback(
    private val note: Note,
    private val busy: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val component: ApplicationComponent,
    private val noteKey: String,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // While a save is in flight, further toggles are ignored.
        if (busy.value) return
        val content = note.content
        val blocks = MarkdownBlocks.parseBlocks(content)
        val span = blocks.spans.firstOrNull { it.itemIndex == index } ?: return
        var lineStart = blocks.startOffset
        for (skipped in 0 until span.lineIndex) lineStart = content.indexOf('\n', lineStart) + 1
        val lineEnd = content.indexOf('\n', lineStart).let { if (it < 0) content.length else it }
        val mark = MarkdownUtils.taskListPattern.find(content.substring(lineStart, lineEnd))?.groups?.get(1) ?: return
        val markIndex = lineStart + mark.range.first
        val flipped = if (content[markIndex] == 'x' || content[markIndex] == 'X') ' ' else 'x'
        val updated = content.replaceRange(markIndex, markIndex + 1, flipped.toString())
        busy.value = true
        launchTaskSave(scope, component, noteKey, updated, busy)
    }
}

/** Opens the task block menu (copy/delete) for task item i, unless a save is in flight. */
class TaskMenuCallback(private val busy: State<Boolean>, private val menuState: MutableState<Int?>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (!busy.value) menuState.value = index
    }
}

/** Finds the note a note link names among the account's notes: by title, in the link's folder or else the linking note's folder. */
class NoteLinkLookup(private val note: Note?, private val notes: State<List<NoteSummary>>) : (NoteLink) -> NoteSummary? {
    override fun invoke(link: NoteLink): NoteSummary? {
        val folder = (link.folder ?: note?.category ?: "").trim('/')
        return notes.value.firstOrNull { it.title == link.name && it.category.trim('/') == folder }
            ?: notes.value.firstOrNull { it.title == link.name }
    }
}

/** Opens an attachment link of the note: an audio file (m4a, the one audio type the app names) goes to [result], the screen's audio dialog; anything else to another app, with a message when that fails. */
class AttachmentLinkOpener(
    private val note: Note?,
    private val scope: CoroutineScope,
    private val result: MutableState<Any?>,
    private val component: ApplicationComponent,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val noteId = note?.localId ?: return
        if (url.substringBefore('?').endsWith(".m4a", ignoreCase = true)) {
            result.value = url
            return
        }
        scope.launch { showAttachmentOpenResult(component.application, component.openAttachment(noteId, url)) }
    }
}

/** Opens a link that is neither a note nor an attachment: a Deck card link of the account goes to [deckCard]; anything else to the browser. */
class ExternalLinkOpener(
    private val account: Account?,
    private val deckCard: MutableState<Any?>,
    private val context: Context,
) : (String) -> Unit {
    override fun invoke(url: String) {
        val card = account?.let { DeckCardLinks.parse(url, it.serverUrl) }
        if (card != null) {
            deckCard.value = url
            return
        }
        // FLAG_ACTIVITY_NEW_TASK: the activity is started from the application context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        } catch (_: SecurityException) {
        }
    }
}

/** Scrolls the viewer to the heading named by the anchor, then clears the anchor. */
class HeadingScrollAction(
    private val scope: CoroutineScope,
    private val anchor: MutableState<String?>,
    private val scrollState: ScrollState,
) {
    fun scrollTo(y: Int?) {
        anchor.value = null
        if (y != null) scope.launch { scrollState.animateScrollTo(y) }
    }
}

/** Posted after a render: finds the heading whose slug is [slug] and hands its top to [callback] (null when there is none). */
class ScrollToHeadingTask(private val callback: HeadingScrollAction, private val textView: MarkdownTextView, private val slug: String) : Runnable {
    override fun run() {
        // If the text is not Spanned, no heading slug matches, or there is no layout, scrollTo receives null.
        val layout = textView.text as? Spanned
        callback.scrollTo(
            layout?.let {
                val slugifiedName = MarkdownUtils.slugify(slug)
                // Headings are compared by slug, so when several share a slug the first span found wins.
                val heading = it.getSpans(0, it.length, HeadingSpan::class.java).firstOrNull { span ->
                    MarkdownUtils.slugify(it.subSequence(it.getSpanStart(span), it.getSpanEnd(span)).toString()) == slugifiedName
                }
                if (heading != null) textView.layout?.let { ll -> ll.getLineTop(ll.getLineForOffset(it.getSpanStart(heading))) } else null
            },
        )
    }
}

/** The sources of the note's images in content order (the i-th image span of a render shows the i-th). */
class ImageSources(private val text: String) : () -> List<String> {
    override fun invoke(): List<String> =
        MarkdownImageParser.findImageLinks(text).map { (it as MarkdownImageSyntax).let { s -> text.substring(s.destinationStart, s.destinationEnd) } }
}

/** Opens the image viewer ([media]) on a tapped image of the render: its bitmap, its source and its index. */
class ImageClickSpan(
    private val span: AsyncDrawableSpan,
    private val index: Int,
    private val sources: Lazy<List<String>>,
    private val media: MutableState<Any?>,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        val bitmap = (span.drawable.result as? BitmapDrawable)?.bitmap ?: return
        media.value = ImageItem(bitmap, sources.value.getOrElse(index) { "" }, index)
    }
}

/** Pairs each rendered task item (its first text starts with the "\ue000N\ue001" line marker) with the index of task line N. */
class TaskIndexCollector(
    private val positions: MutableList<Pair<Any, Int?>>,
    private val indexByItem: Map<Int, Int>,
) : AbstractVisitor() {
    override fun visit(customNode: CustomBlock) {
        if (customNode is io.noties.markwon.ext.tasklist.TaskListItem) {
            var child = customNode.firstChild
            while (child != null && child !is Text) child = child.firstChild
            val literal = (child as? Text)?.literal
            val line = literal?.takeIf { it.startsWith("\ue000") }?.substringAfter('\ue000')?.substringBefore('\ue001')?.toIntOrNull()
            positions.add(Pair(customNode, line?.let { indexByItem[it] }))
        }
        visitChildren(customNode)
    }
}

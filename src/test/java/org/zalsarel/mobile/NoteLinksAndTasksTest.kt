/*
 * Plain JVM unit tests with no Robolectric runner for the link and task parsers used by the note
 * viewer. Each test feeds fixed strings to LinkUtils, MarkdownUtils, MarkdownText or
 * MarkdownBlocks and asserts the exact parsed result, including the null returned for refused
 * input.
 */
package org.zalsarel.mobile

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.zalsarel.mobile.core.InternalNoteLinkKind
import unnamed.LinkUtils
import unnamed.MarkdownBlocks
import unnamed.MarkdownText
import unnamed.MarkdownUtils
import unnamed.NoteLink

/** The note viewer's link and task parsing (job 1.7): note links, attachment paths, task items. */
class NoteLinksAndTasksTest {
    @Test
    fun wikiLinkNamesNoteFolderHeadingAndAlias() {
        // The arguments run kind, name, folder, heading, alias: "Work/Plan#Goals|the plan" splits
        // at "/", at "#" and at "|".
        assertEquals(
            NoteLink(InternalNoteLinkKind.WIKI, "Plan", "Work", "Goals", "the plan"),
            LinkUtils.parseWikiLink("Work/Plan#Goals|the plan"),
        )
        // A target that climbs with ".." is refused with null.
        assertNull(LinkUtils.parseWikiLink("../Plan"))
    }

    @Test
    fun markdownNoteLinkDropsTheSuffix() {
        // "%20" is decoded to a space and the ".md" suffix is dropped from the name.
        val link = MarkdownUtils.parseWikiLink("Work/My%20Plan.md#Goals")!!
        assertEquals(InternalNoteLinkKind.MARKDOWN, link.kind)
        assertEquals("My Plan", link.name)
        assertEquals("Work", link.folder)
        assertEquals("Goals", link.heading)
    }

    @Test
    fun preprocessedWikiLinkReadsBack() {
        // preprocess turns [[Work/Plan|the plan]] into a Markdown link whose text is the alias and
        // whose target uses the qon-internal:wiki: scheme. The regex captures that target up to
        // ")" so parseNoteLink can read it back.
        val rendered = MarkdownText.preprocess("see [[Work/Plan|the plan]]")
        val target = Regex("\\((qon-internal:wiki:[^)]+)\\)").find(rendered)!!.groupValues[1]
        assertTrue(rendered.startsWith("see [the plan]("))
        assertEquals("Plan", MarkdownText.parseNoteLink(target)!!.name)
        // Inside a fenced code block, the [[x]] text is left exactly as written.
        assertEquals("```\n[[x]]\n```", MarkdownText.preprocess("```\n[[x]]\n```"))
    }

    @Test
    fun attachmentPathStaysInsideTheNotesFolder() {
        // From folder Work, a path one level up into media is kept; a path two levels up, or one
        // into notes, is refused with null.
        assertEquals("../media/x.jpg", LinkUtils.getAttachmentPath("../media/x.jpg", "Work"))
        assertNull(LinkUtils.getAttachmentPath("../../media/x.jpg", "Work"))
        assertNull(LinkUtils.getAttachmentPath("../notes/x.jpg", "Work"))
    }

    @Test
    fun taskItemsAndSiblingGroups() {
        // Lines count from 0: "- [ ] a" is 1, "- [x] b" is 2 and "* [ ] c" is 5, so items is [1,
        // 2, 5]. groups indexes into items: a and b are adjacent and form [0, 1], while c stands
        // alone after the text and is in no group.
        val document = MarkdownBlocks.parseDocument("# List\n- [ ] a\n- [x] b\n\ntext\n* [ ] c\n")
        assertEquals(listOf(1, 2, 5), document.items)
        assertEquals(listOf(listOf(0, 1)), document.groups)
    }
}

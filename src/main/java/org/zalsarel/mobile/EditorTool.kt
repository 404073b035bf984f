/*
 * Describes the note editor's toolbar as data: each EditorTool entry carries its vector icon, its
 * title and label string resources, a test-tag key and its EditorToolGroup. The order of the
 * entries sets the order in which tools are read, and, with the group of each entry, sets where
 * the dividers between groups fall. Each group's entries sit next to each other, so the 20 tools
 * split into 2 history, 11 format, 5 insert and 2 deck tools. That gives exactly three dividers.
 * descriptionRes holds no data of its own and only returns labelRes.
 */
package org.zalsarel.mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatIndentDecrease
import androidx.compose.material.icons.automirrored.filled.FormatIndentIncrease
import androidx.compose.material.icons.automirrored.filled.FormatListBulleted
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.AddCard
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.Dashboard
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.FormatStrikethrough
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Title
import androidx.compose.material.icons.filled.Today
import androidx.compose.ui.graphics.vector.ImageVector

/** The groups of the editor toolbar; a divider stands between neighbouring tools of different groups. */
enum class EditorToolGroup { HISTORY, FORMAT, INSERT, DECK }

/**
 * The editor toolbar's tools, in the order EditorToolAction's cases run them: icon, title (tooltip and
 * content description), label (under the icon), test-tag key and group.
 */
enum class EditorTool(val icon: ImageVector, val titleRes: Int, val labelRes: Int, val key: String, val group: EditorToolGroup) {
    /**
     * UNDO and REDO make up the HISTORY group. In every entry, titleRes and labelRes name the same
     * string, so the tooltip, the content description and the label under the icon read alike.
     * descriptionRes gives that same string as well.
     */
    UNDO(Icons.AutoMirrored.Filled.Undo, R.string.editor_toolbar_undo, R.string.editor_toolbar_undo, "editor-toolbar-undo", EditorToolGroup.HISTORY),
    REDO(Icons.AutoMirrored.Filled.Redo, R.string.editor_toolbar_redo, R.string.editor_toolbar_redo, "editor-toolbar-redo", EditorToolGroup.HISTORY),
    /**
     * HEADING is the first FORMAT tool, so a divider falls between REDO and HEADING. Putting a
     * FORMAT tool among the HISTORY tools would add dividers on both sides of it.
     */
    HEADING(Icons.Filled.Title, R.string.editor_toolbar_heading, R.string.editor_toolbar_heading, "editor-toolbar-heading", EditorToolGroup.FORMAT),
    BOLD(Icons.Filled.FormatBold, R.string.editor_toolbar_bold, R.string.editor_toolbar_bold, "editor-toolbar-bold", EditorToolGroup.FORMAT),
    ITALIC(Icons.Filled.FormatItalic, R.string.editor_toolbar_italic, R.string.editor_toolbar_italic, "editor-toolbar-italic", EditorToolGroup.FORMAT),
    STRIKETHROUGH(Icons.Filled.FormatStrikethrough, R.string.editor_toolbar_strikethrough, R.string.editor_toolbar_strikethrough, "editor-toolbar-strikethrough", EditorToolGroup.FORMAT),
    CODE(Icons.Filled.Code, R.string.editor_toolbar_code, R.string.editor_toolbar_code, "editor-toolbar-code", EditorToolGroup.FORMAT),
    QUOTE(Icons.Filled.FormatQuote, R.string.editor_toolbar_quote, R.string.editor_toolbar_quote, "editor-toolbar-quote", EditorToolGroup.FORMAT),
    BULLET(Icons.AutoMirrored.Filled.FormatListBulleted, R.string.editor_toolbar_bullet, R.string.editor_toolbar_bullet, "editor-toolbar-bullet", EditorToolGroup.FORMAT),
    NUMBERED(Icons.Filled.FormatListNumbered, R.string.editor_toolbar_numbered, R.string.editor_toolbar_numbered, "editor-toolbar-numbered", EditorToolGroup.FORMAT),
    TASK(Icons.Filled.CheckBox, R.string.editor_toolbar_task, R.string.editor_toolbar_task, "editor-toolbar-task", EditorToolGroup.FORMAT),
    /**
     * INDENT and OUTDENT end the FORMAT run of eleven tools, which starts at HEADING.
     */
    INDENT(Icons.AutoMirrored.Filled.FormatIndentIncrease, R.string.editor_toolbar_indent, R.string.editor_toolbar_indent, "editor-toolbar-indent", EditorToolGroup.FORMAT),
    OUTDENT(Icons.AutoMirrored.Filled.FormatIndentDecrease, R.string.editor_toolbar_outdent, R.string.editor_toolbar_outdent, "editor-toolbar-outdent", EditorToolGroup.FORMAT),
    /**
     * LINK starts the INSERT group, so the second divider falls between OUTDENT and LINK.
     */
    LINK(Icons.Filled.Link, R.string.editor_toolbar_link, R.string.editor_toolbar_link, "editor-toolbar-link", EditorToolGroup.INSERT),
    IMAGE(Icons.Filled.Image, R.string.editor_toolbar_image, R.string.editor_toolbar_image, "editor-toolbar-image", EditorToolGroup.INSERT),
    /**
     * SETTINGS is grouped with the insert tools, and its title and label use the note menu's
     * editor-settings string rather than an editor_toolbar_ one. Moving it to another group
     * changes where the dividers fall.
     */
    SETTINGS(Icons.Filled.Settings, R.string.note_menu_editor_settings, R.string.note_menu_editor_settings, "editor-toolbar-settings", EditorToolGroup.INSERT),
    /**
     * Both date tools end the INSERT run, which has five tools from LINK to INSERT_DATE_TIME.
     */
    INSERT_DATE(Icons.Filled.Today, R.string.editor_toolbar_insert_date, R.string.editor_toolbar_insert_date, "editor-toolbar-insert-date", EditorToolGroup.INSERT),
    INSERT_DATE_TIME(Icons.Filled.Schedule, R.string.editor_toolbar_insert_date_time, R.string.editor_toolbar_insert_date_time, "editor-toolbar-insert-date-time", EditorToolGroup.INSERT),
    /**
     * DECK_CARD and DECK_CARDS form the last group, after the third divider.
     */
    DECK_CARD(Icons.Filled.AddCard, R.string.editor_toolbar_deck_card, R.string.editor_toolbar_deck_card, "editor-toolbar-deck-card", EditorToolGroup.DECK),
    /**
     * DECK_CARDS takes its title and label from the general deck_cards string. Each key, like the
     * others, is unique and starts with "editor-toolbar-".
     */
    DECK_CARDS(Icons.Filled.Dashboard, R.string.deck_cards, R.string.deck_cards, "editor-toolbar-deck-cards", EditorToolGroup.DECK),
    /**
     * The semicolon ends the list of entries. Kotlin needs it because the enum has a member after
     * the entries.
     */
    ;

    /** The help row's second line: the tool's label, as the first commit's other help list (ToolbarLambda kind 1) passes it. */
    val descriptionRes: Int get() = labelRes
}

package org.zalsarel.mobile.markdown

/** The Markdown formats of the editor toolbar, in the order applyMarkdownFormat's branches take them. */
enum class MarkdownFormatAction { BOLD, ITALIC, STRIKETHROUGH, CODE, LINK, HEADING, BULLET, NUMBERED, TASK, QUOTE, INDENT, OUTDENT }

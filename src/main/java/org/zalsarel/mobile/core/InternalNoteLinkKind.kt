package org.zalsarel.mobile.core

/** The syntaxes of a link from one note to another. */
enum class InternalNoteLinkKind { MARKDOWN, WIKI, LEGACY }

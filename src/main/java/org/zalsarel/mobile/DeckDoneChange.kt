package org.zalsarel.mobile

/** What the last done/reopen of a Deck card did (the card editor's done message). */
enum class DeckDoneChange { NONE, DONE, DONE_AND_MOVED, REOPENED }

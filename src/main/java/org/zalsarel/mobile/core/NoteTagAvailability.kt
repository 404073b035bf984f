package org.zalsarel.mobile.core

/** Whether the desktop tag file of an account can be used; stored in tag_files by name. */
enum class NoteTagAvailability { UNKNOWN, AVAILABLE, UNSUPPORTED }

/*
 * Holds a private reference to NoteEntry's localId property, typed as String.
 */
package org.zalsarel.mobile

import kotlin.reflect.KProperty1
import unnamed.NoteEntry

private val LocalIdProperty: KProperty1<NoteEntry, String> = NoteEntry::localId

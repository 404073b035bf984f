/*
 * String predicate, true when the text holds at least one character.
 */
package org.zalsarel.mobile

internal val isNotEmptyFunction: (String) -> Boolean = CharSequence::isNotEmpty

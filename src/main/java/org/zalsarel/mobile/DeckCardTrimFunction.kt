/*
 * Maps a string to its value without leading or trailing whitespace.
 */
package org.zalsarel.mobile

internal val trimFunction: (String) -> String = { value -> value.trim() }

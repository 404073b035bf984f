/*
 * A private function reference that tests whether a String is non-empty.
 */
package org.zalsarel.mobile

private val NotEmptyFunction: (String) -> Boolean = String::isNotEmpty

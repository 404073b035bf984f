/*
 * A private function reference that trims leading and trailing whitespace from a String.
 */
package org.zalsarel.mobile

private val TrimFunction: (String) -> String = String::trim

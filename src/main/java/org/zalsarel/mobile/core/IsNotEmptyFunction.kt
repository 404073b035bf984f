package org.zalsarel.mobile.core

/**
 * Check if text is not empty.
 */
private object IsNotEmptyFunction : (String) -> Boolean {
  /**
   * An empty string gives false; whitespace-only text still counts as not empty.
   */
  override operator fun invoke(text: String) = text.isNotEmpty()
}

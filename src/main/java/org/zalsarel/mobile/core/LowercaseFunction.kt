package org.zalsarel.mobile.core

/**
 * Convert text to lowercase.
 */
private object LowercaseFunction : (String) -> String {
  /**
   * Locale-invariant, so the same input gives the same result on every device.
   */
  override operator fun invoke(text: String) = text.lowercase()
}

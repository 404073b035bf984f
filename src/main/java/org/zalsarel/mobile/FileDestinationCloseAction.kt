/*
 * When invoked as a no-argument callback, it clears the component's pending request.
 */
package org.zalsarel.mobile

internal class FileDestinationCloseAction(private val receiver: ApplicationComponent) :
    () -> Unit {
  override fun invoke() {
    receiver.clearPendingRequest()
  }
}

/*
 * Keeps a create button's visibility in step with a note list's scrolling: the button is shown
 * after the first frame, then each change in first visible item and offset is compared with the
 * last seen position. The collect never returns on its own, so it runs until its coroutine is
 * cancelled.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import kotlin.jvm.internal.Ref

suspend fun createButtonVisibility(noteListState: LazyListState, createButtonVisible: MutableState<Boolean>) {
  // Wait for the first frame before showing the button.
  withFrameMillis { }
  createButtonVisible.value = true
  val stableIndex = Ref.IntRef()
  stableIndex.element = noteListState.firstVisibleItemIndex
  val stableOffset = Ref.IntRef()
  stableOffset.element = noteListState.firstVisibleItemScrollOffset
  snapshotFlow { noteListState.firstVisibleItemIndex to noteListState.firstVisibleItemScrollOffset }.collect { (index, offset) ->
    // Scrolling down hides the button, scrolling up shows it again.
    if (index > stableIndex.element || (index == stableIndex.element && offset > stableOffset.element)) {
      createButtonVisible.value = false
    } else if (index < stableIndex.element || offset < stableOffset.element) {
      createButtonVisible.value = true
    }
    // Each emission becomes the new baseline. For example, moving from item 3 offset 40 to item 3
    // offset 10 shows the button again.
    stableIndex.element = index
    stableOffset.element = offset
  }
}

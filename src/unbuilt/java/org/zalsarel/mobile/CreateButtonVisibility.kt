package org.zalsarel.mobile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import kotlin.jvm.internal.Ref
import unnamed.ScrollPositionBlock
import unnamed.VisibilityCollector

suspend fun createButtonVisibility(noteListState: LazyListState, createButtonVisible: MutableState<Boolean>) {
  // Wait for the first frame before showing the button.
  withFrameMillis { }
  createButtonVisible.value = true
  // Mutable refs seeded with the starting scroll position, shared with the collector, which can
  // read and replace them.
  val stableIndex = Ref.IntRef()
  stableIndex.element = noteListState.firstVisibleItemIndex
  val stableOffset = Ref.IntRef()
  stableOffset.element = noteListState.firstVisibleItemScrollOffset
  // snapshotFlow never completes, so this collect ends only when the coroutine is cancelled.
  snapshotFlow(ScrollPositionBlock(noteListState)).collect(VisibilityCollector(stableIndex, stableOffset, createButtonVisible))
}

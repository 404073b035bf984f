/*
 * Maps the current match's character offset to its laid-out text line and animates the scroll
 * state toward that line's vertical center.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import kotlin.math.roundToInt

// Scrolls so that the line of the current match sits in the middle of the viewport
private suspend fun scrollToCurrentMatch(
    matches: List<IntRange>,
    currentMatch: Int,
    scrollState: ScrollState,
    topPaddingPx: Float,
    contentLayout: MutableState<TextLayoutResult?>,
    content: String
) {
    // A layout measured for different text would give wrong line positions, so nothing scrolls
    // until it matches the current content.
    val layout = contentLayout.value
        ?.takeIf { layoutResult -> layoutResult.layoutInput.text.text == content }
        ?: return
    val match = matches.getOrNull(currentMatch) ?: return
    val line = layout.multiParagraph.getLineForOffset(match.first)
    val top = layout.multiParagraph.getLineTop(line)
    val bottom = layout.multiParagraph.getLineBottom(line)
    val matchCenterPx = topPaddingPx + (top + bottom) / 2f
    // Example: a match centered at 900px in a 600px viewport gives a target of 900 - 300 = 600;
    // negative targets are clamped to 0 below.
    val targetPx = (matchCenterPx - scrollState.viewportSize / 2f).roundToInt()
    scrollState.animateScrollTo(targetPx.coerceAtLeast(0))
}

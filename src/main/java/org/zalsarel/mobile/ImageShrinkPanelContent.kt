/*
 * Shows the image-shrink panel in one of three states, checked in order: an error text when
 * errorMessage is set, a loading message while shrinkResult is still null, and otherwise the
 * shrink content built from the result's second element. All inputs are read from the shared
 * WritableState fields, so a change in any of them refreshes what is shown. The quality and
 * preview callbacks are stored once in composition slots. The copy callback is rebuilt whenever
 * scope, account, context, settings or resources change. The rememberedValue reads are positional,
 * so they must keep the same order on every pass.
 */
package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import kotlin.Pair
import unnamed.Account
import unnamed.EmptyMarker as ComposerSlots
import unnamed.ImageInfo as ImageShrinkResult
import unnamed.ShrunkImage as ImageState
import unnamed.IndexedLambda
import unnamed.Lambda1
import unnamed.Lambda3
import unnamed.LoadingMessage
import unnamed.SelectDialog
import unnamed.StringResources
import androidx.compose.runtime.Composer as UiComposer
import kotlinx.coroutines.CoroutineScope as WorkScope
import unnamed.WritableState

@Suppress("UNCHECKED_CAST")
class ImageShrinkPanelContent(
    val scope: WorkScope,
    val account: NoteImageShrinkActions,
    val context: Context,
    val settings: SelectDialog,
    val resources: Resources,
    val shrinkResult: WritableState,
    val errorMessage: WritableState,
    val imageState: WritableState,
    val isCompact: WritableState,
    val isLossy: WritableState,
    val quality: WritableState,
    val isPreview: WritableState,
) : Lambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as UiComposer
        val changed = p3 as Int
        // The body is skipped only when the masked change bits equal 16 and the composer reports
        // skipping. For example, changed = 0x10 with skipping true jumps to skipToGroupEnd, while
        // changed = 0x01 always redraws.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            val result = shrinkResult.value as Pair<*, *>?
            if ((errorMessage.value as String?) != null) {
                composer.startReplaceGroup(-335934107)
                val error = errorMessage.value as String?
                errorMessage(error ?: "", true, "image-shrink-error", composer, 432)
                composer.endReplaceGroup()
            } else if (result == null) {
                composer.startReplaceGroup(-335928809)
                LoadingMessage.show(
                    StringResources.get(R.string.image_shrink_loading, composer),
                    composer,
                    0,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-335925933)
                // Only the pair's second element is used here; if it isn't an ImageShrinkResult,
                // the cast throws ClassCastException.
                val second = result.second as ImageShrinkResult
                val image = imageState.value as ImageState?
                val compact = isCompact.value as Boolean
                val lossy = isLossy.value as Boolean
                val qualityValue = quality.value as Int?
                val empty = ComposerSlots.EMPTY
                // EMPTY in the slot marks the first composition, so the callback is created once
                // and then reused.
                var onQualityChange = composer.rememberedValue()
                if (onQualityChange === empty) {
                    onQualityChange = IndexedLambda(quality, 22.toByte())
                    composer.updateRememberedValue(onQualityChange)
                }
                val preview = isPreview.value as Boolean
                var onPreviewChange = composer.rememberedValue()
                if (onPreviewChange === empty) {
                    onPreviewChange = IndexedLambda(isPreview, 23.toByte())
                    composer.updateRememberedValue(onPreviewChange)
                }
                // Recreate the copy callback whenever one of its captured values changed
                var invalid = composer.changedInstance(scope)
                // The non-short-circuit or makes every changed check run, so each captured value
                // is compared and recorded in its slot on every pass.
                invalid = invalid or composer.changedInstance(account)
                invalid = invalid or composer.changedInstance(context)
                invalid = invalid or composer.changed(settings)
                invalid = invalid or composer.changedInstance(resources)
                var onCopyImage = composer.rememberedValue()
                if (invalid || onCopyImage === empty) {
                    // The handler gets imageState and isLossy cast to MutableState, so it can
                    // write new values back into the states this panel reads.
                    val reference = ShrinkSaveHandler(
                        scope,
                        imageState as MutableState<ImageState?>,
                        isLossy as MutableState<Boolean>,
                        account,
                        context,
                        settings,
                        resources,
                    )
                    composer.updateRememberedValue(reference)
                    onCopyImage = reference
                }
                ImageShrinkContent(
                    second,
                    image,
                    compact,
                    lossy,
                    qualityValue,
                    onQualityChange as Lambda1,
                    preview,
                    onPreviewChange as Lambda1,
                    onCopyImage as Lambda1,
                    composer,
                    12779584,
                )
                composer.endReplaceGroup()
            }
        } else {
            // With nothing to redraw, the previous output for this group is kept as is.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

package org.zalsarel.mobile

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import kotlinx.coroutines.Job
import unnamed.ImageInfoDialogs
import unnamed.ImageItem
import unnamed.NoteImageDetails
import unnamed.ImageViewerContent

/** The rendered note's image viewer state (the tapped ImageItem or null), kept across the view's renders. */
@Composable
fun rememberImageViewerState(): MutableState<Any?> = remember { mutableStateOf(null) }

/**
 * The image viewer of the rendered note: [media] holds the tapped image (ImageClickSpan sets it); the viewer shows it
 * full screen under the first commit's top bar (unnamed.ImageViewerContent: close, title, annotate, info, copy, fit) and
 * clears [media] when closed. A double tap zooms in or back (imageDoubleTap); a single tap hides or shows the top bar
 * and the system bars (immersiveViewerWindowEffect on the viewer's window); pinch, pan and the dismiss drag are the
 * first commit's noteImageGesture. Its info button opens the image info dialog, whose details (the image's file read
 * with the EXIF reader) load through [component] for the note [noteId] while the viewer is open. An image stored
 * beside the notes of a note that may be changed gets the shrink button, which opens the shrink panel (ImageShrinkPanel).
 */
@Composable
fun NoteImageViewer(media: MutableState<Any?>, component: ApplicationComponent, noteId: String) {
    val image = media.value as? ImageItem ?: return
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val appearance = remember(image) { Animatable(1f) }
    val dismissDrag = remember(image) { mutableFloatStateOf(0f) }
    val closing = remember(image) { mutableStateOf(false) }
    val zoom = remember(image) { mutableFloatStateOf(1f) }
    val pan = remember(image) { mutableStateOf(Offset.Zero) }
    val annotate = remember(image) { mutableStateOf<Any?>(false) }
    val info = remember(image) { mutableStateOf<Any?>(false) }
    val shrink = remember(image) { mutableStateOf<Any?>(false) }
    val copying = remember(image) { mutableStateOf<Any?>(false) }
    val zoomAnimation = remember(image) { arrayOfNulls<Job>(1) }
    val controlsVisible = remember(image) { mutableStateOf(true) }
    resetZoomEffect(zoomAnimation, zoom, pan, image)
    val viewport = remember { mutableStateOf(Size.Zero) }
    val center = viewport.value.center
    val fitted = if (viewport.value == Size.Zero) Size.Zero else fitSizeToBounds(image.bitmap.width, image.bitmap.height, viewport.value)
    val dismiss = remember(media) { { media.value = null } }
    val fitLabel = stringResource(R.string.image_viewer_fit)
    val details = remember(image) { mutableStateOf<NoteImageDetails?>(null) }
    val detailsLoading = remember(image) { mutableStateOf(true) }
    val detailsLoader: suspend () -> NoteImageDetails? = remember(image) { { loadNoteImageDetails(component, noteId, image.name) } }
    loadNoteImageDetails(detailsLoader, details, detailsLoading)
    val content = remember(image) { mutableStateOf<String?>(null) }
    val shrinkPath = remember(image) { mutableStateOf<String?>(null) }
    LaunchedEffect(image) {
        val note = component.noteRepository.getNote(noteId) ?: return@LaunchedEffect
        content.value = note.content
        updateShrinkablePath(!note.readOnly, image.sourceIndex, component, noteId, note.content, shrinkPath)
    }
    Dialog(onDismissRequest = dismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().graphicsLayer { alpha = appearance.value }.background(Color.Black)) {
            val view = LocalView.current
            immersiveViewerWindowEffect((view.parent as DialogWindowProvider).window, view, controlsVisible.value)
            val gestures = Modifier.fillMaxSize().onSizeChanged { viewport.value = it.toSize() }
                .pointerInput(image, fitted) { imageDoubleTap(zoom, center, zoomAnimation, scope, controlsVisible, pan, fitted, viewport.value) }
                .pointerInput(image, fitted) {
                    noteImageGesture(zoomAnimation, image.group, center, viewport.value, scope, zoom, dismissDrag, pan, fitted, closing, appearance, dismiss, this)
                }
                .graphicsLayer {
                    scaleX = zoom.floatValue; scaleY = zoom.floatValue
                    translationX = pan.value.x; translationY = pan.value.y + dismissDrag.floatValue
                }
            Image(image.bitmap.asImageBitmap(), stringResource(R.string.image_viewer_image), gestures.testTag("image-viewer-image"))
            val bar = ImageViewerContent(
                scope, appearance, dismiss, image.name, zoom.floatValue > 1.01f, shrinkPath.value, context, image, dismissDrag, closing,
                packFloats(center.x, center.y), packFloats(fitted.width, fitted.height), packFloats(viewport.value.width, viewport.value.height), zoomAnimation, fitLabel, annotate, info, shrink, copying, zoom, pan,
            )
            // The first commit's body: the bar shows while the controls are on and the image is neither dragged nor closing.
            AnimatedVisibility(controlsVisible.value && !closing.value && dismissDrag.floatValue == 0f, enter = fadeIn(), exit = fadeOut()) {
                bar.invoke(this@Box, currentComposer, 0)
            }
            if (info.value == true) {
                val closeInfo = remember(info) { { info.value = false } }
                // The dialog's shrink button, where the viewer offers shrinking: it closes the dialog and opens the shrink panel.
                val shrinkFromInfo = if (shrinkPath.value == null) null else { { info.value = false; shrink.value = true } }
                ImageInfoDialogs.ImageInfoDialog(image, null, details.value, detailsLoading.value, shrinkFromInfo, closeInfo, Modifier, currentComposer, 0)
            }
            val path = shrinkPath.value
            val text = content.value
            if (shrink.value == true && path != null && text != null) {
                val closeShrink = remember(shrink) { { shrink.value = false } }
                ImageShrinkPanel(component, noteId, text, image, path, closeShrink, dismiss)
            }
            if (annotate.value == true) {
                // The annotate button's editor (the first commit's opener: AccountMenuContent kind 2): saving into the note needs
                // the note's content and the image's place in it; after a save the viewer closes, the editor's close ends the editor.
                val sourceIndex = image.sourceIndex
                val save: (suspend (Bitmap, Boolean) -> Unit)? = if (text == null || sourceIndex == null) null else { bitmap, replace ->
                    saveAnnotatedBitmap(component, noteId, text, sourceIndex, bitmap, replace)
                }
                val closeEditor = remember(annotate) { { annotate.value = false } }
                ImageAnnotationEditorKt.ImageAnnotationEditor(image, save as Function3<Any?, Any?, Any?, Any?>?, dismiss, closeEditor, currentComposer, 0)
            }
        }
    }
}

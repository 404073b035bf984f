package org.zalsarel.mobile

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ShrinkSettings
import unnamed.ShrunkImage

/**
 * What the image viewer's shrink panel does with the image [path] of the note [localId] (the [sourceIndex]-th image of
 * [renderedContent]): load its original file, shrink it into a preview, save the preview into the note.
 */
class NoteImageShrinkActions(
    private val component: ApplicationComponent,
    private val localId: String,
    private val renderedContent: String,
    private val sourceIndex: Int?,
    private val path: String,
) {
    suspend fun original(): File = component.resolveAttachment(localId, path)
        ?: throw IllegalStateException(component.application.getString(R.string.image_shrink_original_unavailable))

    suspend fun shrink(file: File, settings: ShrinkSettings): ShrunkImage? =
        withContext(Dispatchers.IO) { component.shrinkNoteImagePreview(file, settings) }

    suspend fun save(shrunk: ShrunkImage, replace: Boolean) =
        storeShrunkImage(component, localId, renderedContent, sourceIndex, shrunk, !replace)
}

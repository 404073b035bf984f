package org.zalsarel.mobile

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AttachmentUrls

/**
 * Uploads the annotated [bitmap] (PNG) beside the notes under a new name and, when [replace], points the
 * [sourceIndex]-th image of [content] (the note [localId]'s text) at it, else adds it as a new image after that one.
 */
suspend fun ApplicationComponent.saveAnnotatedImage(localId: String, content: String, sourceIndex: Int, bitmap: Bitmap, replace: Boolean) {
    val note = noteRepository.getNote(localId) ?: error(application.getString(R.string.image_annotation_failed))
    val account = accountRepository.getByName(note.accountId) ?: error(application.getString(R.string.account_no_longer_configured))
    val mime = "image/png"
    val name = "image-${UUID.randomUUID()}.${AttachmentUrls.imageExtensions[mime] ?: "png"}"
    val bytes = withContext(Dispatchers.Default) {
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
    val link = AttachmentUrls.link(note.category, accountStore.uploadMedia(account, getNoteSettings().settings(account).notesPath, name, mime, bytes), mime)
    val image = unnamed.MarkdownImageParser.findImageLinks(content)[sourceIndex] as unnamed.MarkdownImageSyntax
    val updated = if (replace) {
        content.replaceRange(image.destinationStart, image.destinationEnd, link)
    } else {
        content.substring(0, image.end) + "\n\n![" + content.substring(image.descriptionStart, image.descriptionEnd) + "](" + link + ")" + content.substring(image.end)
    }
    replaceNoteContent(localId, updated)
}

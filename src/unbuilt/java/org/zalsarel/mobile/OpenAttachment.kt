package org.zalsarel.mobile

import unnamed.RenderedNoteView

// Resolves the attachment of the note, then handles the result on the view's context.
private suspend fun openAttachment(view: RenderedNoteView, component: ApplicationComponent, localId: String, path: String) {
    // Context is read before the suspending resolve call, and the result goes there.
    val ctx = view.context
    val resolved = component.resolveAttachment(localId, path)
    showAttachmentError(ctx, resolved)
}

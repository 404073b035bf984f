package org.zalsarel.mobile

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.AudioOpeningOptions

// Pieces of MainActivityKt.AudioAttachmentDialog that no first-commit file holds, written from
// their callers.

/** How audio links open, stored by name under "audioLinkOpening". */
enum class AudioLinkOpening { INTERNAL, EXTERNAL }

/** `AudioPlayerKt$AudioAttachmentDialog$3$1$4$1$1`: hands the audio attachment to another app and tells how that ended. */
suspend fun openAudioExternally(context: Context, component: ApplicationComponent, noteId: String, link: String) {
    showAttachmentOpenResult(context, component.openAttachment(noteId, link))
}

/** `AudioPlayerKt$AudioAttachmentDialog$3$1$4$1$1` for Java (unnamed.AudioOpenExternal). */
fun openExternallyBlock(context: Context, component: ApplicationComponent, noteId: String, link: String): suspend CoroutineScope.() -> Unit =
    { openAudioExternally(context, component, noteId, link) }

/** The chooser's text (AudioRestoreDialogLambda kind 0, now unnamed.AudioOpeningOptions). */
@Composable
internal fun AudioLinkOpeningOptions(
    rememberChoice: MutableState<Boolean>,
    context: ApplicationComponent,
    showDialog: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    ctx: Context,
    localPath: String,
    uri: String,
    onDismiss: () -> Unit,
) = AudioOpeningOptions(rememberChoice, context, showDialog, coroutineScope, ctx, localPath, uri, onDismiss).invoke(currentComposer, 0)

private val audioAttachmentDialog: @Composable (ApplicationComponent, String, String, () -> Unit) -> Unit =
    { component, noteId, link, onDismiss -> AudioAttachmentDialog(component, noteId, link, onDismiss) }

/** Compiled-form entry for NoteDetailScreenContent: the dialog for the note's audio [link]. */
@Suppress("UNUSED_PARAMETER")
fun AudioAttachmentDialog(component: ApplicationComponent, noteId: String, link: Any, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    (audioAttachmentDialog as ComposableLambda)(component, noteId, link.toString(), onDismiss, composer, 0)

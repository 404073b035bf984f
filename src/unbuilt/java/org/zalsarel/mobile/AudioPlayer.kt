/*
 * Shows an audio attachment in dialogs. First comes a chooser that either opens the file through
 * the component's external opener or switches to in-app playback. The player dialog then resolves
 * the local file asynchronously and shows a MediaPlayer-backed control row only once a non-null
 * file arrives. Each MediaPlayer is tied to one file and is released when the row leaves
 * composition or the player changes.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.media.MediaPlayer
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

@Composable
internal fun AudioAttachmentDialog(localId: String, path: String, remembered: AudioLinkOpening, onDismiss: () -> Unit) {
    val component = LocalActivity.current.requireComponent()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A remembered choice to open audio externally skips the dialog.
    LaunchedEffect(remembered) {
        // The effect reruns whenever remembered changes; for EXTERNAL it awaits the external open,
        // reports the result, then dismisses.
        if (remembered == AudioLinkOpening.EXTERNAL) {
            showAttachmentOpenResult(context, component.openAttachmentExternally(localId, path))
            onDismiss()
        }
    }
    // Returning here keeps any dialog from drawing for EXTERNAL, even in the frame before the
    // effect above runs.
    if (remembered == AudioLinkOpening.EXTERNAL) return
    // Keyed on localId and path, so a different attachment starts back at the chooser.
    var playInApp by remember(localId, path) { mutableStateOf(false) }
    if (playInApp) {
        // Once in-app playback is picked, the player dialog replaces the chooser and dismisses
        // through the same callback.
        AudioPlayerDialog(localId, path, onDismiss)
        return
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_action)) }
        },
        title = { Text(path.substringAfterLast('/'), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        text = {
            Column {
                TextButton(onClick = { playInApp = true }) { Text(stringResource(R.string.audio_play)) }
                // Opening externally leaves the dialog open; the coroutine only reports the
                // result.
                TextButton(onClick = {
                    scope.launch { showAttachmentOpenResult(context, component.openAttachmentExternally(localId, path)) }
                }) { Text(stringResource(R.string.open_attachment)) }
            }
        }
    )
}

@Composable
internal fun AudioPlayerDialog(localId: String, path: String, onDismiss: () -> Unit) {
    val component = LocalActivity.current.requireComponent()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Both states are keyed on the attachment, so switching attachments resets to loading with no
    // file.
    var file by remember(localId, path) { mutableStateOf<File?>(null) }
    var loading by remember(localId, path) { mutableStateOf(true) }
    LaunchedEffect(localId, path) {
        // A null result from audioFileFor leads to the missing-file message below.
        file = component.audioFileFor(localId, path)
        loading = false
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel_action)) }
        },
        text = {
            Column {
                val current = file
                // loading is checked first so the null file held before the lookup finishes is not
                // shown as missing.
                when {
                    loading -> Text(stringResource(R.string.note_loading))
                    current == null -> Text(stringResource(R.string.audio_file_missing), color = MaterialTheme.colorScheme.error)
                    else -> AudioPlayer(current)
                }
                TextButton(onClick = {
                    scope.launch { showAttachmentOpenResult(context, component.openAttachmentExternally(localId, path)) }
                }) { Text(stringResource(R.string.open_attachment)) }
            }
        }
    )
}

@Composable
internal fun AudioPlayer(file: File) {
    val context = LocalContext.current
    // prepare() runs synchronously once per file; if setting the source or preparing throws, the
    // player is released and null is kept, so null means unplayable.
    val player = remember(file) {
        val created = MediaPlayer()
        runCatching { created.apply { setDataSource(file.absolutePath); prepare() } }
            .onFailure { runCatching { created.release() } }
            .getOrNull()
    }
    var playing by remember(file) { mutableStateOf(false) }
    var position by remember(file) { mutableIntStateOf(0) }
    // Read once per player; a null player or a throwing call gives 0.
    val duration = remember(player) { runCatching { player?.duration ?: 0 }.getOrDefault(0) }
    DisposableEffect(player) {
        // On completion the button returns to play and the shown position resets to 0.
        player?.setOnCompletionListener { playing = false; position = 0 }
        // Runs when the row leaves composition or the player changes, so a player replaced for a
        // new file is released too.
        onDispose { runCatching { player?.release() }; playing = false }
    }
    // Keyed on playing, so pausing cancels the loop; it polls every 200 ms and keeps the last
    // position if the read throws.
    LaunchedEffect(player, playing) {
        while (player != null && playing) {
            position = runCatching { player.currentPosition }.getOrDefault(position)
            delay(200)
        }
    }
    Row(modifier = Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = {
            try {
                // A null player throws here and is handled by the catch below like any start or
                // pause failure.
                val current = checkNotNull(player)
                if (playing) {
                    current.pause()
                    playing = false
                } else {
                    current.start()
                    playing = true
                }
            } catch (_: Exception) {
                playing = false
                Toast.makeText(context, R.string.audio_open_failed, Toast.LENGTH_LONG).show()
            }
        }) {
            Icon(imageVector = if (playing) Icons.Default.Pause else Icons.Default.PlayArrow, contentDescription = stringResource(R.string.audio_play))
        }
        Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
            Text(file.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Both values come from MediaPlayer in milliseconds.
            Text("${position.formatDuration()} / ${duration.formatDuration()}", style = MaterialTheme.typography.bodySmall)
        }
    }
}

/*
 * Builds the Compose UI for playing audio attachments and for picking a folder. AudioPlayerDialog
 * resolves an attachment through the repository, shows a spinner meanwhile, and then hands the
 * resulting file to AudioPlayer. AudioPlayer owns a MediaPlayer tied to that file; it polls the
 * playback position every frame while playing and pauses on lifecycle ON_PAUSE. AudioProgressRow
 * draws one selectable, indented row whose enabled flag drives its highlight and check mark.
 * AudioPathEditor is a dialog that lets the user either pick one of the given paths or type a new
 * one, and it only allows saving a valid target that differs from the current name.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.media.MediaPlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File
import kotlinx.coroutines.launch
import org.zalsarel.mobile.core.FolderPathUtils

/**
 * Every piece of state here is keyed on file, so passing a different file builds a new player and
 * resets playing, position and duration. Positions and duration are in milliseconds, as
 * MediaPlayer reports them.
 */
@Composable
fun AudioPlayer(file: File, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val playing = remember(file) { mutableStateOf(false) }
    val position = remember(file) { mutableIntStateOf(0) }
    val duration = remember(file) { mutableIntStateOf(0) }
    // Slider position while the user drags it; null when not seeking.
    val seekPosition = remember(file) { mutableStateOf<Float?>(null) }
    // A file that cannot be prepared leaves no player.
    val player = remember(file) {
        // prepare() runs synchronously during composition. If setDataSource or prepare throws, the
        // native player is released before remember stores null.
        val created = MediaPlayer()
        runCatching {
            created.apply { setDataSource(file.absolutePath); prepare() }
        }.onFailure { created.release() }.getOrNull()
    }
    // When player changes, onDispose releases the old instance before this effect attaches to the
    // new one. The observer is registered even when player is null.
    DisposableEffect(player, lifecycleOwner) {
        if (player != null) {
            // Duration is read only once, which works because the player was already prepared
            // inside remember.
            duration.intValue = player.duration
            // On natural completion the UI goes back to the play icon and the slider returns to 0.
            player.setOnCompletionListener {
                playing.value = false
                position.intValue = 0
            }
        }
        // Stop playback when the screen goes to the background.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE && playing.value) {
                player?.pause()
                playing.value = false
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed before the player is released, so a later ON_PAUSE cannot pause
        // a released player.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            player?.release()
        }
    }
    // This effect restarts whenever playing flips. When playing becomes false the running loop is
    // cancelled at withFrameNanos, and the restarted effect exits at once because its condition
    // fails.
    LaunchedEffect(player, playing.value) {
        while (player != null && playing.value) {
            // The position is sampled once per frame, and the slider and time label recompose from
            // it.
            position.intValue = player.currentPosition
            withFrameNanos { }
        }
    }
    // All effects above are declared before this early return, so they run even when preparation
    // failed.
    if (player == null) {
        Text(
            text = stringResource(R.string.audio_play_failed),
            modifier = modifier,
            color = MaterialTheme.colorScheme.error
        )
        return
    }

    Row(
        modifier = modifier.fillMaxWidth().testTag("audio-player"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // On pause the position is captured explicitly, because the polling loop stops with
        // playing. On start it rewinds if the last known position reached the end. For example,
        // with duration 5000 and position 5000 it calls seekTo(0) and then start().
        IconButton(
            onClick = {
                if (playing.value) {
                    player.pause()
                    position.intValue = player.currentPosition
                    playing.value = false
                } else {
                    if (position.intValue >= duration.intValue) {
                        player.seekTo(0)
                    }
                    player.start()
                    playing.value = true
                }
            },
            modifier = Modifier.testTag("audio-play-pause")
        ) {
            Icon(
                imageVector = if (playing.value) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                contentDescription = null
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            // While the user drags, the thumb follows seekPosition rather than the polled
            // position. The range is coerced to at least 0..1 so a zero duration never yields an
            // empty range, and the slider is disabled in that case. The seek is committed once on
            // release, not on every drag step. For example, a release at 1234.7 calls seekTo(1234)
            // and sets position to 1234.
            Slider(
                value = seekPosition.value ?: position.intValue.toFloat(),
                onValueChange = { seekPosition.value = it },
                modifier = Modifier.testTag("audio-seek"),
                enabled = duration.intValue > 0,
                valueRange = 0f..duration.intValue.coerceAtLeast(1).toFloat(),
                onValueChangeFinished = {
                    seekPosition.value?.let {
                        player.seekTo(it.toInt())
                        position.intValue = it.toInt()
                    }
                    seekPosition.value = null
                }
            )
            // The label uses the same drag-or-position value as the slider, so the elapsed time
            // tracks the thumb during a drag.
            Text(
                text = "${formatDuration((seekPosition.value ?: position.intValue.toFloat()).toInt())} / " +
                    formatDuration(duration.intValue),
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

/**
 * Resolution runs again whenever notePath or fileName changes, and loading stays true until
 * resolveAttachment returns.
 */
@Composable
fun AudioPlayerDialog(
    repository: ApplicationComponent,
    notePath: String,
    fileName: String,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val loading = remember(notePath, fileName) { mutableStateOf(true) }
    val audioFile = remember(notePath, fileName) { mutableStateOf<File?>(null) }
    LaunchedEffect(notePath, fileName) {
        loading.value = true
        audioFile.value = repository.resolveAttachment(notePath, fileName)
        loading.value = false
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) }
        },
        modifier = Modifier.testTag("audio-player-dialog"),
        dismissButton = {
            TextButton(
                onClick = {
                    scope.launch {
                        // The dialog closes only after openAttachment finishes and its result has
                        // been shown.
                        showAttachmentOpenResult(context, repository.openAttachment(notePath, fileName))
                        onDismiss()
                    }
                },
                enabled = audioFile.value != null
            ) { Text(stringResource(R.string.open_with)) }
        },
        icon = { Icon(Icons.Filled.AudioFile, contentDescription = null) },
        title = { Text(fileName) },
        text = {
            val file = audioFile.value
            when {
                // Loading is checked first, so the null file that exists before resolution shows
                // the spinner rather than the failure text.
                loading.value -> CircularProgressIndicator()
                file != null -> AudioPlayer(file)
                else -> Text(stringResource(R.string.audio_play_failed))
            }
        }
    )
}

/**
 * The enabled flag acts as the selected state: it sets the background, both tints, the check mark
 * and the selectable state. The start padding grows 16dp per index, so index 0 gives 12dp and
 * index 2 gives 44dp. remotePath serves as the test tag.
 */
@Composable
fun AudioProgressRow(
    label: String,
    enabled: Boolean,
    remotePath: String,
    index: Int = 0,
    icon: ImageVector = Icons.Outlined.Folder,
    onClick: () -> Unit
) {
    // Unselected rows are transparent and show only the ripple from selectable.
    val background = if (enabled) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(background)
            .selectable(selected = enabled, role = Role.RadioButton, onClick = onClick)
            // Each nesting level indents the row a little further.
            .padding(start = (index * 16 + 12).dp, top = 10.dp, end = 12.dp, bottom = 10.dp)
            .testTag(remotePath),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon tint pairs with the secondaryContainer background when selected. Otherwise it
        // uses the muted onSurfaceVariant.
        val iconTint = if (enabled) {
            MaterialTheme.colorScheme.onSecondaryContainer
        } else {
            MaterialTheme.colorScheme.onSurfaceVariant
        }
        Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = iconTint)
        val color = if (enabled) {
            MaterialTheme.colorScheme.onSecondaryContainer
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        // The label takes the remaining width and is cut to one ellipsized line, which keeps the
        // trailing check mark visible.
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        // Only the selected row shows a trailing check mark.
        if (enabled) {
            Icon(
                Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.onSecondaryContainer
            )
        }
    }
}

/**
 * State is saved across configuration changes and keyed on name. text starts at the current name,
 * so target equals name at first and OK stays disabled until the user chooses something else. A
 * save needs a target that differs from name and passes FolderPathUtils.isInvalid. In new-name
 * mode it also needs a non-empty normalized name, so typing only characters that normalize away
 * keeps OK disabled.
 */
@Composable
fun AudioPathEditor(name: String, paths: List<String>, onCancel: () -> Unit, onSave: (String) -> Unit) {
    val text = rememberSaveable(name) { mutableStateOf(name) }
    val newName = rememberSaveable(name) { mutableStateOf("") }
    val useNewName = rememberSaveable(name) { mutableStateOf(false) }
    // The typed name is normalized on every recomposition. The result is used only when the
    // new-name option is selected.
    val normalized = FolderPathUtils.normalize(newName.value)
    // For example, with name "a", picking the listed path "b" gives target "b". Switching to the
    // text field and typing " c" gives target normalize(" c").
    val target = if (useNewName.value) normalized else text.value
    val valid = target != name &&
        (!useNewName.value || normalized.isNotEmpty()) &&
        !FolderPathUtils.isInvalid(target)
    AlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = { onSave(target) }, enabled = valid) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) { Text(stringResource(android.R.string.cancel)) }
        },
        icon = { Icon(Icons.Outlined.Folder, contentDescription = null) },
        title = { Text(stringResource(R.string.choose_folder)) },
        text = {
            Column {
                // A listed path is selected only in existing-path mode when it matches text. If
                // name is not among paths, no listed option starts selected.
                paths.forEach { path ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(
                            selected = !useNewName.value && text.value == path,
                            onClick = {
                                useNewName.value = false
                                text.value = path
                            }
                        )
                        Text(path)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Choosing this option keeps the typed text, so switching back and forth never
                    // clears it.
                    RadioButton(
                        selected = useNewName.value,
                        onClick = { useNewName.value = true }
                    )
                    // Typing into the field also switches to new-name mode, so the user does not
                    // need to tap the radio button first.
                    OutlinedTextField(
                        value = newName.value,
                        onValueChange = {
                            newName.value = it
                            useNewName.value = true
                        }
                    )
                }
            }
        }
    )
}

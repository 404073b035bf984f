/*
 * Opens an audio attachment according to the "audioLinkOpening" preference, which is matched
 * against AudioLinkOpening by entry name. EXTERNAL hands the file to another app from a launched
 * effect and then dismisses, without drawing anything. INTERNAL opens the player dialog at once.
 * With no setting, or an unknown name, a chooser dialog is shown instead. The chooser receives
 * showDialog and rememberChoice, so it can switch to the player; both states are saveable and
 * reset when the path or uri changes.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * Opens an audio attachment the way set in "audioLinkOpening": in the player dialog,
 * externally, or after asking the user when nothing is set.
 */
@Composable
fun AudioAttachmentDialog(
    context: ApplicationComponent,
    localPath: String,
    uri: String,
    onDismiss: () -> Unit
) {
    val ctx = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Read once per uri. A stored name that matches no entry gives null and is treated like no
    // setting.
    val openingMethod = remember(uri) {
        context.preferenceStore.sharedPreferences.getString(
            "audioLinkOpening",
            null
        )?.let { ord -> AudioLinkOpening.entries.firstOrNull { it.name == ord } }
    }
    // Starts true only for INTERNAL. Being saveable, a choice made in the chooser survives
    // recreation.
    val showDialog = rememberSaveable(localPath, uri) {
        mutableStateOf(openingMethod != null && openingMethod != AudioLinkOpening.EXTERNAL)
    }
    val rememberChoice = rememberSaveable(localPath, uri) { mutableStateOf(false) }

    // Keyed on path and uri, so the external open runs once per attachment and not on every
    // recomposition.
    LaunchedEffect(localPath, uri) {
        if (openingMethod == AudioLinkOpening.EXTERNAL) {
            openAudioExternally(ctx, context, localPath, uri)
            onDismiss()
        }
    }
    if (showDialog.value) {
        AudioPlayerDialog(context, localPath, uri, onDismiss)
    } else if (openingMethod != AudioLinkOpening.EXTERNAL) {
        // The only button is a cancel that dismisses; choosing how to open the file happens inside
        // the options text.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
            },
            modifier = Modifier.testTag("audio-opening-dialog"),
            dismissButton = null,
            icon = { Icon(Icons.Filled.PlayArrow, contentDescription = null) },
            title = { Text(stringResource(R.string.audio_link_opening_title)) },
            text = {
                AudioLinkOpeningOptions(
                    rememberChoice = rememberChoice,
                    context = context,
                    showDialog = showDialog,
                    coroutineScope = coroutineScope,
                    ctx = ctx,
                    localPath = localPath,
                    uri = uri,
                    onDismiss = onDismiss
                )
            }
        )
    }
}

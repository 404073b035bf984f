/*
 * Draws pieces of dialogs: an error line, a progress bar and a warning line, and for the note
 * conflict dialog both versions, the common base, labelled text blocks and the button labels. Each
 * composable piece is a stored lambda reached through a static forwarder that takes the caller's
 * Composer and passes 0 as the change bits. A bit set in the caller's default mask drops the
 * modifier to null, so the plain Modifier applies. Server-side wording switches to folder wording
 * when the local note's account id starts with the local-folder prefix.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R
import org.zalsarel.mobile.backend.localfolder.LOCAL_FOLDER_PREFIX

/**
 * Inline status messages of dialogs (compiled-form callers): an error text and a progress bar, each
 * with a test tag. The unnamed middle parameters of errorText keep the callers' argument list;
 * they are left at the library defaults (the callers pass them with their default bits).
 */
object StatusMessages {
    /**
     * A null modifier falls back to the bare Modifier before the test tag is added, so the tag is
     * present either way.
     */
    private val error: @Composable (String, String, Modifier?) -> Unit = { text, tag, modifier ->
        Text(text, (modifier ?: Modifier).testTag(tag), color = MaterialTheme.colorScheme.error)
    }
    /**
     * No progress value is given, so the bar is indeterminate and spans the full width.
     */
    private val bar: @Composable (String) -> Unit = { tag -> LinearProgressIndicator(Modifier.fillMaxWidth().testTag(tag)) }

    /**
     * When default has the 4 bit set, the modifier passed is discarded. For example, default 4
     * draws the text with only its test tag and error colour.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun errorText(
        text: String, tag: String, modifier: Modifier?, second: Any?, third: Any?, flag: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = (error as ComposableLambda)(text, tag, if (default and 4 != 0) null else modifier, composer, 0)

    @JvmStatic
    fun progress(tag: String, composer: Composer) = (bar as ComposableLambda)(tag, composer, 0)

    /**
     * The warning line uses the small body style only and adds no test tag or colour, unlike
     * errorText.
     */
    private val warning: @Composable (String, Modifier?) -> Unit = { text, modifier ->
        Text(text, modifier ?: Modifier, style = MaterialTheme.typography.bodySmall)
    }

    /** A dialog's warning line (H4: the note settings form); bit 2 of [default] set: no modifier. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun warningText(text: String, modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        (warning as ComposableLambda)(text, if (default and 2 != 0) null else modifier, composer, 0)
}

/**
 * The note conflict dialog's pieces (ConflictDialogText): both versions side by side (stacked
 * below 480 dp), the common base, the button labels and the height-capped column modifier.
 */
object ConflictVersions {
    /**
     * An empty or null category row is left out. A null title or content still shows as an empty
     * line, so those rows keep their places. Content is cut to 12 lines with an ellipsis.
     */
    @Composable
    private fun VersionSummary(label: String, title: String?, category: String?, content: String?, modifier: Modifier) {
        Column(modifier) {
            Text(label, style = MaterialTheme.typography.labelLarge)
            Text(title.orEmpty(), style = MaterialTheme.typography.titleSmall)
            if (!category.isNullOrEmpty()) Text(category, style = MaterialTheme.typography.bodySmall)
            Text(content.orEmpty(), maxLines = 12, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
        }
    }

    /**
     * The server label is chosen once from the local note's account. An id that begins with the
     * local-folder prefix names the folder's version instead of the server's.
     */
    private val versions: @Composable (NoteConflictInfo) -> Unit = { info ->
        val local = info.local
        val remote = info.remote
        val serverLabel = stringResource(
            if (local.accountId.startsWith(LOCAL_FOLDER_PREFIX)) R.string.local_folder_conflict_folder_version
            else R.string.conflict_server_version
        )
        BoxWithConstraints(Modifier.fillMaxWidth()) {
            // The 480 dp cutoff compares against the width the box is offered. At 600 dp the two
            // versions share the row equally after the 12 dp gap, 294 dp each. At 400 dp they
            // stack, with the local version on top.
            if (maxWidth >= 480.dp) {
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    VersionSummary(stringResource(R.string.conflict_local_version), local.title, local.category, local.content,
                        Modifier.weight(1f).testTag("conflict-local-version"))
                    VersionSummary(serverLabel, remote.remoteTitle, remote.remoteCategory, remote.remoteContent,
                        Modifier.weight(1f).testTag("conflict-server-version"))
                }
            } else {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    VersionSummary(stringResource(R.string.conflict_local_version), local.title, local.category, local.content,
                        Modifier.testTag("conflict-local-version"))
                    VersionSummary(serverLabel, remote.remoteTitle, remote.remoteCategory, remote.remoteContent,
                        Modifier.testTag("conflict-server-version"))
                }
            }
        }
    }

    private val labeled: @Composable (String, String, Modifier) -> Unit = { label, text, modifier ->
        Column(modifier) {
            Text(label, style = MaterialTheme.typography.labelLarge)
            Text(text, style = MaterialTheme.typography.bodySmall)
        }
    }

    @JvmStatic
    fun versions(info: NoteConflictInfo, composer: Composer) = (versions as ComposableLambda)(info, composer, 0)

    /** The common base of the conflict: the content last synced. */
    @JvmStatic
    fun baseText(info: NoteConflictInfo): String = info.local.lastSyncedContent.orEmpty()

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun labeledText(label: String, text: String, modifier: Modifier, composer: Composer, changed: Int) =
        (labeled as ComposableLambda)(label, text, modifier, composer, 0)

    /**
     * The max value is taken as dp and only caps the height, so a shorter column keeps its own
     * height.
     */
    @JvmStatic
    fun heightInMax(modifier: Modifier, max: Float): Modifier = modifier.heightIn(max = max.dp)

    /**
     * The labels are fields rather than functions, so every caller shares the same label lambda
     * instance.
     */
    @JvmField
    val mergeLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.conflict_merge)) }

    @JvmField
    val keepLocalLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.conflict_keep_local_copy)) }

    /** The use-the-server button's label (the folder's version for a local folder account). */
    @JvmStatic
    fun useServerLabel(note: State<*>): @Composable RowScope.() -> Unit = {
        val accountId = (note.value as Note?)?.accountId.orEmpty()
        Text(stringResource(
            if (accountId.startsWith(LOCAL_FOLDER_PREFIX)) R.string.local_folder_conflict_use_folder else R.string.conflict_use_server
        ))
    }
}

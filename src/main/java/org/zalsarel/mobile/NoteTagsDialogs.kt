/*
 * Shows two tag dialogs built from the same chain list, TreeOpApplier.buildChains(tags.tags),
 * which is remembered per tags list. NoteTagsDialog filters chains by a typed query, marks each
 * one by tag id against selected, and reports both toggles and newly typed paths through
 * onChange(path, checked). Nothing changes locally until the caller recomposes with a new
 * selected. TagFilterDialog identifies chains by their names joined with U+001F and returns a
 * whole new selection list on every tap. NoteTagsDialogs wraps both in private lambdas so callers
 * holding a Composer can invoke them as ComposableLambda.
 */
package org.zalsarel.mobile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.NoteTagObservation
import unnamed.TreeOpApplier

/**
 * The two tag dialogs (their compiled bodies are missing from the first commit): the note's tag
 * editor (a checkbox per tag chain of the account's tag file, a search field and a "new tag" field
 * whose text is a tag path with '/' between levels) and the note list's tag filter. Tag chains are
 * keyed like the filter: names joined by U+001F.
 */
@Composable
fun NoteTagsDialog(
    tags: NoteTagObservation,
    selected: Set<Long>,
    onChange: (List<String>, Boolean) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the typed search and new-tag text across recreation while the dialog
    // stays in composition.
    var query by rememberSaveable { mutableStateOf("") }
    var newTag by rememberSaveable { mutableStateOf("") }
    // Rebuilt only when tags.tags changes, as compared by equals. Each chain destructures into a
    // tag carrying an id and its list of level names.
    val chains = remember(tags.tags) { TreeOpApplier.buildChains(tags.tags) }
    // The match is case-insensitive on the '/'-joined path using the trimmed query, and a blank
    // query shows every chain. For example, " Work " matches the names [projects, work] through
    // "projects/work".
    val shown = chains.filter { (_, path) -> query.isBlank() || path.joinToString("/").contains(query.trim(), true) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("note-tags-dialog"),
        title = { Text(stringResource(R.string.tags_title)) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth().testTag("note-tags-search"),
                    label = { Text(stringResource(R.string.tags_search)) },
                    singleLine = true,
                )
                // The list is capped at 280dp, so long tag lists scroll inside the dialog.
                LazyColumn(Modifier.heightIn(max = 280.dp)) {
                    // Items are keyed by tag id, so ids must be unique across chains, because
                    // LazyColumn rejects duplicate keys.
                    items(shown, key = { it.first.id }) { (tag, path) ->
                        val checked = tag.id in selected
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The tap sends the full path and the opposite of the current state;
                            // the box flips only once the caller passes back an updated selected.
                            // It is disabled unless tags.writable.
                            Checkbox(
                                checked = checked,
                                onCheckedChange = { onChange(path, !checked) },
                                enabled = tags.writable,
                                modifier = Modifier.testTag("note-tag-" + path.joinToString("/")),
                            )
                            // The label joins with " / " (with spaces), while the search, test
                            // tags and new-tag input use a bare "/".
                            Text(path.joinToString(" / "))
                        }
                    }
                }
                // Re-parsed on every recomposition. For example, " a / /b " becomes [a, b]: empty
                // segments and surrounding spaces are dropped, so input of only slashes gives an
                // empty path, which disables Add.
                val newPath = newTag.split('/').map { it.trim() }.filter { it.isNotEmpty() }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = newTag,
                        onValueChange = { newTag = it },
                        modifier = Modifier.weight(1f).testTag("note-tags-new"),
                        label = { Text(stringResource(R.string.tags_new_tag)) },
                        singleLine = true,
                        enabled = tags.writable,
                    )
                    // Reports the parsed path as checked, then clears the field. Whether the path
                    // already exists is left to onChange.
                    TextButton(
                        onClick = {
                            onChange(newPath, true)
                            newTag = ""
                        },
                        enabled = tags.writable && newPath.isNotEmpty(),
                        modifier = Modifier.testTag("note-tags-add"),
                    ) { Text(stringResource(R.string.tags_add_tag)) }
                }
                // Any non-null error from the observation is shown under the add row.
                tags.error?.let { Text(it) }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("close-note-tags")) {
                Text(stringResource(R.string.action_close))
            }
        },
    )
}

/** The note list's tag filter: [selected] holds tag chains (names joined by U+001F); empty is "all tags". */
@Composable
fun TagFilterDialog(
    tags: NoteTagObservation,
    selected: List<String>,
    onChange: (List<String>) -> Unit,
    onDismiss: () -> Unit,
) {
    // The same chain list as the editor, with no search filter.
    val chains = remember(tags.tags) { TreeOpApplier.buildChains(tags.tags) }
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("tag-filter-dialog"),
        title = { Text(stringResource(R.string.tags_filter_title)) },
        text = {
            LazyColumn(Modifier.heightIn(max = 360.dp)) {
                // The "all" box is checked exactly when selected is empty. Tapping it, in either
                // state, sends an empty list.
                item {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = selected.isEmpty(),
                            onCheckedChange = { onChange(emptyList()) },
                            modifier = Modifier.testTag("tag-filter-all"),
                        )
                        Text(stringResource(R.string.tags_filter_all))
                    }
                }
                items(chains, key = { it.first.id }) { (_, path) ->
                    val key = path.joinToString("\u001f")
                    // Membership is tested on the joined names rather than ids, so a stored key
                    // stops matching once any name in its chain changes.
                    val checked = key in selected
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // List minus removes only the first equal entry, and plus appends. For
                        // example, with [a], tapping b gives [a, b] and then tapping a gives [b].
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { onChange(if (checked) selected - key else selected + key) },
                            modifier = Modifier.testTag("tag-filter-" + path.joinToString("/")),
                        )
                        Text(path.joinToString(" / "))
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, modifier = Modifier.testTag("close-tag-filter")) {
                Text(stringResource(R.string.action_close))
            }
        },
    )
}

/** For compiled-form callers, which hand the composer themselves. */
object NoteTagsDialogs {
    /**
     * Private wrappers give each dialog the plain function shape that the ComposableLambda
     * invocation below calls.
     */
    private val noteTags: @Composable (NoteTagObservation, Set<Long>, (List<String>, Boolean) -> Unit, () -> Unit) -> Unit =
        { tags, selected, onChange, onDismiss -> NoteTagsDialog(tags, selected, onChange, onDismiss) }
    private val tagFilter: @Composable (NoteTagObservation, List<String>, (List<String>) -> Unit, () -> Unit) -> Unit =
        { tags, selected, onChange, onDismiss -> TagFilterDialog(tags, selected, onChange, onDismiss) }

    /**
     * Runs the editor wrapper with the caller's composer.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun noteTagsDialog(
        tags: NoteTagObservation, selected: Set<Long>, onChange: (List<String>, Boolean) -> Unit,
        onDismiss: () -> Unit, composer: Composer, changed: Int,
    ) {
        (noteTags as ComposableLambda)(tags, selected, onChange, onDismiss, composer, 0)
    }

    /**
     * Runs the filter wrapper with the caller's composer.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun tagFilterDialog(
        tags: NoteTagObservation, selected: List<String>, onChange: (List<String>) -> Unit,
        onDismiss: () -> Unit, composer: Composer, changed: Int,
    ) {
        (tagFilter as ComposableLambda)(tags, selected, onChange, onDismiss, composer, 0)
    }
}

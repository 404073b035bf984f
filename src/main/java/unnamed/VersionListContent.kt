/*
 * Composes the versions dialog body. With no versions it shows an empty message. Otherwise it
 * builds a column up to 560 dp high with 12 dp spacing. The column holds a scrollable, full-width
 * list of version rows up to 200 dp high, followed by a preview of the selected version's content.
 * The selected state is shared: a row tap writes its version, and the row highlight and the
 * preview read it. Both columns are emitted as layout nodes directly, each opened with
 * startReusableNode and closed with endNode in nesting order.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/** NoteScreenLambda kind 0 (moved out with its lines): the versions dialog's text, the version list and the selected version's content. */
@Suppress("UNCHECKED_CAST")
class VersionListContent(val first: Any?, val second: Any?) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The first argument must be a List of NoteVersion and the second a MutableState, or these
        // casts throw.
        val versions = first as List<*>
        val selected = second as MutableState<Any?>
        val composer = p1
        val changed = p2

        // As usual for composables, the body is skipped only when the changed bits say nothing
        // changed and the composer allows skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            if (versions.isEmpty()) {
                composer.startReplaceGroup(222284131)
                VersionRows.emptyState(VersionRows.versionIcon(), StringResources.stringResource(R.string.note_versions_empty, composer), composer)
                composer.endReplaceGroup()
            } else {
                // Version list followed by the selected version's content
                composer.startReplaceGroup(222509935)
                val outerArrangement = Arrangement.spacedBy(12.dp)
                val outerModifier = SizeModifiers.heightIn(Modifier, 0.0f, 560.0f, 1)
                val outerPolicy = ColumnLayouts.columnPolicy(outerArrangement, Alignment.Start, composer, 6)
                // The key hash, locals and materialized modifier are read before the node is
                // opened, and then set on it below.
                val outerKey = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier)
                composer.startReusableNode()
                // On the first composition a new node is created; on later compositions the
                // existing node is reused.
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                SettingsComponents.setNodeProperty(NodeSetters.setMeasurePolicy, composer, outerPolicy)
                SettingsComponents.setNodeProperty(NodeSetters.setLocals, composer, outerLocals)
                SettingsComponents.setNodeProperty(NodeSetters.setKeyHash, composer, outerKey)
                SettingsComponents.setNodeProperty(NodeSetters.setModifier, composer, outerMaterialized)

                val listArrangement = Arrangement.spacedBy(4.dp)
                // rememberScrollState keeps the list's scroll position across recompositions.
                val listModifier = ComposeHelpers.verticalScroll(SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(Modifier, 1.0f), 0.0f, 200.0f, 1), ComposeHelpers.rememberScrollState(composer), false, true)
                val listPolicy = ColumnLayouts.columnPolicy(listArrangement, Alignment.Start, composer, 6)
                val listKey = composer.compoundKeyHash
                val listLocals = composer.currentCompositionLocalMap
                val listMaterialized = ModifierMaterializer.materialize(composer, listModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(NodeSetters.nodeFactory)
                } else {
                    composer.useNode()
                }
                SettingsComponents.setNodeProperty(NodeSetters.setMeasurePolicy, composer, listPolicy)
                SettingsComponents.setNodeProperty(NodeSetters.setLocals, composer, listLocals)
                SettingsComponents.setNodeProperty(NodeSetters.setKeyHash, composer, listKey)
                SettingsComponents.setNodeProperty(NodeSetters.setModifier, composer, listMaterialized)
                // The loop sits in its own replace group, so the number of rows can change between
                // compositions.
                composer.startReplaceGroup(-126841107)
                for (item in versions) {
                    val version = item as NoteVersion
                    val icon = VersionRows.versionIcon()
                    val label = version.label
                    // A null selection highlights no row.
                    val isSelected = version.equals(selected.value as NoteVersion?)
                    // The non-short-circuit or makes both checks always run, so their slots are
                    // read in the same order each time. The select lambda is rebuilt only when the
                    // state object or the version instance changes.
                    val selectChanged = composer.changed(selected) or composer.changedInstance(version)
                    var onSelect = composer.rememberedValue()
                    if (selectChanged || onSelect === Composer.Empty) {
                        onSelect = { selected.value = version }
                        composer.updateRememberedValue(onSelect)
                    }
                    // Each row's test tag appends version.timestamp to "note-version-".
                    VersionRows.versionRow(icon, label, null, isSelected, onSelect as () -> Unit, Modifier.testTag("note-version-" + version.timestamp), composer)
                }
                composer.endReplaceGroup()
                // This closes the list column, so the preview below becomes the outer column's
                // second child.
                composer.endNode()
                val selectedVersion = selected.value as NoteVersion?
                val content = selectedVersion?.content
                // With no selection, the preview shows an empty string.
                VersionRows.versionPreview(content ?: "", "note-version-preview", composer)
                // This closes the outer column opened earlier.
                composer.endNode()
                composer.endReplaceGroup()
            }
        } else {
            // The previous dialog content is kept as it was.
            composer.skipToGroupEnd()
        }
    }
}

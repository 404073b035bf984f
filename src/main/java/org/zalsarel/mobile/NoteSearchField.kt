/*
 * Renders the note list's search field and lets callers that hold a Composer draw it directly.
 * noteSearchField casts the private searchField lambda to ComposableLambda and invokes it with
 * that composer, and the lambda passes every argument unchanged to NoteSearchField. The only local
 * state is whether the filter menu is open. The query, scope and all-folders flag arrive as
 * parameters and leave only through the callbacks, so the field shows a new value only after the
 * caller recomposes it with that value.
 */
@file:Suppress("UNCHECKED_CAST")
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import org.zalsarel.mobile.core.NoteSearchScope
import unnamed.Color2

/**
 * The note list's search field, the top bar title while no note is selected (written from its
 * caller TopBarTitle): the query with clear, the search scope and, when [searchAllFolders] is not
 * null, the all-folders switch in a filter menu; focus changes report [onActiveChange].
 */
private val searchField: @Composable (
    String, (String) -> Unit, () -> Unit, NoteSearchScope, (NoteSearchScope) -> Unit, Boolean?, (Boolean) -> Unit,
    (Boolean) -> Unit, () -> Unit, Modifier, Color2?,
) -> Unit = { query, onQueryChange, onClear, scope, onScopeChange, searchAllFolders, onSearchAllFoldersChange, onActiveChange, onSearch, modifier, color ->
    NoteSearchField(query, onQueryChange, onClear, scope, onScopeChange, searchAllFolders, onSearchAllFoldersChange, onActiveChange, onSearch, modifier, color)
}

/** Compiled-form entry (TopBarTitle calls it from Java with the composer and one changed int). */
fun noteSearchField(
    query: String, onQueryChange: Function1<*, *>, onClear: Function0<*>, scope: NoteSearchScope, onScopeChange: Function1<*, *>,
    searchAllFolders: Boolean?, onSearchAllFoldersChange: Function1<*, *>, onActiveChange: Function1<*, *>, onSearch: Function0<*>,
    modifier: Modifier, color: Color2?, composer: Composer, changed: Int,
) = (searchField as ComposableLambda)(
    query, onQueryChange, onClear, scope, onScopeChange, searchAllFolders, onSearchAllFoldersChange, onActiveChange, onSearch,
    modifier, color, composer, 0, 0,
)

/**
 * Draws a single-line TextField with a transparent container whose text colour follows color. The
 * trailing slot holds an optional clear button and the anchor for the filter menu.
 */
@Composable
private fun NoteSearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    scope: NoteSearchScope,
    onScopeChange: (NoteSearchScope) -> Unit,
    searchAllFolders: Boolean?,
    onSearchAllFoldersChange: (Boolean) -> Unit,
    onActiveChange: (Boolean) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier,
    color: Color2?,
) {
    // Plain remember with no key: the flag survives recomposition but is not saved across
    // recreation the way rememberSaveable would be. Each menu choice and each dismissal set it
    // back to false.
    var filterMenuExpanded by remember { mutableStateOf(false) }
    // A null color, or one whose value equals Color2.fallback, keeps the ambient
    // LocalContentColor. Any other value is read as Compose's packed ULong colour, so it must
    // already be in that packed form.
    val contentColor = if (color == null || color.value == Color2.fallback) LocalContentColor.current else Color(color.value.toULong())
    // Both container colours are transparent, so only the text colour changes with focus state,
    // and it uses contentColor in both states.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier.onFocusChanged { onActiveChange(it.isFocused) },
        singleLine = true,
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        trailingIcon = {
            Row {
                // The clear button appears only while the query is non-empty; an empty query shows
                // just the filter button.
                if (query.isNotEmpty()) {
                    // This composable never edits query itself; emptying the text is up to the
                    // caller's onClear.
                    IconButton(onClick = onClear, modifier = Modifier.testTag("clear-note-search")) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.action_clear_search))
                    }
                }
                // The Box anchors the DropdownMenu to the filter button, so the menu opens at that
                // button.
                Box {
                    IconButton(onClick = { filterMenuExpanded = true }, modifier = Modifier.testTag("note-search-filter")) {
                        Icon(Icons.Filled.FilterList, contentDescription = null)
                    }
                    // Tapping outside only closes the menu and reports no scope change.
                    DropdownMenu(expanded = filterMenuExpanded, onDismissRequest = { filterMenuExpanded = false }) {
                        // RadioButton has onClick null, so the whole item takes the tap. The tap
                        // calls onScopeChange even when that scope is already chosen, then closes
                        // the menu.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.search_filter_title_and_content)) },
                            onClick = { onScopeChange(NoteSearchScope.TITLE_AND_CONTENT); filterMenuExpanded = false },
                            modifier = Modifier.testTag("search-filter-title-content"),
                            leadingIcon = { RadioButton(selected = scope == NoteSearchScope.TITLE_AND_CONTENT, onClick = null) },
                        )
                        // A radio is marked only when scope equals that exact entry.
                        DropdownMenuItem(
                            text = { Text(stringResource(R.string.search_filter_title_only)) },
                            onClick = { onScopeChange(NoteSearchScope.TITLE); filterMenuExpanded = false },
                            modifier = Modifier.testTag("search-filter-title"),
                            leadingIcon = { RadioButton(selected = scope == NoteSearchScope.TITLE, onClick = null) },
                        )
                        // A null searchAllFolders hides both the divider and the checkbox item.
                        // False or true shows the item with that check state.
                        if (searchAllFolders != null) {
                            HorizontalDivider()
                            // The tap sends the negated current value, so false becomes
                            // onSearchAllFoldersChange(true). The Checkbox has no handler of its
                            // own and changes only when the caller passes the new value back.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.search_all_folders)) },
                                onClick = { onSearchAllFoldersChange(!searchAllFolders); filterMenuExpanded = false },
                                modifier = Modifier.testTag("search-all-folders"),
                                leadingIcon = { Checkbox(checked = searchAllFolders, onCheckedChange = null) },
                            )
                        }
                    }
                }
            }
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
            focusedTextColor = contentColor, unfocusedTextColor = contentColor,
        ),
    )
}

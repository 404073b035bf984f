/*
 * Builds a callback that saves the show-editor-toolbar-labels preference.
 */
package org.zalsarel.mobile

import unnamed.PreferenceStore

fun showEditorToolbarLabelsAction(appState: PreferenceStore): (Boolean) -> Unit = { appState.setShowEditorToolbarLabels(it) }

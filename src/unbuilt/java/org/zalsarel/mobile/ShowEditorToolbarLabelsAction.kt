package org.zalsarel.mobile

/**
 * Returns a callback that stores each toggled value in appState.
 */
fun showEditorToolbarLabelsAction(appState: AppState): (Boolean) -> Unit = { appState.setShowEditorToolbarLabels(it) }

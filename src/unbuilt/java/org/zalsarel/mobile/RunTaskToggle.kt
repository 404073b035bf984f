package org.zalsarel.mobile

import unnamed.MutableStateHolder

// Persists the note text with the toggled task, then clears the in-progress flag.
private suspend fun runTaskToggle(component: ApplicationComponent, localId: String, updatedText: String, togglingTask: MutableStateHolder<Boolean>) {
    component.toggleTask(localId, updatedText)
    // Cleared only after toggleTask returns; if it throws, the flag stays true.
    togglingTask.value = false
}

/*
 * Passes a category change for one note straight to the component.
 */
package org.zalsarel.mobile

internal suspend fun NoteDetailChangeCategory(
    component: ApplicationComponent,
    localId: String,
    category: String,
) {
    component.changeCategory(localId, category)
}

/*
 * Adapts the store's setShowEditorToolbarLabels setter, bound to one receiver, into a Filter
 * callback that takes one argument.
 */
package org.zalsarel.mobile

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.Filter
import unnamed.PreferenceStore

private class EditorToolbarLabelsFilter(preferenceStore: Any?) :
    FunctionReferenceImpl(1, preferenceStore, PreferenceStore::class.java, "setShowEditorToolbarLabels", "setShowEditorToolbarLabels(Z)V", 0),
    Filter {
    /**
     * The argument must be a Boolean, or the cast fails.
     */
    override fun invoke(p1: Any?) {
        (receiver as PreferenceStore).setShowEditorToolbarLabels(p1 as Boolean)
    }
}

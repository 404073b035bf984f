/*
 * Adapts the store's decreaseNoteTextSize into a no-argument BeforeChangeListener, passing all
 * reference metadata straight to FunctionReferenceImpl.
 */
package org.zalsarel.mobile

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.BeforeChangeListener
import unnamed.PreferenceStore

private class PreferenceStoreCallbackC(n: Int, receiver: Any?, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(n, receiver, owner, name, sig, flags),
    BeforeChangeListener {
    /**
     * The receiver must be a PreferenceStore, or the cast fails.
     */
    override fun invoke() {
        (receiver as PreferenceStore).decreaseNoteTextSize()
    }
}

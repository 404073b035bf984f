/*
 * Wraps NoteCategories.categoryOf as a single-argument function object, so a string can be mapped
 * to its category through a generic callable.
 */
package org.zalsarel.mobile.core

import kotlin.jvm.internal.FunctionReferenceImpl

class SelectableCategoryOf(
    arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The receiver comes from the constructor's boundReceiver and must be a NoteCategories.
        return (receiver as NoteCategories).categoryOf(value as String)
    }
}

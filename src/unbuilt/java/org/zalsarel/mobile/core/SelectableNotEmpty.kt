/*
 * Offers a non-empty string check as a generic (Any?) -> Any? function, with one shared instance.
 */
package org.zalsarel.mobile.core

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.StringUtil

class SelectableNotEmpty : FunctionReferenceImpl(1, StringUtil::class.java, "isNotEmpty", "isNotEmpty(Ljava/lang/CharSequence;)Z", 1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // An empty string yields false, and the Boolean is returned boxed as Any?.
        return (value as String).isNotEmpty()
    }

    companion object {
        val instance = SelectableNotEmpty()
    }
}

/*
 * Packages root-locale lowercasing as a generic (Any?) -> Any? function, reused through one shared
 * instance.
 */
package org.zalsarel.mobile.core

import java.util.Locale
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.StringUtil

class SelectableLowercase : FunctionReferenceImpl(1, StringUtil::class.java, "lowercase", "lowercase(Ljava/lang/String;)Ljava/lang/String;", 1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // With Locale.ROOT the result does not depend on the device locale, so under Turkish
        // settings "I" still becomes "i".
        return (value as String).lowercase(Locale.ROOT)
    }

    companion object {
        val instance = SelectableLowercase()
    }
}

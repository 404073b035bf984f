/*
 * Passes the two Float arguments to callback.a, then stores the first in floatRef. Every kind
 * value takes this same path, and a non-Float argument fails the cast.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatRefUpdateLambda(val callback: y4, val floatRef: Ref.FloatRef, val kind: Byte) : uk0 {
    override fun g(p1: Any?, p2: Any?): Any? {
        val first = p1 as Float
        val second = p2 as Float

        when (kind.toInt()) {
            0 -> {
                callback.a(first, second)
                floatRef.element = first
            }

            else -> {
                callback.a(first, second)
                floatRef.element = first
            }
        }
        return vr2.a
    }
}

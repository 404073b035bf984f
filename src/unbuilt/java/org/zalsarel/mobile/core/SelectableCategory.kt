/*
 * Exposes a SortableItem's category string as a reusable property reference, with one shared
 * instance in the companion.
 */
package org.zalsarel.mobile.core

import kotlin.jvm.internal.PropertyReference1Impl
import unnamed.SortableItem

class SelectableCategory : PropertyReference1Impl(SortableItem::class.java, "category", "getCategory()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a SortableItem, including null, makes the cast fail.
        return (receiver as SortableItem).category
    }

    companion object {
        val instance = SelectableCategory()
    }
}

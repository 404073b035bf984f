package org.zalsarel.mobile

import unnamed.TimestampedItem

/** Reference to a card's id. */
internal val idProperty: TimestampedItem.() -> Long = TimestampedItem::id

/*
 * Holds a private reference to CardState's id property, typed as Long.
 */
package org.zalsarel.mobile

import kotlin.reflect.KProperty1
import unnamed.CardState

private val CardIdProperty: KProperty1<CardState, Long> = CardState::id

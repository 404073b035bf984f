/*
 * Exposes a property reference that reads an Account's id as a String.
 */
package org.zalsarel.mobile

import kotlin.reflect.KProperty1
import unnamed.Account

internal val idProperty: KProperty1<Account, String> = Account::id

/*
 * Maps each EntryRecord of an incoming list to an Account, in order, and hands the new list
 * downstream.
 */
package org.zalsarel.mobile.data

import unnamed.Account
import unnamed.EntryRecord
import unnamed.ResultTransform
import unnamed.toAccount

class AccountListCollector(
    val downstream: ResultTransform
) : ResultTransform {

    override suspend fun apply(value: Any?) {
        // A null or non-list value throws here.
        val list = value as List<EntryRecord>
        val mapped = ArrayList<Account>(list.size)
        for (e in list) {
            mapped.add(e.toAccount())
        }
        downstream.apply(mapped)
    }
}

/*
 * Wraps a source flow so every emitted list reaches the collector converted to Accounts.
 */
package org.zalsarel.mobile.data

import unnamed.Flow
import unnamed.ResultTransform
import unnamed.SourceFlow

class AccountListFlow(val source: SourceFlow) : Flow {

    override suspend fun collect(collector: ResultTransform) {
        source.collect(AccountListCollector(collector))
    }
}

package org.zalsarel.mobile

import android.app.Application

// Application-wide composition root; activities and widgets read its dependency graph.
open class ZalsaRelApplication : Application() {
    /**
     * Built once on first access; lazy synchronizes this by default.
     */
    val component by lazy { ApplicationComponent(this) }

    val accountImportGateway by lazy {
        NextcloudSsoResultHandler()
    }
}

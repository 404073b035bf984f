package org.zalsarel.mobile

import android.app.Application
import androidx.work.Configuration

// Application-wide composition root; activities and widgets read its dependency graph.
open class ZalsaRelApplication : Application(), Configuration.Provider {
    /**
     * Built once on first access; lazy synchronizes this by default.
     */
    val component by lazy { ApplicationComponent(this) }

    val accountImportGateway = lazy {
        NextcloudSsoResultHandler()
    }

    /** WorkManager starts on first use with this configuration: the sync workers need nothing else. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()
}

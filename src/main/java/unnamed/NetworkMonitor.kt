package unnamed

import android.content.Context
import androidx.work.WorkManager

/** Background work of the app: the sync triggers and sync runs are unique work per account. */
class NetworkMonitor(context: Context) {
    val workManager: WorkManager = WorkManager.getInstance(context)
}

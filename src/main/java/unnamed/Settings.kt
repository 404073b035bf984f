package unnamed

import android.content.Context

/** The app's local storage, held by the component for its lifetime. */
class Settings(val context: Context)

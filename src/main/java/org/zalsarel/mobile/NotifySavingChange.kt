package org.zalsarel.mobile

/** Passes the current [saving] flag on to [onSavingChange]. */
internal fun notifySavingChange(onSavingChange: (Boolean) -> Unit, saving: Boolean) = onSavingChange(saving)

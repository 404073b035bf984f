package org.zalsarel.mobile.core

/** Where a sync diagnostic came from; stored in sync_diagnostics by name. */
enum class SyncDiagnosticSource { ACCOUNT, NOTE }

package unnamed

import androidx.compose.runtime.MutableState

// The notes folder picker's actions (NoteFolderPickerContent), written from its calls; each keeps the
// first commit's kind argument, and only that kind is held here.

/** Kind 6, the picker's up button: the parent of [path]; clears [missing]. */
class ZeroTextAction(private val missing: MutableState<Any?>, private val path: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Unit {
    override fun invoke() {
        missing.value = false
        path.value = (path.value as String).substringBeforeLast('/', "")
    }
}

/** Kind 11, a subfolder chosen in the picker's listing: [path] becomes its path; clears [missing]. */
class FolderSelectAction(private val missing: MutableState<Any?>, private val path: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (FolderSummary) -> Unit {
    override fun invoke(folder: FolderSummary) {
        missing.value = false
        path.value = folder.path
    }
}

/** Kind 5, the picker's retry after an error: counts up [retry], which reloads the listing. */
class ErrorRetryAction(private val retry: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Unit {
    override fun invoke() {
        retry.value = (retry.value as Int) + 1
    }
}

/*
 * Initializes a singleton when the class loads. It sets the flag to zero and builds a synthetic
 * stack frame named after the suspend marker class. It also resolves two class names, each with a
 * string fallback.
 */
package unnamed

object CoroutineDebugHelper {
    @JvmField
    val debugFlag: Int

    init {
        debugFlag = 0

        val recoveryStackTrace =
            Exception().stackTrace.let { stackTrace ->
                val lastSuspendMarker = SuspendMarker::class.java.simpleName
                // The first element is the frame inside this initializer where the exception was
                // created, so the synthetic frame reuses its file name and line.
                val lastSuspendMarkerTrace = stackTrace[0]
                StackTraceElement(
                    "_COROUTINE."+lastSuspendMarker,
                    "_",
                    lastSuspendMarkerTrace.fileName,
                    lastSuspendMarkerTrace.lineNumber
                )
            }


        // If the lookup throws, the literal class name is used instead.
        val baseContinuationImplClass = runCatching { Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName }
            .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
        val stackTraceRecoveryClass = runCatching { CoroutineDebugHelper::class.java.canonicalName }
            .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }
    }
}

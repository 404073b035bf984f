package unnamed

/**
 * Kotlin's `error(message)` for Java callers, which cannot call that inline-only function: throws
 * IllegalStateException with [message] (and [cause], when given). Never returns.
 */
object ErrorReporter {
    @JvmStatic
    fun report(message: Any, cause: Throwable?): Nothing = throw IllegalStateException(message.toString(), cause)

    /** Kotlin's `first { }` failure for Java callers: throws NoSuchElementException with [message]. Never returns. */
    @JvmStatic
    fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

    /** A `when` over an enum's ordinals that met no branch (Kotlin's NoWhenBranchMatchedException), for Java callers. Never returns. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}

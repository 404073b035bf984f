/*
 * Defines a sealed hierarchy of backend failures, so a Kotlin when over BackendException can cover
 * every kind listed here without an else branch. Each kind either fixes its message or builds it
 * from its arguments. The @JvmOverloads constructors give Java callers versions with no arguments,
 * with the cause only, or with cause and message.
 */
package org.zalsarel.mobile.core

/**
 * Failures a backend reports to the sync engine and the screens. Each kind is caught by its class.
 */
sealed class BackendException(message: String?, cause: Throwable?) : Exception(message, cause) {
    class AccountRemoved @JvmOverloads constructor(cause: Throwable? = null) :
        BackendException("The account is no longer available on this device", cause)

    class Authentication @JvmOverloads constructor(cause: Throwable? = null) :
        BackendException("The server rejected the credentials", cause)

    class AuthorizationRequired @JvmOverloads constructor(cause: Throwable? = null) :
        BackendException("Access to the account has to be granted again", cause)

    /**
     * A null message falls back to the fixed text, and the same holds for InsufficientStorage,
     * Permission and RemoteMissing.
     */
    class Conflict @JvmOverloads constructor(cause: Throwable? = null, message: String? = null) :
        BackendException(message ?: "The note was changed on the server", cause)

    /**
     * Here and in the other kinds taking a message and a cause, both must be passed, though the
     * cause may be null.
     */
    class FeatureUnavailable(message: String, cause: Throwable?) : BackendException(message, cause)

    class FilesAppUnavailable(message: String, cause: Throwable?) : BackendException(message, cause)

    class InsufficientStorage @JvmOverloads constructor(cause: Throwable? = null, message: String? = null) :
        BackendException(message ?: "There is not enough storage space on the server", cause)

    class NotesAppMissing(message: String, cause: Throwable?) : BackendException(message, cause)

    class Permission @JvmOverloads constructor(cause: Throwable? = null, message: String? = null) :
        BackendException(message ?: "Permission denied", cause)

    class Protocol(message: String, cause: Throwable?) : BackendException(message, cause)

    /**
     * The reason stays readable as a property, and a null reason gives the fixed message.
     */
    class Rejected(val reason: String?, cause: Throwable?) : BackendException(reason ?: "The server rejected the request", cause)

    class RemoteMissing @JvmOverloads constructor(cause: Throwable? = null, message: String? = null) :
        BackendException(message ?: "The note no longer exists on the server", cause)

    class Retryable(message: String, cause: Throwable?) : BackendException(message, cause)

    /**
     * The versions are joined with ", ": ["0.2", "1.0"] gives "(offered: 0.2, 1.0)", and an empty
     * list gives "(offered: )". No cause is kept.
     */
    class UnsupportedApi(val versions: List<String>) :
        BackendException("No supported notes API version on the server (offered: ${versions.joinToString()})", null)
}

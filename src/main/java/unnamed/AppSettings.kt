package unnamed

/** The note-settings role of a backend: the notes folder and note file suffix of an account. */
interface AppSettings {
    suspend fun settings(account: Account): NoteSettings

    /** Stores a new notes path and/or file suffix (null leaves it unchanged); returns what is stored. */
    suspend fun updateSettings(account: Account, notesPath: String?, fileSuffix: String?): NoteSettings
}

package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The editor drafts of the open notes, in memory: per note the last text the editor handed over
 * and whether it is written to the note.
 */
class NoteFolderStore {
    /** An editor text; [persisted] once it is written to the note. */
    data class Draft(val markdown: String, val persisted: Boolean)

    val drafts = ConcurrentHashMap<String, Draft>()

    /** The content a note had when its editing began. */
    val originals = ConcurrentHashMap<String, String>()

    /** The content last read from storage for a note, when it was first loaded for editing. */
    val lastReadFileOnDisk = ConcurrentHashMap<String, String>()

    /** Records [text] as the note's draft, written to the note. */
    fun put(noteId: String, text: String) {
        drafts[noteId] = Draft(text, true)
    }

    /** Records that [text] was written to the note. */
    fun markSaved(noteId: String, text: String) = put(noteId, text)

    /** True unless [text] is the draft last recorded for the note. */
    fun hasChanged(noteId: String, text: String): Boolean = drafts[noteId]?.markdown != text

    /** True when no draft is recorded for the note, or [text] is the recorded one. */
    fun matches(noteId: String, text: String): Boolean = drafts[noteId]?.let { it.markdown == text } ?: true

    /** [markdown], or the note's draft when one is recorded that is not yet written. */
    fun applyPending(noteId: String, markdown: String): String =
        drafts[noteId]?.takeUnless { it.persisted }?.markdown ?: markdown

    /** Forgets the drafts of [noteIds]. */
    fun clear(noteIds: Collection<String>) {
        for (id in noteIds) {
            drafts.remove(id)
            originals.remove(id)
            lastReadFileOnDisk.remove(id)
        }
    }
}

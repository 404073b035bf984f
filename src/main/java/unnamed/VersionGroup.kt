package unnamed

/** One version found by the versions search, with where the query occurs in its content. */
data class VersionGroup(@JvmField val version: NoteVersion, @JvmField val matches: List<IntRange>)

/**
 * The versions search: a blank query keeps every version (no matches); otherwise only the versions
 * whose content holds the query (case-insensitive), each with its matches in text order.
 */
fun searchVersions(versions: List<NoteVersion>, query: String): List<VersionGroup> {
    val trimmed = query.trim()
    if (trimmed.isEmpty()) return versions.map { VersionGroup(it, emptyList()) }
    return versions.mapNotNull { version ->
        val matches = SubstringMatcher.findMatches(version.content, trimmed)
        if (matches.isEmpty()) null else VersionGroup(version, matches)
    }
}

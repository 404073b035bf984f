/*
 * Draws the versions search: a summary line, result rows that show a match count and a highlighted
 * snippet, and a preview that steps through the matches of the selected version. Each piece is a
 * private composable lambda. A public function takes an explicit Composer and invokes that lambda
 * with it, always passing 0 as its changed flags. With JvmMultifileClass and JvmName, these
 * top-level functions join the MainActivityKt facade class.
 */
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package org.zalsarel.mobile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

// The versions search's rows, summary and preview (written from VersionSearchContent's calls).

private val versionSummary: @Composable (String, String) -> Unit = { text, tag ->
    Text(text, Modifier.testTag(tag), style = MaterialTheme.typography.bodySmall)
}

/** The line "found in n of m versions" above the results. */
fun searchSummary(matchTotal: Int, text: String, tag: String, composer: Composer, changed: Int) =
    (versionSummary as ComposableLambda)(text, tag, composer, 0)

/**
 * Keeps only the line that holds the match, cut to 40 characters on each side. For example, with
 * "abc\nhello world foo\nx" and a match of 10..14 ("world"), lineStart is 4 and lineEnd is 19.
 * That gives start 4 and end 19, so the snippet is "hello world foo" with no ellipsis. A match at
 * index 0 searches from -1, finds no newline, and starts the line at 0. The match range must lie
 * inside text, or substring throws.
 */
private val matchSnippet: @Composable (String, IntRange) -> AnnotatedString = { text, match ->
    val background = MaterialTheme.colorScheme.tertiaryContainer
    // The line that holds the match, at most 40 characters either side of it.
    val lineStart = text.lastIndexOf('\n', match.first - 1).let { if (it < 0) 0 else it + 1 }
    val lineEnd = text.indexOf('\n', match.last + 1).let { if (it < 0) text.length else it }
    val start = maxOf(lineStart, match.first - 40)
    val end = minOf(lineEnd, match.last + 1 + 40)
    buildAnnotatedString {
        // The leading ellipsis appears only when the 40-character limit cut the line's start, not
        // when the line itself begins there.
        if (start > lineStart) append("…")
        append(text.substring(start, match.first))
        // The match is set off with the tertiaryContainer background and semibold weight, and the
        // text on either side stays plain.
        withStyle(SpanStyle(background = background, fontWeight = FontWeight.SemiBold)) { append(text.substring(match.first, match.last + 1)) }
        append(text.substring(match.last + 1, end))
        // The trailing ellipsis appears when more of the line follows past the 40-character
        // window.
        if (end < lineEnd) append("…")
    }
}

/** The first match of a version with the text around it, the match highlighted. */
fun highlightMatch(text: String, match: IntRange, composer: Composer): AnnotatedString =
    (matchSnippet as Function4<String, IntRange, Composer, Int, AnnotatedString>)(text, match, composer, 0)

/**
 * The whole row is one clickable surface. Selection switches the background to secondaryContainer,
 * the icon tint to onSecondaryContainer and the title to semibold.
 */
private val versionRow: @Composable (ImageVector, String, Boolean, () -> Unit, Modifier, AnnotatedString?, Int?) -> Unit =
    { icon, title, selected, onClick, modifier, detail, matchCount ->
        val colors = MaterialTheme.colorScheme
        Surface(modifier.fillMaxWidth().clickable(onClick = onClick), color = if (selected) colors.secondaryContainer else colors.surface) {
            Row(Modifier.padding(12.dp, 10.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(20.dp), if (selected) colors.onSecondaryContainer else colors.onSurfaceVariant)
                // The weight lets the text column take the width left after the icon and the
                // count, so the count stays at the row's end.
                Column(Modifier.weight(1f)) {
                    Text(title, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal, maxLines = 1)
                    // Shows the snippet from highlightMatch on up to two lines, and nothing when
                    // detail is null.
                    if (detail != null) Text(detail, style = MaterialTheme.typography.bodySmall, maxLines = 2)
                }
                // The count shows only when it is not null, as a plural phrase chosen by
                // matchCount.
                if (matchCount != null) {
                    Text(pluralStringResource(R.plurals.note_versions_search_matches, matchCount, matchCount), style = MaterialTheme.typography.labelSmall)
                }
            }
        }
    }

/** A version row of the search results: its match count when searching, the first match below the title. */
fun versionItem(
    icon: ImageVector, title: String, subtitle: String?, selected: Boolean, onClick: () -> Unit, modifier: Modifier,
    extra: Any?, detail: AnnotatedString?, matchCount: Int?, composer: Composer, changed: Int, default: Int,
) = (versionRow as ComposableLambda)(icon, title, selected, onClick, modifier, detail, matchCount, composer, 0)

/**
 * The index is clamped into range: a current of 5 with 3 matches shows match 3 (index 2). With no
 * matches the index is 0, and neither the counter nor the arrows appear.
 */
private val matchesPreview: @Composable (String, String, List<IntRange>, Int, (Int) -> Unit) -> Unit =
    { text, tag, matches, current, onIndexChange ->
        val colors = MaterialTheme.colorScheme
        val index = if (matches.isEmpty()) 0 else current.coerceIn(0, matches.size - 1)
        Column {
            if (matches.isNotEmpty()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${index + 1}/${matches.size}", Modifier.weight(1f), style = MaterialTheme.typography.labelMedium)
                    // Previous wraps around: from index 0 of 3 it gives (0+3-1)%3 = 2. Adding the
                    // size before subtracting keeps the value non-negative.
                    IconButton({ onIndexChange((index + matches.size - 1) % matches.size) }) {
                        Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.find_previous_match))
                    }
                    // Next wraps around: from index 2 of 3 it gives (2+1)%3 = 0.
                    IconButton({ onIndexChange((index + 1) % matches.size) }) {
                        Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.find_next_match))
                    }
                }
            }
            // Every match gets a span over the full text, and the end is last+1 because addStyle's
            // end is exclusive. The current match uses tertiary/onTertiary and the others use the
            // lighter container colours.
            val shown = buildAnnotatedString {
                append(text)
                matches.forEachIndexed { i, match ->
                    val background = if (i == index) colors.tertiary else colors.tertiaryContainer
                    val color = if (i == index) colors.onTertiary else colors.onTertiaryContainer
                    addStyle(SpanStyle(color = color, background = background), match.first, match.last + 1)
                }
            }
            // The preview is capped at 240dp and scrolls with its own remembered scroll state. The
            // test tag is placed on the text itself.
            Text(shown, Modifier.testTag(tag).fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState()))
        }
    }

/** The selected version's content with its matches highlighted; the arrows step through them. */
fun versionPreview(
    text: String, tag: String, modifier: Modifier?, matches: List<IntRange>, current: Int, onIndexChange: (Int) -> Unit,
    composer: Composer, changed: Int, default: Int,
) = (matchesPreview as ComposableLambda)(text, tag, matches, current, onIndexChange, composer, 0)

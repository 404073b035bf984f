/*
 * Renders one deck row for a list: an outer row holds a weighted column and, if a callback is
 * present, a trailing icon button. The column shows the title, then a one-line summary if the
 * description has text, then a chip row when the deck has a due date or is archived. Each layout
 * node is opened with startReusableNode plus createNode or useNode, set up through the setters,
 * and closed with endNode in reverse order. Every conditional opens a replace group with its own
 * key, even when that branch is empty, so the begin and end calls must stay balanced.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package org.zalsarel.mobile

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import org.zalsarel.mobile.DeckRowKit as AccountIcons
import org.zalsarel.mobile.DeckRowKit as AppTheme
import androidx.compose.foundation.layout.Arrangement
import org.zalsarel.mobile.DeckRowKit as Arrangements
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.DeckRowKit as ColumnLayout
import androidx.compose.ui.layout.MeasurePolicy as ColumnPolicy
import org.zalsarel.mobile.DeckRowKit as ComposableDefaults
import androidx.compose.foundation.layout.RowScopeInstance
import org.zalsarel.mobile.DeckRowKit as ComposeConstants
import androidx.compose.foundation.layout.ColumnScope as ComposeScope
import org.zalsarel.mobile.DeckRowKit as ComposerApplier
import org.zalsarel.mobile.DeckRowKit as ComposerEmitter
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import org.zalsarel.mobile.DeckRowKit as EmptyModifier
import androidx.compose.ui.materialize
import org.zalsarel.mobile.DeckRowKit as FontWeights
import org.zalsarel.mobile.DeckRowKit as LayoutUtils
import org.zalsarel.mobile.DeckRowKit as MenuIcons
import androidx.compose.ui.Modifier as ModifierChain
import org.zalsarel.mobile.DeckRowKit as ModifierUtils
import androidx.compose.ui.layout.MeasurePolicy as RowPolicy
import org.zalsarel.mobile.DeckRowKit as SizeUtils
import org.zalsarel.mobile.DeckRowKit as StringResources
import org.zalsarel.mobile.DeckRowKit as TextComposable
import unnamed.CardState as TimestampedItem
import androidx.compose.runtime.Composer as UiComposer

/**
 * Used as the content of a column scope; a null modifier callback hides the trailing button and
 * widens the row's end padding.
 */
class DeckCardListItemContent(
    val modifier: (() -> Unit)?,
    val deck: TimestampedItem,
) : Function3<Any?, Any?, Any?, Any> {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any {
        val composeScope = scope as ComposeScope
        val composer = composerArg as UiComposer
        val intValue = changed as Int
        // Runs the body unless the change flags masked with 17 equal 16 and the composer is
        // skipping; in that case the whole group is skipped.
        if (intValue and 17 != 16 || !composer.skipping) {
            val rowMeasurePolicy: RowPolicy =
                LayoutUtils.rowPolicy(Arrangements.start, ComposeConstants.mainRowAlignment, composer, 48)
            val rowHash: Int = composer.compoundKeyHash.hashCode()
            val localMapState: CompositionLocalMap = composer.currentCompositionLocalMap
            // End padding depends on the callback: 16 with no button, 4 when the button follows
            // and supplies its own spacing.
            val rowModifier: ModifierChain =
                ModifierUtils.materialize(
                    composer,
                    SizeUtils.padding(
                        EmptyModifier.instance,
                        16.0f,
                        12.0f,
                        (if (modifier == null) 16 else 4).toFloat(),
                        12.0f,
                    ),
                )
            // Opens the outer row node; it stays open until the final endNode, after the button.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, rowMeasurePolicy)
            ComposerApplier.set(ComposeConstants.setLocalMap, composer, localMapState)
            ComposerApplier.set(ComposeConstants.setCompositeKeyHash, composer, rowHash)
            ComposerApplier.set(ComposeConstants.setModifier, composer, rowModifier)
            val columnMeasurePolicy: ColumnPolicy =
                ColumnLayout.columnPolicy(
                    Arrangement.spacedBy(4.0f.dp),
                    ComposeConstants.columnAlignment,
                    composer,
                    6,
                )
            val columnHash: Int = composer.compoundKeyHash.hashCode()
            val columnMapState: CompositionLocalMap = composer.currentCompositionLocalMap
            // Weight 1 with fill makes the column take all width the trailing button leaves.
            val columnModifier: ModifierChain =
                composer.materialize(with(RowScopeInstance) { EmptyModifier.instance.weight(1.0f, true) })
            // Opens the column node, which is closed after the chip row and before the button.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, columnMeasurePolicy)
            ComposerApplier.set(ComposeConstants.setLocalMap, composer, columnMapState)
            ComposerEmitter.setCompositeKeyHash(columnHash, composer, ComposeConstants.setCompositeKeyHash, composer)
            ComposerApplier.set(ComposeConstants.setModifier, composer, columnModifier)
            val deckTitle: String = deck.title
            // Null dueAt stays null; otherwise the value is divided by 1000 and later read as
            // epoch seconds, so 1700000000000 becomes 1700000000.
            val dueDate: Number? = deck.dueAt?.div(1000)
            val archived: Boolean = deck.archived
            val titleStyle = AppTheme.typography(composer).bodyLarge
            // Archived decks get a muted title
            val titleColor: Long =
                if (archived) {
                    composer.startReplaceGroup(7733919)
                    val color: Long = AppTheme.colors(composer).onSurfaceVariant
                    composer.endReplaceGroup()
                    color
                } else {
                    composer.startReplaceGroup(7828934)
                    val color: Long = AppTheme.colors(composer).onSurface
                    composer.endReplaceGroup()
                    color
                }
            // Title is capped at two lines.
            TextComposable.text(deckTitle, null, titleColor, 0L, FontWeights.emphasized, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110522)
            val summaryHolder: Sequence<String> = deck.description.lineSequence()
            // The two lambdas use consecutive remembered slots and are created once, then reused
            // on every recomposition; their order must not change.
            var lineMapper: Any? = composer.rememberedValue()
            if (lineMapper === ComposableDefaults.empty) {
                lineMapper = { line: String -> line.trim() }
                composer.updateRememberedValue(lineMapper)
            }
            val mappedLines: Sequence<String> = summaryHolder.map(lineMapper as (String) -> String)
            var lineFilter: Any? = composer.rememberedValue()
            if (lineFilter === ComposableDefaults.empty) {
                lineFilter = { line: String -> line.isNotEmpty() }
                composer.updateRememberedValue(lineFilter)
            }
            // One-line summary preview joined with spaces
            val currSummary: String =
                mappedLines.filter(lineFilter as (String) -> Boolean).joinToString(" ")
            // An empty summary emits nothing, so rows without a description show only the title
            // and chips.
            if (currSummary.length > 0) {
                composer.startReplaceGroup(8232430)
                val summaryStyle = AppTheme.typography(composer).bodySmall
                TextComposable.text(currSummary, null, AppTheme.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, summaryStyle, composer, 0, 24960, 110586)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(8537625)
                composer.endReplaceGroup()
            }
            // The chip row exists only when at least one chip will be shown; a deck with no due
            // date that is not archived gets an empty group instead.
            if (dueDate != null || archived) {
                composer.startReplaceGroup(8691819)
                val chipRowMeasurePolicy: RowPolicy =
                    LayoutUtils.rowPolicy(Arrangement.spacedBy(6.0f.dp), ComposeConstants.chipRowAlignment, composer, 6)
                val chipRowHash: Int = composer.compoundKeyHash.hashCode()
                val chipRowMapState: CompositionLocalMap = composer.currentCompositionLocalMap
                val chipRowModifier: ModifierChain =
                    ModifierUtils.materialize(composer, SizeUtils.paddingWithDefaults(EmptyModifier.instance, 0.0f, 4.0f, 0.0f, 0.0f, 13))
                // Opens the chip row node, closed at the first endNode below.
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, chipRowMeasurePolicy)
                ComposerApplier.set(ComposeConstants.setLocalMap, composer, chipRowMapState)
                ComposerEmitter.setCompositeKeyHash(chipRowHash, composer, ComposeConstants.setCompositeKeyHash, composer)
                ComposerApplier.set(ComposeConstants.setModifier, composer, chipRowModifier)
                if (dueDate == null) {
                    composer.startReplaceGroup(-1189315630)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1189315629)
                    val dueEpoch: Long = dueDate.toLong()
                    // A past due date counts as overdue only while the deck is not archived
                    val overdue: Boolean = !archived && dueEpoch < Instant.now().epochSecond
                    val baseDateText: String =
                        Instant.ofEpochSecond(dueEpoch).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
                    val dueIcon = AccountIcons.dueIcon()
                    val dueText: String =
                        if (overdue) {
                            composer.startReplaceGroup(-366545982)
                            "${StringResources.get(R.string.deck_overdue, composer)} · ${baseDateText}".also { composer.endReplaceGroup() }
                        } else {
                            composer.startReplaceGroup(-366420432)
                            composer.endReplaceGroup()
                            baseDateText
                        }
                    // Overdue chips use the error container colors, others the secondary container
                    // colors, picked by the same overdue flag as the text.
                    val containerColor: Long =
                        if (overdue) {
                            composer.startReplaceGroup(-366285396)
                            val color: Long = AppTheme.colors(composer).errorContainer
                            composer.endReplaceGroup()
                            color
                        } else {
                            composer.startReplaceGroup(-366168216)
                            val color: Long = AppTheme.colors(composer).secondaryContainer
                            composer.endReplaceGroup()
                            color
                        }
                    val contentColor: Long =
                        if (overdue) {
                            composer.startReplaceGroup(-365996662)
                            val color: Long = AppTheme.colors(composer).onErrorContainer
                            composer.endReplaceGroup()
                            color
                        } else {
                            composer.startReplaceGroup(-365877498)
                            val color: Long = AppTheme.colors(composer).onSecondaryContainer
                            composer.endReplaceGroup()
                            color
                        }
                    // The due chip comes before the archived chip, so a deck with both shows them
                    // in that order.
                    DeckTitleSurface(dueIcon, dueText, containerColor, contentColor, composer, 0)
                    composer.endReplaceGroup()
                }
                if (archived) {
                    composer.startReplaceGroup(-1187971624)
                    DeckTitleSurface(SizeUtils.archivedIcon(), StringResources.get(R.string.deck_archived, composer), AppTheme.colors(composer).surfaceVariant, AppTheme.colors(composer).onSurfaceVariant, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1187580497)
                    composer.endReplaceGroup()
                }
                // Closes the chip row node.
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(10660505)
                composer.endReplaceGroup()
            }
            // Closes the column node so the button becomes a sibling of the column inside the
            // outer row.
            composer.endNode()
            if (modifier != null) {
                composer.startReplaceGroup(-245110920)
                ModifierUtils.iconButton(
                    modifier,
                    ModifierUtils.testTag(EmptyModifier.instance, "deck-browser-insert-${deck.id}"),
                    false,
                    null,
                    null,
                    MenuIcons.insertContent,
                    composer,
                    1572864,
                    60,
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-244669821)
                composer.endReplaceGroup()
            }
            // Closes the outer row node opened at the top.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

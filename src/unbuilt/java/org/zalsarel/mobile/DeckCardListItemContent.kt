package org.zalsarel.mobile

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import unnamed.AccountIcons
import unnamed.AppTheme
import unnamed.ArrangementAlignment
import unnamed.Arrangements
import unnamed.BeforeChangeListener
import unnamed.ColumnLayout
import unnamed.ColumnPolicy
import unnamed.ComposableDefaults
import unnamed.ComposableFunction3
import unnamed.ComposeConstants
import unnamed.ComposeScope
import unnamed.ComposerApplier
import unnamed.ComposerEmitter
import unnamed.CompositionLocalState
import unnamed.DeckTextHolder
import unnamed.EmptyModifier
import unnamed.Filter
import unnamed.FilteredText
import unnamed.FontWeights
import unnamed.LayoutUtils
import unnamed.MenuIcons
import unnamed.ModifierChain
import unnamed.ModifierUtils
import unnamed.RowPolicy
import unnamed.SizeUtils
import unnamed.SpacedArrangement
import unnamed.SpacerLimits
import unnamed.StringResources
import unnamed.TextComposable
import unnamed.TextJoiner
import unnamed.TextTrimmer
import unnamed.TimestampedItem
import unnamed.UiComposer

/**
 * Renders one deck row: title, an optional one-line summary, optional due and archived chips, and
 * an insert button only when modifier is non-null.
 */
class DeckCardListItemContent(
    val modifier: BeforeChangeListener?,
    val deck: TimestampedItem,
) : ComposableFunction3 {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changed: Any?,
    ): Any {
        val composeScope = scope as ComposeScope
        val composer = composerArg as UiComposer
        val intValue = changed as Int
        // When shouldExecute returns false, the whole body is skipped and skipToGroupEnd keeps the
        // previously emitted row.
        if (composer.shouldExecute(intValue and 1, intValue and 17 != 16)) {
            val rowMeasurePolicy: RowPolicy =
                LayoutUtils.rowPolicy(Arrangements.start, ComposeConstants.mainRowAlignment, composer, 48)
            val rowHash: Int = composer.compoundKeyHash.hashCode()
            val localMapState: CompositionLocalState = composer.currentLocalMap()
            // End padding is 16 with no insert button and 4 when modifier is non-null, because the
            // button then follows the column at the row's end.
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
            // Each layout node follows the same order: start the reusable node, create or reuse
            // it, then set measure policy, local map, key hash and modifier. The matching
            // endGroup(true) closes it, so children must be emitted in between.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(androidx.compose.ui.node.b.X) else composer.useNode()
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, rowMeasurePolicy)
            ComposerApplier.set(ComposeConstants.setLocalMap, composer, localMapState)
            ComposerApplier.set(ComposeConstants.setCompositeKeyHash, composer, rowHash)
            ComposerApplier.applyUpdates(composer)
            ComposerApplier.set(ComposeConstants.setModifier, composer, rowModifier)
            val columnMeasurePolicy: ColumnPolicy =
                ColumnLayout.columnPolicy(
                    SpacedArrangement(4.0f, ArrangementAlignment(17.toByte())),
                    ComposeConstants.columnAlignment,
                    composer,
                    6,
                )
            val columnHash: Int = composer.compoundKeyHash.hashCode()
            val columnMapState: CompositionLocalState = composer.currentLocalMap()
            val columnModifier: ModifierChain =
                ModifierUtils.materialize(composer, SpacerLimits(1.0f, true))
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(androidx.compose.ui.node.b.X) else composer.useNode()
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, columnMeasurePolicy)
            ComposerApplier.set(ComposeConstants.setLocalMap, composer, columnMapState)
            ComposerEmitter.setCompositeKeyHash(columnHash, composer, ComposeConstants.setCompositeKeyHash, composer)
            ComposerApplier.set(ComposeConstants.setModifier, composer, columnModifier)
            val deckTitle: String = deck.title
            val dueDate: Number? = deck.dueDate
            val archived: Boolean = deck.archived
            val titleStyle = AppTheme.typography(composer).bodyLarge
            // Archived decks get a muted title
            val titleColor: Long =
                if (archived) {
                    // Each branch opens and closes its own keyed group before returning the color,
                    // so toggling archived swaps groups instead of reusing the other branch's
                    // slots.
                    composer.startReplaceGroup(7733919)
                    val color: Long = AppTheme.colors(composer).onSurfaceVariant
                    composer.endGroup(false)
                    color
                } else {
                    composer.startReplaceGroup(7828934)
                    val color: Long = AppTheme.colors(composer).onSurface
                    composer.endGroup(false)
                    color
                }
            TextComposable.text(deckTitle, null, titleColor, 0L, FontWeights.emphasized, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 1572864, 24960, 110522)
            val summaryHolder: DeckTextHolder = DeckTextHolder(deck.summary, 2.toByte())
            // Both filters are stored once in their slots; later passes reuse the remembered
            // instances instead of recreating them.
            var lineMapper: Any? = composer.rememberedValue()
            if (lineMapper === ComposableDefaults.empty) {
                lineMapper = `DeckCardBrowserUiKt$DeckCardListItem$1$1$1$preview$1$1`.instance
                composer.updateRememberedValue(lineMapper)
            }
            val mappedLines: TextTrimmer = TextTrimmer(summaryHolder, lineMapper as Filter)
            var lineFilter: Any? = composer.rememberedValue()
            if (lineFilter === ComposableDefaults.empty) {
                lineFilter = `DeckCardBrowserUiKt$DeckCardListItem$1$1$1$preview$2$1`.instance
                composer.updateRememberedValue(lineFilter)
            }
            // One-line summary preview joined with spaces
            val currSummary: String =
                TextJoiner.join(FilteredText(mappedLines, true, lineFilter as Filter), " ")
            // An empty preview emits only an empty group, so no blank line takes space and the
            // group sequence stays the same in both cases.
            if (currSummary.length > 0) {
                composer.startReplaceGroup(8232430)
                val summaryStyle = AppTheme.typography(composer).bodySmall
                TextComposable.text(currSummary, null, AppTheme.colors(composer).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, summaryStyle, composer, 0, 24960, 110586)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(8537625)
                composer.endGroup(false)
            }
            // The chip row is created only when there is a due date or the deck is archived.
            // Otherwise an empty group stands in its place.
            if (dueDate != null || archived) {
                composer.startReplaceGroup(8691819)
                val chipRowMeasurePolicy: RowPolicy =
                    LayoutUtils.rowPolicy(SpacedArrangement(6.0f, ArrangementAlignment(17.toByte())), ComposeConstants.chipRowAlignment, composer, 6)
                val chipRowHash: Int = composer.compoundKeyHash.hashCode()
                val chipRowMapState: CompositionLocalState = composer.currentLocalMap()
                val chipRowModifier: ModifierChain =
                    ModifierUtils.materialize(composer, SizeUtils.paddingWithDefaults(EmptyModifier.instance, 0.0f, 4.0f, 0.0f, 0.0f, 13))
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(androidx.compose.ui.node.b.X) else composer.useNode()
                ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, chipRowMeasurePolicy)
                ComposerApplier.set(ComposeConstants.setLocalMap, composer, chipRowMapState)
                ComposerEmitter.setCompositeKeyHash(chipRowHash, composer, ComposeConstants.setCompositeKeyHash, composer)
                ComposerApplier.set(ComposeConstants.setModifier, composer, chipRowModifier)
                if (dueDate == null) {
                    composer.startReplaceGroup(-1189315630)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1189315629)
                    // dueDate is read as epoch seconds; toLong drops any fractional part.
                    val dueEpoch: Long = dueDate.toLong()
                    // A past due date counts as overdue only while the deck is not archived
                    val overdue: Boolean = !archived && dueEpoch < Instant.now().epochSecond
                    // Uses the device's default zone and SHORT localized style, so the text
                    // depends on locale and zone. Overdue is checked against the clock only when
                    // this row recomposes.
                    val baseDateText: String =
                        Instant.ofEpochSecond(dueEpoch).atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
                    val dueIcon = AccountIcons.dueIcon()
                    // Overdue text is the localized label, " · ", then the date; otherwise only
                    // the date.
                    val dueText: String =
                        if (overdue) {
                            composer.startReplaceGroup(-366545982)
                            "${StringResources.get(R.string.deck_overdue, composer)} · ${baseDateText}".also { composer.endGroup(false) }
                        } else {
                            composer.startReplaceGroup(-366420432)
                            composer.endGroup(false)
                            baseDateText
                        }
                    // Container and content colors use the same overdue flag, so error colors
                    // always go together and secondary colors always go together.
                    val containerColor: Long =
                        if (overdue) {
                            composer.startReplaceGroup(-366285396)
                            val color: Long = AppTheme.colors(composer).errorContainer
                            composer.endGroup(false)
                            color
                        } else {
                            composer.startReplaceGroup(-366168216)
                            val color: Long = AppTheme.colors(composer).secondaryContainer
                            composer.endGroup(false)
                            color
                        }
                    val contentColor: Long =
                        if (overdue) {
                            composer.startReplaceGroup(-365996662)
                            val color: Long = AppTheme.colors(composer).onErrorContainer
                            composer.endGroup(false)
                            color
                        } else {
                            composer.startReplaceGroup(-365877498)
                            val color: Long = AppTheme.colors(composer).onSecondaryContainer
                            composer.endGroup(false)
                            color
                        }
                    DeckTitleSurface(dueIcon, dueText, containerColor, contentColor, composer, 0)
                    composer.endGroup(false)
                }
                // The archived chip comes after the due chip, so an archived deck with a due date
                // shows both. The due chip is then never styled as overdue.
                if (archived) {
                    composer.startReplaceGroup(-1187971624)
                    DeckTitleSurface(SizeUtils.archivedIcon(), StringResources.get(R.string.deck_archived, composer), AppTheme.colors(composer).surfaceVariant, AppTheme.colors(composer).onSurfaceVariant, composer, 0)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1187580497)
                    composer.endGroup(false)
                }
                // The first call closes the chip row node; the second closes the group opened
                // before the chip row.
                composer.endGroup(true)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(10660505)
                composer.endGroup(false)
            }
            // Closes the column node; the insert button below becomes the row's next child.
            composer.endGroup(true)
            if (modifier != null) {
                composer.startReplaceGroup(-245110920)
                // The test tag contains the deck id, so each row's button can be told apart.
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
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(-244669821)
                composer.endGroup(false)
            }
            // Closes the outer row node opened at the start.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

/*
 * Supplies the Deck card browser dialog with its effect blocks and composable slots, and gives the
 * Deck row code plain-function access to Compose and material3 calls through DeckRowKit. The two
 * load builders return suspend blocks that only narrow the type-erased MutableState holders to
 * their real types and hand them to loadBoardsEffect and loadCardsEffect, which do the loading.
 * The card-changed handler and the refresh button act only by writing state: they clear the open
 * card and increment tick counters that other code can observe. DeckRowKit's text, icon button,
 * card colours, card and surface wrappers keep each composable body in a private lambda. They
 * invoke it as a plain function with the caller's Composer and a changed mask of 0, so the content
 * joins the caller's composition.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.filled.AddLink
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Event
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import unnamed.StringResources
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import unnamed.Account

// Slots of DeckCardBrowserDialog (DeckCardBrowserDialog.kt) whose first-commit classes were lost.

/** The board load ("$1$1"): loads the boards and settles the selected board and list. */
internal fun deckBrowserLoadBoards(
    component: ApplicationComponent, account: Account, resources: Resources, loadError: MutableState<Any?>,
    boardId: MutableState<Any?>, stackId: MutableState<Any?>, boards: MutableState<Any?>, unused: Any?,
): suspend CoroutineScope.() -> Unit = {
    loadBoardsEffect(
        component, account, resources, loadError as MutableState<String?>, boardId as MutableState<Long?>,
        stackId as MutableState<Long?>, boards as MutableState<List<unnamed.DeckBoard>?>,
    )
}

/** The card load ("$2$1"): loads the cards of the selected list. */
internal fun deckBrowserLoadCards(
    component: ApplicationComponent, account: Account, resources: Resources, cards: MutableState<Any?>, loadError: MutableState<Any?>,
    boardId: MutableState<Any?>, stackId: MutableState<Any?>, showArchived: MutableState<Any?>, unused: Any?,
): suspend CoroutineScope.() -> Unit = {
    loadCardsEffect(
        resources, cards as MutableState<List<unnamed.CardState>?>, loadError as MutableState<String?>,
        boardId as MutableState<Long?>, stackId as MutableState<Long?>, component, account, showArchived as MutableState<Boolean>,
    )
}

/** A card was changed in the editor: close it and reload the cards. */
internal fun deckBrowserCardChanged(openCardId: MutableState<Any?>, cardsRefreshTick: MutableIntState): () -> Unit = {
    openCardId.value = null
    cardsRefreshTick.intValue += 1
}

/**
 * The slot only calls onDismiss, so closing the dialog is left to the caller; the test tag lets UI
 * tests find the button.
 */
internal fun deckBrowserCloseButton(onDismiss: () -> Unit): @Composable () -> Unit = {
    TextButton(onDismiss, Modifier.testTag("deck-browser-close")) { Text(stringResource(R.string.action_close)) }
}

/** The title with the refresh button, which reloads the boards and cards. */
internal fun deckBrowserTitle(deckRefreshTick: MutableIntState): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Weight 1f gives the title all the width the icon button leaves, so the button sits at
        // the row's end.
        Text(stringResource(R.string.deck_cards), Modifier.weight(1f))
        // The click only increments the counter and starts no load itself, so a reload depends on
        // code that reads deckRefreshTick and reacts to the new value.
        IconButton({ deckRefreshTick.intValue += 1 }, Modifier.testTag("deck-browser-refresh")) {
            // The retry string is the icon's content description, the only text screen readers get
            // for this button.
            Icon(Icons.Filled.Refresh, stringResource(R.string.deck_retry))
        }
    }
}

/** The icon and text of a chip (DeckTitleSurface): a small icon before the label. */
internal fun deckChipContent(icon: ImageVector?, text: String): @Composable () -> Unit = {
    Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
        // With a null icon the row holds just the label, and the 4dp spacing only applies when
        // there are two children.
        if (icon != null) Icon(icon, null, Modifier.size(14.dp))
        // labelSmall is read from the current MaterialTheme, so the chip follows the active theme.
        Text(text, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Forwards the compiled-form Deck rows (DeckCardListItem, DeckCardListItemContent, DeckTitleSurface) to
 * the Compose library, under the names those files call (their imports alias this object); only the
 * members called.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal object DeckRowKit {
    /** Theme colours as the rows read them: packed colour values. */
    class Colors(private val scheme: ColorScheme) {
        /**
         * Each getter reads the scheme captured at construction and reinterprets the colour's
         * ULong bits as a Long; Color(value.toULong()), as in textImpl and surfaceImpl, restores
         * the same colour bit for bit.
         */
        val onSurface get() = scheme.onSurface.value.toLong()
        val onSurfaceVariant get() = scheme.onSurfaceVariant.value.toLong()
        val surfaceVariant get() = scheme.surfaceVariant.value.toLong()
        val errorContainer get() = scheme.errorContainer.value.toLong()
        val onErrorContainer get() = scheme.onErrorContainer.value.toLong()
        val secondaryContainer get() = scheme.secondaryContainer.value.toLong()
        val onSecondaryContainer get() = scheme.onSecondaryContainer.value.toLong()
    }

    /**
     * This is the sentinel a remembered slot holds before anything is stored, exposed so row code
     * can compare against it.
     */
    val empty: Any = Composer.Empty
    /**
     * The Modifier companion is the empty chain that row modifiers start from.
     */
    val instance: Modifier = Modifier
    val start: Arrangement.Horizontal = Arrangement.Start
    val mainRowAlignment: Alignment.Vertical = Alignment.CenterVertically
    /**
     * Both main rows and chip rows centre their children vertically, while columns start-align
     * theirs.
     */
    val chipRowAlignment: Alignment.Vertical = Alignment.CenterVertically
    val columnAlignment: Alignment.Horizontal = Alignment.Start
    /**
     * These node setters are passed to set(), and each writes one property of the layout node
     * being emitted.
     */
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    val setModifier = ComposeUiNode.SetModifier
    val emphasized: FontWeight = FontWeight.Medium
    /**
     * Composable content for a link-insert icon button; its description comes from link_insert, so
     * the icon is labelled for accessibility.
     */
    val insertContent: @Composable () -> Unit = { Icon(Icons.Filled.AddLink, stringResource(R.string.link_insert)) }

    /**
     * Reads LocalColorScheme through the given composer, so the Colors object reflects the scheme
     * current at this point of composition.
     */
    fun colors(composer: Composer) = Colors(composer.consume(LocalColorScheme))
    fun typography(composer: Composer): Typography = composer.consume(LocalTypography)
    fun get(id: Int, composer: Composer): String = StringResources.stringResource(id, composer)
    fun dueIcon(): ImageVector = Icons.Outlined.Event
    fun archivedIcon(): ImageVector = Icons.Outlined.Archive

    /**
     * Builds a new policy from arrangement and alignment on every call; nothing is remembered
     * between recompositions.
     */
    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowMeasurePolicy(arrangement, alignment)
    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnMeasurePolicy(arrangement, alignment)
    /**
     * Through Updater, the setter runs on the current node when it is first inserted or when value
     * differs from the value remembered for this slot, so repeating an equal value does nothing.
     */
    fun <T> set(setter: ComposeUiNode.(T) -> Unit, composer: Composer, value: T) = Updater<ComposeUiNode>(composer).set(value, setter)
    /**
     * Reorders the arguments into set(), so the key hash is written through the given setter using
     * the first composer.
     */
    fun setCompositeKeyHash(hash: Int, composer: Composer, setter: ComposeUiNode.(Int) -> Unit, composer2: Composer) = set(setter, composer, hash)
    /**
     * Resolves composed modifier elements in this composer's context before the chain is written
     * to the node.
     */
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
    /**
     * Floats are taken as dp values, so 8f means 8.dp.
     */
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /**
     * All four sides are forwarded as given, whatever bits default holds, so callers must pass
     * every side explicitly.
     */
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        padding(modifier, start, top, end, bottom)

    /**
     * overflow is 1-based: 1 gives Clip, 2 Ellipsis and 3 Visible, and any other value throws
     * IndexOutOfBoundsException. color is a packed value as Colors returns it.
     */
    private val textImpl: @Composable (String, Long, FontWeight?, Int, Int, TextStyle) -> Unit = { text, color, weight, overflow, maxLines, style ->
        Text(
            text, color = Color(color.toULong()), fontWeight = weight,
            overflow = listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1], maxLines = maxLines, style = style,
        )
    }

    /** material3 Text with colour, weight, overflow, max lines and style (the rows pass the other parameters as defaults). */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (textImpl as ComposableLambda)(text, color, fontWeight, overflow, maxLines, style, composer, 0)

    /**
     * content must be a ComposableLambda with no receiver; it is invoked with currentComposer
     * inside the IconButton, so it composes as the button's content.
     */
    private val iconButtonImpl: @Composable (() -> Unit, Modifier, Any) -> Unit = { onClick, modifier, content ->
        IconButton(onClick, modifier) { (content as ComposableLambda).invoke(currentComposer, 0) }
    }

    /** material3 IconButton; enabled, colours and interaction source are the defaults the rows pass. */
    fun iconButton(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = (iconButtonImpl as ComposableLambda)(onClick, modifier, content, composer, 0)

    /**
     * Only the container colour is set, and every other card colour keeps the CardDefaults value
     * for the current theme.
     */
    private val cardColorsImpl: @Composable (Long) -> CardColors = { CardDefaults.cardColors(containerColor = Color(it.toULong())) }

    /**
     * The composable lambda is called as a function of value, composer and changed mask, so the
     * defaults are read in the caller's composition.
     */
    fun cardColors(containerColor: Long, composer: Composer): CardColors =
        (cardColorsImpl as Function3<Long, Composer, Int, CardColors>)(containerColor, composer, 0)

    /**
     * Here content is invoked with this, the Card's ColumnScope, so it must be a ComposableLambda
     * taking that receiver, unlike the icon button and surface content.
     */
    private val cardImpl: @Composable (() -> Unit, Modifier, CardColors, Any) -> Unit = { onClick, modifier, colors, content ->
        Card(onClick, modifier, colors = colors) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** material3 Card with a click action; enabled, shape, elevation and border are the defaults the rows pass. */
    fun card(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Any?, colors: CardColors, elevation: Any?, border: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = (cardImpl as ComposableLambda)(onClick, modifier, colors, content, composer, 0)

    /**
     * Both colours are packed values, and the content colour becomes what children read as
     * LocalContentColor.
     */
    private val surfaceImpl: @Composable (Shape, Long, Long, Any) -> Unit = { shape, color, contentColor, content ->
        Surface(shape = shape, color = Color(color.toULong()), contentColor = Color(contentColor.toULong())) {
            (content as ComposableLambda).invoke(currentComposer, 0)
        }
    }

    /** material3 Surface with shape and colours; the tonal elevation is the default. */
    fun surface(
        modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = (surfaceImpl as ComposableLambda)(shape, color, contentColor, content, composer, 0)
}

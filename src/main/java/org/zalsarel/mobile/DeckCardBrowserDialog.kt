/*
 * Draws a dialog for browsing an account's deck boards, their stacks and cards, filtering the
 * cards by a text query and opening one card in an editor dialog. Each function opens a restart
 * group and folds its parameters' change state into dirty bits. It skips its body when nothing
 * changed and registers an updateScope lambda that reruns it with the same arguments.
 * DeckCardBrowserDialog remembers the loaded boards and cards, their load errors and two refresh
 * counters. It keeps the selected board, stack, filter, toggle and open card per account id, and
 * feeds them to a board-loading effect and a card-loading effect. DeckCardListItem and
 * DeckTitleSurface each draw one card row and one deck chip.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Shapes
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import unnamed.Account
import unnamed.AlertDialogs
import unnamed.CardKey
import unnamed.CardState
import unnamed.ComposableLambdas
import unnamed.DeckBoard
import unnamed.DeckBrowserContent
import unnamed.DeckStack
import unnamed.Effects
import unnamed.Saveables

private typealias ValueState = MutableState<Any?>
private typealias Callback0 = () -> Unit
private typealias Callback1 = (Any?) -> Unit

/**
 * changed carries the caller's change bits for the parameters, and defaults carries its default
 * mask. Bit 8 of defaults means onCardSelected was omitted, and null is used in its place.
 */
fun DeckCardBrowserDialog(
    androidAppViewModelContext: ApplicationComponent,
    currentUser: Account,
    onDismiss: Callback0,
    onCardSelected: Callback1?,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    val accountPrefsKey = currentUser.id
    composer.startRestartGroup(-1221537363)
    // Each parameter n owns three bits starting at bit 3n+1. The higher value (4, 32, 256) means
    // it differs from the last composition, and the lower value (2, 16, 128) means it is the same.
    // For example, an unchanged component and account with a new onDismiss give 2 or 16 or 256 =
    // 274.
    var dirty = changed or (if (composer.changedInstance(androidAppViewModelContext)) 4 else 2) or
        (if (composer.changedInstance(currentUser)) 32 else 16) or (if (composer.changedInstance(onDismiss)) 256 else 128)
    val cardCallbackDefaulted = defaults and 8
    var cardCallback = onCardSelected
    if (cardCallbackDefaulted != 0) {
        // A defaulted callback gets both of its bits, 1024 and 2048, so it never counts as
        // changed.
        dirty = dirty or 0xc00
    } else {
        dirty = dirty or (if (composer.changedInstance(onCardSelected)) 2048 else 1024)
    }
    // The mask 0x493 takes bit 0 and the low bit of each parameter field. The result equals 1170
    // only when all four parameters are unchanged and bit 0 is clear. Bit 0, which the restart
    // lambda sets, therefore makes the body run.
    if ((dirty and 0x493) != 1170 || !composer.skipping) {
        var selectedStack: DeckStack? = null
        val activeCardCallback = if (cardCallbackDefaulted != 0) null else cardCallback
        val resources = (composer.consume(LocalContext) as Context).resources
        val accountChanged = composer.changed(accountPrefsKey)
        // rememberedValue is read by position, so these slots must be read in the same order on
        // every composition. Only the boards slot is replaced when the account id changes, which
        // drops the previous account's boards. The slots after it check only for the empty
        // sentinel and are kept.
        var decksSlot = composer.rememberedValue()
        val empty = Composer.Empty
        if (accountChanged || decksSlot === empty) {
            decksSlot = mutableStateOf(null)
            composer.updateRememberedValue(decksSlot)
        }
        val decks = decksSlot as ValueState
        var deckLoadErrorSlot = composer.rememberedValue()
        if (deckLoadErrorSlot === empty) {
            deckLoadErrorSlot = mutableStateOf(null)
            composer.updateRememberedValue(deckLoadErrorSlot)
        }
        val loadError = deckLoadErrorSlot as ValueState
        var cardLoadErrorSlot = composer.rememberedValue()
        if (cardLoadErrorSlot === empty) {
            cardLoadErrorSlot = mutableStateOf(null)
            composer.updateRememberedValue(cardLoadErrorSlot)
        }
        val cardsLoadError = cardLoadErrorSlot as ValueState
        var deckTickSlot = composer.rememberedValue()
        // Raising a counter changes the effect keys below. The deck counter keys both effects, and
        // the cards counter keys only the card effect.
        if (deckTickSlot === empty) {
            deckTickSlot = mutableIntStateOf(0)
            composer.updateRememberedValue(deckTickSlot)
        }
        val deckRefreshTick = deckTickSlot as MutableIntState
        var cardsTickSlot = composer.rememberedValue()
        if (cardsTickSlot === empty) {
            cardsTickSlot = mutableIntStateOf(0)
            composer.updateRememberedValue(cardsTickSlot)
        }
        val cardsRefreshTick = cardsTickSlot as MutableIntState
        var deckCardsSlot = composer.rememberedValue()
        if (deckCardsSlot === empty) {
            deckCardsSlot = mutableStateOf(null)
            composer.updateRememberedValue(deckCardsSlot)
        }
        val deckCards = deckCardsSlot as ValueState
        // Each saved value is keyed on the account id alone and starts from its init lambda. That
        // lambda is remembered once, so the same instance is passed every time.
        val selectedDeckKeys = arrayOf<Any?>(accountPrefsKey)
        var selectedDeckInit = composer.rememberedValue()
        if (selectedDeckInit === empty) {
            selectedDeckInit = { mutableStateOf<Long?>(null) }
            composer.updateRememberedValue(selectedDeckInit)
        }
        val selectedDeckId = Saveables.rememberSaveable(selectedDeckKeys, selectedDeckInit as Callback0, composer, 48) as ValueState
        val selectedStackKeys = arrayOf<Any?>(accountPrefsKey)
        var selectedStackInit = composer.rememberedValue()
        if (selectedStackInit === empty) {
            selectedStackInit = { mutableStateOf<Long?>(null) }
            composer.updateRememberedValue(selectedStackInit)
        }
        val selectedStackId = Saveables.rememberSaveable(selectedStackKeys, selectedStackInit as Callback0, composer, 48) as ValueState
        val filterKeys = arrayOf<Any?>(accountPrefsKey)
        var filterInit = composer.rememberedValue()
        if (filterInit === empty) {
            filterInit = { mutableStateOf("") }
            composer.updateRememberedValue(filterInit)
        }
        val filterQuery = Saveables.rememberSaveable(filterKeys, filterInit as Callback0, composer, 48) as ValueState
        val toggleKeys = arrayOf<Any?>(accountPrefsKey)
        var toggleInit = composer.rememberedValue()
        if (toggleInit === empty) {
            toggleInit = { mutableStateOf(false) }
            composer.updateRememberedValue(toggleInit)
        }
        val cardsToggle = Saveables.rememberSaveable(toggleKeys, toggleInit as Callback0, composer, 48) as ValueState
        val openCardKeys = arrayOf<Any?>(accountPrefsKey)
        var openCardInit = composer.rememberedValue()
        if (openCardInit === empty) {
            openCardInit = { mutableStateOf<Long?>(null) }
            composer.updateRememberedValue(openCardInit)
        }
        val openCardId = Saveables.rememberSaveable(openCardKeys, openCardInit as Callback0, composer, 48) as ValueState
        val deckTickValue = deckRefreshTick.intValue
        val contextDirty = dirty and 0xe
        // Keyed on the account and the deck refresh tick.
        val deckEffectChanged = (contextDirty == 4 || composer.changedInstance(androidAppViewModelContext)) or
            composer.changedInstance(currentUser) or composer.changed(selectedDeckId) or composer.changed(selectedStackId) or
            composer.changed(decks) or composer.changedInstance(resources)
        var deckEffect = composer.rememberedValue()
        if (deckEffectChanged || deckEffect === empty) {
            deckEffect = deckBrowserLoadBoards(
                androidAppViewModelContext, currentUser, resources, loadError, selectedDeckId, selectedStackId, decks, null,
            )
            composer.updateRememberedValue(deckEffect)
        }
        Effects.launchedEffectKeys(arrayOf(accountPrefsKey, deckTickValue), deckEffect, composer)
        // A change in the account, board, stack, toggle or either counter gives the card effect
        // new keys. The filter query is not a key, because filtering happens below on the loaded
        // list.
        val cardEffectKeys = arrayOf<Any?>(
            currentUser.id,
            selectedDeckId.value as Long?,
            selectedStackId.value as Long?,
            cardsToggle.value as Boolean,
            cardsRefreshTick.intValue,
            deckRefreshTick.intValue,
        )
        val cardEffectChanged = composer.changed(selectedDeckId) or composer.changed(selectedStackId) or
            (contextDirty == 4 || composer.changedInstance(androidAppViewModelContext)) or composer.changedInstance(currentUser) or
            composer.changed(cardsToggle) or composer.changedInstance(resources)
        var cardEffect = composer.rememberedValue()
        if (cardEffectChanged || cardEffect === empty) {
            cardEffect = deckBrowserLoadCards(
                androidAppViewModelContext, currentUser, resources, deckCards, cardsLoadError, selectedDeckId, selectedStackId,
                cardsToggle, null,
            )
            composer.updateRememberedValue(cardEffect)
        }
        Effects.launchedEffectKeys(cardEffectKeys, cardEffect, composer)
        val loadedDecks = decks.value as List<*>?
        val noItems = emptyList<Any?>()
        // This is null while boards are unloaded, when no board is saved, or when the saved id is
        // missing. For example, saved id 7 with loaded boards 3 and 5 gives null, and
        // selectedStack then stays null as well.
        val selectedDeck = (loadedDecks ?: noItems).firstOrNull { deck ->
            val deckId = (deck as DeckBoard).id
            val wanted = selectedDeckId.value as Long?
            wanted != null && deckId == wanted
        } as DeckBoard?
        if (selectedDeck != null) {
            selectedStack = selectedDeck.stacks.firstOrNull { stack ->
                val stackId = (stack as DeckStack).id
                val wanted = selectedStackId.value as Long?
                wanted != null && stackId == wanted
            } as DeckStack?
        }
        val loadedCards = deckCards.value as List<*>?
        val visibleCards = ArrayList<Any?>()
        // A blank query keeps every loaded card. Otherwise the trimmed query must occur, ignoring
        // case, in the title or the description; for example, " bug " keeps a card titled "Fix
        // Bug".
        for (item in loadedCards ?: noItems) {
            val card = item as CardState
            if ((filterQuery.value as String).isBlank() ||
                card.title.contains((filterQuery.value as String).trim(), ignoreCase = true) ||
                card.description.contains((filterQuery.value as String).trim(), ignoreCase = true)
            ) {
                visibleCards.add(item)
            }
        }
        val dialogModifier = Modifier.testTag("deck-browser-dialog")
        val dismissButton = ComposableLambdas.rememberComposableLambda(536054773, deckBrowserCloseButton(onDismiss), composer)
        val titleContent = ComposableLambdas.rememberComposableLambda(1307779577, deckBrowserTitle(deckRefreshTick), composer)
        val browserContent = DeckBrowserContent(
            selectedStack, selectedDeckId, selectedStackId, androidAppViewModelContext, currentUser, filterQuery, cardsToggle,
            visibleCards, openCardId, activeCardCallback, loadError, deckRefreshTick, decks, cardsLoadError, cardsRefreshTick,
            deckCards,
        )
        // The flag ((dirty shr 6) and 0xe) moves onDismiss's bits 7 to 9 down to bits 1 to 3,
        // where they describe the dialog call's first argument. For example, 256 becomes 4.
        AlertDialogs.alertDialog(
            onDismiss, dismissButton, dialogModifier, null, null, titleContent,
            ComposableLambdas.rememberComposableLambda(1500710778, browserContent, composer),
            null, 0L, 0L, 0L, 0L, null, composer, ((dirty shr 6) and 0xe) or 0x1b01b0, 16280,
        )
        // The two branches use different group keys, so the editor's slots are never matched
        // against the empty branch.
        val openCard = openCardId.value as Long?
        if (openCard == null) {
            composer.startReplaceGroup(447800714)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(447800715)
            val cardId = openCard
            val deckId = selectedDeckId.value as Long?
            if (deckId != null) {
                val cardRef = CardKey(deckId, cardId)
                val closeChanged = composer.changed(openCardId)
                var closeSlot = composer.rememberedValue()
                if (closeChanged || closeSlot === empty) {
                    // Closing clears openCardId, so the next composition takes the empty branch
                    // and the editor is no longer drawn.
                    closeSlot = { openCardId.value = null }
                    composer.updateRememberedValue(closeSlot)
                }
                val onCloseCard = closeSlot as Callback0
                val cardChangedChanged = composer.changed(openCardId)
                var cardChangedSlot = composer.rememberedValue()
                if (cardChangedChanged || cardChangedSlot === empty) {
                    // Rebuilt when openCardId changes. It receives the open card state and the
                    // cards counter, which keys the card effect.
                    cardChangedSlot = deckBrowserCardChanged(openCardId, cardsRefreshTick)
                    composer.updateRememberedValue(cardChangedSlot)
                }
                // contextDirty and (dirty and 0x70) keep the component's and account's change bits
                // in the same positions, because these are also the editor's first two arguments.
                DeckCardEditorUiKt.DeckCardEditorDialog(
                    androidAppViewModelContext, currentUser, cardRef, onCloseCard, cardChangedSlot as Callback0, composer,
                    8 or contextDirty or (dirty and 0x70), 0,
                )
            }
            composer.endReplaceGroup()
        }
        cardCallback = activeCardCallback
    } else {
        composer.skipToGroupEnd()
    }
    // A non-null scope means this group can be recomposed on its own. Its lambda reruns the
    // function with the same arguments and bit 0 set.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> DeckCardBrowserDialog(androidAppViewModelContext, currentUser, onDismiss, cardCallback, c, updateChangedFlags(changed or 1), defaults) }
    }
}

/**
 * Returns null while nothing is loaded. A value that is not a list throws ClassCastException.
 */
fun getListState(state: ValueState): List<*>? = state.value as List<*>?

fun DeckCardListItem(
    card: CardState,
    onOpen: Callback0,
    onHtmlAvailable: Callback0?,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(-793632776)
    val dirty = changed or (if (composer.changedInstance(card)) 4 else 2) or (if (composer.changedInstance(onOpen)) 32 else 16) or
        (if (composer.changedInstance(onHtmlAvailable)) 256 else 128)
    // This is the same test as in the dialog, over three parameters. 0x93 masks bit 0 and three
    // low bits, and 146 = 2 + 16 + 128 means card, onOpen and onHtmlAvailable are unchanged.
    if ((dirty and 0x93) != 146 || !composer.skipping) {
        val cardColors = DeckRowKit.cardColors((composer.consume(LocalColorScheme) as ColorScheme).background.value.toLong(), composer)
        // ((dirty shr 3) and 0xe) moves onOpen's bits 4 to 6 to bits 1 to 3, because onOpen is
        // card's first argument. For example, 32 becomes 4.
        DeckRowKit.card(
            onOpen,
            Modifier.fillMaxWidth().testTag("deck-browser-card-" + card.id),
            false,
            null,
            cardColors,
            null,
            null,
            ComposableLambdas.rememberComposableLambda(535692899, DeckCardListItemContent(onHtmlAvailable, card), composer),
            composer,
            ((dirty shr 3) and 0xe) or 0x6000000,
            236,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> DeckCardListItem(card, onOpen, onHtmlAvailable, c, updateChangedFlags(changed or 1)) }
    }
}

fun DeckTitleSurface(
    isReady: ImageVector?,
    deckTitle: String,
    deckColor: Long,
    accentColor: Long,
    composer: UiComposer,
    changed: Int,
) {
    composer.startRestartGroup(670778064)
    val dirty = changed or (if (composer.changed(isReady)) 4 else 2) or (if (composer.changed(deckTitle)) 32 else 16) or
        (if (composer.changed(deckColor)) 256 else 128) or (if (composer.changed(accentColor)) 2048 else 1024)
    if ((dirty and 0x493) != 1170 || !composer.skipping) {
        // (dirty and 0x380) and (dirty and 0x1c00) keep deckColor's and accentColor's bits in
        // place, because surface takes them as its third and fourth arguments, the same positions
        // they hold here.
        DeckRowKit.surface(
            null,
            (composer.consume(LocalShapes) as Shapes).small,
            deckColor,
            accentColor,
            0.0f,
            ComposableLambdas.rememberComposableLambda(-1290253611, deckChipContent(isReady, deckTitle), composer),
            composer,
            (dirty and 0x380) or 0xc00000 or (dirty and 0x1c00),
            113,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> DeckTitleSurface(isReady, deckTitle, deckColor, accentColor, c, updateChangedFlags(changed or 1)) }
    }
}

/*
 * Provides pieces of the Deck card editor form as composable values or as functions that take an
 * explicit Composer: a progress indicator, an error text with a retry button, outlined text fields
 * and their label texts, the animated done message, info chips, a divider, packed colour helpers
 * and the done toggle action. Most pieces keep a @Composable lambda in a private property and
 * invoke it through ComposableLambda with the caller's Composer and a changed value of 0. The done
 * message wraps DeckCardEditorWidgets.DeckDoneMessage in enter and exit animations. doneToggle
 * marks the form busy and then launches toggleCardDone in the given coroutine scope.
 */
package org.zalsarel.mobile

import android.content.res.Resources
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.Account
import unnamed.CardState
import unnamed.DeckCardLinks

/**
 * Pieces of the Deck card editor's form (DeckEditContent) that the first commit holds only as R8
 * names, written from their calls there: loading and error states, the text fields and their
 * label texts, the done message, the info chips, the divider and the done toggle action.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
object DeckEditParts {
    /**
     * The tag is the spinner's only input and lets UI tests find it.
     */
    private val loadingContent: @Composable (String) -> Unit = { tag -> CircularProgressIndicator(Modifier.testTag(tag)) }

    /** A progress indicator tagged [tag]. */
    @JvmStatic
    fun loading(changed: Int, default: Int, composer: Composer, tag: String) =
        (loadingContent as ComposableLambda)(tag, composer, 0)

    /**
     * A column holding the message and the retry button 8 dp apart, with the message in the
     * theme's error colour.
     */
    private val errorContent: @Composable (String, String, () -> Unit, String, String?, Boolean) -> Unit =
        { message, tag, onRetry, retryTag, label, enabled ->
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(message, Modifier.testTag(tag), color = MaterialTheme.colorScheme.error)
                // The button's enabled value comes straight from errorState, so while it is false
                // no retry can start from here.
                TextButton(onRetry, Modifier.testTag(retryTag), enabled = enabled) {
                    // A null label falls back to the deck_retry string. errorState with default 16
                    // passes null here. With default 48 it also forces enabled to true, whatever
                    // was passed.
                    Text(label ?: stringResource(R.string.deck_retry))
                }
            }
        }

    /** An error text with a retry button; bit 16 of [default]: "Retry", bit 32: enabled. */
    @JvmStatic
    fun errorState(
        message: String, tag: String, onRetry: () -> Unit, retryTag: String, retryLabel: String?, enabled: Boolean,
        composer: Composer, changed: Int, default: Int,
    ) = (errorContent as ComposableLambda)(
        message, tag, onRetry, retryTag, if (default and 16 != 0) null else retryLabel,
        if (default and 32 != 0) true else enabled, composer, 0,
    )

    /**
     * Null content stays null, so OutlinedTextField draws no label or supporting text. Other
     * content is wrapped in a call that uses the composer current at the moment the slot runs. The
     * object must be a ComposableLambda taking only a composer and a changed value, or the cast
     * throws.
     */
    private fun slot(content: Any?): (@Composable () -> Unit)? =
        content?.let { c -> { (c as ComposableLambda)(currentComposer, 0) } }

    /**
     * Zero or negative line counts mean the default: maxLines becomes 1 for a single-line field
     * and Int.MAX_VALUE otherwise, and minLines becomes 1. For example, singleLine false with
     * maxLines 0 and minLines 3 gives at least three lines with no upper limit. textField forwards
     * only the named parameters; a through i and its three changed values are never read.
     */
    private val field: @Composable (String, (String) -> Unit, Modifier, Boolean, Any?, Any?, Boolean, KeyboardOptions, Boolean, Int, Int) -> Unit =
        { value, onChange, modifier, enabled, label, supporting, isError, keyboard, singleLine, maxLines, minLines ->
            OutlinedTextField(
                value, onChange, modifier, enabled = enabled, label = slot(label), supportingText = slot(supporting),
                isError = isError, keyboardOptions = keyboard, singleLine = singleLine,
                maxLines = if (maxLines > 0) maxLines else if (singleLine) 1 else Int.MAX_VALUE,
                minLines = if (minLines > 0) minLines else 1,
            )
        }

    /** An outlined text field (the compiled call's argument order; 0 lines: the default). */
    @JvmStatic
    fun textField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, a: Any?, label: Any?,
        b: Any?, c: Any?, d: Any?, e: Any?, supporting: Any?, isError: Boolean, f: Any?, keyboard: KeyboardOptions,
        g: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, h: Any?, i: Any?,
        composer: Composer, changed: Int, changed1: Int, changed2: Int,
    ) = (field as ComposableLambda)(
        value, onValueChange, modifier, enabled, label, supporting, isError, keyboard, singleLine, maxLines, minLines,
        composer, 0, 0,
    )

    /**
     * The string id and args are fixed when the content is made, but the text is resolved at
     * composition, so it follows the current locale.
     */
    private fun text(id: Int, vararg args: Any): ComposableLambda {
        val content: @Composable () -> Unit = { Text(stringResource(id, *args)) }
        return content as ComposableLambda
    }

    /**
     * These three labels are built once when the object initialises and are reused by every
     * composition.
     */
    @JvmField val titleLabel: ComposableLambda = text(R.string.deck_card_title_label)
    @JvmField val descriptionLabel: ComposableLambda = text(R.string.deck_card_description_label)
    /**
     * The too-long message is formatted with DeckCardLinks.MAX_TITLE_LENGTH as its argument.
     */
    @JvmField val titleTooLong: ComposableLambda = text(R.string.deck_card_title_too_long, DeckCardLinks.MAX_TITLE_LENGTH)

    /**
     * The message is visible while change holds anything other than NONE. Entering fades in and
     * expands vertically; leaving fades out and shrinks.
     */
    private val doneMessage: @Composable (MutableState<*>, MutableState<*>) -> Unit = { change, movedTo ->
        AnimatedVisibility(
            change.value != DeckDoneChange.NONE,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically(),
        ) {
            // change must hold a DeckDoneChange and movedTo a String or null, or the casts throw.
            // The changed value 0 makes DeckDoneMessage check both of its parameters itself.
            DeckCardEditorWidgets.DeckDoneMessage(change.value as DeckDoneChange, movedTo.value as String?, currentComposer, 0)
        }
    }

    /** The done message, shown while [change] holds anything but NONE; [movedTo] the done list's name. */
    @JvmStatic
    fun doneChangeMessage(change: MutableState<*>, movedTo: MutableState<*>, composer: Composer) =
        (doneMessage as ComposableLambda)(change, movedTo, composer, 0)

    /**
     * A small-shaped surface in the given container colour, holding a 16 dp icon and a labelMedium
     * text in one vertically centred row.
     */
    @Composable
    private fun chip(icon: ImageVector, text: String, container: Color) {
        Surface(shape = MaterialTheme.shapes.small, color = container) {
            Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The 4 dp end padding sits inside the 16 dp size, which separates the icon from
                // the text without a spacer.
                Icon(icon, null, Modifier.size(16.dp).padding(end = 4.dp))
                Text(text, style = MaterialTheme.typography.labelMedium)
            }
        }
    }

    /** The info chips of a card the form does not edit: archived, read-only, done. */
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun cardInfo(done: Boolean, card: CardState): ComposableLambda {
        // Each flag adds its chip independently, in the order archived, read-only, done. A card
        // that is not archived, is editable and is not done gets no chips. card's properties are
        // read when the content composes, not when cardInfo is called.
        val content: @Composable FlowRowScope.() -> Unit = {
            if (card.archived) chip(Icons.Outlined.Archive, stringResource(R.string.deck_archived), MaterialTheme.colorScheme.surfaceVariant)
            if (!card.editable) chip(Icons.Outlined.Lock, stringResource(R.string.deck_read_only), MaterialTheme.colorScheme.tertiaryContainer)
            if (done) chip(Icons.Outlined.CheckCircle, stringResource(R.string.deck_done), MaterialTheme.colorScheme.secondaryContainer)
        }
        return content as ComposableLambda
    }

    /**
     * A HorizontalDivider with all defaults, drawn with the caller's composer.
     */
    private val dividerContent: @Composable () -> Unit = { HorizontalDivider() }

    /** The divider above the archive and delete buttons (default colour: outlineVariant). */
    @JvmStatic
    fun divider(composer: Composer) = (dividerContent as ComposableLambda)(composer, 0)

    /**
     * Color.value is the packed ULong, and toLong keeps the same 64 bits. This gives the long
     * colour form that DeckCardEditorWidgets takes, such as DeckActionButton's color.
     */
    @JvmStatic fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    /**
     * The error colour is packed the same way.
     */
    @JvmStatic fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    /** The done row's toggle: marks the card done (or reopens it), see toggleCardDone. */
    @JvmStatic
    fun doneToggle(
        card: CardState, scope: CoroutineScope, busy: MutableState<Boolean>, togglingDone: MutableState<Boolean>,
        error: MutableState<String?>, component: ApplicationComponent, account: Account, resources: Resources,
        title: MutableState<String>, description: MutableState<String>, dueAt: MutableState<Long?>,
        original: MutableState<CardState?>, movedTo: MutableState<String?>, doneChange: MutableState<DeckDoneChange>,
        changed: MutableState<Boolean>,
    ): () -> Unit = {
        busy.value = true
        togglingDone.value = true
        scope.launch {
            // The target state is the opposite of card.isDone() for the card captured when
            // doneToggle was called. busy and togglingDone are set before the coroutine starts, so
            // the form shows the busy state at once. This lambda never clears them itself; they go
            // to toggleCardDone together with error and the form's other state holders.
            toggleCardDone(
                component, account, card, !card.isDone(), resources, title, description, dueAt, original, movedTo,
                doneChange, changed, error, busy, togglingDone,
            )
        }
    }
}

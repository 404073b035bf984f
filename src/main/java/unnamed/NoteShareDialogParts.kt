/*
 * Supplies the composable pieces and callback objects the note share dialog calls into: theme
 * values, labels, wrappers around material3 cards, switches, icons, text fields and modifiers,
 * restart lambdas, and the dialog body. Colors travel between these pieces as Long bit patterns
 * and become Color again only where a material3 composable draws them. Each wrapper object keeps
 * its composable in a private impl or content lambda. Its public entry runs that lambda with the
 * caller's composer and passes on only the arguments the lambda takes. ShareDialogBody reads the
 * shared MutableState values (load error, busy, password text, pending edit) on every composition
 * and writes them from its switches and buttons. The restart classes call the dialog's functions
 * again with the arguments they captured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.zalsarel.mobile.ApplicationComponent
import org.zalsarel.mobile.NoteShareDialogKt
import org.zalsarel.mobile.R

// Pieces of the note share dialog (org.zalsarel.mobile.NoteShareDialogKt) that no file holds,
// written from their callers there, and forwarders for its library calls that Java cannot name.

private fun color(value: Long) = Color(value.toULong())

/**
 * The inverse of color: it yields the packed bits of a Color, so color(c.bits()) gives back c.
 * NodeHolder stores its theme colors in this form.
 */
private fun Color.bits() = value.toLong()

/** The dialog's theme values, read through [ThemeLocals.localTheme] from the MaterialTheme in place. */
class NodeHolder(@JvmField val colors: Colors, @JvmField val shapes: Shapes, @JvmField val typography: Typography) {
    // Holds the colors as packed bits: cardContainer comes from the scheme's surfaceVariant, while
    // onCardContainer and mutedContent both come from onSurfaceVariant.
    class Colors(@JvmField val cardContainer: Long, @JvmField val onCardContainer: Long, @JvmField val mutedContent: Long) {
        /** The annotation toolbar's icon button colors, built on first use. */
        @JvmField var iconButtonPalette: IconButtonPalette? = null
    }
    class Shapes(@JvmField val cardShape: Shape)
    class Typography(@JvmField val titleStyle: TextStyle, @JvmField val bodyStyle: TextStyle)
}

object ThemeLocals {
    @JvmField
    val localTheme: CompositionLocal<NodeHolder> = compositionLocalWithComputedDefaultOf {
        // currentValue is how a computed default reads another composition local's value at the
        // point where the local is read.
        val colors = LocalColorScheme.currentValue
        val typography = LocalTypography.currentValue
        // Cards take the medium shape, titles take titleSmall and body text takes bodySmall.
        NodeHolder(
            NodeHolder.Colors(colors.surfaceVariant.bits(), colors.onSurfaceVariant.bits(), colors.onSurfaceVariant.bits()),
            NodeHolder.Shapes(LocalShapes.currentValue.medium),
            NodeHolder.Typography(typography.titleSmall, typography.bodySmall),
        )
    }
}

/** The dialog's icon, title and the password field's label. */
object NoteShareSingletons {
    /**
     * Each slot is a single lambda created with the object and reused by every dialog. Its string
     * is resolved at composition, against the current configuration.
     */
    @JvmField val dialogIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Share, contentDescription = null) }
    @JvmField val dialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.share_note)) }
    @JvmField val passwordLabel: @Composable () -> Unit = { Text(stringResource(R.string.share_note_password)) }
    @JvmField val doneContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ui_done)) }
    @JvmField val cancelContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.ui_cancel)) }
}

/** The create button's label: a spinner and "creating" while [busy], else the link icon and "create". */
class CreateLinkLabel(private val busy: MutableState<*>) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * busy is compared with true, so a null or non-Boolean value in the star-typed state shows the
     * create label.
     */
    private val content: @Composable () -> Unit = {
        if (busy.value == true) {
            // While busy, an 18 dp spinner with a 2 dp stroke takes the icon's place, followed by
            // the same 8 dp gap as the idle label.
            CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.share_note_creating))
        } else {
            Icon(Icons.Outlined.Link, contentDescription = null)
            androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
            Text(stringResource(R.string.share_note_create_link))
        }
    }

    /**
     * The row scope and changed flags are not passed on; the label is drawn into the button's row
     * through the composer alone.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

object Cards {
    /**
     * Turns the two packed colors into CardDefaults.cardColors and runs body as the card's
     * ColumnScope content with the current composer.
     */
    private val impl: @Composable (Modifier, Shape, Long, Long, Any) -> Unit = { modifier, shape, container, content, body ->
        Card(modifier, shape, CardDefaults.cardColors(color(container), color(content))) {
            (body as ComposableLambda)(this, currentComposer, 0)
        }
    }

    /**
     * Passes modifier, shape, both colors and content to impl. The card then draws with
     * material3's default elevation and no border.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun card(
        modifier: Modifier, shape: Shape, containerColor: Long, contentColor: Long, elevation: Float, pressedElevation: Float,
        border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(modifier, shape, containerColor, contentColor, content, composer, 0)
}

object Switches {
    /**
     * onChange is cast to a nullable Boolean callback. A null onChange gives a switch that does
     * not react to taps itself.
     */
    private val impl: @Composable (Boolean, Any?, Boolean) -> Unit = { checked, onChange, enabled ->
        @Suppress("UNCHECKED_CAST")
        Switch(checked, onChange as ((Boolean) -> Unit)?, enabled = enabled)
    }

    /**
     * Colors are not forwarded, so the switch keeps material3's default switch colors.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun toggleSwitch(checked: Boolean, onCheckedChange: Any?, enabled: Boolean, colors: Any?, composer: Composer, changed: Int, default: Int) =
        (impl as ComposableLambda)(checked, onCheckedChange, enabled, composer, 0)
}

object IconComposables {
    /**
     * tint arrives as packed bits and is turned into a Color before the icon is drawn.
     */
    private val impl: @Composable (ImageVector, String?, Modifier, Long) -> Unit = { icon, description, modifier, tint ->
        Icon(icon, description, modifier, color(tint))
    }

    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun icon(icon: ImageVector, description: String?, modifier: Modifier, tint: Long, composer: Composer, changed: Int, default: Int) =
        (impl as ComposableLambda)(icon, description, modifier, tint, composer, 0)
}

object PaddingModifiers {
    /**
     * testTag and tag both set the same test tag on modifier.
     */
    @JvmStatic fun testTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
    @JvmStatic fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /**
     * horizontal and vertical are taken as dp values. For example, 16f and 8f give 16 dp on the
     * left and right and 8 dp on the top and bottom.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)
}

/** A semantics role by its value (2 = switch). */
class RoleValue(@JvmField val value: Int)

object ToggleModifiers {
    /**
     * Passes the role on as its int value (for example 2 for a switch row), together with the
     * state, the enabled flag and the callback.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun toggleable(modifier: Modifier, value: Boolean, enabled: Boolean, role: RoleValue, onValueChange: (Boolean) -> Unit, default: Int): Modifier =
        RenameNoteDialogParts.toggleable(modifier, value, enabled, role.value, onValueChange)
}

/** KeyboardOptions by value: keyboard type 7 = password, IME action 7 = done. */
class KeyboardSettings(@JvmField val keyboardType: Int, @JvmField val imeAction: Int, @JvmField val default: Int)

/** KeyboardActions: [onDone] runs on the IME's done action. */
class KeyboardCallbacks(
    @JvmField val onDone: Function1<KeyboardActionScope, Unit>?, go: Any?, search: Any?, default: Int,
) {
    /** Runs [action] for the IME action. */
    class OnDone(private val action: () -> Unit) : Function1<KeyboardActionScope, Unit> {
        /**
         * The scope is dropped; only action runs.
         */
        override fun invoke(scope: KeyboardActionScope) = action()
    }
}

/** The password field: material3 OutlinedTextField in its compiled argument order. */
object ShareTextFields {
    /**
     * A null slot stays null, which leaves that part of the field empty.
     */
    @Suppress("UNCHECKED_CAST")
    private fun slot(value: Any?) = value as (@Composable () -> Unit)?

    private val field: @Composable (String, (String) -> Unit, Modifier, Boolean, Any?, Any?, Any?, Boolean, VisualTransformation, KeyboardSettings?, KeyboardCallbacks?, Boolean) -> Unit =
        { value, onValueChange, modifier, enabled, label, trailing, supporting, isError, transformation, keyboard, actions, singleLine ->
            OutlinedTextField(
                value, onValueChange, modifier, enabled, label = slot(label), trailingIcon = slot(trailing),
                supportingText = slot(supporting), isError = isError, visualTransformation = transformation,
                keyboardOptions = KeyboardOptions(
                    keyboardType = if (keyboard?.keyboardType == 7) KeyboardType.Password else KeyboardType.Unspecified,
                    imeAction = if (keyboard?.imeAction == 7) ImeAction.Done else ImeAction.Unspecified,
                ),
                keyboardActions = KeyboardActions(onDone = actions?.onDone?.let { done -> { done(this) } }),
                singleLine = singleLine,
            )
        }

    /**
     * Forwards the value, callback, modifier, enabled flag, the label, trailing and supporting
     * slots, the error flag, the transformation, the keyboard settings and actions, and singleLine
     * to field; the other parameters keep OutlinedTextField's defaults. Keyboard type 7 maps to
     * KeyboardType.Password and IME action 7 to ImeAction.Done. Any other value, or null settings,
     * gives Unspecified. onDone is called with the field's KeyboardActionScope.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, supportingText: Any?,
        isError: Boolean, visualTransformation: VisualTransformation, keyboardOptions: KeyboardSettings?,
        keyboardActions: KeyboardCallbacks?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?,
        shape: Any?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (field as ComposableLambda)(
        value, onValueChange, modifier, enabled, label, trailingIcon, supportingText, isError, visualTransformation,
        keyboardOptions, keyboardActions, singleLine, composer, 0, 0,
    )
}

/** The password field's hint: the policy's minimum length. */
class MinLengthHint(private val minimum: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * minimum fills the string's format argument, so a minimum of 8 gives the hint with 8 in it.
     */
    private val content: @Composable () -> Unit = { Text(stringResource(R.string.share_note_password_min_length, minimum)) }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/** Hands the field's new text to [input]. */
class ValueChangeLambda(private val input: Function1<Any?, Any?>, private val kind: Byte) : (String) -> Unit {
    /**
     * Whatever input returns is discarded.
     */
    override fun invoke(text: String) {
        input(text)
    }
}

/** The saveable password switch's first value: off. */
class StateInitializer(private val kind: Byte) : () -> MutableState<Boolean> {
    /**
     * Each call makes a new state set to false, so the password switch starts off whenever a fresh
     * state is created.
     */
    override fun invoke() = mutableStateOf(false)
}

/** Recomposes NoteShareDialog. */
class NoteShareDialogRestart(
    private val app: ApplicationComponent, private val note: Note, private val onClose: () -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Calls NoteShareDialog again with the app, note and onClose captured at construction. force
     * is not read, and changed gets its lowest bit set before updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) =
        NoteShareDialogKt.NoteShareDialog(app, note, onClose, composer, updateChangedFlags(changed or 1))
}

/** Recomposes ShareLinkCard. */
class LinkCardRestartLambda(private val share: NoteShare, private val url: String, private val changed: Int) : (Composer, Int) -> Unit {
    /**
     * Calls ShareLinkCard again with the captured share and url, and with the same change-flag
     * handling as NoteShareDialogRestart.
     */
    override fun invoke(composer: Composer, force: Int) =
        NoteShareDialogKt.ShareLinkCard(share, url, composer, updateChangedFlags(changed or 1))
}

/** Recomposes ShareInfoRow. */
class ShareInfoRowRestart(
    private val icon: ImageVector, private val title: String, private val body: String, private val checked: Boolean,
    private val enabled: Boolean, private val onChange: Function1<*, *>, private val tag: String, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Passes all seven captured row arguments back to ShareInfoRow unchanged.
     */
    override fun invoke(composer: Composer, force: Int) =
        NoteShareDialogKt.ShareInfoRow(icon, title, body, checked, enabled, onChange, tag, composer, updateChangedFlags(changed or 1))
}

/** Recomposes PasswordField. */
class PasswordFieldRestartLambda(
    private val text: String, private val input: Function1<*, *>, private val policy: SharePolicy, private val enabled: Boolean,
    private val onDone: () -> Unit, private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Passes the captured text, input, policy, enabled flag and onDone back to PasswordField.
     */
    override fun invoke(composer: Composer, force: Int) =
        NoteShareDialogKt.PasswordField(text, input, policy, enabled, onDone, composer, updateChangedFlags(changed or 1))
}

/** The link card's content: the link, its copy button ("copied" for a while after a copy) and its send button (the system share sheet). */
class ShareLinkCardContent(
    private val share: NoteShare, private val context: Context, private val resources: Resources, private val url: String,
    private val copied: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Lays out the link text above a row of two buttons, with 12 dp padding and 8 dp between the
     * children.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(12.dp), Arrangement.spacedBy(8.dp)) {
            Text(url, Modifier.testTag("note-share-link"))
            androidx.compose.foundation.layout.Row {
                // Copy puts url on the primary clip, labelled with the share_note string, and sets
                // copied, which CopyLinkLabel receives. The !! throws if no ClipboardManager is
                // returned.
                TextButton(
                    onClick = {
                        context.getSystemService(ClipboardManager::class.java)!!
                            .setPrimaryClip(ClipData.newPlainText(resources.getString(R.string.share_note), url))
                        copied.value = true
                    },
                    modifier = Modifier.testTag("note-share-copy"),
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (CopyLinkLabel(copied) as Function3<RowScope, Composer, Int, Unit>)(this, currentComposer, 0)
                }
                // Send wraps a plain-text ACTION_SEND that carries url in a chooser titled with
                // share_note_send_link, so the user picks the receiving app each time.
                TextButton(
                    onClick = {
                        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                        context.startActivity(Intent.createChooser(send, resources.getString(R.string.share_note_send_link)))
                    },
                    modifier = Modifier.testTag("note-share-send"),
                ) {
                    @Suppress("UNCHECKED_CAST")
                    (SendLinkLabel() as Function3<RowScope, Composer, Int, Unit>)(this, currentComposer, 0)
                }
            }
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

/**
 * The dialog's text: a spinner while the share loads, the load error with a retry, or the loaded
 * share: its link card, the public-link switch (on creates a link through [onShareAllowed], off
 * asks [stopConfirmState]'s confirmation to stop sharing), and while no link exists the password switch (forced on by the server's
 * policy) with the password field; then the last action's error.
 */
class ShareDialogBody(
    private val reloadCounter: MutableIntState, private val info: NoteShareInfo?, private val stopConfirmState: MutableState<Boolean>,
    private val policy: SharePolicy, private val passwordEnabled: Boolean, private val passwordEnabledState: MutableState<Boolean>,
    private val note: Note, private val shareState: MutableState<*>, private val busyState: MutableState<Boolean>,
    private val errorState: MutableState<String?>, private val scope: CoroutineScope, private val passwordState: MutableState<String>,
    private val pendingState: MutableState<*>, private val resources: Resources, private val app: ApplicationComponent,
    private val noteId: String, private val loadErrorState: MutableState<String?>, private val passwordValid: Boolean,
    private val onCreate: () -> Unit, private val onShareAllowed: Any,
) : Function2<Composer, Int, Unit> {
    /**
     * The when picks one state in this order: a load error wins even when info is loaded, then a
     * null info shows the spinner, and otherwise the loaded share shows.
     */
    private val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            val loadError = loadErrorState.value
            val busy = busyState.value
            when {
                // Retry adds one to reloadCounter, so 2 becomes 3. The same counter is handed to
                // the password save action below.
                loadError != null -> org.zalsarel.mobile.DeckEditParts.errorState(
                    loadError, "note-share-load-error", { reloadCounter.intValue += 1 }, "note-share-retry", null, false, currentComposer, 3504, 48,
                )
                info == null -> CircularProgressIndicator(Modifier.testTag("note-share-loading"))
                else -> {
                    val share = info.share
                    // The card shows only for an existing share, whose url is passed both inside
                    // the share and as the displayed text.
                    if (share != null) NoteShareDialogKt.ShareLinkCard(share, share.url, currentComposer, 0)
                    // When the policy disables links, no switches or password controls show; only
                    // an existing link's card and the error remain.
                    if (policy.enabled) {
                        // The public link switch is checked exactly when a share exists, and it is
                        // blocked while busy. Turning it on calls onShareAllowed with true.
                        // Turning it off only opens the stop confirmation.
                        NoteShareDialogKt.ShareInfoRow(
                            Icons.Outlined.Link, stringResource(R.string.share_note_create_link), share?.url.orEmpty(),
                            share != null, !busy, { on: Boolean -> if (on) (onShareAllowed as Function1<Boolean, Any?>)(true) else stopConfirmState.value = true },
                            "note-share-public-link", currentComposer, 0,
                        )
                        // The password controls for a new link show only before a link exists.
                        // Afterwards the password is changed through the pending editor.
                        if (share == null) {
                            // The switch shows passwordEnabled as given at construction and writes
                            // passwordEnabledState. It is locked while busy, or when the policy
                            // enforces a password.
                            NoteShareDialogKt.ShareInfoRow(
                                Icons.Outlined.Lock, stringResource(R.string.share_note_password), "",
                                passwordEnabled, !busy && !policy.passwordEnforced, { on: Boolean -> passwordEnabledState.value = on },
                                "note-share-protect", currentComposer, 0,
                            )
                            // The field's done action runs onCreate.
                            if (passwordEnabled) {
                                NoteShareDialogKt.PasswordField(
                                    passwordState.value, { text: String -> passwordState.value = text }, policy, !busy,
                                    onCreate, currentComposer, 0,
                                )
                            }
                        } else if (pendingState.value == true) {
                            // A new SavePasswordAction is built on each composition of this
                            // branch, sharing the dialog's states and reloadCounter.
                            val save = org.zalsarel.mobile.SavePasswordAction(
                                app, noteId, scope, shareState, busyState, errorState, resources, passwordState, pendingState,
                                passwordEnabledState, reloadCounter,
                            )
                            // The editor gets passwordValid exactly as the caller computed it,
                            // together with the busy and pending states it shares with the save
                            // action.
                            @Suppress("UNCHECKED_CAST")
                            (SharePasswordEditor(passwordState, policy, passwordValid, busyState, save, pendingState) as Function3<Any?, Composer, Int, Unit>)(
                                this, currentComposer, 0,
                            )
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            TextButton({ (pendingState as MutableState<Boolean>).value = true }, Modifier.testTag("note-share-change-password"), !busy) {
                                Text(stringResource(R.string.share_note_change_password))
                            }
                        }
                    }
                    // The last action's error shows only under loaded content; it is not drawn
                    // under a load error or while loading.
                    errorState.value?.let { Text(it, Modifier.testTag("note-share-error"), MaterialTheme.colorScheme.error) }
                }
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, 0)
    }
}

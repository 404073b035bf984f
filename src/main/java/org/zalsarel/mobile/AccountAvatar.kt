/*
 * Shows an account's avatar as a 40 dp circle, written directly against the Composer instead of
 * through the usual composable syntax. A remembered bitmap state, keyed by the account id, starts
 * empty and is filled by AccountAvatarLoad, which runs as a launched effect. While the state holds
 * a bitmap, a remembered BitmapPainter draws it through avatarImage. Otherwise a box with the
 * theme's primaryContainer background shows the display name's first letter through avatarLetter.
 * Remembered slots are read in a fixed order inside one restart group, each branch has its own
 * replace group, and the restart scope calls the function again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import unnamed.Account
import unnamed.ComposeNodeSetter
import unnamed.Effects
import unnamed.StringResources

// The account avatar (moved out of AudioPlayerKt.2.kt with its lines); NoteSearchPanel's
// account-menu button shows it through unnamed.ContentLambda.

/** Loads the avatar into the remembered state (the effect of the first commit's MainActivityKt$AccountAvatar$1$1). */
private class AccountAvatarLoad(
    private val component: ApplicationComponent,
    private val account: Account,
    private val avatar: MutableState<Bitmap?>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Writes whatever attachmentStore returns into the shared state, and that write makes the
     * avatar recompose into the image branch; a null result leaves the letter shown.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        avatar.value = component.attachmentStore.load(account)
    }
}

/**
 * Crops the picture to fill the clipped circle, centered, at full opacity.
 */
private val avatarImage: @Composable (BitmapPainter, String, Modifier) -> Unit = { painter, description, modifier ->
    Image(painter, description, modifier, Alignment.Center, ContentScale.Crop, 1.0f)
}

private val avatarLetter: @Composable (String, Color, TextStyle) -> Unit = { letter, color, style ->
    Text(letter, color = color, style = style)
}

/**
 * The changed argument carries the caller's per-parameter change bits. In defaults, bit 4 marks
 * the modifier as omitted, and then Modifier is used instead.
 */
fun accountAvatar(
    repository: ApplicationComponent,
    account: Account,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val center = Alignment.Center
    composer.startRestartGroup(1456783159)
    // dirty keeps two bits per parameter: repository is 4 when changed and 2 when the same,
    // account is 32 or 16, and modifier is 256 or 128.
    var dirty = (if (composer.changedInstance(repository)) 4 else 2) or changed or
        (if (composer.changedInstance(account)) 32 else 16)
    val modifierDefaulted = defaults and 4
    var avatarModifier = modifier
    if (modifierDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    // Body is skipped only when every parameter is the same and bit 0 is clear. For example, dirty
    // 2|16|128 = 146 passes the mask and is skipped. A new account gives 2|32|128 = 162, and 162
    // and 0x93 is 130, so the body runs again.
    if (((dirty and 0x93) != 146 || !composer.skipping)) {
        if (modifierDefaulted != 0) {
            avatarModifier = Modifier
        }
        val accountId = account.id
        val idChanged = composer.changed(accountId)
        var rememberedBitmap = composer.rememberedValue()
        val empty = Composer.Empty
        // A new account id replaces the state with a fresh null one, so the previous account's
        // picture is not shown while the new one loads.
        if (idChanged || rememberedBitmap === empty) {
            rememberedBitmap = mutableStateOf<Bitmap?>(null)
            composer.updateRememberedValue(rememberedBitmap)
        }
        val bitmapState = rememberedBitmap as MutableState<Bitmap?>
        val stateChanged = composer.changed(bitmapState)
        // (dirty and 0xe) == 4 means the caller flagged repository as changed; the effect object
        // is then rebuilt so it captures the current repository, account and state.
        val invalid = ((dirty and 0xe) == 4 || composer.changedInstance(repository)) or stateChanged or
            composer.changedInstance(account)
        var rememberedEffect = composer.rememberedValue()
        if (invalid || rememberedEffect === empty) {
            rememberedEffect = AccountAvatarLoad(repository, account, bitmapState)
            composer.updateRememberedValue(rememberedEffect)
        }
        Effects.launchedEffect(rememberedEffect, composer, accountId)
        val description = StringResources.format(
            R.string.account_avatar_description, arrayOf<Any>(account.displayName), composer
        )
        // The `!!` relies on avatarModifier being set, either by the caller or by the default path
        // above; the test tag carries the account id.
        val avatarBase = (
            avatarModifier!!.size(40.dp).clip(CircleShape)).testTag(
            "account-avatar-" + accountId
        )
        val bitmap = bitmapState.value as Bitmap?
        if (bitmap != null) {
            // Each branch has its own replace group, so the painter remembered here and the
            // semantics lambda remembered in the other branch never share a slot.
            composer.startReplaceGroup(-1616885780)
            val imageBitmap = bitmap.asImageBitmap()
            val imageChanged = composer.changed(imageBitmap)
            var rememberedPainter = composer.rememberedValue()
            // The painter is rebuilt only for a new image bitmap and covers the whole bitmap from
            // offset zero, drawn with low filter quality.
            if (imageChanged || rememberedPainter === empty) {
                val width = bitmap.width
                val height = bitmap.height
                // Width and height packed into one size value
                val painter = BitmapPainter(imageBitmap, IntOffset.Zero, IntSize(width, height))
                painter.filterQuality = FilterQuality.Low
                composer.updateRememberedValue(painter)
                rememberedPainter = painter
            }
            (avatarImage as ComposableLambda)(
                rememberedPainter as BitmapPainter, description, avatarBase,
                composer, 0
            )
            composer.endReplaceGroup()
        } else {
            // No avatar image: show the first letter of the display name
            composer.startReplaceGroup(-1616675197)
            val localColorScheme = LocalColorScheme
            // A plain rectangle is enough here, because avatarBase is already clipped to a circle.
            val background = avatarBase.background(
                (composer.consume(localColorScheme) as ColorScheme).primaryContainer,
                RectangleShape
            )
            val descriptionChanged = composer.changed(description)
            var rememberedSemantics = composer.rememberedValue()
            // The semantics lambda is remembered per description string, so a changed display name
            // updates what accessibility reads out.
            if (descriptionChanged || rememberedSemantics === empty) {
                rememberedSemantics = { s: SemanticsPropertyReceiver -> s.contentDescription = description }
                composer.updateRememberedValue(rememberedSemantics)
            }
            val boxModifier = background.semantics(false, rememberedSemantics as SemanticsPropertyReceiver.() -> Unit)
            // The box centers its child and does not pass its minimum constraints on to it.
            val measurePolicy = maybeCachedBoxMeasurePolicy(center, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(boxModifier)
            // Emits one layout node, created on first insertion and reused afterwards. The four
            // setters give it its measure policy, locals, key hash and modifier, and endNode
            // closes it after the letter is added as its child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(ComposeUiNode.Constructor)
            } else {
                composer.useNode()
            }
            ComposeNodeSetter.set(ComposeUiNode.SetMeasurePolicy, composer, measurePolicy)
            ComposeNodeSetter.set(ComposeUiNode.SetResolvedCompositionLocals, composer, localMap)
            ComposeNodeSetter.set(ComposeUiNode.SetCompositeKeyHash, composer, keyHash)
            ComposeNodeSetter.set(ComposeUiNode.SetModifier, composer, materialized)
            val displayName = account.displayName
            var initial: Char? = null
            // For example, "ada" gives 'a', which becomes "A"; an empty display name falls through
            // to "?". Locale.ROOT keeps the uppercasing independent of the device language.
            if (displayName.length != 0) {
                initial = displayName[0]
            }
            val letter: String
            if (initial != null) {
                letter = initial.toString().uppercase(Locale.ROOT)
            } else {
                letter = "?"
            }
            (avatarLetter as ComposableLambda)(
                letter, (composer.consume(localColorScheme) as ColorScheme).onPrimaryContainer,
                (composer.consume(LocalTypography) as Typography).titleMedium, composer, 0
            )
            composer.endNode()
            composer.endReplaceGroup()
        }
    } else {
        composer.skipToGroupEnd()
    }
    // A scope is returned only when the body read state. It reruns the function with changed or 1,
    // and bit 0 then stops the skip test from matching.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { c, _ -> accountAvatar(repository, account, avatarModifier, c, changed or 1, defaults) }
    }
}

/*
 * Supplies the image info dialog's composable parts in a form that ImageInfoDialogs can call with
 * an explicit Composer and change mask. Each composable body is kept in a field and run by casting
 * it to ComposableLambda, or to Function2 when it returns a value, then passing the caller's
 * composer. The restart classes hold one call's arguments and call the matching ImageInfoDialogs
 * function again with those same arguments, so a recomposition repeats that call unchanged.
 * Colours cross into Java as a Long that holds Color's packed bits. The file-level suppression is
 * what lets this code name ComposableLambda and RowScopeInstance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/**
 * What the image info shows of a note's image: its file as read with the EXIF reader (ImageShrinker.getImageInfo) and
 * the photo tags (readNoteImageDetails); a tag the file lacks is null.
 */
class NoteImageDetails(
    @JvmField val file: ImageInfo, @JvmField val camera: String? = null, @JvmField val lens: String? = null,
    @JvmField val takenAt: java.time.LocalDateTime? = null, @JvmField val software: String? = null,
    @JvmField val latitude: Double? = null, @JvmField val longitude: Double? = null, @JvmField val aperture: Double? = null,
    @JvmField val exposureTime: Double? = null, @JvmField val iso: Int? = null, @JvmField val focalLength: Double? = null,
)

/** The info dialog's image source: the image's web address and its callback, handed to the dialog content (ComposeContent). */
class ShareHandler(@JvmField val url: String?, @JvmField val callback: Function1<Any?, Unit>?)

/** The info dialog's back handler action: the dialog's dismiss. */
class ActionWrapper(private val action: () -> Unit, private val kind: Byte) : () -> Unit {
    /**
     * Runs the wrapped action each time it is called, so the back handler and the dialog's dismiss
     * do the same thing.
     */
    override fun invoke() = action()
}

/** The info item's merged semantics (its label, value and subtitle read as one). */
class CallbackHolder(private val kind: Byte) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets no property on the receiver, so any merging comes from the semantics call this is
     * handed to.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {}
}

/** The info item's shape and colour (material3 theme values the Java code can't name). */
object InfoItemParts {
    /**
     * Takes the radius in dp, so 12f gives corners of 12.dp.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /**
     * Color.value is a ULong, and toLong keeps its bits, so the value can come back to a Color
     * through toULong, as Modifiers.verticalGradient does.
     */
    private val containerHighest: @Composable () -> Long = { MaterialTheme.colorScheme.surfaceContainerHighest.value.toLong() }

    /**
     * A composable with no parameters compiles to a function of (Composer, Int), which is why this
     * cast holds. The 0 mask asks for the body to run, and it must be called during composition
     * with the current composer.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun surfaceContainerHighest(composer: Composer): Long = (containerHighest as Function2<Composer, Int, Long>)(composer, 0)
}

/** An info item's text: its label, its value and the optional subtitle. */
class InfoItemLambda(private val label: String, private val value: String, private val subtitle: String?, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Composed only when invoke runs, inside the caller's composition, with the caller's change
     * mask passed through.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier.padding(12.dp)) {
            Text(label, style = MaterialTheme.typography.labelMedium)
            Text(value, style = MaterialTheme.typography.titleMedium)
            // When subtitle is null the column holds just the label and the value.
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, changed)
    }
}

/**
 * Restart block for InfoItem. Setting bit 1 in the saved flags forces the call to run again, and
 * updateChangedFlags adjusts the other saved bits before they are reused.
 */
class InfoItemLambdaHolder(
    private val label: String, private val value: String, private val subtitle: String?, private val testTag: String,
    private val modifier: Modifier, private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.InfoItem(label, value, subtitle, testTag, modifier, composer, updateChangedFlags(flags or 1))
}

class ImageDimensionsLambda(private val image: ImageItem, private val details: NoteImageDetails?, private val flags: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Repeats the dimensions call with the image and details it was built with. The incoming
     * changed value is not used, only the saved flags.
     */
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.ImageDimensionsInfo(image, details, composer, updateChangedFlags(flags or 1))
}

class ImageInfoDialogLambda(
    private val image: ImageItem, private val shareHandler: ShareHandler?, private val details: NoteImageDetails?,
    private val loading: Boolean, private val copyLink: (() -> Unit)?, private val onDismiss: () -> Unit,
    private val modifier: Modifier, private val flags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Repeats the whole dialog call with all eight saved arguments, so the dialog recomposes with
     * the same callbacks it first had.
     */
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.ImageInfoDialog(image, shareHandler, details, loading, copyLink, onDismiss, modifier, composer, updateChangedFlags(flags or 1))
}

/** The file row's restart block (ImageInfoDialogs.ImageInfoSection). */
class ImageInfoSectionRestart(
    private val image: ImageItem, private val url: String?, private val details: NoteImageDetails?, private val loading: Boolean, private val flags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.ImageInfoSection(image, url, details, loading, composer, updateChangedFlags(flags or 1))
}

/** The in-this-note section's restart block (ImageInfoDialogs.CopyableInfoSection). */
class CopyableInfoSectionLambda(private val name: String?, private val url: String?, private val flags: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Both name and url may be null here, and CopyableContentLambda then shows an empty string.
     */
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.CopyableInfoSection(name, url, composer, updateChangedFlags(flags or 1))
}

/** The in-this-note section's row: the image's web address, else its name in the note, with a button that copies it. */
class CopyableContentLambda(private val name: String?, private val url: String?, private val context: Context, private val copiedMessage: String) : (Composer, Int) -> Unit {
    /**
     * The URL wins when both exist. For url = null and name = "cat.png" the row shows and copies
     * "cat.png". When both are null it copies "". The clip label is name, even when the URL is
     * what gets copied.
     */
    private val content: @Composable () -> Unit = {
        val text = url ?: name.orEmpty()
        Row(Modifier.padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Weight 1f gives the text all the width the icon button leaves, so the button stays
            // at the row's end.
            Text(text, Modifier.weight(1f).testTag("image-info-link"), style = MaterialTheme.typography.bodyMedium)
            IconButton({
                context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText(name, text))
                // The toast appears only after setPrimaryClip has returned.
                Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
            }, Modifier.testTag("image-info-copy-link")) { Icon(Icons.Filled.ContentCopy, copiedMessage) }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (content as ComposableLambda)(composer, changed)
    }
}

/** The info dialog's shrink button label (ComposeContent). */
object ImageInfoLambdas {
    /**
     * Runs in the shrink button's RowScope and reads the label from resources at composition time.
     */
    @JvmField val SHRINK_CONTENT: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.image_shrink)) }
}

/** An information dialog: icon, title, the content (in a scrolling column) and a close button; [tag] is the dialog's test tag. */
object DialogComposables {
    /**
     * Both the close button and a tap outside call onDismiss. The icon has no content description.
     * The content lambda is called with the Column's scope, the current composer and 0, so long
     * detail lists scroll inside the dialog's text area.
     */
    private val impl: @Composable (ImageVector, String, () -> Unit, String, Modifier, Any) -> Unit = { icon, title, onDismiss, tag, modifier, content ->
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onDismiss) { Text(stringResource(R.string.image_viewer_close)) } },
            modifier = modifier.testTag(tag),
            icon = { Icon(icon, null) },
            title = { Text(title) },
            text = { Column(Modifier.verticalScroll(rememberScrollState())) { (content as ComposableLambda)(this, currentComposer, 0) } },
        )
    }

    /**
     * Wrapping the value in SelectionContainer lets the user select and copy its text.
     */
    private val selectable: @Composable (Modifier, Any) -> Unit = { modifier, content ->
        androidx.compose.foundation.text.selection.SelectionContainer(modifier) { (content as ComposableLambda)(currentComposer, 0) }
    }

    /** An info row's value slot: selectable text (ImageInfoDialogs.InfoRow). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun subtitleSlot(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        (selectable as ComposableLambda)(modifier ?: Modifier, content, composer, 0)

    /**
     * The content column scrolls whatever scrollable holds. The changed and default masks are not
     * read, and the body always runs with a mask of 0.
     */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun infoDialog(icon: ImageVector, title: String, onDismiss: () -> Unit, tag: String, modifier: Modifier, scrollable: Boolean, content: Any, composer: Composer, changed: Int, default: Int) {
        (impl as ComposableLambda)(icon, title, onDismiss, tag, modifier, content, composer, 0)
    }
}

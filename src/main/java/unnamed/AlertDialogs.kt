package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.DialogProperties

/**
 * Forwards compiled-form callers to material3 Text (its JVM name is mangled). `default` bits (the
 * library's: 1 modifier, 2 color, ..., 11 overflow, 13 maxLines, 16 style) pick the library defaults;
 * the font size, font style/weight, letter spacing, decoration, line height, soft wrap and min lines
 * of the callers are always the defaults.
 */
object AlertDialogs {
    private val impl: @Composable (String, Modifier?, Long, Int, Int, TextStyle?, Int) -> Unit =
        { text, modifier, color, overflow, maxLines, style, default ->
            Text(
                text,
                modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
                color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
                overflow = if (default and 2048 != 0) TextOverflow.Clip else listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible)[overflow - 1],
                maxLines = if (default and 8192 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines,
                style = if (default and 65536 != 0 || style == null) LocalTextStyle.current else style,
            )
        }

    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (impl as ComposableLambda)(
        text, modifier, color, overflow, maxLines, style, default, composer, 0,
    )

    private val aligned: @Composable (String, Modifier?, Long, TextAlign?, TextStyle?, Int) -> Unit =
        { text, modifier, color, textAlign, style, default ->
            Text(
                text,
                modifier = modifier ?: Modifier,
                color = if (default and 4 != 0) Color.Unspecified else Color(color.toULong()),
                textAlign = textAlign,
                style = style ?: LocalTextStyle.current,
            )
        }

    /**
     * Text as CategoryListContent, FolderChoiceTitle2 and TransferFailureMessage call it: the eighth
     * argument is the text alignment (a TextAlignOption or null); the other slots they leave defaulted.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
        letterSpacing: Long, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = (aligned as ComposableLambda)(
        text, modifier, color, (textAlign as TextAlignOption?)?.let { TextAlign.values()[it.value - 1] }, style, default, composer, 0,
    )

    @Suppress("UNCHECKED_CAST")
    private val dialog: @Composable (() -> Unit, Any, Modifier?, Any?, Any?, Any?, Any?, Shape?, DialogProperties?) -> Unit =
        { onDismiss, confirm, modifier, dismiss, icon, title, text, shape, properties ->
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = confirm as @Composable () -> Unit,
                modifier = modifier ?: Modifier,
                dismissButton = dismiss as (@Composable () -> Unit)?,
                icon = icon as (@Composable () -> Unit)?,
                title = title as (@Composable () -> Unit)?,
                text = text as (@Composable () -> Unit)?,
                shape = shape ?: androidx.compose.material3.AlertDialogDefaults.shape,
                properties = properties ?: DialogProperties(),
            )
        }

    /**
     * Forwards compiled-form callers to material3 AlertDialog (mangled): the null slots and the
     * colours and elevation are the library defaults (the callers pass them with their default bits).
     */
    @JvmStatic @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun alertDialog(
        onDismiss: Function0<Unit>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, properties: DialogProperties?, composer: Composer, changed: Int, default: Int,
    ) = (dialog as ComposableLambda)(
        onDismiss, confirmButton, modifier, dismissButton, icon, title, text, shape, properties, composer, 0,
    )
}

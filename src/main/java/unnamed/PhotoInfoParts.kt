/*
 * Reads a photo's EXIF tags into NoteImageDetails and provides the Compose building blocks that
 * ImageInfoDialogs uses to draw its photo section. readNoteImageDetails turns raw tag strings into
 * numbers, coordinates and a camera name, and drops any value that is blank or fails to parse. The
 * objects with @JvmStatic members give static access to Compose locals, measure policies,
 * semantics, icons and theme values through plain parameter types. The classes implementing
 * (Composer, Int) -> Unit do one of three things: re-run an ImageInfoDialogs composable with their
 * captured arguments, compose a row directly, or run a stored composable body. Callers can
 * therefore pass them wherever a composable lambda is expected.
 */
@file:Suppress("UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Event
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.layout.ColumnMeasurePolicy as LibColumnMeasurePolicy
import androidx.compose.foundation.layout.RowMeasurePolicy as LibRowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import org.zalsarel.mobile.ImageShrinker
import org.zalsarel.mobile.R

// The image info's photo section (ImageInfoDialogs.PhotoInfoSection/InfoSection/InfoRow, PhotoInfoLambda,
// NotesLabelLambda): the pieces no file holds, written from their callers, and forwarders under the names
// the callers use.

/** The photo tags of [file] read with the first commit's EXIF reader (ImageShrinker.readExif / ExifData). */
internal fun readNoteImageDetails(file: File, info: ImageInfo): NoteImageDetails {
    // When readExif returns null, the function stops here and returns NoteImageDetails built from
    // info alone.
    val exif = ImageShrinker.readExif(file, info.mimeType) ?: return NoteImageDetails(info)
    // Blank and missing tags both count as absent, so the parsing below only sees text with some
    // content.
    fun text(tag: String) = exif.getAttribute(tag)?.takeIf { it.isNotBlank() }
    // Splits a comma-separated list and turns each entry into a Double: "28/10" gives 2.8 and
    // "100" gives 100.0. Malformed numbers throw NumberFormatException, which number and
    // coordinate catch through runCatching.
    fun rationals(tag: String) = text(tag)?.split(',')?.map { value ->
        value.split('/').let { if (it.size == 2) it[0].trim().toDouble() / it[1].trim().toDouble() else it[0].trim().toDouble() }
    }
    // Uses only the first entry and drops non-finite results, so "1/0" (Infinity) or "0/0" (NaN)
    // yields null rather than a number.
    fun number(tag: String) = runCatching { rationals(tag)?.first()?.takeIf { it.isFinite() } }.getOrNull()
    fun coordinate(tag: String, negative: String) = runCatching {
        // Requires exactly three entries, read as degrees, minutes and seconds. "52/1,30/1,36/1"
        // gives 52 + 30/60 + 36/3600 = 52.51, which becomes -52.51 when the matching Ref tag
        // (GPSLatitudeRef or GPSLongitudeRef) equals the negative letter. Two or four entries give
        // null.
        rationals(tag)?.takeIf { it.size == 3 }?.let { (d, m, s) -> (d + m / 60 + s / 3600) * if (text("${tag}Ref") == negative) -1 else 1 }?.takeIf { it.isFinite() }
    }.getOrNull()
    val make = text("Make")
    val model = text("Model")
    // Make is prefixed only when the model doesn't already begin with it, ignoring case. Make
    // "Maker" with model "X1" gives "Maker X1", while model "maker X1" stays "maker X1". If one of
    // the two is missing the other stands alone, and if both are missing camera is null.
    val camera = if (make != null && model != null && !model.startsWith(make, ignoreCase = true)) "$make $model" else model ?: make
    // The capture time prefers DateTimeOriginal and falls back to DateTime. ISO takes the
    // PhotographicSensitivity text up to its first comma as an integer, so "100,200" gives 100 and
    // a non-integer gives null.
    return NoteImageDetails(
        info, camera, text("LensModel"), NoteFormats.parseDateTime(text("DateTimeOriginal") ?: text("DateTime")), text("Software"),
        coordinate("GPSLatitude", "S"), coordinate("GPSLongitude", "W"), number("FNumber"), number("ExposureTime"),
        text("PhotographicSensitivity")?.substringBefore(',')?.trim()?.toIntOrNull(), number("FocalLength"),
    )
}

/** The platform's composition locals. */
object PlatformLocals {
    /**
     * Static fields give Java callers the platform locals as typed CompositionLocal values.
     */
    @JvmField val localContext: CompositionLocal<Context> = LocalContext
    @JvmField val localConfiguration: CompositionLocal<android.content.res.Configuration> = LocalConfiguration
}

/** The spaced arrangement's alignment slot; [illegalState] throws IllegalStateException. */
class CommonFunctions {
    companion object {
        /**
         * Declared as Nothing, so Kotlin callers know it never returns normally; every call
         * throws.
         */
        @JvmStatic fun illegalState(message: String): Nothing = throw IllegalStateException(message)
    }
}

/** Arrangement.spacedBy([space]) (a spaced arrangement with its alignment slot). */
class SpacingArrangement(space: Float, rtlMirror: Boolean, alignment: CommonFunctions) :
    Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)

/**
 * Both wrappers hand every MeasurePolicy call to the wrapped policy unchanged and only give it a
 * distinct type.
 */
class ColumnLayoutPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
class RowLayoutPolicy(policy: MeasurePolicy) : MeasurePolicy by policy

/**
 * Static factories that wrap the library's row measure policy, built from an arrangement and a
 * vertical alignment.
 */
object RowPolicies {
    /** The annotation toolbar's row. */
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: RowAlignment, composer: Composer, changed: Int) =
        RowMeasurePolicy(LibRowMeasurePolicy(arrangement, alignment.alignment))
    /**
     * Takes the Alignment.Vertical directly, whereas rowPolicy unwraps it from a RowAlignment.
     */
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        RowLayoutPolicy(LibRowMeasurePolicy(arrangement, alignment))
}

object SemanticsModifiers {
    /**
     * Forwards to Modifier.semantics. With mergeDescendants true, the children's semantics merge
     * into this node.
     */
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<SemanticsPropertyReceiver, Unit>): Modifier =
        modifier.semantics(mergeDescendants, properties)
}

/** The theme values the info sections read, from the MaterialTheme in place (colours as packed longs). */
class AppTheme(@JvmField val colors: Colors, @JvmField val typography: Typography) {
    /**
     * Each colour is Color.value, a packed ULong, reinterpreted as a Long with the same bits, so
     * Color(long.toULong()) rebuilds the exact colour.
     */
    class Colors(
        @JvmField val primary: Long, @JvmField val surfaceContainerHighest: Long, @JvmField val onSurfaceVariant: Long,
        @JvmField val primaryContainer: Long, @JvmField val onPrimaryContainer: Long,
    )
    class Typography(@JvmField val labelLarge: TextStyle, @JvmField val labelMedium: TextStyle, @JvmField val titleMedium: TextStyle, @JvmField val bodyMedium: TextStyle)

    companion object {
        /**
         * compositionLocalWithComputedDefaultOf computes the default on each read from the
         * reader's current LocalColorScheme and LocalTypography. Without a provider, the snapshot
         * therefore follows the nearest MaterialTheme.
         */
        @JvmField
        val local: CompositionLocal<AppTheme> = compositionLocalWithComputedDefaultOf {
            val colors = LocalColorScheme.currentValue
            val typography = LocalTypography.currentValue
            AppTheme(
                Colors(
                    colors.primary.value.toLong(), colors.surfaceContainerHighest.value.toLong(), colors.onSurfaceVariant.value.toLong(),
                    colors.primaryContainer.value.toLong(), colors.onPrimaryContainer.value.toLong(),
                ),
                Typography(typography.labelLarge, typography.labelMedium, typography.titleMedium, typography.bodyMedium),
            )
        }
    }
}

/** material3 Text in its compiled argument order (Texts.text). */
object TextComposables {
    /**
     * Passes every argument to Texts.text in the same order, giving callers a static entry with
     * the full parameter list.
     */
    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Texts.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, textDecoration, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}

object CameraIcons {
    @JvmStatic fun getCamera(): ImageVector = Icons.Filled.PhotoCamera
}

object PhotoInfoRows {
    /**
     * The divider starts 52 dp in from the section's start edge and runs to its end.
     */
    private val spacer: @Composable () -> Unit = { HorizontalDivider(Modifier.padding(start = 52.dp)) }

    /** The line between two rows of an info section. */
    @JvmStatic fun rowSpacer(changed: Int, composer: Composer) = (spacer as ComposableLambda)(composer, changed)
}

/** PhotoInfoSection's restart block (kind 20). */
class MergedLambda(private val details: NoteImageDetails, private val flags: Int, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * Re-runs PhotoInfoSection with the captured details and flags. The expression flags or 1 sets
     * the lowest bit, and updateChangedFlags then adjusts the value for the new call.
     */
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.PhotoInfoSection(details, composer, updateChangedFlags(flags or 1))
}

/**
 * Follows the same re-run pattern as MergedLambda, passing the captured title and content to
 * InfoSection again with flags or 1.
 */
class InfoSectionLambda(private val title: String, private val content: ComposableLambda, private val flags: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.InfoSection(title, content, composer, updateChangedFlags(flags or 1))
}

class InfoRowLambdaHolder(
    private val icon: ImageVector, private val value: String, private val label: String, private val tag: String,
    private val primaryTint: Boolean, private val action: Boolean, private val trailing: ComposableLambda?, private val flags: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Re-runs InfoRow with every captured argument, passing flags or 1 through updateChangedFlags
     * and defaults unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) =
        ImageInfoDialogs.InfoRow(icon, value, label, tag, primaryTint, action, trailing, composer, updateChangedFlags(flags or 1), defaults)
}

/** An info section's card body (kind 7): its rows in a column. */
class SlotContentLambda(private val content: ComposableLambda, private val kind: Byte) : (Composer, Int) -> Unit {
    /**
     * The rows sit in a Column padded 4 dp top and bottom, and content is invoked with changed 0.
     */
    private val body: @Composable () -> Unit = { Column(Modifier.padding(vertical = 4.dp)) { content(currentComposer, 0) } }

    /**
     * Casting the stored lambda to ComposableLambda exposes its (Composer, Int) invoke, which lets
     * a plain function object run composable code. InfoRowLambda and LocationLambda run their
     * bodies the same way.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda)(composer, changed)
    }
}

/** An info row's value ([label]); an action's value is drawn in the primary colour. */
class InfoRowLambda(private val action: Boolean, private val primaryTint: Boolean, private val label: String) : (Composer, Int) -> Unit {
    /**
     * Non-action values use onSurface, and every value uses the bodyLarge style.
     */
    private val body: @Composable () -> Unit = {
        Text(label, color = if (action) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyLarge)
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda)(composer, changed)
    }
}

/** The date-taken row (kind 18): [takenAt] in the medium date and short time style of [locale]. */
class NoteFormatLambda(private val takenAt: LocalDateTime, private val locale: Locale, private val kind: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The row composes unless the low two bits of changed equal 2 while the composer reports
        // skipping. Only in that case does it skip to the group's end and keep its last output.
        if ((changed and 3) != 2 || !composer.skipping) {
            // Uses the MEDIUM date style with the SHORT time style, localized to locale. A
            // LocalDateTime has no zone, so the time is shown as stored, without conversion.
            val text = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withLocale(locale).format(takenAt)
            // Renders through the shared InfoRow with the event icon, no action and no trailing
            // content, tagged image-info-date-taken.
            ImageInfoDialogs.InfoRow(
                Icons.Filled.Event, StringResources.stringResource(R.string.image_info_date_taken, composer), text,
                "image-info-date-taken", false, false, null, composer, 3072, 112,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/** The location row's map button (kind 11): opens the place in a map app, or tells [noMapApp] when none is installed. */
class LocationLambda(
    private val latitude: Double, private val longitude: Double, private val context: Context, private val noMapApp: String,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        TextButton(onClick = {
            try {
                // Builds a geo URI that gives the coordinates both as the position and as the
                // query. Latitude 52.51 and longitude 13.4 give geo:52.51,13.4?q=52.51,13.4.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude")))
            } catch (e: ActivityNotFoundException) {
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // intent. Catching it shows the toast instead of letting the click end the app.
                Toast.makeText(context, noMapApp, Toast.LENGTH_SHORT).show()
            }
        }, Modifier.testTag("image-info-map")) { Text(stringResource(R.string.image_info_show_on_map)) }
    }

    override fun invoke(composer: Composer, changed: Int) {
        (body as ComposableLambda)(composer, changed)
    }
}

/*
 * Holds shared formatting helpers: a fixed list of aspect ratios, a formatter for colon-separated
 * date-time text, locale-aware decimal formatting, and lenient parsing that returns null instead
 * of throwing.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.text.NumberFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Result;

public abstract class NoteFormats {
    /**
     * Seventeen width-to-height pairs: 1:1, then eight ratios each followed by its portrait
     * inverse, such as 16:9 and then 9:16.
     */
    public static final List ASPECT_RATIOS;
    public static final DateTimeFormatter DATE_FORMATTER;

    static {
        Pair[] pairArr = {
            new Pair(1, 1),
            new Pair(4, 3),
            new Pair(3, 4),
            new Pair(3, 2),
            new Pair(2, 3),
            new Pair(16, 9),
            new Pair(9, 16),
            new Pair(16, 10),
            new Pair(10, 16),
            new Pair(5, 4),
            new Pair(4, 5),
            new Pair(21, 9),
            new Pair(9, 21),
            new Pair(2, 1),
            new Pair(1, 2),
            new Pair(20, 9),
            new Pair(9, 20)
        };
        ASPECT_RATIOS = CollectionsKt.listOf(pairArr);
        // Locale.ROOT keeps parsing the same whatever the device's language settings are.
        DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss", Locale.ROOT);
    }

    /**
     * Shows at most i fraction digits and drops trailing zeros. With i = 2 in an English locale,
     * 3.0 gives "3" and 1234.567 gives "1,234.57".
     */
    public static final String formatDecimal(double d, int i, Locale locale) {
        NumberFormat numberInstance = NumberFormat.getNumberInstance(locale);
        numberInstance.setMinimumFractionDigits(0);
        numberInstance.setMaximumFractionDigits(i);
        String format = numberInstance.format(d);
        format.getClass();
        return format;
    }

    public static final LocalDateTime parseDateTime(String str) {
        Object success;
        if (str == null) {
            return null;
        }
        // Surrounding whitespace is trimmed first, and a parse failure is caught below, so
        // malformed text yields null.
        String obj = StringsKt.trim((CharSequence) str).toString();
        if (obj == null) {
            return null;
        }
        try {
            success = LocalDateTime.parse(obj, DATE_FORMATTER);
        } catch (Throwable th) {
            success = new Result.Failure(th);
        }
        if (success instanceof Result.Failure) {
            return null;
        }
        return (LocalDateTime) success;
    }
}

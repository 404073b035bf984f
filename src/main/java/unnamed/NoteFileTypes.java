/*
 * Holds the fixed note file extensions and a lookup set of note names, and turns a path written
 * with slashes or backslashes into one that uses only '/'. The static initializer builds both sets
 * once, when the class loads. The extensions are used as written. Each name is lower-cased with
 * Locale.ROOT into a HashSet, so callers must lower-case a candidate the same way before testing
 * it. normalizePath does not touch either set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public abstract class NoteFileTypes {
    /**
     * Every literal here is already lower case, so this set needs no case folding before lookups.
     */
    public static final Set extensions;
    /**
     * Holds the lower-cased copies of the name list; contains() only matches a candidate that was
     * lower-cased the same way.
     */
    public static final HashSet noteNames;

    static {
        Set set = SetsKt.setOf(new String[]{"Notes", "Notizen", "Notas", "Note", "Notities", "Noter", "Notater", "Notat", "Notatki", "Anteckningar", "Muistiinpanot", "Jegyzetek", "Pozn\u00e1mky", "Notlar", "Noti\u021be", "Bilje\u0161ke", "Bele\u017eka", "Catatan", "Ghi ch\u00e9p", "M\u00e4rkmed", "Piez\u012bmes", "U\u017era\u0161ai", "Oharrak", "Notoj", "N\u00f2tas", "N\u00f3ta\u00ed", "Notenno\u00f9", "N\u00f2taichean", "Nodiadau", "Minnispunktar", "Sh\u00ebnime", "Qeydl\u0259r", "Nota", "Mazingatio", "Tizmilin", "\u03a3\u03b7\u03bc\u03b5\u03b9\u03ce\u03c3\u03b5\u03b9\u03c2", "\u0417\u0430\u043c\u0435\u0442\u043a\u0438", "\u041d\u043e\u0442\u0430\u0442\u043a\u0438", "\u0411\u0435\u043b\u0435\u0436\u043a\u0438", "\u0411\u0435\u043b\u0435\u0448\u043a\u0435", "\u0411\u0435\u043b\u0435\u0448\u043a\u0438", "\u041d\u0430\u0442\u0430\u0442\u043a\u0456", "\u0422\u044d\u043c\u0434\u044d\u0433\u043b\u044d\u043b", "\u0546\u0578\u0569\u0565\u0580", "\u05d4\u05e2\u05e8\u05d5\u05ea", "\u0627\u0644\u0645\u0644\u0627\u062d\u0638\u0627\u062a", "\u0626\u0649\u0632\u0627\u06be\u0627\u062a\u0644\u0627\u0631", "\u06cc\u0627\u062f\u062f\u0627\u0634\u062a\u200c\u0647\u0627", "\u09a8\u09cb\u099f", "\u0b95\u0bc1\u0bb1\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0b95\u0bb3\u0bcd", "\u0dc3\u0da7\u0dc4\u0db1\u0dca", "\u0e42\u0e19\u0e49\u0e15", "\u10e9\u10d0\u10dc\u10d0\u10ec\u10d4\u10e0\u10d4\u10d1\u10d8", "\u1780\u17c6\u178e\u178f\u17cb\u200b\u1785\u17c6\u178e\u17b6\u17c6", "\u30ce\u30fc\u30c8", "\u7b14\u8bb0", "\u7b46\u8a18", "\uba54\ubaa8"});
        extensions = SetsKt.setOf(new String[]{"txt", "org", "markdown", "md", "note"});
        Iterable iterable = (Iterable) set;
        // A HashSet drops duplicates, so names that differ only in case end up as one entry.
        HashSet hashSetH = new HashSet();
        for (Object obj : iterable) {
            // Locale.ROOT keeps the result the same whatever the device language is; with a
            // Turkish default locale, for example, 'I' would not become 'i'.
            String lowerCase = ((String) obj).toLowerCase(Locale.ROOT);
            hashSetH.add(lowerCase);
        }
        noteNames = hashSetH;
    }

    /**
     * Splits on both separators, drops empty and whitespace-only segments, and joins the rest with
     * '/'. For example, "/a//b\c/ " splits into "", "a", "", "b", "c", " " and returns "a/b/c". A
     * leading slash is lost, and input made only of separators returns an empty string.
     */
    public static String normalizePath(String str) {
        // A limit of 0 puts no cap on the number of pieces; false makes matching case-sensitive,
        // which makes no difference for separator characters.
        Iterable iterable = StringsKt.split(str, new char[]{'/', '\\'}, false, 0);
        ArrayList arrayList = new ArrayList();
        for (Object next : iterable) {
            String str2 = (String) next;
            if (!StringsKt.isBlank(str2)) {
                arrayList.add(next);
            }
        }
        return String.join("/", arrayList);
    }
}

/*
 * Static Markdown helpers that find the opening of a fenced code block, turn heading text into a
 * slug, check whether a character is backslash-escaped, and resolve link text into a NoteLink
 * through LinkUtils. The methods share no state and can be called in any order; taskListPattern is
 * a ready-compiled regex for list items that start with a checkbox.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Result;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class MarkdownUtils {

   /**
    * Group 1 captures the box character (space, x, X or -); any number of '>' quote markers may
    * come before the bullet or ordered-list marker.
    */
   public static final Regex taskListPattern =
    new Regex("^(?: {0,3}>[ \\t]?)*[ \\t]*(?:[-+*]|\\d+[.)])[ \\t]+\\[([ xX-])]");

   // ### Code fence parsing ###

   public static final Pair<Character, Integer> parseCodeFenceOpening(String line2) {
      // Only spaces are stripped, not tabs. More than three of them, or a run of backticks or
      // tildes shorter than three, gives null; "  ````kotlin" gives ('`', 4).
      int length = line2.length();
      int index = 0;

      String trimmed;
      while (true) {
         if (index >= length) {
            trimmed = "";
            break;
         }

         if (line2.charAt(index) != ' ') {
            trimmed = line2.substring(index);
            break;
         }

         ++index;
      }

      // at most three leading spaces are allowed before a fence
      if (line2.length() - trimmed.length() > 3) {
         trimmed = null;
      }

      if (trimmed != null && trimmed.length() != 0) {
         char fenceChar = trimmed.charAt(0);
         if (fenceChar == '`' || fenceChar == '~') {
            int fenceLength = 0;
            while (fenceLength < trimmed.length() && trimmed.charAt(fenceLength) == fenceChar) {
               ++fenceLength;
            }

            if (fenceLength >= 3) {
               return new Pair<>(fenceChar, fenceLength);
            }
         }
      }

      return null;
   }

   // ### Slugify ###

   public static final String slugify(String text) {
      // Lowercases with Locale.ROOT and trims, deletes everything except letters, digits,
      // whitespace and hyphens, then turns each run of whitespace or hyphens into one hyphen:
      // "Hello, World -- Again" becomes "hello-world-again".
      return new Regex("[\\s-]+").replace(new Regex("[^\\p{L}\\p{N}\\s-]").replace(StringsKt.trim((CharSequence) text.toLowerCase(Locale.ROOT)).toString(), ""), "-");
   }

   // ### Escape helpers ###

   public static final boolean isEscapedAt(String text, int index) {
      // Counts the backslashes directly before index; an odd count means escaped, so two
      // backslashes cancel out and three escape the character.
      int backslashes = 0;

      for (int position = index - 1; position >= 0; --position) {
         if (text.charAt(position) != '\\') {
            break;
         }

         ++backslashes;
      }

      return backslashes % 2 == 1;
   }

   // ### Wiki link parsing ###

   public static final NoteLink parseWikiLink(String text) {
      // The text after the prefix must be URL-safe Base64 of UTF-8. Any decoding or parsing
      // failure is caught and returns null instead of throwing.
      if (StringsKt.startsWith(text, "qon-internal:wiki:", false)) {
         Object result;
         try {
            byte[] decoded = Base64.getUrlDecoder().decode(StringsKt.removePrefix(text, "qon-internal:wiki:"));
            Charset charset = StandardCharsets.UTF_8;
            result = LinkUtils.parseWikiLink(new String(decoded, charset));
         } catch (Throwable e) {
            result = new Result.Failure(e);
         }

         return (NoteLink)(result instanceof Result.Failure ? null : result);
      }

      // The legacy format is tried first, and the Markdown link format only when that gives null.
      NoteLink link = LinkUtils.parseLegacyNoteLink(text);
      if (link == null) {
         return LinkUtils.parseMarkdownNoteLink(text);
      }

      return link;
   }
}

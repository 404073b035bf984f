/*
 * Saves and loads per-widget appearance, account and category-scope settings in one shared
 * preferences file. saveWidget and loadWidget mirror each other. Colors pass through putColor and
 * readColor, which force the alpha byte to fully opaque. A missing color key stands for null,
 * meaning no custom color. Opacity is clamped to 20..100 both when written and when read back.
 * deleteWidget clears the account, note and scope keys plus every prefix in keyPrefixes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * All widget settings share the file "zalsarel-widgets", keyed as prefix plus widget id, for
 * example "row.42".
 */
public abstract class WidgetPrefs {
   /**
    * Appearance prefixes that deleteWidget removes. Any new prefix written by saveWidget must be
    * added here, or its key survives deletion.
    */
   public static final List keyPrefixes;

   public static WidgetAppearance loadWidget(Context context, int widgetId) {
      context.getClass();
      SharedPreferences prefs = context.getSharedPreferences("zalsarel-widgets", 0);
      Integer background = readColor(widgetId, prefs, "background.");
      // An absent key reads as 100, and out-of-range values are clamped; for example, a stored 5
      // reads as 20.
      int opacity = RangesKt.coerceIn(prefs.getInt("backgroundOpacity." + widgetId, 100), 20, 100);
      Integer header = readColor(widgetId, prefs, "header.");
      Integer row = readColor(widgetId, prefs, "row.");
      boolean frame = prefs.getBoolean("frame." + widgetId, false);
      Integer frameColor = readColor(widgetId, prefs, "frameColor.");
      return new WidgetAppearance(background, opacity, header, row, frame, frameColor);
   }

   /**
    * Returns null when the key is absent, so an unset color stays distinguishable from any stored
    * color.
    */
   public static final Integer readColor(int widgetId, SharedPreferences prefs, String prefix) {
      String key = prefix + widgetId;
      if (prefs.contains(key)) {
         // OR with 0xFF000000 sets alpha to 255; for example, a stored 0x00112233 reads back as
         // 0xFF112233.
         return prefs.getInt(key, 0) | -16777216;
      } else {
         return null;
      }
   }

   public static CategoryScope loadCategoryScope(Context context, int widgetId) {
      context.getClass();
      String scope = context.getSharedPreferences("zalsarel-widgets", 0).getString("categoryScope." + widgetId, null);
      // Null or "all" gives AllNotes and "undefined" gives WithoutCategory. Anything else has a
      // leading "category:" removed, so "category:Work" becomes ChosenCategory("Work"), while a
      // value without that prefix is kept whole.
      if (scope != null && !scope.equals("all")) {
         return (CategoryScope)(scope.equals("undefined")
            ? CategoryScope.WithoutCategory.INSTANCE
            : new CategoryScope.ChosenCategory(StringsKt.removePrefix(scope, "category:")));
      } else {
         return CategoryScope.AllNotes.INSTANCE;
      }
   }

   /**
    * Removes the key for null instead of storing a sentinel, because readColor treats an absent
    * key as null.
    */
   public static void putColor(Editor editor, String key, Integer color) {
      if (color == null) {
         editor.remove(key);
      } else {
         editor.putInt(key, color | -16777216);
      }

   }

   public static void deleteWidget(Context context, int widgetId) {
      SharedPreferences prefs = context.getSharedPreferences("zalsarel-widgets", 0);
      prefs.getClass();
      Editor editor = prefs.edit();
      editor.remove("account." + widgetId);
      editor.remove("accountName." + widgetId);
      editor.remove("note." + widgetId);
      editor.remove("categoryScope." + widgetId);
      // Removes every appearance key so that nothing from a deleted widget id is left behind.
      Iterator iterator = keyPrefixes.iterator();

      while (iterator.hasNext()) {
         String prefix = (String)iterator.next();
         editor.remove(prefix + widgetId);
      }

      // All removals are applied together in one asynchronous apply.
      editor.apply();
   }

   public static void saveAccount(Context context, int widgetId, Account account) {
      context.getClass();
      account.getClass();
      SharedPreferences prefs = context.getSharedPreferences("zalsarel-widgets", 0);
      prefs.getClass();
      Editor editor = prefs.edit();
      // Both the id and the display name are stored so the name can be shown without looking the
      // account up; deleteWidget removes both keys.
      editor.putString("account." + widgetId, account.getId());
      editor.putString("accountName." + widgetId, account.getDisplayName());
      editor.apply();
   }

   public static void saveWidget(Context context, int widgetId, WidgetAppearance appearance) {
      context.getClass();
      appearance.getClass();
      SharedPreferences prefs = context.getSharedPreferences("zalsarel-widgets", 0);
      prefs.getClass();
      Editor editor = prefs.edit();
      putColor(editor, "background." + widgetId, appearance.background);
      String opacityKey = "backgroundOpacity." + widgetId;
      // Clamped on save as well, so the stored value is already within 20..100.
      editor.putInt(opacityKey, RangesKt.coerceIn(appearance.backgroundOpacityPercent, 20, 100));
      putColor(editor, "header." + widgetId, appearance.header);
      putColor(editor, "row." + widgetId, appearance.row);
      // The frame flag is always written, while null colors remove their keys.
      editor.putBoolean("frame." + widgetId, appearance.frame);
      putColor(editor, "frameColor." + widgetId, appearance.frameColor);
      editor.apply();
   }

   static {
      keyPrefixes = Arrays.asList(new String[]{"background.", "backgroundOpacity.", "header.", "row.", "frame.", "frameColor."});
   }
}

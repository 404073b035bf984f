/*
 * Supplies a fallback value chosen by a kind code. Kind 0 builds a DefaultProvider. Some kinds
 * return null or 0.0F. Kinds 20, 21, 24 to 28 and any other unlisted value wrap an initial value
 * in StateFactory.mutableOf. The named kinds report through LocalError.notProvided that no value
 * was supplied for that local.
 */
package unnamed;

import kotlin.KotlinNothingValueException;

public final class LocalDefaultProvider implements BeforeChangeListener {
   /**
    * Fixed at construction, and selects the single branch that create takes.
    */
   public final byte kind;

   public LocalDefaultProvider(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object create() {
      Object state;
      switch (this.kind) {
         case 0:
            return new DefaultProvider();
         case 1:
            return null;
         case 2:
            // These kinds have no usable default, so reaching them means no value was provided for
            // the named local.
            LocalError.notProvided("LocalAutofillTree");
            throw null;
         case 3:
            LocalError.notProvided("LocalAutofillManager");
            throw null;
         case 4:
            LocalError.notProvided("LocalClipboardManager");
            throw null;
         case 5:
            LocalError.notProvided("LocalClipboard");
            throw null;
         case 6:
            LocalError.notProvided("LocalGraphicsContext");
            throw null;
         case 7:
            LocalError.notProvided("LocalFontFamilyResolver");
            throw null;
         case 8:
            LocalError.notProvided("LocalDensity");
            throw null;
         case 9:
            LocalError.notProvided("LocalFocusManager");
            throw null;
         case 10:
            LocalError.notProvided("LocalFontLoader");
            throw null;
         case 11:
            LocalError.notProvided("LocalHapticFeedback");
            throw null;
         case 12:
            LocalError.notProvided("LocalInputManager");
            throw null;
         case 13:
            LocalError.notProvided("LocalLayoutDirection");
            throw null;
         case 14:
            LocalError.notProvided("LocalProvidableLocaleList");
            throw null;
         case 15:
         // Kinds 15 and 16 both yield null without reporting an error.
         case 16:
            return null;
         case 17:
            LocalError.notProvided("LocalTextToolbar");
            throw null;
         case 18:
            LocalError.notProvided("LocalUriHandler");
            throw null;
         case 19:
            // Kind 19 marks a provider that is never expected to be asked for a default.
            ProviderError.fail("Unexpected call to default provider");
            throw new KotlinNothingValueException();
         case 20:
            // Starts the holder from a fresh TextValue built with fixed arguments.
            state = StateFactory.mutableOf(new TextValue(0L, null, 7));
            break;
         case 21:
            state = StateFactory.mutableOf(false);
            break;
         case 22:
            // Kinds 22 and 23 return a plain float rather than a state holder.
            return 0.0F;
         case 23:
            return 0.0F;
         case 24:
            state = StateFactory.mutableOf(null);
            break;
         case 25:
            state = StateFactory.mutableOf(null);
            break;
         case 26:
            state = StateFactory.mutableOf("");
            break;
         case 27:
            state = StateFactory.mutableOf(false);
            break;
         case 28:
            state = StateFactory.mutableOf(null);
            break;
         // Covers kinds above 28 and negative bytes, giving a holder that starts at null.
         default:
            state = StateFactory.mutableOf(null);
      }

      return state;
   }
}

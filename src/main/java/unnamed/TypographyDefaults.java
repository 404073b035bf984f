/*
 * Holds an index constant of zero; its static block also reads the BodyLarge typography token.
 */
package unnamed;

import androidx.compose.material3.tokens.TypographyKeyTokens;

public abstract class TypographyDefaults {
    public static final int BODY_LARGE_INDEX;

    static {
        BODY_LARGE_INDEX = 0;
        TypographyKeyTokens tokens = TypographyKeyTokens.BodyLarge;
    }
}

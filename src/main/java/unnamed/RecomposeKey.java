package unnamed;

import androidx.compose.runtime.Composer;

/** The composer's empty slot marker, under the name the share destination choice compares with. */
public final class RecomposeKey {
    public static final Object INSTANCE = Composer.Companion.getEmpty();
}

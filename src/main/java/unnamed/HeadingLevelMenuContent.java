/*
 * Fills a dropdown menu's column with six items for heading levels 1 to 6, then a divider, then an
 * item tagged heading-level-0 with the plain-text label and icon. first is cast to the selection
 * callback and second to a MutableState. Both go into click lambdas: HeadingClickLambda for each
 * level and ClearHeadingLambda for the last item. These lambdas are remembered in the composer and
 * rebuilt only when what they depend on changes.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

/**
 * The heading tool's level menu (ComposeContentLambda5's kind 5, moved out): one item per heading
 * level 1 to 6, then one that clears the heading; first is onSelect, second the menu's open state.
 */
public final class HeadingLevelMenuContent implements Function3 {
    public final Object first;
    public final Object second;

    /**
     * kind is accepted but never stored.
     */
    public HeadingLevelMenuContent(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier icons = Modifier.Companion;
        Object marker = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        Function1 onSelect = (Function1) first;
        MutableState state = (MutableState) second;
        ColumnScope scope = (ColumnScope) o;
        Composer composer = (Composer) o1;
        int flags = (Integer) o2;
        scope.getClass();
        // This content checks mask 0x11 against 16 rather than 3 against 2. It renders unless
        // those bits equal 16 and the composer is skipping.
        if (((flags & 0x11) != 16 || !composer.getSkipping())) {
            // The replace group opened here and closed after the loop brackets the per-level
            // items' remembered values apart from the items that follow.
            composer.startReplaceGroup(1476887847);
            Iterator iterator = new IntRange(1, 6).iterator();
            while (true) {
                IntIterator progression = (IntIterator) iterator;
                if (!progression.hasNext()) {
                    break;
                }
                int level = progression.nextInt();
                // Example: level 3 gets the tag heading-level-3.
                Modifier modifier = NoteSettings.tagged(icons, "heading-level-" + level);
                ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(2029288786, true, new HeadingLambda(level, (byte) 0), composer, 54);
                // The non-short-circuit | calls composer.changed for both values on every pass, so
                // both are always recorded.
                boolean changed = composer.changed(onSelect) | composer.changed(level);
                Object value = composer.rememberedValue();
                // The lambda is rebuilt when onSelect or level differs, or when nothing has been
                // remembered yet (the Empty marker).
                if (changed || value == marker) {
                    value = new HeadingClickLambda((byte) 0, level, onSelect, state);
                    composer.updateRememberedValue(value);
                }
                MenuItems.item(label, (Function0) value, modifier, ComposableLambdaKt.rememberComposableLambda(52090543, true, new HeadingLambda(level, (byte) 1), composer, 54), null, false, null,
                        null, composer, 3078, 496);
            }
            composer.endReplaceGroup();
            ModifierUtils.divider(null, 0.0F, 0L, composer, 0, 7);
            Modifier modifier = NoteSettings.tagged(icons, "heading-level-0");
            ComposableLambda plainLabel = ModifierUtils.plainTextLabel;
            // Only onSelect is compared here, so a different state object alone does not rebuild
            // the clear item's lambda.
            boolean changed = composer.changed(onSelect);
            Object value = composer.rememberedValue();
            if (changed || value == marker) {
                value = new ClearHeadingLambda(onSelect, state, (byte) 0);
                composer.updateRememberedValue(value);
            }
            MenuItems.item(plainLabel, (Function0) value, modifier, ModifierUtils.plainTextIcon, null, false, null, null, composer, 3462, 496);
            return unit;
        }
        composer.skipToGroupEnd();
        return unit;
    }
}

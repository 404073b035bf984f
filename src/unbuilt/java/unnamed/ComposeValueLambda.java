/*
 * A composable lambda whose kind picks what to render from the int value: a localized
 * heading-level label in that level's style, a run of '#' heading markers, a call to
 * showLoadingIndicatorWithLabel, a plain string resource, or the share-password minimum-length
 * message. Every branch except kind 2 reads the changed mask from the second argument and skips
 * its group when shouldExecute declines. Otherwise it reads styles from the NodeHolder provided
 * under CompositionKeys.nodeHolderKey and makes one Text call. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import java.text.NumberFormat;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

public final class ComposeValueLambda implements ComposeFunction {
    /**
     * Selects the branch in invoke: 0 to 4 and 6 have their own cases, and any other value falls
     * to the minimum-length message.
     */
    public final byte kind;
    public final int value;

    /**
     * Always sets kind 2, so instances built here take the showLoadingIndicatorWithLabel branch;
     * flags is not read.
     */
    public ComposeValueLambda(int value, int flags) {
        this.kind = (byte) 2;
        this.value = value;
    }

    public ComposeValueLambda(int value, byte b) {
        this.kind = b;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        String stringResourceWithArgs;
        TextStyle textStyle;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // Passes bit 0 of the changed mask and whether its low two bits differ from 2 to
                // shouldExecute; when it declines, the group is skipped instead of drawn.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The label comes from the heading_level string with the level as its
                    // argument, so value 3 fills in 3.
                    String headingLabel = MutableStateFactory.stringResourceWithArgs(R.string.heading_level, new Object[]{Integer.valueOf(this.value)}, composer);
                    // Levels 1 to 4 map to their own typography styles; 0, negatives and anything
                    // above 4 all use level5.
                    switch (this.value) {
                        case 1:
                            // Each case wraps its consume call in a replaceable group with its own
                            // key and closes it before leaving the switch, so start and end calls
                            // stay paired.
                            composer.startReplaceableGroup(139055632);
                            textStyle = ((NodeHolder) composer.consume(CompositionKeys.nodeHolderKey)).typography.level1;
                            composer.endReplaceableGroup(false);
                            break;
                        case 2:
                            composer.startReplaceableGroup(139057073);
                            textStyle = ((NodeHolder) composer.consume(CompositionKeys.nodeHolderKey)).typography.level2;
                            composer.endReplaceableGroup(false);
                            break;
                        case 3:
                            composer.startReplaceableGroup(139058543);
                            textStyle = ((NodeHolder) composer.consume(CompositionKeys.nodeHolderKey)).typography.level3;
                            composer.endReplaceableGroup(false);
                            break;
                        case 4:
                            composer.startReplaceableGroup(139059952);
                            textStyle = ((NodeHolder) composer.consume(CompositionKeys.nodeHolderKey)).typography.level4;
                            composer.endReplaceableGroup(false);
                            break;
                        default:
                            composer.startReplaceableGroup(139061487);
                            textStyle = ((NodeHolder) composer.consume(CompositionKeys.nodeHolderKey)).typography.level5;
                            composer.endReplaceableGroup(false);
                            break;
                    }
                    // Draws the heading label in the level style chosen above.
                    AlertDialogs.Text(headingLabel, null, 0L, 0L, TextDefaults.DefaultSpan, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 1572864, 0, 131006);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Repeats '#' value times, so value 3 yields "###"; it is drawn in the
                    // heading-marker style and the holder's text color, on a modifier built by
                    // size with 48.
                    String repeat = StringFormats.repeat("#", this.value);
                    LocalKey nodeHolderKey = CompositionKeys.nodeHolderKey;
                    TextStyle markerStyle = ((NodeHolder) composer2.consume(nodeHolderKey)).typography.headingMarker;
                    long color = ((NodeHolder) composer2.consume(nodeHolderKey)).colors.text;
                    AlertDialogs.Text(repeat, ColorFilterKt.size(ModifierCompanion.INSTANCE, 48.0f, 0.0f, 2), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, markerStyle, composer2, 48, 0, 131064);
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 2:
                // This branch checks no changed flags and passes the value with spacing(1)
                // straight to showLoadingIndicatorWithLabel.
                MainActivityKt.showLoadingIndicatorWithLabel(this.value, ComposeUtils2.spacing(1), (Composer) composerArg);
                return Unit.INSTANCE;
            case 3:
                // Kinds 3, 4 and 6 share one body: the value is a string resource id, resolved and
                // drawn with default styling.
                Composer composer3 = (Composer) composerArg;
                int intValue3 = ((Number) changedArg).intValue();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    AlertDialogs.Text(MutableStateFactory.stringResource(this.value, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) composerArg;
                int intValue4 = ((Number) changedArg).intValue();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    AlertDialogs.Text(MutableStateFactory.stringResource(this.value, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            // kind 5 (the settings' saved-percent badge text) moved out with its lines: SavedPercentLabel
            case 6:
                Composer composer6 = (Composer) composerArg;
                int intValue6 = ((Number) changedArg).intValue();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    AlertDialogs.Text(MutableStateFactory.stringResource(this.value, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) composerArg;
                int intValue7 = ((Number) changedArg).intValue();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Here the value is the minimum password length, substituted into
                    // share_note_password_min_length, so 8 fills the message's argument with 8.
                    stringResourceWithArgs = MutableStateFactory.stringResourceWithArgs(R.string.share_note_password_min_length, new Object[]{Integer.valueOf(this.value)}, composer7);
                    AlertDialogs.Text(stringResourceWithArgs, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}

/*
 * One class backs two three-argument Compose lambdas, chosen by the kind set in each constructor.
 * Kind 0 builds a scroll modifier for a ScrollHolder. It remembers a ScrollLambda, keeps it
 * current with rememberUpdated, wraps that in a remembered scroll state and a
 * ScrollableStateWrapper, then passes these to a gestures helper along with the orientation, the
 * enabled check and the direction. Kind 1 draws a padded body-text title for the widget
 * configuration screen, picking the string from whether an account is present and from the enabled
 * flag.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.WidgetConfigurationActivity;

public final class ConfigLambda implements ComposableFunction3 {
    /**
     * Set to 0 by the ScrollHolder constructor and to 1 by the widget constructor; invoke handles
     * any value other than 0 like 1.
     */
    public final byte kind;
    public final Object owner;
    public final Object state;
    public final boolean enabled;

    public ConfigLambda(ScrollHolder owner, boolean enabled, ReadSink state) {
        this.kind = 0;
        this.owner = owner;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Here state holds the Account, which may be null, and enabled chooses between the note
     * wording and the category wording.
     */
    public ConfigLambda(WidgetConfigurationActivity owner, Account state, boolean enabled) {
        this.kind = 1;
        this.owner = owner;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                {
                    ScrollHolder holder = (ScrollHolder) this.owner;
                    OrientationState orientationState = holder.orientation;
                    ReadSink sink = (ReadSink) this.state;
                    UiModifier modifier = (UiModifier) arg0;
                    ComposeContext composer = (ComposeContext) arg1;
                    ((Integer) arg2).intValue();
                    composer.startReplaceGroup(-2137546592);
                    // reverseDirection is true for vertical orientation, or when the layout is not
                    // right-to-left. It is false only for horizontal scrolling in RTL.
                    int rtl = composer.consume(LocalError.layoutDirection) == LayoutDirection.Rtl ? 1 : 0;
                    boolean reverseDirection = (Orientation) orientationState.getValue() == Orientation.Vertical || rtl == 0;
                    boolean holderChanged = composer.changed(holder);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = ComposableDefaults.empty;
                    // The lambda is recreated when the holder changes or nothing is remembered
                    // yet. The three rememberedValue reads hit slots in a fixed order, so this
                    // sequence must stay the same.
                    if (holderChanged || remembered == empty) {
                        remembered = new ScrollLambda(holder, (byte) 7);
                        composer.updateRememberedValue(remembered);
                    }

                    MutableStateHolder updatedState = StateRemembering.rememberUpdated((Action) remembered, composer);
                    Object rememberedState = composer.rememberedValue();
                    // This slot is created once and is not keyed on the holder. It still sees new
                    // lambdas because it wraps the state from rememberUpdated.
                    if (rememberedState == empty) {
                        ValueSetterAction setter = new ValueSetterAction(updatedState, (byte) 7);
                        androidx.compose.foundation.gestures.j scrollState = new androidx.compose.foundation.gestures.j(setter);
                        composer.updateRememberedValue(scrollState);
                        rememberedState = scrollState;
                    }

                    ScrollDeltaState deltaState = (ScrollDeltaState) rememberedState;
                    boolean stateChanged = composer.changed(deltaState) | composer.changed(holder);
                    Object rememberedWrapper = composer.rememberedValue();
                    if (stateChanged || rememberedWrapper == empty) {
                        rememberedWrapper = new ScrollableStateWrapper(deltaState, holder);
                        composer.updateRememberedValue(rememberedWrapper);
                    }

                    // Scrolling is enabled only when enabled is set and maxScroll is non-zero, so
                    // content with nothing to scroll ignores gestures.
                    UiModifier result = androidx.compose.foundation.gestures.s.a((ScrollableStateWrapper) rememberedWrapper,
                            (Orientation) orientationState.getValue(),
                            this.enabled && holder.maxScroll.getFloatValue() != 0.0F, reverseDirection, sink);
                    composer.end(false);
                    return result;
                }
            default:
                {
                    Context context = (WidgetConfigurationActivity) this.owner;
                    Account account = (Account) this.state;
                    boolean excludeRemoteAndReadOnly = this.enabled;
                    ComposeScope scope = (ComposeScope) arg0;
                    ComposeContext composer = (ComposeContext) arg1;
                    int flags = (Integer) arg2;
                    int dummyIndex = WidgetConfigurationActivity.DUMMY_INDEX;
                    scope.getClass();
                    // shouldExecute decides from the incoming flags whether the body runs; if it
                    // does not, the group is skipped.
                    if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                        // With no account the user is asked to choose an account. With an account,
                        // enabled selects the note prompt and otherwise the category prompt.
                        String title = context.getString(account == null ? R.string.widget_choose_account
                                : excludeRemoteAndReadOnly ? R.string.widget_choose_note : R.string.widget_choose_category);
                        title.getClass();
                        TextStyling style = ((ThemeValues) composer.consume(ThemeProvider.localTheme)).bodyStyle;
                        // Only the text, a padding of 16 on IconCatalog.base and the theme's body
                        // style are supplied; the other arguments are zero, null or false.
                        TextComposable.text(
                                title,
                                SizeUtils.padding(IconCatalog.base, 16.0F),
                                0L,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                style,
                                composer,
                                0x30,
                                0,
                                0x1FFFC
                        );
                    } else {
                        composer.skipToGroupEnd();
                    }

                    // Kind 1 returns UnitValue.INSTANCE, whereas kind 0 returns the built
                    // modifier.
                    return UnitValue.INSTANCE;
                }
        }
    }
}

/*
 * Composable content object whose invoke runs one of three bodies, chosen by a byte that each
 * constructor fixes. Constructors store their arguments in shared Object slots in their own order,
 * and invoke casts them back by case. Cases 1 and 2 remember a LambdaDispatchHolder close action
 * and a StateToggleAction built around the onDismiss cell, then hand them to an entry sheet or an
 * image annotation editor. Case 1 also remembers a ConditionalCallbackAction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.EntrySheets;
import org.zalsarel.mobile.ImageScreens;

public final class AccountMenuContent implements ComposeFunction3 {
    /**
     * Fixed by the constructor used: 0 for the account-list form, 1 for the SelectedEntry form and
     * 2 for the ImageItem form, which takes the default branch.
     */
    public final byte caseIndex;
    /**
     * These slots change type by case: primary holds the account list, a SelectedEntry or an
     * ImageItem, so each cast in invoke must match the constructor that filled it.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object label;
    public final Action onAction;
    public final StateCell onDismiss;
    public final Object callback;
    public final Object options;

    /**
     * Argument order does not follow the field names here: onAddFolder lands in secondary and
     * selectedId in label.
     */
    public AccountMenuContent(List accounts, StateCell menuState, Action onAddAccount, Action onAddFolder,
            Action onManageAccounts, String selectedId, Callback onSelect, ApplicationComponent component) {
        this.caseIndex = (byte) 0;
        this.primary = accounts;
        this.onDismiss = menuState;
        this.onAction = onAddAccount;
        this.secondary = onAddFolder;
        this.tertiary = onManageAccounts;
        this.label = selectedId;
        this.callback = onSelect;
        this.options = component;
    }

    /**
     * Case 2 form: secondary carries the inner content for the editor, and options carries the
     * state captured by the close action.
     */
    public AccountMenuContent(ImageItem primary, ComposeFunction3 secondary, Theme tertiary,
            androidx.compose.animation.core.a label, Action onAction, StateCell onDismiss, DpHolder callback,
            StateCell options) {
        this.caseIndex = (byte) 2;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.label = label;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.callback = callback;
        this.options = options;
    }

    /**
     * Case 1 form: label carries the DpHolder, callback the state captured by the close action and
     * options the state wrapped by the conditional callback.
     */
    public AccountMenuContent(SelectedEntry primary, Theme secondary, androidx.compose.animation.core.a tertiary,
            Action onAction, StateCell onDismiss, DpHolder label, StateCell callback, StateCell options) {
        this.caseIndex = (byte) 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.label = label;
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        EmptyValue empty = Composer.Companion.getEmpty();
        switch (this.caseIndex) {
            case 0: {
                // All of this case, the manage-accounts item too, moved to AccountMenuItems.
                return Unit.INSTANCE;
            }
            case 1: {
                SelectedEntry entry = (SelectedEntry) this.primary;
                Theme theme = (Theme) this.secondary;
                androidx.compose.animation.core.a animation = (androidx.compose.animation.core.a) this.tertiary;
                DpHolder dpHolder = (DpHolder) this.label;
                StateCell firstState = (StateCell) this.callback;
                StateCell secondState = (StateCell) this.options;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Skips only when the flags masked by 17 equal 16 and the composer is skipping:
                // flags 16 while skipping go to skipToGroupEnd, while 17 or 0 recompose.
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    // An empty group with its own key keeps the null and non-null branches as
                    // distinct groups.
                    if (entry == null) {
                        composer.startReplaceGroup(610873607);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(610873608);
                        // The non-short-circuit | runs every changed call on each pass, because
                        // each one compares with and stores into its own slot.
                        boolean changed = composer.changedInstance(theme) | composer.changedInstance(animation);
                        Action action = this.onAction;
                        boolean actionChanged = changed | composer.changed(action);
                        Object remembered = composer.rememberedValue();
                        StateCell menuState = onDismiss;
                        // Rebuilt on first composition or when theme, animation or action changed.
                        // menuState, dpHolder and firstState are not compared, so a kept holder
                        // keeps the ones it first captured.
                        if (actionChanged || remembered == empty) {
                            LambdaDispatchHolder holder = new LambdaDispatchHolder(menuState, theme, dpHolder, firstState,
                                    animation, action, (byte) 0);
                            composer.updateRememberedValue(holder);
                            remembered = holder;
                        }
                        Action closeAction = (Action) remembered;
                        // Remembered slots are read in call order, so these blocks must keep their
                        // order on every pass. The toggle is built only once.
                        Object toggle = composer.rememberedValue();
                        if (toggle == empty) {
                            toggle = new StateToggleAction(menuState, (byte) 4);
                            composer.updateRememberedValue(toggle);
                        }
                        Action toggleAction = (Action) toggle;
                        Object conditional = composer.rememberedValue();
                        if (conditional == empty) {
                            // Built once around the cell the constructor stored in options.
                            conditional = new ConditionalCallbackAction(secondState, (byte) 1);
                            composer.updateRememberedValue(conditional);
                        }
                        EntrySheets.EntrySheet(entry, closeAction, toggleAction, (Callback) conditional, null, composer, 3464);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for caseIndex 2: this repeats the case 1 remember pattern without the null
            // check or replace group. It uses close-action byte 1 and toggle byte 10, and feeds
            // ImageAnnotationEditor along with the inner content.
            default: {
                ImageItem image = (ImageItem) this.primary;
                ComposeFunction3 content = (ComposeFunction3) this.secondary;
                Theme theme = (Theme) this.tertiary;
                androidx.compose.animation.core.a animation = (androidx.compose.animation.core.a) this.label;
                DpHolder dpHolder = (DpHolder) this.callback;
                StateCell state = (StateCell) this.options;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    boolean changed = composer.changedInstance(theme) | composer.changedInstance(animation);
                    Action action = this.onAction;
                    boolean actionChanged = changed | composer.changed(action);
                    Object remembered = composer.rememberedValue();
                    StateCell menuState = onDismiss;
                    if (actionChanged || remembered == empty) {
                        LambdaDispatchHolder holder = new LambdaDispatchHolder(menuState, theme, dpHolder, state, animation,
                                action, (byte) 1);
                        composer.updateRememberedValue(holder);
                        remembered = holder;
                    }
                    Action closeAction = (Action) remembered;
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        toggle = new StateToggleAction(menuState, (byte) 10);
                        composer.updateRememberedValue(toggle);
                    }
                    ImageScreens.ImageAnnotationEditor(image, content, closeAction, (Action) toggle, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

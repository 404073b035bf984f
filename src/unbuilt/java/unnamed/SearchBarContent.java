/*
 * Packages the arguments of one of two composable calls so they can be invoked later as a
 * (Composer, Integer) function. The first constructor sets variant 0, and invoke then forwards to
 * NoteListHeader. The second sets variant 1, and invoke then forwards to NoteSearchField.
 * Object-typed fields hold different kinds per variant, so each cast in invoke is only right for
 * the constructor that filled the field.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.core.NoteSearchScope;

public final class SearchBarContent implements Function2 {

    // 0: note list header, 1: note search field
    public final byte variant;
    public final String query;
    public final Function1 onQueryChange;
    public final Function0 onDismiss;
    public final Object owner;
    public final Function1 onValueChange;
    public final Object option;
    public final Object handler;
    public final Object action;
    public final Function0 onClick;
    public final Object decoration;
    public final Object trailing;

    /**
     * Besides the shared query and callbacks, owner keeps the application component, option the
     * list, handler the input state, action onAction, decoration the ComposeFunction and trailing
     * the Function2.
     */
    public SearchBarContent(ApplicationComponent applicationComponent, List list, String query, InputState inputState, Function1 onQueryChange, Function0 onDismiss, Function1 onValueChange, Function0 onClick, Function0 onAction, ComposeFunction decoration, Function2 trailing, int flags) {
        this.variant = 0;
        this.owner = applicationComponent;
        this.option = list;
        this.query = query;
        this.handler = inputState;
        this.onQueryChange = onQueryChange;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.action = onAction;
        this.decoration = decoration;
        this.trailing = trailing;
    }

    /**
     * Here owner keeps the NoteSearchScope, option the Boolean, handler onOptionChange, action the
     * Function1 onAction, decoration the Modifier and trailing the Color2.
     */
    public SearchBarContent(String query, Function1 onQueryChange, Function0 onDismiss, NoteSearchScope scope, Function1 onValueChange, Boolean bool, Function1 onOptionChange, Function1 onAction, Function0 onClick, Modifier modifier, Color2 color, int flags) {
        this.variant = 1;
        this.query = query;
        this.onQueryChange = onQueryChange;
        this.onDismiss = onDismiss;
        this.owner = scope;
        this.onValueChange = onValueChange;
        this.option = bool;
        this.handler = onOptionChange;
        this.action = onAction;
        this.onClick = onClick;
        this.decoration = modifier;
        this.trailing = color;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Arguments are passed back in constructor order, followed by the composer and
                // flags computed by ComposeFlags.updateChangedFlags.
                AudioPlayerKt.NoteListHeader((ApplicationComponent) this.owner, (List) this.option, this.query, (InputState) this.handler, this.onQueryChange, this.onDismiss, this.onValueChange, this.onClick, (Function0) this.action, (ComposeFunction) this.decoration, (Function2) this.trailing, composer, ComposeFlags.updateChangedFlags(9));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Any variant other than 0 takes this path, casting fields to the types the second
                // constructor stored.
                AudioPlayerKt.NoteSearchField(this.query, this.onQueryChange, this.onDismiss, (NoteSearchScope) this.owner, this.onValueChange, (Boolean) this.option, (Function1) this.handler, (Function1) this.action, this.onClick, (Modifier) this.decoration, (Color2) this.trailing, composer2, ComposeFlags.updateChangedFlags(918552577));
                return Unit.INSTANCE;
        }
    }
}

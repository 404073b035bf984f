/*
 * Composes MainActivityKt.NotesNavigation in one of two ways, picked by kind, passing it a
 * captured no-argument action and a one-argument callback. Kind 17 gets the ApplicationComponent
 * directly and composes on every call. Any other kind gets the ZalsaRelApplication, takes its
 * component on each call, and can skip when nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.ZalsaRelApplication;

/**
 * ComposeLambdaWrapper kinds 16 and 17, moved out with their lines: the main screen's themed
 * content (16) and its restart (17), both showing NotesNavigation.
 */
public final class NotesNavigationContent implements Function2 {
    // Selects which composable body invoke() runs.
    public final byte kind;

    /**
     * Cast to ApplicationComponent for kind 17 and to ZalsaRelApplication for every other kind;
     * capture2 and capture3 are cast the same way in both branches.
     */
    public final Object capture1;

    public final Object capture2;

    public final Object capture3;

    public final Object capture4;

    public NotesNavigationContent(final Object o, final Object o2, final Object o3, final Object o4, final byte kind) {
        this.kind = kind;
        this.capture1 = o;
        this.capture2 = o2;
        this.capture3 = o3;
        this.capture4 = o4;
    }

    /**
     * o is the composer and o2 the changed-flags int.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only 17 has its own case, so any other value, 16 included, runs the default branch.
        switch (this.kind) {
            case 17: {
                final ApplicationComponent applicationComponent = (ApplicationComponent) this.capture1;
                final Function0 firstAction = (Function0) this.capture2;
                final Function1 callback = (Function1) this.capture3;
                final Composer composer = (Composer) o;
                ((Integer) o2).getClass();
                // This branch never checks the skipping state, so it composes NotesNavigation
                // whenever it is invoked.
                MainActivityKt.NotesNavigation(applicationComponent, firstAction, callback, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            default: {
                final ZalsaRelApplication zalsaRelApplication = (ZalsaRelApplication) this.capture1;
                final Function0 firstAction = (Function0) this.capture2;
                final Function1 callback = (Function1) this.capture3;
                final Composer composer = (Composer) o;
                final int intValue = (int) o2;
                // Skips only when the changed flags mark the inputs as unchanged and the composer
                // allows skipping. skipToGroupEnd then keeps the earlier output instead of
                // composing NotesNavigation again.
                if ((intValue & 0x3) != 0x2 || !composer.getSkipping()) {
                    MainActivityKt.NotesNavigation(zalsaRelApplication.getComponent(), firstAction, callback, composer, 8);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

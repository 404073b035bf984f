package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.zalsarel.mobile.MainActivity;

/**
 * DispatchTask kind 0, moved out with its lines: the main screen's "add account" callback, which
 * starts the account import on the activity.
 */
public final class AddAccountAction implements Function0 {
    public final Object target;

    public AddAccountAction(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = (MainActivity) this.target;
        int stable = MainActivity.$stable;
        mainActivity.importAccount(null);
        return Unit.INSTANCE;
    }
}

/*
 * Packs many small callbacks into one class. run switches on the kind byte fixed at construction
 * and casts target to the type that case needs, so a target that does not match its kind throws
 * ClassCastException when run. Side-effect cases return Unit.INSTANCE and the rest return a stored
 * or computed value. Any kind without its own case, negative ones included, falls into the default
 * case.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteOpenHelper;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.foundation.gestures.Orientation;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.internal.http2.ErrorCode;

import org.zalsarel.mobile.AudioLinkOpening;
import org.zalsarel.mobile.DeckLinkOpening;

public final class SwitchingCallback implements BeforeChangeListener {
    public final Object target;
    public final byte kind;

    /**
     * This constructor always selects kind 3 and discards its long argument.
     */
    public SwitchingCallback(ValueProvider provider, long ignored) {
        this.kind = 3;
        this.target = provider;
    }

    public SwitchingCallback(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // unnamed.BeforeChangeListener
    public final Object run() {
        Object target = this.target;
        switch (kind) {
            case 0:
                CommonUtils.cancel(((androidx.compose.ui.platform.c) target).h, null);
                return Unit.INSTANCE;
            case 1:
                DrawInvalidation.invalidate((ObservedNode) target);
                return Unit.INSTANCE;
            case 2:
                return ((StateValue) target).read();
            case 3:
                return ((ValueHolder) (ValueProvider) target).value;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 and 14 return a boxed boolean that is true only when the target is the
                // one enum constant tested.
                return AccountIcons.box((AudioLinkOpening) target == AudioLinkOpening.INTERNAL);
            case 6: {
                ((PendingEntry) target).value.getClass();
                throw new ClassCastException();
            }
            case 7: {
                // Returns the counter's next value but never 0: when getAndIncrement yields 0, as
                // on first use of a counter starting at 0 or after it wraps round to 0, the loop
                // takes the following value, so a fresh counter at 0 returns 1.
                AtomicLong nextId = ((SelectionLayoutState) target).nextId;
                long andIncrement = nextId.getAndIncrement();
                while (andIncrement == 0L) {
                    andIncrement = nextId.getAndIncrement();
                }
                return andIncrement;
            }
            case 8:
                return (LaunchResult) target;
            case 9: {
                // A listener read from the target runs when present; TRUE is returned either way.
                BeforeChangeListener listener = ((androidx.compose.foundation.d) target).Q;
                if (listener != null) {
                    listener.run();
                }
                return Boolean.TRUE;
            }
            case 10: {
                ViewHost viewHost = (ViewHost) target;
                // When Offsets.isEqual(0L, 0L) holds, the size comes from the context hosting the
                // view; otherwise the packed size is 0 and the dp size is derived from a zero
                // size.
                boolean equal = Offsets.isEqual(0L, 0L);
                View view = viewHost.view;
                if (equal) {
                    Context context = null;
                    Object found = null;
                    Context viewContext = view.getContext();
                    // Walk the wrapper chain to the hosting activity, input method service or application.
                    ContextWrapper wrapper;
                    for (Context current = viewContext; current instanceof ContextWrapper; current = wrapper.getBaseContext()) {
                        if (current instanceof Activity || current instanceof InputMethodService
                                || current instanceof Application) {
                            context = current;
                            found = context;
                            break;
                        }
                        wrapper = (ContextWrapper) current;
                        // The walk also ends when a wrapper has no base context, which leaves
                        // found null.
                        if (wrapper.getBaseContext() == null) {
                            break;
                        }
                    }
                    if (found != null) {
                        MetricsCalculators.INSTANCE.getClass();
                        MetricsDefaults defaults = MetricsDefaults.INSTANCE;
                        MetricsDecorator decorator = MetricsDefaults.decorator;
                        decorator.getClass();
                        int sdk = Build.VERSION.SDK_INT;
                        // Window bounds come from a calculator chosen by SDK level: 34 and up, 30
                        // to 33, or below 30.
                        WindowBounds windowBounds = (sdk >= 34 ? Api34Metrics.INSTANCE : sdk >= 30 ? Api30Metrics.INSTANCE : LegacyMetrics.INSTANCE).compute(context, decorator.config);
                        int width = windowBounds.bounds().width();
                        // The pixel size packs width into the high 32 bits and height into the low
                        // 32 bits, so 1080 by 2400 becomes (1080 << 32) | 2400; masking the height
                        // stops a negative value from overwriting the width bits.
                        long size = 0xffffffffL & windowBounds.bounds().height() | (long) width << 32;
                        long dpSize = ModifierUtils.density(context).toDpSize(SizeConversions.toSize(size));
                        return new WindowSizeInfo(size, dpSize);
                    }
                    // Without a hosting context, the configuration's dp screen size is converted
                    // to pixels. The code reads each 32-bit half of that result as float bits and
                    // truncates it to int before repacking it like the branch above, so 411.4
                    // becomes 411.
                    Configuration configuration = viewContext.getResources().getConfiguration();
                    Density density = ModifierUtils.density(viewContext);
                    long dpSize = CommonUtils.pack(configuration.screenWidthDp, configuration.screenHeightDp);
                    long pxSize = density.toPxSize(dpSize);
                    int width = (int) Float.intBitsToFloat((int) (pxSize >> 32));
                    long size = 0xffffffffL & (int) Float.intBitsToFloat((int) (pxSize & 0xffffffffL)) | (long) width << 32;
                    return new WindowSizeInfo(size, dpSize);
                }
                long dpSize = ModifierUtils.density(view.getContext()).toDpSize(SizeConversions.toSize(0L));
                return new WindowSizeInfo(0L, dpSize);
            }
            case 11:
                return ((DualHolder) target).open(":memory:");
            case 12: {
                Orientation orientation = (Orientation) target;
                return new OrientedValue(orientation, 0.0f);
            }
            case 13:
                return ((LazyValue) target).get();
            case 14:
                return AccountIcons.box((DeckLinkOpening) target == DeckLinkOpening.ZALSAREL);
            case 15:
                ((CloseableResource) target).close();
                return Unit.INSTANCE;
            case 16: {
                androidx.compose.material3.l drawerState = (androidx.compose.material3.l) target;
                // The result is 400 converted to pixels with the density held by the target. When
                // that density is null, Checks.fail gets a message naming the target, and result
                // is still null if that call returns.
                Density density = (Density) drawerState.c.getValue();
                Object result = null;
                if (density != null) {
                    ThresholdSet thresholds = Thresholds.INSTANCE;
                    result = density.toPx(400.0f);
                } else {
                    Checks.fail("The density on DrawerState (", drawerState,
                            ") was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?");
                }
                return result;
            }
            case 17:
                ((InteractionRippleNode) target).refresh();
                return Unit.INSTANCE;
            case 18: {
                DatabaseConfig config = (DatabaseConfig) target;
                String name = config.name;
                SQLiteOpenHelper helper;
                // The no-backup directory is used only when a name is given and the config asks
                // for it, and the helper then gets the file's absolute path. A null no-backup
                // directory makes requireNonNull throw. On the other path the name is passed
                // through unchanged, null included.
                if (name != null && config.useNoBackupDirectory) {
                    Context context = config.context;
                    context.getClass();
                    File noBackupFilesDir = context.getNoBackupFilesDir();
                    File file = new File(Objects.requireNonNull(noBackupFilesDir), name);
                    helper = new androidx.sqlite.db.framework.a(config.context, file.getAbsolutePath(), new MultiHolder((byte) 29), config.callback, config.allowDataLossOnRecovery);
                } else {
                    Context context = config.context;
                    String databaseName = config.name;
                    MultiHolder multiHolder = new MultiHolder((byte) 29);
                    OpenCallback callback = config.callback;
                    boolean allowDataLoss = config.allowDataLossOnRecovery;
                    helper = new androidx.sqlite.db.framework.a(context, databaseName, multiHolder, callback, allowDataLoss);
                }
                // Write-ahead logging is set after construction on both paths.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            case 19:
                return (List) target;
            case 20: {
                MultiplexedConnection connection = (MultiplexedConnection) target;
                connection.getClass();
                try {
                    // A failed ping write does not propagate: the IOException fails the connection
                    // with PROTOCOL_ERROR as both error codes, and Unit is returned either way.
                    connection.writer.sendPing(2, 0, false);
                } catch (IOException e) {
                    ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                    connection.failConnection(errorCode, errorCode, e);
                }
                return Unit.INSTANCE;
            }
            case 21:
                return androidx.compose.animation.core.e.g(((ValueSource) target).current());
            case 22: {
                // Kinds 22 and 23 fetch the input method service from the view's context; getClass
                // throws NullPointerException before the cast if that service is null.
                Object systemService = ((View) ((ViewRef) target).view).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            }
            case 23: {
                Object systemService2 = ((View) ((DualHolder) target).owner).getContext().getSystemService("input_method");
                systemService2.getClass();
                return (InputMethodManager) systemService2;
            }
            case 24: {
                androidx.room.d database = ((androidx.room.a) target).a;
                return !database.j() || database.n();
            }
            case 25: {
                LayoutDelegate layoutDelegate = ((androidx.compose.ui.node.b) target).L;
                // needsLayout is set unconditionally; the lookahead node is touched only when it
                // is present.
                layoutDelegate.measurePassDelegate.needsLayout = true;
                androidx.compose.ui.node.c cVar = layoutDelegate.lookaheadNode;
                if (cVar != null) {
                    cVar.y = true;
                }
                return Unit.INSTANCE;
            }
            case 26: {
                CloseableLiveData closeableLiveData = (CloseableLiveData) target;
                // The pending task starts only when stopped is false and a task exists; otherwise
                // nothing happens.
                if (!(Boolean) closeableLiveData.stopped.getValue()) {
                    PendingTask pending = closeableLiveData.pending;
                    if (pending != null) {
                        pending.start();
                    }
                }
                return Unit.INSTANCE;
            }
            case 27:
                return ((LazyLayoutInfo2) ((androidx.compose.foundation.lazy.grid.b) target).e.getValue()).value;
            case 28: {
                View view2 = ((InputHost) target).view;
                // The connection is built on the host view with fullEditor set to false.
                return new BaseInputConnection(view2, false);
            }
            default: {
                ObjectMapHolder objectMapHolder = (ObjectMapHolder) ((StoreOwner) target).registry.holder;
                // A disabled holder is left untouched. Otherwise, entering while already entered
                // reaches Errors.fail; the entries are then cleared and the holder is marked
                // entered, so the next entry is reported.
                if (!objectMapHolder.disabled) {
                    if (objectMapHolder.entered) {
                        Errors.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    objectMapHolder.clearEntries();
                    objectMapHolder.entered = true;
                }
                return Unit.INSTANCE;
            }
        }
    }
}

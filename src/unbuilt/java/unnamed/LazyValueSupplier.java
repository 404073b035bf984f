/*
 * invoke returns a new value for the kind byte fixed at construction, so one class can serve as
 * many separate initializers. Most kinds wrap a starting value in StringResources.mutableStateOf,
 * and some return null, TRUE or the unit value. Kind 12 builds a vector icon, kinds 18 and 19 look
 * up SQLite methods by reflection, and kind 20 throws. Kinds not listed, such as 21 to 23, fall to
 * the default and return unit.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.time.Instant;
import java.util.ArrayList;

import kotlin.Pair;

import org.zalsarel.mobile.AnnotationTool;
import org.zalsarel.mobile.ImageAnnotationEditorKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.InsertDateKind;

/**
 * Supplies one of several fixed values, chosen by kind.
 */
public final class LazyValueSupplier implements SelectCallback {
    public final byte kind;

    /**
     * The receiver argument is not stored; only kind affects invoke.
     */
    public LazyValueSupplier(androidx.room.a receiver, byte kind) {
        this.kind = kind;
    }

    public LazyValueSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0: {
                return StringResources.mutableStateOf(null);
            }
            case 1: {
                return StringResources.mutableStateOf(null);
            }
            case 2: {
                return StringResources.mutableStateOf(Boolean.FALSE);
            }
            case 3: {
                return StringResources.mutableStateOf("");
            }
            case 4: {
                return StringResources.mutableStateOf("");
            }
            case 5: {
                return StringResources.mutableStateOf(null);
            }
            case 6: {
                // Epoch seconds one hour from now, rounded down to a whole minute by integer
                // division: 4600 becomes 76 times 60, which is 4560.
                return StringResources.mutableStateOf(Long.valueOf(Instant.now().plusSeconds(3600L).getEpochSecond()/60*60));
            }
            case 7: {
                return StringResources.mutableStateOf(Boolean.FALSE);
            }
            case 8: {
                return null;
            }
            case 9: {
                return unit;
            }
            case 10: {
                return unit;
            }
            case 11: {
                return unit;
            }
            case 12: {
                // Builds a 24 by 24 icon named Heading that holds one filled path; a fresh icon is
                // built on each call.
                ImageVectorBuilder iconb = new ImageVectorBuilder(
                        "Heading",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        224);
                SolidBrush fillColor = new SolidBrush(-72057594037927936L);
                PathBuilder path = new PathBuilder((byte) 1);
                // The path traces an H: two 3-unit-wide uprights from y 4 to y 20 at x 5 and x 16,
                // joined by a bar between y 10.5 and y 13.5.
                path.moveTo(5.0f, 4.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(6.5f);
                path.horizontalLineToRelative(8.0f);
                path.verticalLineTo(4.0f);
                path.horizontalLineToRelative(3.0f);
                path.verticalLineToRelative(16.0f);
                path.horizontalLineToRelative(-3.0f);
                path.verticalLineToRelative(-6.5f);
                path.horizontalLineTo(8.0f);
                path.verticalLineTo(20.0f);
                path.horizontalLineTo(5.0f);
                path.close();
                ImageVectorBuilder.addPath(
                        iconb,
                        path.nodes,
                        fillColor,
                        null,
                        0.0f,
                        0,
                        0,
                        4.0f);
                return iconb.build();
            }
            case 13: {
                return Boolean.TRUE;
            }
            case 14: {
                return StringResources.mutableStateOf("");
            }
            case 15: {
                return StringResources.mutableStateOf(Boolean.FALSE);
            }
            case 16: {
                return StringResources.mutableStateOf(null);
            }
            case 17: {
                return StringResources.mutableStateOf(null);
            }
            case 18: {
                try {
                    // Looks up getThreadSession declared on SQLiteDatabase and lifts access checks
                    // with setAccessible; any Throwable, such as a missing method, yields null.
                    Method threadSessionMethod = SQLiteDatabase.class
                            .getDeclaredMethod("getThreadSession", new Class[0]);
                    threadSessionMethod.setAccessible(true);
                    return threadSessionMethod;
                } catch (Throwable e) {
                    return null;
                }
            }
            case 19: {
                try {
                    // Starts from the method held in SqliteReflection.threadSessionMethod and
                    // searches the class it returns for beginTransaction taking int,
                    // SQLiteTransactionListener, int and CancellationSignal. A null method, a null
                    // return type or any Throwable gives null.
                    Method threadSessionMethod = (Method) SqliteReflection.threadSessionMethod.getValue();
                    if (threadSessionMethod != null) {
                        Class beginTransactionMethod = threadSessionMethod.getReturnType();
                        if (beginTransactionMethod != null) {
                            Class<?>[] parameterTypes = new Class[]{
                                    Integer.TYPE,
                                    SQLiteTransactionListener.class,
                                    Integer.TYPE,
                                    CancellationSignal.class};
                            return beginTransactionMethod.getDeclaredMethod(
                                    "beginTransaction",
                                    parameterTypes);
                        }
                    }

                    return null;
                } catch (Throwable e) {
                    return null;
                }
            }
            case 20: {
                // Always throws, with a message naming the missing LocalHostDefaultProvider.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 24: {
                // Returns the shared DefaultScopeValue instance, not the dispatcher read just
                // above.
                Dispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                return DefaultScopeValue.INSTANCE;
            }
            case 25: {
                return StringResources.mutableStateOf(InsertDateKind.DATE);
            }
            case 26: {
                return null;
            }
            case 27: {
                return new SizeValue(48.0f);
            }
            default: {
                return unit;
            }
        }
    }
}

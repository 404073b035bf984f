/*
 * Returns a fixed default chosen by the kind byte given at construction, through the
 * getDefaultValue method of BeforeChangeListener. Most kinds return a constant, a ProvidedValue
 * wrapper, the shared Unit or null. A few build a new object on each call, such as an icon or a
 * Dp, and several throw an IllegalStateException naming a CompositionLocal that is not present.
 * Kinds 12 and 13 look up hidden SQLite methods by reflection, and kind 13 starts from the method
 * held in SqliteConnection.threadSessionMethod. Any kind not listed, including negative bytes,
 * falls to the default branch.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;
import java.time.Instant;

// Supplies one of several default values, selected by kind.
public final class DefaultValueProvider2
implements BeforeChangeListener {

    /**
     * Selects the branch in getDefaultValue and stays fixed for the object's lifetime.
     */
    public final byte kind;

    public DefaultValueProvider2(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.BeforeChangeListener
    public final Object getDefaultValue() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Method method = null;
        switch (kind) {
            case 0: {
                return ProvidedValue.of("");
            }
            case 1: {
                return ProvidedValue.of("");
            }
            case 2: {
                return ProvidedValue.of(null);
            }
            case 3: {
                // One hour from now, rounded down to the whole minute.
                return ProvidedValue.of(Instant.now().plusSeconds(3600L).getEpochSecond() / 60L * 60L);
            }
            case 4: {
                return ProvidedValue.of(Boolean.FALSE);
            }
            case 5: {
                return Float.valueOf(1f);
            }
            case 6:
            case 7:
            case 8: {
                return unit;
            }
            case 9: {
                return Boolean.TRUE;
            }
            case 10: {
                // The single filled path traces two vertical bars, x 5 to 8 and x 16 to 19,
                // running from y 4 to 20 and joined by a crossbar from y 10.5 to 13.5.
                IconBuilder builder = new IconBuilder("Heading", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 224);
                SolidFill fill = new SolidFill(ColorDefaults.black);
                int fillType = PathFillType.nonZero;
                PathBuilder path = new PathBuilder((byte) 1);
                path.moveTo(5.0F, 4.0F);
                path.horizontalLineToRelative(3.0F);
                path.verticalLineToRelative(6.5F);
                path.horizontalLineToRelative(8.0F);
                path.verticalLineTo(4.0F);
                path.horizontalLineToRelative(3.0F);
                path.verticalLineToRelative(16.0F);
                path.horizontalLineToRelative(-3.0F);
                path.verticalLineToRelative(-6.5F);
                path.horizontalLineTo(8.0F);
                path.verticalLineTo(20.0F);
                path.horizontalLineTo(5.0F);
                path.close();
                IconBuilder.addPath(builder, path.nodes, fill, 0.0F, 0, 4.0F);
                return builder.build();
            }
            case 11: {
                return Boolean.FALSE;
            }
            case 12: {
                try {
                    // getThreadSession is not public, so it is fetched by name and made accessible
                    // before use.
                    Method threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    threadSession.setAccessible(true);
                    method = threadSession;
                }
                catch (Throwable e) {
                }
                return method;
            }
            case 13: {
                try {
                    Method threadSessionMethod = (Method) SqliteConnection.threadSessionMethod.getValue();
                    if (threadSessionMethod != null) {
                        // The session class is taken from the thread-session method's return type
                        // rather than looked up by name.
                        Class<?> sessionClass = threadSessionMethod.getReturnType();
                        if (sessionClass != null) {
                            // The parameter list must match beginTransaction(int,
                            // SQLiteTransactionListener, int, CancellationSignal) exactly, or
                            // getDeclaredMethod throws and null is returned.
                            Class<?>[] parameterTypes = new Class[4];
                            Class<?> intType = parameterTypes[0] = int.class;
                            parameterTypes[1] = SQLiteTransactionListener.class;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = CancellationSignal.class;
                            method = sessionClass.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                }
                catch (Throwable e) {
                }
                return method;
            }
            case 14: {
                // This kind has no usable default, so asking for it throws.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            }
            case 15: {
                LocalKey key = LocalsHolder.key;
                return EmptyLocalProvider.INSTANCE;
            }
            case 16: {
                return null;
            }
            case 17: {
                // The fixed size 48 is returned wrapped as a Dp.
                return new Dp(48f);
            }
            case 18:
            case 19: {
                return unit;
            }
            case 20: {
                return new androidx.compose.ui.node.b(3);
            }
            case 21: {
                return null;
            }
            case 22: {
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            }
            case 23:
            case 24: {
                return null;
            }
            case 25: {
                LocalKey key = SavedStateHolder.key;
                return CoroutineDefaults.dispatcher;
            }
            case 26: {
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            }
            case 27: {
                return ProvidedValue.of(0);
            }
            case 28: {
                return ProvidedValue.of(Boolean.FALSE);
            }
            default: {
                return ProvidedValue.of(Boolean.FALSE);
            }
        }
    }

    public DefaultValueProvider2(androidx.room.a database, byte kind) {
        this.kind = kind;
    }
}

/*
 * Returns a default value chosen by the kind byte on each invoke: random numbers, fresh UUIDs,
 * constants, new mutable state holders, or an exception. Each call builds new holders and UUIDs,
 * so two callers never share one.
 */
package unnamed;

import java.util.UUID;

import kotlin.collections.EmptyList;

public final class DefaultValueProvider implements Action {
    public final byte kind;

    public DefaultValueProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch(kind) {
           case 0:
              // nextInt gives 0 to 2147418111, so the result runs from 65536 to 2147483647 and is
              // never below 65536.
              return RandomSource.implementation.getRandom().nextInt(2147418112) + 65536;
           case 1:
              return UUID.randomUUID().toString();
           case 2:
              return UUID.randomUUID();
           case 3:
              return "DEFAULT_TEST_TAG";
           case 4:
              return UUID.randomUUID();
           case 5:
           case 6:
           case 7:
              return unit;
           case 8:
              return 1.0F;
           case 9:
              return MutableStateFactory.of(Boolean.FALSE);
           case 10:
              return new Color2(5620469498617266176L);
           case 11:
           case 12:
              return null;
           case 13:
              return MutableStateFactory.of("");
           case 14:
              return MutableStateFactory.of(EmptyList.INSTANCE);
           case 15:
              return 1;
           case 16:
              return unit;
           case 17:
              return new androidx.compose.ui.node.b(2);
           case 18:
           case 19:
              return null;
           case 20:
              // Kinds 20 and 21 throw instead of returning, so reaching them means no value was
              // provided.
              throw new IllegalStateException("CompositionLocal LocalOwner not present");
           case 21:
              throw PathBuilderKt.createException("Unexpected call to default provider");
           case 22:
              return MutableStateFactory.of(Boolean.FALSE);
           case 23:
           case 24:
              return 0.0F;
           case 25:
              return MutableStateFactory.of(null);
           case 26:
              return MutableStateFactory.of(null);
           case 27:
              return MutableStateFactory.of("");
           case 28:
              return MutableStateFactory.of(Boolean.FALSE);
           // Any kind not listed, including negative bytes, gets a new holder of null.
           default:
              return MutableStateFactory.of(null);
        }
    }
}

/*
 * Holds default JSON serialization settings and builds from them an ordered, read-only list of
 * type adapter factories. buildFactories puts a few fixed entries, the object adapter and the
 * excluder first. User factories and hierarchy factories follow, each in reverse order of
 * registration. Next come fixed entries from b, number adapters, AtomicLong and AtomicLongArray
 * adapters, a date adapter, optional java.time support and the sql entries. Collection, map,
 * annotation and reflective factories close the list and share one ConstructorLookup.
 * BUILT_IN_FACTORIES is that list for a default instance with no custom constructors.
 */
package unnamed;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.ArrayTypeAdapter;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.bind.JavaTimeTypeAdapters;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.NumberTypeAdapter;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.b;
import com.google.gson.internal.sql.a;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class JsonAdapterSetup {
    public static final LongPolicy DEFAULT_LONG_SERIALIZATION_POLICY = LongPolicy.DEFAULT;
    public static final FieldNamer DEFAULT_FIELD_NAMING_POLICY = FieldNamingPolicy.IDENTITY;
    public static final NumberStrategy DOUBLE_NUMBER_POLICY = ToNumberPolicy.DOUBLE;
    public static final NumberStrategy LAZY_NUMBER_POLICY = ToNumberPolicy.LAZILY_PARSED_NUMBER;
    public static final ConstructorLookup EMPTY_FACTORIES = new ConstructorLookup(Collections.emptyMap(), Collections.emptyList());
    public static final JsonAdapterAnnotationTypeAdapterFactory JSON_ADAPTER_FACTORY = new JsonAdapterAnnotationTypeAdapterFactory(EMPTY_FACTORIES);
    /**
     * DEFAULT_INSTANCE must stay below the policy constants its field initializers read and above
     * BUILT_IN_FACTORIES, which calls buildFactories on it; static fields initialize in textual
     * order, so moving it up would leave those instance fields null.
     */
    public static final JsonAdapterSetup DEFAULT_INSTANCE = new JsonAdapterSetup();
    public static final List BUILT_IN_FACTORIES = DEFAULT_INSTANCE.buildFactories(EMPTY_FACTORIES, JSON_ADAPTER_FACTORY);
    public final Excluder excluder = Excluder.h;
    public final FieldNamer fieldNamingStrategy = DEFAULT_FIELD_NAMING_POLICY;
    public final HashMap instanceCreators = new HashMap();
    public final ArrayList factories = new ArrayList();
    public final ArrayList hierarchyFactories = new ArrayList();
    public boolean serializeNulls = false;
    public final LongPolicy longSerializationPolicy = DEFAULT_LONG_SERIALIZATION_POLICY;
    public final NumberStrategy objectToNumberStrategy = DOUBLE_NUMBER_POLICY;
    public final NumberStrategy numberToNumberStrategy = LAZY_NUMBER_POLICY;
    public final ArrayDeque calls = new ArrayDeque();

    /**
     * Returns an unmodifiable snapshot: an empty collection gives emptyList, a single element
     * gives a singletonList of it, and anything larger is copied through toArray, so later changes
     * to the source are not seen.
     */
    public static List toUnmodifiableList(AbstractCollection collection) {
        if (collection.isEmpty()) {
            return Collections.emptyList();
        }
        if (collection.size() == 1) {
            return Collections.singletonList(collection instanceof List ? ((List) collection).get(0) : collection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList(collection.toArray()));
    }

    public final List buildFactories(ConstructorLookup constructors, JsonAdapterAnnotationTypeAdapterFactory jsonAdapterAnnotationTypeAdapterFactory) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(b.B);
        arrayList.add(ObjectTypeAdapter.d(this.objectToNumberStrategy));
        arrayList.add(this.excluder);
        ArrayList userFactories = this.factories;
        if (!userFactories.isEmpty()) {
            // Reversing puts the most recently added factory first, so with A then B registered
            // the list holds B before A.
            ArrayList reversedFactories = new ArrayList(userFactories);
            Collections.reverse(reversedFactories);
            arrayList.addAll(reversedFactories);
        }
        ArrayList userHierarchyFactories = this.hierarchyFactories;
        if (!userHierarchyFactories.isEmpty()) {
            ArrayList reversedHierarchyFactories = new ArrayList(userHierarchyFactories);
            Collections.reverse(reversedHierarchyFactories);
            arrayList.addAll(reversedHierarchyFactories);
        }
        List list = a.a;
        arrayList.add(b.r);
        arrayList.add(b.g);
        arrayList.add(b.d);
        arrayList.add(b.e);
        arrayList.add(b.f);
        com.google.gson.b longAdapter = b.k;
        arrayList.add(b.e(Long.TYPE, Long.class, longAdapter));
        arrayList.add(b.e(Double.TYPE, Double.class, b.m));
        arrayList.add(b.e(Float.TYPE, Float.class, b.l));
        ToNumberPolicy toNumberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        NumberStrategy numberStrategy = this.numberToNumberStrategy;
        // With the default numberToNumberStrategy, LAZILY_PARSED_NUMBER, the shared
        // NumberTypeAdapter.b is used; any other strategy gets its own adapter from
        // NumberTypeAdapter.d.
        arrayList.add(numberStrategy == toNumberPolicy ? NumberTypeAdapter.b : NumberTypeAdapter.d(numberStrategy));
        arrayList.add(b.h);
        arrayList.add(b.i);
        // The adapter from b.k is reused for AtomicLong and AtomicLongArray, so these follow the
        // same long handling as Long.
        arrayList.add(b.d(AtomicLong.class, b.a(longAdapter)));
        arrayList.add(b.d(AtomicLongArray.class, b.b(longAdapter)));
        arrayList.add(b.j);
        arrayList.add(b.n);
        arrayList.add(b.s);
        arrayList.add(b.t);
        arrayList.add(b.o);
        arrayList.add(b.p);
        arrayList.add(b.q);
        arrayList.add(b.u);
        arrayList.add(b.v);
        arrayList.add(b.x);
        arrayList.add(b.y);
        arrayList.add(b.A);
        arrayList.add(b.w);
        arrayList.add(b.b);
        arrayList.add(DefaultDateTypeAdapter.c);
        arrayList.add(b.z);
        AdapterFactory javaTimeFactory = null;
        // java.time support is optional: if creating JavaTimeTypeAdapters reflectively throws a
        // ReflectiveOperationException or LinkageError, javaTimeFactory stays null and the list is
        // built without it.
        try {
            com.google.gson.b timeAdapter = JavaTimeTypeAdapters.a;
            ((JavaTimeTypeAdapters) ((AdapterProvider) JavaTimeTypeAdapters.class.getDeclaredConstructor(null).newInstance(null))).getClass();
            javaTimeFactory = JavaTimeTypeAdapters.j;
        } catch (ReflectiveOperationException | LinkageError unused) {
        }
        if (javaTimeFactory != null) {
            arrayList.add(javaTimeFactory);
        }
        arrayList.addAll(a.a);
        arrayList.add(ArrayTypeAdapter.c);
        arrayList.add(b.a);
        arrayList.add(new CollectionTypeAdapterFactory(constructors));
        arrayList.add(new MapTypeAdapterFactory(constructors));
        arrayList.add(jsonAdapterAnnotationTypeAdapterFactory);
        arrayList.add(b.C);
        // The entries queued in calls are snapshotted here for the reflective factory; with none
        // queued this is an empty list.
        List unmodifiableList = toUnmodifiableList(this.calls);
        FieldNamer namingStrategy = this.fieldNamingStrategy;
        Excluder excluder = this.excluder;
        // The reflective factory goes last and receives the same constructors, excluder and
        // annotation factory used by earlier entries.
        arrayList.add(new ReflectiveTypeAdapterFactory(constructors, namingStrategy, excluder, jsonAdapterAnnotationTypeAdapterFactory, unmodifiableList));
        arrayList.trimToSize();
        // trimToSize drops spare capacity before the list is wrapped read-only, so callers cannot
        // add or remove factories.
        return Collections.unmodifiableList(arrayList);
    }
}

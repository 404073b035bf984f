/*
 * Classifies a lifecycle observer class as type 1 or 2 and memoizes the answer in callbackCache.
 * For each type-2 class, handlerCache keeps either the wrapped constructor of a generated adapter
 * class or a list merged from its observer supertypes' entries. getObserverType tries the adapter
 * lookup first, then a reflective scan for OnLifecycleEvent methods, then recurses into the
 * superclass and interfaces, so supertypes are classified and cached before a subclass reads their
 * handlerCache entries. instantiateAdapter invokes such a constructor on an observer instance.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ObserverInfoCache {
    /**
     * Maps each classified Class to its Integer type, shared statically across all calls.
     */
    public static final HashMap callbackCache = new HashMap();
    public static final HashMap handlerCache = new HashMap();

    public static void instantiateAdapter(Constructor constructor, LifecycleObserver observer) {
        try {
            // the created adapter is always rejected
            constructor.newInstance(observer).getClass();
            throw new ClassCastException();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Every return path records the result in callbackCache, so a repeat call for the same class
     * is a single map lookup.
     */
    public static int getObserverType(Class klass) {
        Integer cachedType = (Integer) callbackCache.get(klass);
        if (cachedType != null) {
            return cachedType;
        } else {
            String canonicalName = klass.getCanonicalName();
            // The type stays 1 when the canonical name is null, as for anonymous and local
            // classes, which skip every lookup.
            int type = 1;
            if (canonicalName != null) {
                Constructor adapterConstructor = null;
                boolean hasLifecycleMethods;
                try {
                    Package classPackage = klass.getPackage();
                    String className = klass.getCanonicalName();
                    String packageName;
                    if (classPackage != null) {
                        packageName = classPackage.getName();
                    } else {
                        packageName = "";
                    }

                    packageName.getClass();
                    if (packageName.length() == 0) {
                        className.getClass();
                    } else {
                        className.getClass();
                        // For class a.b.Outer.Inner in package a.b, the cut removes 3 + 1
                        // characters, leaving Outer.Inner, which goes through
                        // StringRepeater.replace with "." and "_" before _LifecycleAdapter is
                        // appended.
                        className = className.substring(packageName.length() + 1);
                    }

                    className.getClass();
                    String adapterClassName = StringRepeater.replace(className, ".", "_").concat("_LifecycleAdapter");
                    String fullAdapterName;
                    if (packageName.length() == 0) {
                        fullAdapterName = adapterClassName;
                    } else {
                        fullAdapterName = packageName + "." + adapterClassName;
                    }

                    // A missing adapter class throws ClassNotFoundException, which leaves
                    // adapterConstructor null and falls through to the reflective scan; an adapter
                    // without a constructor taking exactly klass ends in the RuntimeException
                    // below.
                    Class adapterClass = Class.forName(fullAdapterName);
                    adapterConstructor = adapterClass.getDeclaredConstructor(klass);
                    if (!adapterConstructor.isAccessible()) {
                        adapterConstructor.setAccessible(true);
                    }

                } catch (ClassNotFoundException e) {
                    // no generated adapter exists for this class
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException(e);
                }

                if (adapterConstructor != null) {
                    handlerCache.put(klass, ObjectEquality.create(adapterConstructor));
                    type = 2;
                } else {
                    LifecycleReflector reflector = LifecycleReflector.instance;
                    HashMap hasAnnotationCache = reflector.hasAnnotationCache;
                    Boolean cachedHasMethods = (Boolean) hasAnnotationCache.get(klass);
                    // Only a negative result is written to hasAnnotationCache here; a positive one
                    // hands the whole method array to reflector.storeMethods instead.
                    if (cachedHasMethods == null) {
                        Method[] declaredMethods;
                        try {
                            // NoClassDefFoundError, thrown when a method signature refers to a
                            // class that cannot be loaded, is rethrown as
                            // IllegalArgumentException.
                            declaredMethods = klass.getDeclaredMethods();
                        } catch (NoClassDefFoundError e) {
                            throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                        }

                        int len = declaredMethods.length;
                        int index = 0;
                        hasLifecycleMethods = false;
                        // The loop stops at the first method annotated with OnLifecycleEvent,
                        // since one is enough to keep type 1.
                        while (index < len) {
                            Method method = declaredMethods[index];
                            OnLifecycleEvent annotation = (OnLifecycleEvent) method.getAnnotation(OnLifecycleEvent.class);
                            if (annotation != null) {
                                reflector.storeMethods(klass, declaredMethods);
                                hasLifecycleMethods = true;
                                break;
                            } else {
                                ++index;
                            }
                        }
                        if (!hasLifecycleMethods) {
                            hasAnnotationCache.put(klass, Boolean.FALSE);
                        }
                    }
                    else {
                        hasLifecycleMethods = cachedHasMethods;
                    }

                    List handlers = null;
                    // A class with its own annotated methods stays type 1 without consulting
                    // supertypes; otherwise it can become type 2 only through its observer
                    // supertypes.
                    if (!hasLifecycleMethods) {
                        Class superclass = klass.getSuperclass();
                        if (superclass != null && LifecycleObserver.class.isAssignableFrom(superclass)) {
                            superclass.getClass();
                            // Any observer supertype of type 1 makes this class type 1 at once;
                            // the recursive call also caches a type-2 supertype's handlerCache
                            // entry before it is read below.
                            if (getObserverType(superclass) == 1) {
                                callbackCache.put(klass, type);
                                return type;
                            }

                            Object superHandlers = handlerCache.get(superclass);
                            superHandlers.getClass();
                            Collection superHandlerList = (Collection) superHandlers;
                            // Copying into a fresh list keeps later addAll calls from altering the
                            // superclass's cached collection.
                            handlers = new ArrayList();
                            handlers.addAll(superHandlerList);
                        }

                        Class[] interfaces = klass.getInterfaces();
                        interfaces.getClass();
                        int interfaceCount = interfaces.length;

                        for (int i = 0; i < interfaceCount; ++i) {
                            Class intface = interfaces[i];
                            if (intface != null) {
                                Class observerClass = LifecycleObserver.class;
                                if (observerClass.isAssignableFrom(intface)) {
                                    intface.getClass();
                                    if (getObserverType(intface) == 1) {
                                        callbackCache.put(klass, type);
                                        return type;
                                    }

                                    if (handlers == null) {
                                        handlers = new ArrayList();
                                    }

                                    handlers.addAll((Collection) handlerCache.get(intface));
                                }
                            }
                        }

                        // handlers is non-null only if at least one observer superclass or
                        // interface was found and each was type 2; with none found, the class
                        // stays type 1.
                        if (handlers != null) {
                            handlerCache.put(klass, handlers);
                            type = 2;
                        }
                    }
                }
            }

            callbackCache.put(klass, type);
            return type;
        }
    }
}

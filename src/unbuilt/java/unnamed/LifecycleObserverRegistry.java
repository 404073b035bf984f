/*
 * Groups observer methods by lifecycle event and calls them through reflection. The constructor
 * keeps the given method-to-event map and inverts it into event-to-method lists. dispatchEvent
 * takes one such list and calls each method on the target with zero, one or two arguments,
 * depending on the method's kind.
 */
package unnamed;

import androidx.lifecycle.Lifecycle$Event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LifecycleObserverRegistry {
    public final HashMap eventByMethod;
    public final HashMap methodsByEvent;

    public LifecycleObserverRegistry(HashMap hashMap) {
        this.eventByMethod = hashMap;
        this.methodsByEvent = new HashMap();
        // Each method goes into exactly one list; the order inside a list follows the HashMap's
        // iteration order, which is not defined.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Lifecycle$Event lifecycle$Event = (Lifecycle$Event) entry.getValue();
            HashMap map = this.methodsByEvent;
            List list = (List) map.get(lifecycle$Event);
            if (list == null) {
                list = new ArrayList();
                map.put(lifecycle$Event, list);
            }
            list.add((MethodReference) entry.getKey());
        }
    }

    public static void dispatchEvent(List list, ListenerHolder listenerHolder, Lifecycle$Event lifecycle$Event, ObserverTarget observerTarget) {
        Method method;
        if (list != null) {
            // Walks the list backwards, so the last entry is called first; a null list means the
            // event has no methods, and nothing happens.
            for (int size = list.size() - 1; size >= 0; size--) {
                MethodReference methodReference = (MethodReference) list.get(size);
                method = methodReference.method;
                try {
                    // Kind 0 passes a null argument array, which Method.invoke treats as no
                    // arguments; kind 1 passes the holder; kind 2 also passes the event; any other
                    // kind is skipped.
                    byte b = methodReference.kind;
                    if (b != 0) {
                        if (b != 1) {
                            if (b == 2) {
                                method.invoke(observerTarget, listenerHolder, lifecycle$Event);
                            }
                        } else {
                            method.invoke(observerTarget, listenerHolder);
                        }
                    } else {
                        method.invoke(observerTarget, null);
                    }
                } catch (InvocationTargetException e) {
                    // The method's own exception becomes the cause of the RuntimeException, and
                    // methods later in the list are not called.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
        }
    }
}

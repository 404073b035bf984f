/*
 * Adapts lifecycle events to four behaviours picked by kind. Kind 0 forwards start, resume and
 * stop to a listener and then passes each event that reached the break to an optional delegate
 * observer. Kind 1 waits for ON_START, unregisters itself and starts a data source. Kind 2 tracks
 * a sink's started flag and releases it on destroy. Any other kind, built from a component,
 * dispatches through cached reflective class info.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements StateObserver {
   public final byte kind;
   public final Object instance;
   public final Object delegate;

   /**
    * Reflective variant (kind 3): reuses the class info cached for the observer's class, or builds
    * one when the cache has none.
    */
   public LifecycleObserverAdapter(LifecycleComponent observer) {
      this.kind = 3;
      this.instance = observer;
      LifecycleReflector reflector = LifecycleReflector.INSTANCE;
      Class observerClass = observer.getClass();
      ClassInfo info = (ClassInfo)reflector.cache.get(observerClass);
      this.delegate = info == null ? reflector.createInfo(observerClass, null) : info;
   }

   @Override
   public final void onStateChanged(SourceProvider source, Lifecycle.Event event) {
      byte kind = this.kind;
      Object instance = this.instance;
      Object delegate = this.delegate;
      switch(kind) {
      case 0: {
         LifecycleListener listener = (LifecycleListener)instance;
         // ON_CREATE, ON_PAUSE and ON_DESTROY call nothing on the listener but still reach the
         // delegate; ON_ANY is reported as an error and never forwarded.
         switch(event) {
         case ON_CREATE:
         case ON_PAUSE:
         case ON_DESTROY:
            break;
         case ON_START:
            listener.onStart(source);
            break;
         case ON_RESUME:
            listener.onResume(source);
            break;
         case ON_STOP:
            listener.onStop(source);
            break;
         case ON_ANY:
            CoroutineErrors.error("ON_ANY must not been send by anybody");
            return;
         default:
            ErrorReporter.unexpectedBranch();
            return;
         }

         StateObserver observer = (StateObserver)delegate;
         if(observer != null) {
            observer.onStateChanged(source, event);
         }

         return;
      }
      case 1:
         // Unregistering before starting means this one-shot observer does not react to later
         // ON_START events.
         if(event == Lifecycle.Event.ON_START) {
            ((ObserverRegistry)instance).removeObserver(this);
            ((DataSource)delegate).start();
         }

         return;
      case 2: {
         ActivityStateSink sink = (ActivityStateSink)instance;
         switch(event) {
         case ON_START:
            sink.setStarted(true);
            break;
         case ON_STOP:
            sink.setStarted(false);
            break;
         case ON_DESTROY:
            // Destroy releases the sink and then unregisters this observer from the registry.
            sink.release();
            ((ObserverRegistry)delegate).removeObserver(this);
            break;
         default:
            break;
         }

         return;
      }
      default: {
         ClassInfo info = (ClassInfo)delegate;
         LifecycleComponent observer = (LifecycleComponent)instance;
         HashMap handlers = info.eventHandlers;
         // Handlers registered for the specific event run before those registered for ON_ANY.
         ClassInfo.invokeCallbacks((List)handlers.get(event), source, event, observer);
         ClassInfo.invokeCallbacks((List)handlers.get(Lifecycle.Event.ON_ANY), source, event, observer);
         return;
      }
      }
   }

   public LifecycleObserverAdapter(Object instance, Object delegate, byte kind) {
      this.kind = kind;
      this.instance = instance;
      this.delegate = delegate;
   }

   /**
    * The config argument is accepted but not stored.
    */
   public LifecycleObserverAdapter(ActivityStateSink sink, ConfigHolder config, ObserverRegistry registry) {
      this.kind = 2;
      this.instance = sink;
      this.delegate = registry;
   }
}

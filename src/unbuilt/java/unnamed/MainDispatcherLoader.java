/*
 * Resolves the main-thread coroutine dispatcher once, at class initialization. It gathers
 * MainDispatcherFactory instances, keeps the first and wraps a handler on Android's main looper.
 * dispatcher stays null when no factory is found or the main looper is unavailable, and a log line
 * says which of the two happened.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
   public static final IoDispatcher2 dispatcher;

   static {
      int systemPropsValue = SystemProps.value;
      try {
         System.getProperty("kotlinx.coroutines.fast.service.loader");
      } catch (SecurityException e) {
      }

      Iterator iterator;
      // Any failure while building the factory list surfaces as a ServiceConfigurationError
      // carrying the original message and cause.
      try {
         iterator = Arrays.asList(new MainDispatcherFactory[]{new MainDispatcherFactory()}).iterator();
      } catch (Throwable e) {
         throw new ServiceConfigurationError(e.getMessage(), e);
      }

      iterator.getClass();
      IteratorAdapter sequence = new IteratorAdapter(iterator, (byte)3);
      Iterator factories = SequenceUtils.toList(new OnceSequence(sequence)).iterator();
      Object factory;
      if(!factories.hasNext()) {
         factory = null;
      } else {
         // the first factory wins; the rest are only null-checked
         factory = factories.next();
         if(factories.hasNext()) {
            ((MainDispatcherFactory)factory).getClass();

            do {
               ((MainDispatcherFactory)factories.next()).getClass();
            } while(factories.hasNext());
         }
      }

      // Starts null so either failure path below leaves the published field null.
      IoDispatcher2 mainDispatcher = null;
      if((MainDispatcherFactory)factory != null) {
         Looper mainLooper = Looper.getMainLooper();
         if(mainLooper != null) {
            mainDispatcher = new IoDispatcher2(HandlerContextFactory.createHandler(mainLooper));
         } else {
            Logger.i("The main looper is not available");
         }
      } else {
         Logger.i("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
      }

      // Assigned once here; callers reading dispatcher must handle null.
      dispatcher = mainDispatcher;
   }
}

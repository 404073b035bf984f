/*
 * Keeps a registry of heterogeneous closeables and of Resource objects, and releases them all in
 * closeAll. The closeables go first, then the resources, and each list is cleared only after all
 * of its items were handled. setEnabled stores a registry-wide flag and pushes it into every
 * Resource, combined with that resource's own requested state, so a resource is active only when
 * both are true.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaMetadataRetriever;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CloseableRegistry {
    /**
     * Holds Resource instances. closeAll and setEnabled cast each element to Resource, so any
     * other type fails there with a ClassCastException.
     */
    public final ArrayList resources;
    /**
     * Copy-on-write, so closeAll iterates over a snapshot. Supported elements are AutoCloseable,
     * ExecutorService, TypedArray and MediaMetadataRetriever; any other element makes closeAll
     * throw.
     */
    public final CopyOnWriteArrayList closeables;
    public byte kind;
    public Object owner;
    public boolean enabled;

    private final void prepare() {
    }

    private final void attachChild(Attachment child) {
    }

    /**
     * If any close or release throws, the error escapes unchecked and the remaining items stay
     * unprocessed. Neither list is cleared in that case.
     */
    public final void closeAll() {
        try {
            Iterator iterator0 = this.closeables.iterator();
            iterator0.getClass();
            while(iterator0.hasNext()) {
                Object object0 = iterator0.next();
                if(object0 instanceof AutoCloseable) {
                    ((AutoCloseable)object0).close();
                    continue;
                }
                if(object0 instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService)object0;
                    // the shared common pool is never shut down
                    if(service != ForkJoinPool.commonPool()) {
                        boolean terminated = service.isTerminated();
                        if(!terminated) {
                            service.shutdown();
                            boolean interrupted = false;
                            // Waits in one-day slices until the executor terminates. The first
                            // interrupt escalates to shutdownNow, later interrupts are swallowed,
                            // and the loop still waits for termination.
                            while(!terminated) {
                                try {
                                    terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                                }
                                catch(InterruptedException unused_ex) {
                                    if(!interrupted) {
                                        service.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }
                            // Restores the interrupt status that was consumed while waiting.
                            if(interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                    continue;
                }
                if(object0 instanceof TypedArray) {
                    ((TypedArray)object0).recycle();
                    continue;
                }
                if(!(object0 instanceof MediaMetadataRetriever)) {
                    // Unsupported element type; the exception is caught below and rethrown
                    // unchanged.
                    throw new IllegalArgumentException();
                }
                ((MediaMetadataRetriever)object0).release();
            }
            this.closeables.clear();
            ArrayList arrayList0 = this.resources;
            int size = arrayList0.size();
            for(int i = 0; i < size; i++) {
                Object object1 = arrayList0.get(i);
                ((Resource)object1).release();
            }
            arrayList0.clear();
        }
        catch(Throwable throwable0) {
            throw CloseableRegistry.sneakyThrow(throwable0);
        }
    }

    private final void detachChild(Attachment child) {
    }

    public final void register(Attachment closeable) {
    }

    /**
     * Each resource gets its own requested flag ANDed with the registry flag. For example,
     * requested true with enabled false gives applyEnabled(false), and re-enabling restores true.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        ArrayList arrayList0 = this.resources;
        int size = arrayList0.size();
        for(int i = 0; i < size; i++) {
            Object object0 = arrayList0.get(i);
            ((Resource)object0).applyEnabled(((Resource)object0).requestedEnabled && enabled);
        }
    }

    public final void start() {
    }

    public final void unregister(Attachment closeable) {
    }

    /**
     * Delegates to the base constructor with false, so this registry starts disabled.
     */
    public CloseableRegistry(Object presenter, byte tag) {
        this(false);
        this.kind = tag;
        this.owner = presenter;
    }

    /**
     * Starts enabled, with kind fixed at 2.
     */
    public CloseableRegistry(ServiceConfig serviceConfig) {
        this(true);
        this.kind = 2;
        this.owner = serviceConfig;
    }

    public CloseableRegistry(boolean z) {
        this.resources = new ArrayList();
        this.enabled = z;
        this.closeables = new CopyOnWriteArrayList();
    }

    // rethrows checked exceptions from close() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T)thrown;
    }
}

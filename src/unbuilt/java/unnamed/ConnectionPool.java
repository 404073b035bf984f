/*
 * Holds a pool's route data, a five-minute keep-alive, a named cleanup task and a concurrent queue
 * of connections. pruneLeakedReferences walks a connection's call references, reports each cleared
 * one as leaked and removes it. It returns the number still live, or 0 once none remain.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionPool {

    public final bz2 routeDatabase;
    /**
     * How long to keep an idle connection alive, in nanoseconds.
     */
    public final long keepAliveNs;
    public final xc2 cleanupTask;
    public final ConcurrentLinkedQueue connections;

    public ConnectionPool(cz2 builder) {
        this.routeDatabase = builder.d();
        // Five minutes.
        this.keepAliveNs = 300000000000L;

        String name = c22.m(
            new StringBuilder(),
            ii3.b,
            " ConnectionPool connection closer"
        );
        this.cleanupTask = new xc2(this, name);
        this.connections = new ConcurrentLinkedQueue();
    }

    /**
     * Removes leaked call references from the connection and returns how many remain.
     */
    public int pruneLeakedReferences(wc2 connection, long j) {
        TimeZone timeZone = ii3.a;
        ArrayList reusedConnections = connection.p;
        int index = 0;
        // The index advances only past a live reference; after remove(index) the next element
        // shifts into the same slot, so it is checked without incrementing.
        while (index < reusedConnections.size()) {
            Reference reference = (Reference) reusedConnections.get(index);
            if (reference.get() != null) {
                ++index;
                continue;
            }
            tc2 reference2 = (tc2) reference;
            String message = "A connection to " + connection.c.a.h + " was leaked. Did you forget to close a response body?";
            // Each cleared reference is reported through u72.a.k with reference2.a and a message
            // naming the connection's host, before it is removed from the list.
            u72.a.k(reference2.a, message);
            reusedConnections.remove(index);

            if (reusedConnections.isEmpty()) {
                // Treat the connection as idle for the whole keep-alive period.
                connection.q = j - this.keepAliveNs;
                // Returning here makes the result 0 whenever the last reference was a leaked one;
                // for j = 400e9 ns, q becomes 100e9 ns.
                return 0;
            }
        }

        return reusedConnections.size();
    }
}

/*
 * Limits of the event store: how long events are kept, how many are read per batch, the store's
 * maximum size and how long a critical section may wait to start.
 */
package unnamed;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(604800000L, 200, 10485760L, 10000, 81920);

    public final long eventTtl;
    public final int pageSize;
    public final long maxStorageSize;
    public final int criticalSectionEnterTimeoutMs;
    public final int maxBlobSize;

    public StoreConfig(long eventTtl, int pageSize, long maxStorageSize, int criticalSectionEnterTimeoutMs, int maxBlobSize) {
        this.eventTtl = eventTtl;
        this.pageSize = pageSize;
        this.maxStorageSize = maxStorageSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.maxBlobSize = maxBlobSize;
    }
}

/*
 * The parts the work initializer is built from: executor, event store, scheduler metadata and the\n * store again as the synchronization guard.
 */
package unnamed;

public final class SourceSet {
    public final LazySource source;
    public final LazySource store;
    public final MergeMetadata metadata;
    public final LazySource guard;

    public SourceSet(LazySource source, LazySource store, MergeMetadata metadata, LazySource guard) {
        this.source = source;
        this.store = store;
        this.metadata = metadata;
        this.guard = guard;
    }
}

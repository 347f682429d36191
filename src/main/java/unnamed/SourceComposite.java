/*
 * The parts the transport scheduler is built from: executor, backend writer, scheduler\n * metadata, event store and the store again as the synchronization guard.
 */
package unnamed;

public final class SourceComposite {
    public final LazySource source;
    public final LazySource writer;
    public final MergeMetadata metadata;
    public final LazySource store;
    public final LazySource guard;

    public SourceComposite(LazySource source, LazySource writer, MergeMetadata metadata, LazySource store, LazySource guard) {
        this.source = source;
        this.writer = writer;
        this.metadata = metadata;
        this.store = store;
        this.guard = guard;
    }
}

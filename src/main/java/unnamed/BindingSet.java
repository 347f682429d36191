/*
 * The parts the transport uploader is built from, set one by one.
 */
package unnamed;

public final class BindingSet {
    public ResultHolder2 holder;
    public LazySource writer;
    public LazySource resource;
    public MergeMetadata metadata;
    public LazySource source;
    public LazySource secondary;
}

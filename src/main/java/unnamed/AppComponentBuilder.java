/*
 * Assembles a CloseableBundle from a Context that must be set before build is called. build wires
 * the root source, a context-backed ResultHolder2, a writer, a resource and merge metadata, and
 * finally the component, passing the same objects into several places. Each call creates a new
 * object graph.
 */
package unnamed;

import android.content.Context;

public final class AppComponentBuilder {
    public Context context;

    public final CloseableBundle build() {
        Context context0 = this.context;
        // Without a context, build fails with an IllegalStateException whose message names
        // android.content.Context.
        if(context0 == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        CloseableBundle bundle = new CloseableBundle();
        bundle.source = CachedProvider.wrap(RootSource.INSTANCE);
        ResultHolder2 holder = new ResultHolder2(context0);
        bundle.handle = holder;
        HolderAdapter adapter = new HolderAdapter(holder, (byte) 5);
        bundle.writer = CachedProvider.wrap(new DictionarySuggestionHelper(holder, adapter, (byte) 9));
        // bundle.handle is read back here and below, so it must be assigned before these lines.
        ResultHolder2 bundleHolder = bundle.handle;
        MultiTypeHolder innerHolder = new MultiTypeHolder(bundleHolder, (byte) 15);
        LazySource resource = CachedProvider.wrap(new MultiTypeHolder(innerHolder, (byte) 14));
        bundle.resource = resource;
        Priorities priorities = new Priorities((byte) 6);
        ResultHolder2 sharedHolder = bundle.handle;
        MergeMetadata metadata = new MergeMetadata(sharedHolder, resource, priorities, (byte) 12);
        LazySource source = bundle.source;
        LazySource writer = bundle.writer;
        // The same resource instance fills the last two slots of the composite, the resource and
        // secondary slots of the bindings, and two slots of the source set.
        SourceComposite composite = new SourceComposite(source, writer, metadata, resource, resource);
        BindingSet bindings = new BindingSet();
        bindings.holder = sharedHolder;
        bindings.writer = writer;
        bindings.resource = resource;
        bindings.metadata = metadata;
        bindings.source = source;
        bindings.secondary = resource;
        SourceSet sourceSet = new SourceSet(source, resource, metadata, resource);
        // The component is wrapped last, after every part it depends on exists.
        bundle.runtimeProvider = CachedProvider.wrap(new MergeMetadata(composite, bindings, sourceSet, (byte) 15));
        return bundle;
    }
}

/*
 * The ML Kit context of a process: the application context and the registry the ML Kit pieces
 * take their components from. init makes it once (under lock), getInstance reads it. The
 * registry makes each component on first request from the factory registered for its class; it
 * starts with the text-recognition engine (EnginePair: the detector factory and the recognition
 * thread), and register adds others. A Services made from a ServiceBackend is the context as a
 * registry component.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class Services {
    public static final Object lock = new Object();
    public static volatile Services instance;
    public static final ComponentRegistry registry = new ComponentRegistry();
    public final Context context;
    public final ServiceBackend backend;

    static {
        registry.register(EnginePair.class, () -> new EnginePair(new EngineState(),
                new SourceHolder(() -> ThreadPools.SHARED.executor)));
        registry.register(ModelLoaderCache.class, () -> new ModelLoaderCache(getInstance().context));
    }

    public Services(ServiceBackend backend) {
        this.backend = backend;
        Services current = instance;
        this.context = current != null ? current.context : null;
    }

    private Services(Context context) {
        this.backend = null;
        this.context = context;
    }

    public static void init(Context context) {
        synchronized (lock) {
            if (instance == null) {
                Context app = context.getApplicationContext();
                instance = new Services(app != null ? app : context);
            }
        }
    }

    public static Services getInstance() {
        Services current = instance;
        if (current == null) {
            throw new IllegalStateException("MlKitContext has not been initialized");
        }
        return current;
    }

    public Context getContext() {
        return this.context;
    }

    public static ComponentRegistry getRegistry() {
        return registry;
    }

    /** Components by class, each made once from its registered factory. */
    public static final class ComponentRegistry implements ComponentLocator {
        public final ConcurrentHashMap factories = new ConcurrentHashMap();
        public final ConcurrentHashMap components = new ConcurrentHashMap();

        public void register(Class type, Provider factory) {
            this.factories.put(type, factory);
        }

        @Override
        public Object get(Class type) {
            Object component = this.components.get(type);
            if (component != null) {
                return component;
            }
            Provider factory = (Provider) this.factories.get(type);
            if (factory == null) {
                return null;
            }
            synchronized (this) {
                component = this.components.get(type);
                if (component == null) {
                    component = factory.get();
                    this.components.put(type, component);
                }
            }
            return component;
        }
    }
}

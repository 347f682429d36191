/*
 * Acts as several small callbacks chosen by the kind byte. They are a key extractor for
 * PriorityItem, a pass-through cast to byte[], a factory that builds a different component from a
 * ComponentContainer per kind, and a provider of PriorityPolicies. The shared instances DEFAULT,
 * HIGH and LOW carry kinds 1, 2 and 3, and other kinds come from direct construction. get builds
 * timing policies for three priorities and returns them only if every Priority constant has one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Priorities implements Function, ReferenceMap, Provider, Lifecycle {
    public static final Priorities DEFAULT = new Priorities((byte) 1);
    public static final Priorities HIGH = new Priorities((byte) 2);
    public static final Priorities LOW = new Priorities((byte) 3);
    public final byte kind;

    public Priorities(byte kind) {
        this.kind = kind;
    }

    @Override
    public final String keyOf(Object obj) {
        return ((PriorityItem) obj).key;
    }

    @Override
    public final Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 1 and 2, and any kind not listed, fall to the default and build a
        // ConnectionHelper; kind 3 builds a ServiceRegistry from the container's set of
        // ServiceMarker entries.
        switch (this.kind) {
            case 3:
                return new ServiceRegistry(componentContainer.setOf(ServiceMarker.class));

            case 8: {
                ModelManager modelManager = (ModelManager) componentContainer.get(ModelManager.class);
                ExecutorSelector selector = (ExecutorSelector) componentContainer.get(ExecutorSelector.class);
                // ModelSetup.init runs on every kind 8 create call, before a new ModelTaskKind is
                // returned.
                ModelSetup.init();
                ModelTaskKind taskKind = new ModelTaskKind((byte) 0);
                ExecutorHolder executor = selector.executor;
                return taskKind;
            }

            case 9:
                return new CursorSetMapper(componentContainer.setOf(CursorSource.class));

            case 10:
                return new ServiceHolder();

            case 11:
                return new ModelTarget();

            default:
                return new ConnectionHelper((InitHelper) componentContainer.get(InitHelper.class));
        }
    }

    @Override
    public final Object get() {
        String str;
        TypedFactory typedFactory = new TypedFactory((byte) 6);
        HashMap hashMap = new HashMap();
        // The DEFAULT and HIGHEST policies get an empty flag set; VERY_LOW gets the
        // unmetered-network and device-idle constraints, wrapped read-only.
        Set set = Collections.EMPTY_SET;
        if (set == null) {
            str = "Null flags";
        } else {
            TimingPolicy defaultPolicy = new TimingPolicy(30000L, 86400000L, set);
            hashMap.put(Priority.DEFAULT, defaultPolicy);
            if (set == null) {
                str = "Null flags";
            } else {
                TimingPolicy highestPolicy = new TimingPolicy(1000L, 86400000L, set);
                hashMap.put(Priority.HIGHEST, highestPolicy);
                if (set == null) {
                    str = "Null flags";
                } else {
                    List asList = Arrays.asList(new JobConstraint[]{JobConstraint.NETWORK_UNMETERED, JobConstraint.DEVICE_IDLE});
                    Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(asList));
                    if (unmodifiableSet == null) {
                        str = "Null flags";
                    } else {
                        TimingPolicy veryLowPolicy = new TimingPolicy(86400000L, 86400000L, unmodifiableSet);
                        hashMap.put(Priority.VERY_LOW, veryLowPolicy);
                        // Only three priorities are filled in, so this passes only if Priority has
                        // no further constants; otherwise failState is called with a message and
                        // null is returned.
                        if (hashMap.keySet().size() < Priority.values().length) {
                            Checks3.failState("Not all priorities have been configured");
                            return null;
                        }
                        return new PriorityPolicies(typedFactory, hashMap);
                    }
                }
            }
        }
        Checks3.failNull(str);
        return null;
    }
}

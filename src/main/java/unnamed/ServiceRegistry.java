/*
 * Gathers several unrelated callbacks behind one class, and each interface method casts or
 * forwards its own argument independently. The byte role decides what create builds. Role 10 makes
 * create return a RefHolder whose queue and set are shared with a worker on a daemon thread. Every
 * other role, including the three static instances, builds an EncodedFileStore from dependencies
 * pulled out of the ComponentLocator. registerEncoders fills an EncoderRegistry with fixed
 * class-to-singleton pairs. getMessageInfo and isMessageType apply the same GeneratedMessage test,
 * so their answers stay consistent.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class ServiceRegistry implements ContextKey, Converter, InfoFactory, Factory2, Handler2, ErrorCallback, Lifecycle {
    public static final Object LOCK;
    /**
     * Three shared instances built in the static block with roles 2, 3 and 4. None of them is 10,
     * so create on any of these takes the default branch.
     */
    public static final ServiceRegistry ROLE_SENDER;
    public static final ServiceRegistry ROLE_RECEIVER;
    public static final ServiceRegistry ROLE_HOST;
    public static volatile ServiceRegistry instance;
    /**
     * Fixed at construction. Inside this class it is read only by create, where 10 selects the
     * reference-tracking result and every other value selects the file store.
     */
    public final byte role;

    /**
     * Construction completes only for an empty set, leaving role 0. A null set throws at
     * iterator(). With any element, getClass is called on the first one, which throws
     * NullPointerException for a null element; the path then goes through Checks3.fail() and ends
     * in a throw, so no instance is produced.
     */
    public ServiceRegistry(Set set) {
        this.role = 0;
        Iterator iterator = set.iterator();
        if(iterator.hasNext()) {
            iterator.next().getClass();
            Checks3.fail();
            throw null;
        }
    }

    /**
     * Accepts any byte; only 10 changes what create returns.
     */
    public ServiceRegistry(byte role) {
        this.role = role;
    }

    @Override
    public final String nameOf(Object value) {
        // The cast is unchecked. Any value that is not a ServiceEntry throws ClassCastException,
        // and a null value throws NullPointerException on the field read.
        return ((ServiceEntry) value).name;
    }

    @Override
    public final Object apply(Object value) {
        // Identity conversion: the cast returns the same array reference, lets null through, and
        // throws ClassCastException for anything that is not a byte[].
        return (byte[])value;
    }

    @Override
    public final Object toInfo(Object value) {
        // The segment is read field by field and not kept. Its text, bounds and confidence go
        // unchanged into a new TextElement whose fourth argument is the empty string. A value that
        // is not a SegmentInfo throws ClassCastException here.
        SegmentInfo segment = (SegmentInfo)value;
        String text = segment.text;
        ListType bounds = segment.bounds;
        float confidence = segment.confidence;
        return new TextElement(text, bounds, confidence, "");
    }

    @Override
    public final RawMessageInfo getMessageInfo(Class type) {
        // Only GeneratedMessage and its subclasses are looked up. The default instance of the
        // exact subclass answers dispatch(3, null), and that answer is cast to RawMessageInfo.
        if(GeneratedMessage.class.isAssignableFrom(type)) {
            try {
                return (RawMessageInfo) GeneratedMessage.getDefaultInstance(type.asSubclass(GeneratedMessage.class)).dispatch(3, null);
            }
            catch(Exception e) {
                // Any exception from the default-instance lookup, the dispatch call or the cast is
                // logged with the type name and turned into a null result instead of propagating.
                Checks3.logError("Unable to get message info for " + type.getName(), e);
                return null;
            }
        }

        // Unsupported types also return null, logged only as a warning. A null result can
        // therefore mean either an unsupported type or a failed lookup, and only the log level
        // tells them apart.
        Checks3.logWarning("Unsupported message type: " + type.getName());
        return null;
    }

    /**
     * Behaves like the single-argument constructor; the boolean is ignored. The static block
     * builds its instances through this form.
     */
    public ServiceRegistry(byte role, boolean unused) {
        super();
        this.role = role;
    }

    @Override
    public final Object create(ComponentLocator locator) {
        byte role = this.role;
        // Only role 10 has its own branch. Roles 0, 2, 3, 4 and every other value fall to default.
        // Neither branch caches anything, so each call builds a new result.
        switch(role) {
            case 10: {
                RefHolder holder = new RefHolder();
                CleanupAction action = new CleanupAction((byte) 3);
                // The holder supplies both the queue and the set. The tracked entry and the worker
                // below are handed these same two objects, which is what connects them.
                ReferenceQueue queue = holder.queue;
                Set references = holder.references;
                // The tracked entry refers to the holder itself, together with a CleanupAction
                // built with flag 3. It is stored in the holder's own set.
                references.add(new TrackedReference(holder, queue, references, action));
                // The worker gets the same queue and set as the entry registered above. It is
                // built before the thread that runs it.
                QueueWorker worker = new QueueWorker(queue, references, (byte) 8, false);
                Thread thread = new Thread(worker, "");
                // setDaemon must come before start, because Thread rejects the call on a started
                // thread. As a daemon, this worker does not keep the JVM alive by itself.
                thread.setDaemon(true);
                thread.start();
                // Returned as soon as the thread is started; the caller does not wait for the
                // worker.
                return holder;
            }
            default: {
                // The Context-based PrefsStore is opened twice. The first result goes to the file
                // store as is, and the second is used only wrapped in a ReadOnlyStore with flag 0.
                PrefsStore store = PrefsStore.open((Context) locator.get(Context.class));
                PrefsStore readStore = PrefsStore.open((Context) locator.get(Context.class));
                ReadOnlyStore readOnlyStore = new ReadOnlyStore(readStore, (byte) 0);
                // All four dependencies are fetched from the locator by class on every call,
                // before the store is constructed.
                ServiceHolder serviceHolder = (ServiceHolder) locator.get(ServiceHolder.class);
                ConfigSource configSource = (ConfigSource) locator.get(ConfigSource.class);
                return new EncodedFileStore(store, readOnlyStore, serviceHolder, configSource);
            }
        }
    }

    /**
     * Registers exactly one singleton per class on the builder passed in, in the order listed. The
     * method keeps no state of its own, so it can be run against any EncoderRegistry.
     */
    public final void registerEncoders(EncoderRegistry builder) {
        builder.register(ProtoMessage1.class, ProtoEncoder1.INSTANCE);
        builder.register(ProtoMessage2.class, ProtoEncoder2.INSTANCE);
        builder.register(ProtoMessage3.class, ProtoEncoder3.INSTANCE);
        builder.register(ProtoMessage4.class, ProtoEncoder4.INSTANCE);
        builder.register(ProtoMessage5.class, ProtoEncoder5.INSTANCE);
        builder.register(ProtoMessage6.class, ProtoEncoder6.INSTANCE);
        builder.register(ProtoMessage7.class, ProtoEncoder7.INSTANCE);
        builder.register(ProtoMessage8.class, ProtoEncoder8.INSTANCE);
        // Not every key is a numbered message. DraftState sits between ProtoMessage8 and
        // ProtoMessage10 and pairs with ProtoEncoder9; keep such pairs exactly as written when
        // editing.
        builder.register(DraftState.class, ProtoEncoder9.INSTANCE);
        builder.register(ProtoMessage10.class, ProtoEncoder10.INSTANCE);
        builder.register(ProtoMessage11.class, ProtoEncoder11.INSTANCE);
        // Likewise, not every value is a numbered encoder: ProtoMessage12 maps to
        // SettingsValidatorB instead of a ProtoEncoder12.
        builder.register(ProtoMessage12.class, SettingsValidatorB.INSTANCE);
        builder.register(ProtoMessage13.class, ProtoEncoder13.INSTANCE);
        builder.register(ProtoMessage14.class, ProtoEncoder14.INSTANCE);
        builder.register(ProtoMessage15.class, ProtoEncoder15.INSTANCE);
        builder.register(ProtoMessage16.class, ProtoEncoder16.INSTANCE);
        builder.register(ProtoMessage17.class, ProtoEncoder17.INSTANCE);
        builder.register(ProtoMessage18.class, ProtoEncoder18.INSTANCE);
        builder.register(ModelOptions.class, ProtoEncoder19.INSTANCE);
        builder.register(ProtoMessage20.class, ErrorCodeEncoder.INSTANCE);
        builder.register(ProtoMessage21.class, ProtoEncoder21.INSTANCE);
        builder.register(ProtoMessage22.class, ProtoEncoder22.INSTANCE);
        builder.register(ProtoMessage23.class, ProtoEncoder23.INSTANCE);
        builder.register(ProtoMessage24.class, ProtoEncoder24.INSTANCE);
        builder.register(ProtoMessage25.class, ProtoEncoder25.INSTANCE);
        builder.register(ProtoMessage26.class, ProtoEncoder26.INSTANCE);
        builder.register(ProtoMessage27.class, ProtoEncoder27.INSTANCE);
        builder.register(ProtoMessage28.class, ProtoEncoder28.INSTANCE);
        builder.register(ProtoMessage29.class, ProtoEncoder29.INSTANCE);
        builder.register(ProtoMessage30.class, ProtoEncoder30.INSTANCE);
        builder.register(ProtoMessage31.class, ProtoEncoder31.INSTANCE);
        builder.register(ProtoMessage32.class, ProtoEncoder32.INSTANCE);
        builder.register(ProtoMessage33.class, ProtoEncoder33.INSTANCE);
        builder.register(ProtoMessage34.class, ProtoEncoder34.INSTANCE);
        builder.register(ProtoMessage35.class, ProtoEncoder35.INSTANCE);
        builder.register(ProtoMessage36.class, ProtoEncoder36.INSTANCE);
        builder.register(ProtoMessage37.class, ProtoEncoder37.INSTANCE);
        builder.register(ProtoMessage38.class, ProtoEncoder38.INSTANCE);
        builder.register(ProtoMessage39.class, ProtoEncoder39.INSTANCE);
        builder.register(ProtoMessage40.class, ProtoEncoder40.INSTANCE);
        builder.register(ProtoMessage41.class, ProtoEncoder41.INSTANCE);
        builder.register(ProtoMessage42.class, ProtoEncoder42.INSTANCE);
        builder.register(ProtoMessage43.class, ProtoEncoder43.INSTANCE);
        builder.register(ProtoMessage44.class, ProtoEncoder44.INSTANCE);
        builder.register(ProtoMessage45.class, ProtoEncoder45.INSTANCE);
        builder.register(ProtoMessage46.class, ProtoEncoder46.INSTANCE);
        builder.register(ProtoMessage47.class, ProtoEncoder47.INSTANCE);
        builder.register(ProtoMessage48.class, EnumDescriptorRegistrar.INSTANCE);
        builder.register(ProtoMessage49.class, ProtoEncoder49.INSTANCE);
        builder.register(ProtoMessage50.class, ProtoEncoder50.INSTANCE);
        builder.register(ProtoMessage51.class, ProtoEncoder51.INSTANCE);
        builder.register(ProtoMessage52.class, ProtoEncoder52.INSTANCE);
        builder.register(ProtoMessage53.class, ProtoEncoder53.INSTANCE);
        builder.register(ProtoMessage54.class, ProtoEncoder54.INSTANCE);
        builder.register(ProtoMessage55.class, ProtoEncoder55.INSTANCE);
        builder.register(ProtoMessage56.class, ProtoEncoder56.INSTANCE);
        builder.register(ProtoMessage57.class, ProtoEncoder57.INSTANCE);
        builder.register(ProtoMessage58.class, ProtoEncoder58.INSTANCE);
        builder.register(ProtoMessage59.class, ProtoEncoder59.INSTANCE);
        builder.register(ProtoMessage60.class, ProtoEncoder60.INSTANCE);
        builder.register(ProtoMessage61.class, ProtoEncoder61.INSTANCE);
        builder.register(ProtoMessage62.class, ProtoEncoder62.INSTANCE);
        builder.register(ProtoMessage63.class, ProtoEncoder63.INSTANCE);
        builder.register(ProtoMessage64.class, ProtoEncoder64.INSTANCE);
        builder.register(SpeedTestPrefs.class, ProtoEncoder65.INSTANCE);
        builder.register(ProtoMessage66.class, FieldInjector.INSTANCE);
        builder.register(ProtoMessage67.class, ProtoEncoder67.INSTANCE);
        builder.register(ProtoMessage68.class, ProtoEncoder68.INSTANCE);
        builder.register(ProtoMessage69.class, ProtoEncoder69.INSTANCE);
        builder.register(ProtoMessage70.class, ProtoEncoder70.INSTANCE);
        builder.register(ProtoMessage71.class, ProtoEncoder71.INSTANCE);
        // Murmur3Hash, and further down Checks, ValueTriple, HashMixer, RectUtils and
        // UiLanguageHelper, are registered as keys in the same way as the numbered message
        // classes.
        builder.register(Murmur3Hash.class, ProtoEncoder72.INSTANCE);
        builder.register(ProtoMessage73.class, ProtoEncoder73.INSTANCE);
        builder.register(Checks.class, ProtoEncoder74.INSTANCE);
        builder.register(ProtoMessage75.class, ProtoEncoder75.INSTANCE);
        builder.register(ValueTriple.class, ProtoEncoder76.INSTANCE);
        builder.register(ProtoMessage77.class, ProtoEncoder77.INSTANCE);
        builder.register(HashMixer.class, ProtoEncoder78.INSTANCE);
        builder.register(ProtoMessage79.class, DefaultFieldValidator2.INSTANCE);
        builder.register(ProtoMessage80.class, ProtoEncoder80.INSTANCE);
        builder.register(ProtoMessage81.class, ProtoEncoder81.INSTANCE);
        builder.register(ProtoMessage82.class, ProtoEncoder82.INSTANCE);
        builder.register(ProtoMessage83.class, ProtoEncoder83.INSTANCE);
        builder.register(ProtoMessage84.class, ProtoEncoder84.INSTANCE);
        builder.register(ProtoMessage85.class, ProtoEncoder85.INSTANCE);
        builder.register(ProtoMessage86.class, ProtoEncoder86.INSTANCE);
        builder.register(ProtoMessage87.class, ProtoEncoder87.INSTANCE);
        builder.register(ProtoMessage88.class, ProtoEncoder88.INSTANCE);
        builder.register(ProtoMessage89.class, ProtoEncoder89.INSTANCE);
        builder.register(ProtoMessage90.class, ProtoEncoder90.INSTANCE);
        builder.register(ProtoMessage91.class, ProtoEncoder91.INSTANCE);
        builder.register(ProtoMessage92.class, ProtoEncoder92.INSTANCE);
        builder.register(ProtoMessage93.class, ProtoEncoder93.INSTANCE);
        builder.register(ProtoMessage94.class, ProtoEncoder94.INSTANCE);
        builder.register(ProtoMessage95.class, ProtoEncoder95.INSTANCE);
        builder.register(ProtoMessage96.class, ProtoEncoder96.INSTANCE);
        builder.register(ProtoMessage97.class, ProtoEncoder97.INSTANCE);
        builder.register(ProtoMessage98.class, ProtoEncoder98.INSTANCE);
        builder.register(ProtoMessage99.class, ProtoEncoder99.INSTANCE);
        builder.register(ProtoMessage100.class, ProtoEncoder100.INSTANCE);
        builder.register(ProtoMessage101.class, ProtoEncoder101.INSTANCE);
        builder.register(ProtoMessage102.class, ProtoEncoder102.INSTANCE);
        builder.register(ProtoMessage103.class, WireRegistry.INSTANCE);
        builder.register(ProtoMessage104.class, ProtoEncoder104.INSTANCE);
        builder.register(ProtoMessage105.class, ProtoEncoder105.INSTANCE);
        builder.register(ProtoMessage106.class, ProtoEncoder106.INSTANCE);
        builder.register(ProtoMessage107.class, ProtoEncoder107.INSTANCE);
        builder.register(ProtoMessage108.class, ProtoEncoder108.INSTANCE);
        builder.register(ProtoMessage109.class, ProtoEncoder109.INSTANCE);
        builder.register(ProtoMessage110.class, ProtoEncoder110.INSTANCE);
        builder.register(ProtoMessage111.class, ProtoEncoder111.INSTANCE);
        builder.register(ProtoMessage112.class, BoolDescriptorRegistrar.INSTANCE);
        builder.register(ProtoMessage113.class, ProtoEncoder113.INSTANCE);
        builder.register(ProtoMessage114.class, ProtoEncoder114.INSTANCE);
        builder.register(ProtoMessage115.class, ProtoEncoder115.INSTANCE);
        builder.register(ProtoMessage116.class, ProtoEncoder116.INSTANCE);
        builder.register(ProtoMessage117.class, ProtoEncoder117.INSTANCE);
        builder.register(RectUtils.class, ProtoEncoder118.INSTANCE);
        builder.register(ProtoMessage119.class, ProtoEncoder119.INSTANCE);
        builder.register(ProtoMessage120.class, ProtoEncoder120.INSTANCE);
        builder.register(ProtoMessage121.class, ProtoEncoder121.INSTANCE);
        builder.register(ProtoMessage122.class, ProtoEncoder122.INSTANCE);
        builder.register(ProtoMessage123.class, DefaultFieldValidator.INSTANCE);
        builder.register(ProtoMessage124.class, ProtoEncoder124.INSTANCE);
        builder.register(ProtoMessage125.class, ProtobufConfigEncoder.INSTANCE);
        builder.register(ProtoMessage126.class, ProtoEncoder126.INSTANCE);
        builder.register(ProtoMessage127.class, ProtoEncoder127.INSTANCE);
        builder.register(ProtoMessage128.class, ProtoEncoder128.INSTANCE);
        builder.register(ProtoMessage129.class, ProtoEncoder129.INSTANCE);
        builder.register(ProtoMessage130.class, ProtoEncoder130.INSTANCE);
        builder.register(ProtoMessage131.class, ProtoEncoder131.INSTANCE);
        builder.register(ProtoMessage132.class, ProtoEncoder132.INSTANCE);
        builder.register(ProtoMessage133.class, ProtoEncoder133.INSTANCE);
        builder.register(ProtoMessage134.class, ProtoEncoder134.INSTANCE);
        builder.register(ProtoMessage135.class, ProtoEncoder135.INSTANCE);
        builder.register(ProtoMessage136.class, ProtoEncoder136.INSTANCE);
        builder.register(ProtoMessage137.class, ProtoEncoder137.INSTANCE);
        builder.register(ProtoMessage138.class, ProtoEncoder138.INSTANCE);
        builder.register(ProtoMessage139.class, ProtoEncoder139.INSTANCE);
        builder.register(ProtoMessage140.class, ProtoEncoder140.INSTANCE);
        builder.register(ProtoMessage141.class, ProtoEncoder141.INSTANCE);
        builder.register(ProtoMessage142.class, ProtoEncoder142.INSTANCE);
        builder.register(ProtoMessage143.class, ProtoEncoder143.INSTANCE);
        // Another value that breaks the numbering: ProtoMessage144 maps to ListTypeRegistry.
        builder.register(ProtoMessage144.class, ListTypeRegistry.INSTANCE);
        builder.register(ProtoMessage145.class, ProtoEncoder145.INSTANCE);
        builder.register(ProtoMessage146.class, ProtoEncoder146.INSTANCE);
        builder.register(ProtoMessage147.class, ProtoEncoder147.INSTANCE);
        builder.register(ProtoMessage148.class, ProtoEncoder148.INSTANCE);
        builder.register(ProtoMessage149.class, ProtoEncoder149.INSTANCE);
        builder.register(ProtoMessage150.class, ProtoEncoder150.INSTANCE);
        builder.register(ProtoMessage151.class, ProtoEncoder151.INSTANCE);
        builder.register(ProtoMessage152.class, ProtoEncoder152.INSTANCE);
        builder.register(ProtoMessage153.class, ProtoEncoder153.INSTANCE);
        builder.register(ProtoMessage154.class, ProtoEncoder154.INSTANCE);
        builder.register(ProtoMessage155.class, ErrorDetailsAdapter.INSTANCE);
        builder.register(ProtoMessage156.class, ProtoEncoder156.INSTANCE);
        builder.register(ProtoMessage157.class, ProtoEncoder157.INSTANCE);
        builder.register(UiLanguageHelper.class, ProtoEncoder158.INSTANCE);
        builder.register(ProtoMessage159.class, ProtoEncoder159.INSTANCE);
        builder.register(ProtoMessage160.class, ProtoEncoder160.INSTANCE);
        builder.register(ProtoMessage161.class, ProtoEncoder161.INSTANCE);
        builder.register(ProtoMessage162.class, ProtoEncoder162.INSTANCE);
        builder.register(ProtoMessage163.class, ProtoEncoder163.INSTANCE);
        builder.register(ProtoMessage164.class, ProtoEncoder164.INSTANCE);
        builder.register(ProtoMessage165.class, ProtoEncoder165.INSTANCE);
        builder.register(ProtoMessage166.class, ProtoEncoder166.INSTANCE);
        builder.register(ProtoMessage167.class, ProtoEncoder167.INSTANCE);
        builder.register(ProtoMessage168.class, ProtoEncoder168.INSTANCE);
        builder.register(ProtoMessage169.class, ProtoEncoder169.INSTANCE);
        builder.register(ProtoMessage170.class, ProtoEncoder170.INSTANCE);
        builder.register(ProtoMessage171.class, ProtoEncoder171.INSTANCE);
        builder.register(ProtoMessage172.class, ProtoEncoder172.INSTANCE);
        builder.register(ProtoMessage173.class, FloatDescriptorRegistrar.INSTANCE);
        builder.register(ProtoMessage174.class, ProtoEncoder174.INSTANCE);
        builder.register(ProtoMessage175.class, TypeRegistry.INSTANCE);
        builder.register(ProtoMessage176.class, ProtoEncoder176.INSTANCE);
        builder.register(ProtoMessage177.class, ProtoEncoder177.INSTANCE);
        builder.register(ProtoMessage178.class, ProtoEncoder178.INSTANCE);
        builder.register(ProtoMessage179.class, ModelRegistrar.INSTANCE);
        builder.register(ProtoMessage180.class, ProtoEncoder180.INSTANCE);
        builder.register(ProtoMessage181.class, ProtoEncoder181.INSTANCE);
        builder.register(ProtoMessage182.class, ProtoEncoder182.INSTANCE);
        builder.register(ProtoMessage183.class, ProtoEncoder183.INSTANCE);
        builder.register(ProtoMessage184.class, ProtoEncoder184.INSTANCE);
        builder.register(ProtoMessage185.class, ProtoEncoder185.INSTANCE);
        builder.register(ProtoMessage186.class, ProtoEncoder186.INSTANCE);
        builder.register(ProtoMessage187.class, ProtoEncoder187.INSTANCE);
        builder.register(ProtoMessage188.class, ProtoEncoder188.INSTANCE);
        builder.register(ProtoMessage189.class, ProtoEncoder189.INSTANCE);
        builder.register(ProtoMessage190.class, ProtoEncoder190.INSTANCE);
        builder.register(ProtoMessage191.class, ProtoEncoder191.INSTANCE);
        builder.register(ProtoMessage192.class, ProtoEncoder192.INSTANCE);
        builder.register(ProtoMessage193.class, ProtoEncoder193.INSTANCE);
        builder.register(ProtoMessage194.class, ProtoEncoder194.INSTANCE);
        builder.register(ProtoMessage195.class, ProtoEncoder195.INSTANCE);
        builder.register(ProtoMessage196.class, ProtoEncoder196.INSTANCE);
        builder.register(ProtoMessage197.class, ReadOnlyHolder.INSTANCE);
        builder.register(ProtoMessage198.class, ProtoEncoder198.INSTANCE);
        builder.register(ProtoMessage199.class, ProtoEncoder199.INSTANCE);
        // Last pair. A class that does not appear in this list gets no encoder from this method.
        builder.register(ProtoMessage200.class, ProtoEncoder200.INSTANCE);
    }

    /**
     * Context.unbindService throws IllegalArgumentException for a connection that is not
     * registered. That exception and the other two listed are swallowed, so unbinding twice, or
     * unbinding a connection that was never bound, returns quietly.
     */
    public final void unbind(Context context, ServiceConnectionRef connection) {
        try {
            context.unbindService(connection);
        }
        catch(IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
        }
    }

    @Override
    public final boolean isMessageType(Class type) {
        // This is the same test getMessageInfo applies before its lookup, so a true answer here is
        // what lets getMessageInfo try. It is also true for GeneratedMessage itself.
        return GeneratedMessage.class.isAssignableFrom(type);
    }

    @Override
    public final void onError(Exception error) {
        // Only logs. The exception is neither rethrown nor passed on, so a failed module install
        // request does not reach whoever registered this callback.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", error);
    }

    static {
        // The lock object is created first, then the three role instances, all through the
        // two-argument constructor.
        LOCK = new Object();
        ROLE_SENDER = new ServiceRegistry((byte)2, false);
        ROLE_RECEIVER = new ServiceRegistry((byte)3, false);
        ROLE_HOST = new ServiceRegistry((byte)4, false);
    }
}

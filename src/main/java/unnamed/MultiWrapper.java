/*
 * Bundles many unrelated roles into one class: the type byte picks the role, and value holds that
 * role's state. Each method casts value to what its role needs, so a call on an instance whose
 * value has another class throws ClassCastException. For example, type 9 holds a flat String[] of
 * header names and values, type 21 holds a CountDownLatch that the three callbacks count down, and
 * type 20 holds a two-element MessageFactory[] searched in order. Only toString and run read type;
 * every other method relies on the caller to pick a matching instance.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Log;
import android.util.SparseIntArray;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class MultiWrapper
        implements SelectionHandler, Provider, DisplayListener, Tagged, Sized, FeatureAcceptor, MessageFactory, ResultCallback, ErrorCallback, Observer, FileSource, Runnable {
    // Selects which role this instance plays and how value is interpreted.
    public final byte type;
    /**
     * Role-specific state whose class depends on type. Examples are a String[] for type 9, a
     * CountDownLatch for type 21, a MessageFactory[] for type 20, and a nested type 23
     * MultiWrapper for type 3.
     */
    public Object value;
    // The verified public key of a seal (type 6), as the import screen reads it.
    public byte[] publicKeyBytes;

    /**
     * The second of the two message factories that the byte-only constructor pairs by default.
     */
    public static final TagKey DEFAULT_KEY = new TagKey((byte) 7);

    /**
     * Sets only type, and value stays null until a caller assigns it.
     */
    public MultiWrapper(byte type, boolean typeAsNull) {
        this.type = type;
    }

    @Override
    public final void accept(Object clientObj, Object callbackObj) {
        com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) clientObj;
        ModelBinder callback = (ModelBinder) callbackObj;

        CallbackStub callbackStub = new CallbackStub(callback);
        BinderDependency binder = (BinderDependency) client.q();

        ItemListParcel input = (ItemListParcel) value;

        // The write order is the transaction's layout. It writes the interface token, the callback
        // binder, a 1 marking that a parcelable follows, the type 19 ItemListParcel from value,
        // and then a null binder.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(binder.descriptor);
        int marker = ParcelCodec.INIT;
        data.writeStrongBinder(callbackStub);
        data.writeInt(1);
        input.writeToParcel(data, 0);
        data.writeStrongBinder(null);

        // Sent with transaction code 2.
        binder.transactUnchecked(data, 2);
    }

    /**
     * release, onSuccess and onError each count down the type 21 latch, which starts at one.
     * Whichever fires first frees any waiter, and later calls leave the count at zero.
     */
    @Override
    public final void release() {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onError(Exception e) {
        ((CountDownLatch) value).countDown();
    }

    @Override
    public final boolean isSupported(Class messageType) {
        // Asks the two factories in index order and stops at the first that accepts. value must
        // hold at least two elements.
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) value)[i].isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final RawMessageInfo messageInfoFor(Class messageType) {
        // The first supporting factory wins, so if both support a type the one at index 0 answers.
        // If neither does, the exception names the class.
        for (int i = 0; i < 2; i++) {
            MessageFactory factory = ((MessageFactory[]) value)[i];
            if (factory.isSupported(messageType)) {
                return factory.messageInfoFor(messageType);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
    }

    /**
     * The type 9 array alternates name and value, so for {"A","1","B","2"} the count is 2,
     * getNameAt(1) reads index 2 ("B"), and getValueAt(1) reads index 3 ("2"). A trailing odd
     * element is not counted.
     */
    public final int getCount() {
        return ((String[]) value).length / 2;
    }

    public final String getNameAt(int index) {
        return ((String[]) value)[index * 2];
    }

    public final String getValueAt(int index) {
        return ((String[]) value)[(index * 2) + 1];
    }

    @Override
    public final Object get() {
        // Each call builds a new MergeMetadata from the Context held in value's payload, with
        // fresh type 6 factory and dictionary objects.
        Context context = (Context) ((ResultHolder2) value).payload;
        TypedFactory handlerFactory = new TypedFactory((byte) 6);
        RefineDictionary namer = new RefineDictionary((byte) 6);
        return new MergeMetadata(context, handlerFactory, namer, (byte) 4);
    }

    @Override
    public final boolean canSelect(MenuModel subMenu) {
        // Returns false on every path. A submenu other than this view's own menu must be a
        // SubMenuModel, or the cast below throws.
        if (subMenu == ((MenuActionView) value).menu) {
            return false;
        }
        MenuEntry item = ((SubMenuModel) subMenu).item;
        return false;
    }

    @Override
    public final void setSelected(MenuModel menu, boolean allMenusAreClosing) {
        // Only submenus act here: the root of the submenu's parent menu is closed, and other menus
        // are ignored.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.rootMenu().close(false);
        }
    }

    public final String getShortHash() {
        Regex pattern = DictionaryFile.blankText;
        // Returns the first eight characters of DictionaryFile.sha256Hex applied to the type 6
        // value bytes.
        return DictionaryFile.sha256Hex((byte[]) value).substring(0, 8);
    }

    public final void addItems(Object items) {
        ArrayList<Object> list = (ArrayList<Object>) ((ArrayList<?>) value);

        // Accepts null (no-op), Object arrays, Collections, other Iterables and Iterators, in that
        // order. Collection is tested before Iterable so collections take the bulk addAll path.
        // Anything else, such as an int[], throws with its class name.
        if (items == null) {
            return;
        } else if (items instanceof Object[]) {
            Object[] elements = (Object[]) items;
            // An empty array returns before any capacity change.
            if (elements.length <= 0) {
                return;
            }

            list.ensureCapacity(list.size() + elements.length);
            Collections.addAll(list, elements);
        } else if (items instanceof Collection) {
            list.addAll((Collection) items);
        } else if (items instanceof Iterable) {
            for (Object item : (Iterable<?>) items) {
                list.add(item);
            }
        } else if (items instanceof Iterator) {
            Iterator<?> it = (Iterator<?>) items;
            while (it.hasNext()) {
                list.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException(String.valueOf(items.getClass()));
        }
    }

    @Override
    public final FileAttribute fileAttribute() {
        FileSource source = FileSources.DEFAULT;
        // value must itself be an AttributeValue, which is returned as the FileAttribute.
        // FileSources.DEFAULT is read but not used in the result.
        return (AttributeValue) value;
    }

    public final MultiTypeHolder copyHeaders() {
        // The type 10 holder's value is an ArrayList, and the names and values are copied into it
        // flat and in order. The MultiWrapper(MultiTypeHolder) constructor turns such a list back
        // into a type 9 instance.
        MultiTypeHolder multiTypeHolder = new MultiTypeHolder((byte) 10);
        ArrayList<Object> list = (ArrayList<Object>) ((ArrayList<?>) multiTypeHolder.value);
        String[] headers = (String[]) value;
        Collections.addAll(list, headers);
        return multiTypeHolder;
    }

    @Override
    public final String toString() {
        // Type 9 prints one "name: value" line per pair, so {"A","1"} gives "A: 1\n". Other types
        // use Object's toString.
        switch (type) {
            case 9:
                StringBuilder sb = new StringBuilder();
                int count = getCount();
                for (int i = 0; i < count; i++) {
                    sb.append(getNameAt(i));
                    sb.append(": ");
                    sb.append(getValueAt(i));
                    sb.append("\n");
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object resetContexts() {
        PlateHolder plateHolder = (PlateHolder) value;
        Dispatcher backendStorage = (Dispatcher) plateHolder.store;

        // Reads, inside a transaction, the distinct transport contexts that still have at least
        // one event. The cursor is mapped to a List by READ_CONTEXTS, so the rows are in memory
        // before the transaction ends.
        SQLiteDatabase db = backendStorage.getDatabase();
        db.beginTransaction();
        Iterable<Request2> persistedContexts;
        try {
            persistedContexts =
                            (List<Request2>) Dispatcher.tryWithCursor(
                                    db.rawQuery(
                                            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t,"
                                                    + " events AS e WHERE e.context_id = t._id",
                                            new String[0]),
                                    TagKey.READ_CONTEXTS);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        // Scheduling happens after endTransaction. Each context is scheduled again with priority 1
        // and tagUnhealthy false. The method always returns null.
        for (Request2 context : persistedContexts) {
            MergeMetadata scheduler = (MergeMetadata) plateHolder.scheduler;
            int priority = 1;
            boolean tagUnhealthy = false;

            scheduler.schedule(context, priority, tagUnhealthy);
        }
        return null;
    }

    public final TransportResponse sendRequest(MergeMetadata request) throws IOException {
        ConfigHolder config = (ConfigHolder) value;
        URL url = (URL) request.url;
        TransportLog.debug("CctTransportBackend", "Making request to: %s", url);

        // Redirects are not followed automatically; 301, 302 and 307 are returned below with their
        // Location for the caller to handle.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is 30 seconds and read timeout is 40 seconds.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(40_000);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");

        String apiKey = (String) request.apiKey;
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        try {
            OutputStream out = connection.getOutputStream();
            try {
                // The batch is encoded by ProtoEncoder into a BufferedWriter over the gzip stream.
                // The writer is flushed before the gzip stream closes so the buffered text reaches
                // the compressor.
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(out);
                try {
                    MultiTypeHolder holder = config.encoderHolder;

                    BatchedLogRequest logRequest = (BatchedLogRequest) request.payload;
                    ProtoEncoder protoEncoder;
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                    protoEncoder = new ProtoEncoder(bufferedWriter, ((EncoderSettings) holder.value).objectEncoders, ((EncoderSettings) holder.value).valueEncoders, ((EncoderSettings) holder.value).fallbackEncoder, ((EncoderSettings) holder.value).ignoreNullValues);

                    protoEncoder.encode(logRequest);
                    protoEncoder.finish();
                    protoEncoder.writer.flush();
                } catch (Throwable throwable) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw throwable;
                }
                gzipOutputStream.close();
            } catch (Throwable th) {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw th;
            }
            if (out != null) {
                out.close();
            }
        } catch (ConnectException | UnknownHostException e2) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't open connection, returning with 500", e2);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Log.e("TransportRuntime.CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }

        int code = connection.getResponseCode();
        Log.i("TransportRuntime.CctTransportBackend", "Status Code: " + code);
        Log.i("TransportRuntime.CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));

        Log.i("TransportRuntime.CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));

        // A redirect returns its code together with the Location URL and a wait of 0.
        if (code == 302 || code == 301 || code == 307) {
            String location = connection.getHeaderField("Location");

            return new TransportResponse(code, new URL(location), 0L);
        }
        // Any other non-200 code returns just the code, with no URL and a wait of 0.
        if (code != 200) {
            return new TransportResponse(code, null, 0L);
        }
        InputStream inputStream = connection.getInputStream();
        try {
            long waitMillis;
            // The body is decompressed only when the response's Content-Encoding is exactly
            // "gzip".
            InputStream inputStream2 = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                    ? new GZIPInputStream(inputStream) : inputStream;
            try {
                // Only nextRequestWaitMillis is taken from the parsed body, and it becomes the
                // response's wait.
                waitMillis = ResponseReader.parse(new BufferedReader(new InputStreamReader(inputStream2))).nextRequestWaitMillis;
            } catch (Throwable th) {
                // Close failures are attached as suppressed exceptions, so the parse error stays
                // the one thrown.
                if (inputStream2 != null) {
                    try {
                        inputStream2.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            if (inputStream2 != null) {
                inputStream2.close();
            }
            TransportResponse transportResponse = new TransportResponse(code, null, waitMillis);
            if (inputStream != null) {
                inputStream.close();
            }
            return transportResponse;
        } catch (Throwable th3) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th4) {
                    th3.addSuppressed(th4);
                }
            }
            throw th3;
        }
    }

    // Type 16: the transport's start-up work, run on its dispatcher: every stored context with
    // events is scheduled again.
    @Override
    public final void run() {
        if (type == 16) {
            resetContexts();
        }
    }

    public final void drainQueue() {
        ((ModelCache) ((MultiWrapper) value).value).setResult(null);
    }

    @Override
    public final void onEvent(LoaderCallback loaderCallback) {
        // Each call creates its own executor with no core threads and at most one thread. Idle
        // threads exit after 15 seconds, and the unbounded deque queues any extra tasks.
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        threadPoolExecutor.execute(new AsyncActionTask(this, loaderCallback, threadPoolExecutor, (byte) 1));
    }

    public final String getValueIgnoreCase(String str) {
        // Scans pairs from the last one backward, so with duplicate names the later pair wins. For
        // {"A","1","a","2"}, looking up "A" returns "2". An empty array returns null.
        for (int i = ((String[]) value).length - 2; i >= 0; i -= 2) {
            if (str.equalsIgnoreCase(((String[]) value)[i])) {
                return ((String[]) value)[i + 1];
            }
        }
        return null;
    }

    public final KeyListener wrapKeyListener(KeyListener keyListener) {
        // Number listeners and existing delegates are returned as they are, so no listener is
        // wrapped twice. null stays null.
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof KeyListenerDelegate) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new KeyListenerDelegate(keyListener);
    }

    public final void setEnabled(boolean enabled) {
        // Does nothing unless the enabled flag actually changes.
        ControllerState state = (ControllerState) ((DictionaryRequest) ((MultiTypeHolder) value).value).watcher;
        if (state.enabled != enabled) {
            if (state.initCallback != null) {
                Registry registry = Registry.getInstance();
                InitCallback callback = state.initCallback;
                Checks2.checkNotNull(callback, "initCallback cannot be null");
                // The init callback is removed from the registry under its write lock, so the
                // removal cannot overlap holders of the read lock.
                ReentrantReadWriteLock lock = registry.lock;
                ((ReadWriteLock) lock).writeLock().lock();
                try {
                    registry.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) lock).writeLock().unlock();
                }
            }
            state.enabled = enabled;
            // Enabling also processes the view's text with the registry's loaded state.
            if (enabled) {
                ControllerState.processTextOnEnable(state.view, Registry.getInstance().loadState());
            }
        }
    }

    public MultiWrapper(Context context) {
        this.type = 7;
        // Keeps the application context rather than the context passed in.
        this.value = context.getApplicationContext();
    }

    public MultiWrapper(MultiTypeHolder multiTypeHolder) {
        this.type = 9;
        ArrayList<Object> list = (ArrayList<Object>) ((ArrayList<?>) multiTypeHolder.value);
        // Snapshots the holder's list into a new String[], so later changes to the list are not
        // seen. Every element must be a String.
        this.value = (String[]) list.toArray(new String[list.size()]);
    }

    public MultiWrapper(EditTextHost messenger) {
        this.type = 8;
        this.value = new EditFilterDelegate(messenger);
    }

    public MultiWrapper(ServiceConfig serviceConfig, ItemListParcel itemListParcel) {
        this.type = 19;
        this.value = itemListParcel;
    }

    public MultiWrapper(DialogHolder dialogHolder) {
        this.type = 12;
        this.value = new Factory((byte) 1);
    }

    public MultiWrapper(String androidId, byte[] data) {
        this.type = 6;
        // value and publicKeyBytes refer to the same array.
        this.value = data;
        this.publicKeyBytes = data;
    }

    public MultiWrapper(Holder2 holder2) {
        this.type = 2;
        this.value = new MultiTypeHolder(holder2);
    }

    public MultiWrapper(ToolbarCollapseTask activity) {
        this.type = 10;
        this.value = new CopyOnWriteArrayList<>();
    }

    public MultiWrapper(Object payload, byte type) {
        this.type = type;
        this.value = payload;
    }

    public MultiWrapper(byte type) {
        this.type = type;
        // Default values by type: 3 gets a nested type 23 wrapper, 13 an ArrayList of capacity 2,
        // 18 a SparseIntArray, 21 a latch of count 1, and 23 a ModelCache.
        switch (type) {
            case 3:
                this.value = new MultiWrapper((byte) 23);
                break;
            case 13:
                this.value = new ArrayList(2);
                break;
            case 18:
                Object arrayDefaults = ArrayDefaults.MARKER;
                this.value = new SparseIntArray();
                break;
            case 21:
                this.value = new CountDownLatch(1);
                break;
            case 23:
                this.value = new ModelCache();
                break;
            default:
                RegistryDefaults registryDefaults = RegistryDefaults.INSTANCE;
                // Any other type gets a nested type 20 wrapper. Its factory order (ROLE_RECEIVER,
                // then DEFAULT_KEY) fixes which one answers first in messageInfoFor.
                MultiWrapper multiWrapper = new MultiWrapper(new MessageFactory[]{ServiceRegistry.ROLE_RECEIVER, DEFAULT_KEY}, (byte) 20);
                Charset charset = EncodingConstants.CHARSET;

                this.value = multiWrapper;
        }
    }
}

/*
 * Packs many unrelated roles into one class. The byte type records which role an instance plays,
 * and value holds the object that role works on. Each method casts value to the type it needs, so
 * calling a method on a holder built for another role fails with ClassCastException. Roles include
 * a flat list of header name/value pairs, protobuf-style output helpers, event-store cleanup,
 * cascading-menu timing, ML Kit model loading and component discovery, and timing log events. Two
 * process-wide holders are created lazily, each behind its own lock. The type is final, so a
 * holder keeps its role, though value is public and can be replaced.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;
import com.hanzap.app.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiTypeHolder implements ConnectionReportListener, Callback, InstanceProvider, TaskContinuation, FeatureAcceptor, CriticalSection, SuccessListener, FileAttributeSupplier {
   /**
    * Role tag set by the constructor; get(), cancelPending and the byte-only constructor switch on
    * it, and other methods assume it matches whatever value holds.
    */
   public final byte type;
   /**
    * Role-specific payload; every method casts it, so it must match the constructor that set the
    * role. The (byte, boolean) constructor leaves it null.
    */
   public Object value;
   /**
    * Guards only handlerInstance; getInstance synchronizes on the class instead, so the two
    * singletons never share a lock.
    */
   public static final Object lock = new Object();
   public static MultiTypeHolder instance;
   public static MultiTypeHolder handlerInstance;
   public static final ClientConfig defaultConfig = new ClientConfig(0, 0, 0, false, false);

   public MultiTypeHolder(Object value, byte type) {
      this.type = type;
      this.value = value;
   }

   // An empty header list (type 10), made from the header settings.
   public MultiTypeHolder(Holder2 settings) {
      this((byte) 10);
   }

   /**
    * A null or empty name is routed to Check.fail before any character is examined. The value is
    * checked only after every name character passes, and an empty value is accepted.
    */
   public static void validateHeader(String name, String value) {
      if (name == null) {
         Check.fail("name == null");
      } else if (name.isEmpty()) {
         Check.fail("name is empty");
      } else {
         int length = name.length();

         for(int index = 0; index < length; ++index) {
            char c = name.charAt(index);
            // The allowed range is 33 to 126, printable ASCII without the space. A tab at index 3
            // fails with "Unexpected char 0x09 at 3", and so do DEL and any non-ASCII letter such as é.
            if (c <= 32 || c >= 127) {
               throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header name: %s", Integer.valueOf(c), Integer.valueOf(index), name));
            }
         }

         if (value == null) {
            Check.fail("value == null");
         } else {
            length = value.length();

            for(int index = 0; index < length; ++index) {
               char c = value.charAt(index);
               if (c <= 31 || c >= 127) {
                  throw new IllegalArgumentException(String.format("Unexpected char %#04x at %d in header value: %s", Integer.valueOf(c), Integer.valueOf(index), value));
               }
            }
         }
      }
   }

   /**
    * Role 28 builds the ModelFileHelper that logEvent later casts value back to, keyed by the
    * shared installation id registry.
    */
   public MultiTypeHolder(Context context) {
      this.type = 28;
      ModelFileHelper helper = new ModelFileHelper(context, new DeviceInfo(context), new ModelLoaderGroup(context, InstallationIdRegistry.forName("shared-installation-id").get()), "shared-installation-id");
      this.value = helper;
   }

   public MultiTypeHolder(Looper looper) {
      this.type = 1;
      // The main-looper lookup result is discarded; value is the handler bound to the looper that
      // was passed in.
      LooperHandler handler = new LooperHandler(looper);
      Looper.getMainLooper();
      this.value = handler;
   }

   public MultiTypeHolder(CodedOutput value) {
      this.type = 21;
      Charset charset = ProtoEncoding.CHARSET;
      this.value = value;
      // Points the output's writer back at this holder, so writeGroup and writeMessage hand this
      // holder to the encoder as the writer.
      value.writer = this;
   }

   /**
    * The second argument is ignored; only value and role 7 are stored.
    */
   public MultiTypeHolder(Object value, RefineDictionary value2) {
      this.type = 7;
      this.value = value;
   }

   public MultiTypeHolder(EventPayload value) {
      this.type = 9;
      DictionarySuggestionHelper helper = new DictionarySuggestionHelper(value);
      this.value = helper;
   }

   public MultiTypeHolder(byte type, boolean unused) {
      this.type = type;
   }

   /**
    * Synchronized on the class, so concurrent first calls still create exactly one holder. That
    * holder has role 0 and a null value.
    */
   public static synchronized MultiTypeHolder getInstance() {
      MultiTypeHolder current = instance;
      if (current == null) {
         current = new MultiTypeHolder((byte) 0, false);
         instance = current;
      }

      return current;
   }

   /**
    * On the first call, starts a HandlerThread named MLHandler with priority 9 and wraps its
    * looper as a role-1 holder. Later calls return the same holder, so its thread is started only
    * once.
    */
   public static MultiTypeHolder getHandlerInstance() {
      Object lock = MultiTypeHolder.lock;
      synchronized(lock) {
         MultiTypeHolder handlerInstance = MultiTypeHolder.handlerInstance;
         if (null == handlerInstance) {
            HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            handlerInstance = new MultiTypeHolder(looper);
            MultiTypeHolder.handlerInstance = handlerInstance;
         }

         return handlerInstance;
      }
   }

   /**
    * The type picks the container. 8 gives the ArrayDeque of in-flight calls used by
    * removeInFlight, and 10 gives the ArrayList of header pairs, presized for 20 entries (ten
    * pairs). 13 gives a LinkedHashSet, and any other type a LinkedHashMap.
    */
   public MultiTypeHolder(byte type) {
      this.type = type;
      switch (type) {
         case 8:
            this.value = new ArrayDeque();
            return;
         case 10:
            this.value = new ArrayList<>(20);
            return;
         case 13:
            this.value = new LinkedHashSet<>();
            return;
         default:
            this.value = new LinkedHashMap();
            return;
      }
   }

   /**
    * Hands the callable to Dispatcher2.INSTANCE through a CallableRunner and returns the
    * completion source's task at once. The task's outcome is set later by the runner, not by this
    * method.
    */
   public static OcrResult submitTask(Callable callable) {
      CompletionSource completionSource = new CompletionSource();
      CallableRunner runner = new CallableRunner(callable, completionSource, (byte)10, false);
      Dispatcher2.INSTANCE.execute(runner);
      return completionSource.task;
   }

   /**
    * Code 0 counts as success and goes to the client's l call with its w field. Any other code is
    * passed to the ConnectionFailedListener held inside the client's o holder. It is dropped when
    * o is null.
    */
   @Override
   public final void handleResult(ErrorCode result) {
      boolean success;
      if (result.code == 0) {
         success = true;
      } else {
         success = false;
      }

      com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a)this.value;
      if (success) {
         client.l(null, client.w);
      } else {
         MultiTypeHolder listener = client.o;
         if (listener != null) {
            ((ConnectionFailedListener)listener.value).onConnectionFailed(result);
         }
      }
   }

   /**
    * The parcel carries the interface token, then 1 followed by the list, or 0 alone when the list
    * is null. It is sent as transaction 1, and the parcel is recycled even if the transact throws.
    * The source receives a null result only when the transact returns normally. Any throwable,
    * checked or not, leaves through sneakyThrow undeclared.
    */
   @Override
   public final void accept(Object client, Object completion) {
      try {
         com.google.android.gms.common.internal.a telemetryClient = (TelemetryClient) client;
         CompletionSource source = (CompletionSource) completion;
         BinderProxyBase proxy = (ServiceProxy) telemetryClient.q();
         ParcelableList data = (ParcelableList) this.value;
         Parcel parcel = Parcel.obtain();
         parcel.writeInterfaceToken(proxy.descriptor);
         int marker = ParcelUtils.MARKER;
         if (data == null) {
            parcel.writeInt(0);
         } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
         }
         try {
            // one-way call, no reply parcel
            proxy.remote.transact(1, parcel, null, 1);
         } finally {
            parcel.recycle();
         }
         source.setResult(null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cutoff is the clock time minus the configured TTL. At 10,000 ms with a TTL of 3,000, rows
    * stamped below 7,000 are deleted and a row at exactly 7,000 stays. If delete throws,
    * endTransaction runs without the success mark, so nothing is committed.
    */
   @Override
   public final Object deleteExpiredEvents() {
      EventStore store = (EventStore)this.value;
      long cutoff = store.clock.getTime() - store.config.eventTtl;
      SQLiteDatabase db = store.getDatabase();
      db.beginTransaction();

      int deleted;
      try {
         deleted = db.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      // The deleted row count is returned boxed as an Integer.
      return deleted;
   }

   /**
    * Drops only callbacks posted with this menu as their token, which matches the token complete
    * uses in postAtTime.
    */
   @Override
   public final void prepare(MenuModel menu, MenuEntry item) {
      ((CascadingMenuController)this.value).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * Clears every pending callback, then looks up the menu's position among the shown menus. A
    * menu that is not shown posts nothing. Otherwise a DelayedTask runs 200 ms later on uptime,
    * with this menu as token, paired with the next shown menu. With three menus and this one at
    * index 2, there is no next menu, so the task gets null.
    */
   @Override
   public final void complete(MenuModel menu, MenuEntry item) {
      CascadingMenuController menuPopupHelper = (CascadingMenuController)this.value;
      menuPopupHelper.handler.removeCallbacksAndMessages((Object)null);
      ArrayList shownMenus = menuPopupHelper.shownMenus;
      int count = shownMenus.size();
      int index = 0;
      boolean indexFound = false;

      for(int idx = 0; idx < count; ++idx) {
         if (menu == ((ShownMenu)shownMenus.get(idx)).menu) {
            indexFound = true;
            index = idx;
            break;
         }
      }

      if (indexFound) {
         ShownMenu nextMenu;
         int nextIndex = index + 1;
         if (nextIndex < shownMenus.size()) {
            nextMenu = (ShownMenu)shownMenus.get(nextIndex);
         } else {
            nextMenu = null;
         }

         long now = SystemClock.uptimeMillis();
         Handler handler = menuPopupHelper.handler;
         DelayedTask task = new DelayedTask(this, nextMenu, item, menu);
         handler.postAtTime(task, menu, now + 200L);
      }

   }

   /**
    * A successful task returns its own result. Otherwise a newly downloaded model is tried first.
    * A null load, or a ModelDirectoryException from loadNewModel, falls back to the existing
    * model, and only if that also fails does code 13 escape. Either successful path returns null.
    */
   @Override
   public final Object checkModelLoad(OcrResult task) throws ModelDirectoryException {
      ModelSource source = ((TranslateModelLoader)this.value).modelSource;
      ModelRegistry log = TranslateModelLoader.LOG;
      if (task.isSuccessful()) {
         return (Void) task.getResult();
      }

      try {
         log.log("TranslateModelLoader", "Try to load newly downloaded model file.");
         if (source.loadNewModel() == null) {
            throw new ModelDirectoryException(13, "Newly downloaded model file could not be loaded.");
         }
      } catch (ModelDirectoryException e) {
         log.log("TranslateModelLoader", "Loading existing model file.");
         if (!source.loadExistingModel()) {
            TranslateModelLoader.LOG.log("TranslateModelLoader", "No existing model file");
            throw new ModelDirectoryException(13, "No existing model file");
         }
      }
      return null;
   }

   /**
    * The value is itself a holder whose value is a CompletionSource. Its task is marked done, and
    * the incoming result is ignored.
    */
   @Override
   public final void onSuccess(Object result) {
      ((CompletionSource)((MultiTypeHolder)this.value).value).task.markDone();
   }

   /**
    * Appends without removing earlier entries, so the same name can appear several times;
    * setHeader is the replacing form.
    */
   public final void addHeader(String name, String value) {
      validateHeader(name, value);
      this.appendPair(name, value);
   }

   /**
    * Role 14 builds an EventStore whose SchemaHelper comes from calling get() on the nested
    * holder, so that holder must take the default branch. Every other role builds a SchemaHelper
    * from 4, the context and the events database name.
    */
   @Override
   public final Object get() {
      switch(this.type) {
      case 14:
         TypedFactory factory = new TypedFactory((byte)6);
         RefineDictionary dictionary = new RefineDictionary((byte)6);
         SchemaHelper schema = (SchemaHelper)((MultiTypeHolder)this.value).get();
         StoreConfig config = StoreConfig.DEFAULT;
         return new EventStore(factory, dictionary, config, schema);
      default:
         Context context = (Context)((ResultHolder2)this.value).value;
         List upgrades = SchemaHelper.UPGRADES;
         return new SchemaHelper(4, context, "com.google.android.datatransport.events");
      }
   }

   /**
    * Pairs are stored flat: the name at an even index and its value at the next odd index. Only
    * the value is trimmed, so ("Accept", " json ") adds "Accept" then "json".
    */
   public final void appendPair(String name, String value) {
      ArrayList<String> pairs = (ArrayList<String>) this.value;
      pairs.add(name);
      pairs.add(value.trim());
   }

   /**
    * Reads the metadata of the MlKitComponentDiscoveryService declared for this package (128 asks
    * for meta-data). A missing PackageManager, service info or package only logs a warning and
    * yields an empty list.
    */
   public final ArrayList discoverComponents() {
      ArrayList<RegistrarEntry> registrars = new ArrayList<>();
      Context context = (Context)this.value;
      BaseBundle bundle = null;
      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager == null) {
            Log.w("ComponentDiscovery", "Context has no PackageManager.");
         } else {
            ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context, MlKitComponentDiscoveryService.class), 128);
            if (serviceInfo == null) {
               Log.w("ComponentDiscovery", String.valueOf(MlKitComponentDiscoveryService.class) + " has no service info.");
            } else {
               bundle = serviceInfo.metaData;
            }
         }
      } catch (PackageManager.NameNotFoundException e) {
         Log.w("ComponentDiscovery", "Application info not found.");
      }

      List names;
      if (bundle == null) {
         Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
         names = Collections.EMPTY_LIST;
      } else {
         ArrayList<String> found = new ArrayList<>();
         names = found;
         for (String key : bundle.keySet()) {
            // A key counts only when its bundle value equals the registrar marker and the key
            // carries the 31-character prefix "com.google.firebase.components:". substring(31)
            // strips that prefix, so "com.google.firebase.components:a.b.Reg" yields "a.b.Reg".
            if ("com.google.firebase.components.ComponentRegistrar".equals(bundle.get(key)) && key.startsWith("com.google.firebase.components:")) {
               found.add(key.substring(31));
            }
         }
      }

      // Each registrar name is wrapped as a role-8 RegistrarEntry, in the bundle's key iteration
      // order.
      for (String name : (List<String>) names) {
         registrars.add(new RegistrarEntry(name, (byte)8));
      }

      return registrars;
   }

   /**
    * Synchronized on this holder. It removes the first element equal to the call from the role-8
    * deque and raises AssertionError if there was none.
    */
   public final synchronized void removeInFlight(Factory call) {
      if(!((ArrayDeque)this.value).remove(call)) {
         throw new AssertionError("Call wasn't in-flight!");
      }
   }

   /**
    * Role 3 delegates to the holder stored in the ActionMenuView's t field, when there is one.
    * Other roles treat value as a Toolbar and return early while its overflow popup is showing.
    * Otherwise, if the listener list holds any element, control goes to Check.unsupported; an
    * empty list does nothing.
    */
   public final void cancelPending(MenuModel menu) {
      switch(this.type) {
      case 3:
         // The menu view's callback is its toolbar's (through appcompat's public API: the parent).
         android.view.ViewParent parent = ((ActionMenuView) this.value).getParent();
         if(parent instanceof Toolbar) {
            new MultiTypeHolder(parent, (byte) 0).cancelPending(menu);
         }
         break;
      default:
         Toolbar toolbar = (Toolbar) this.value;
         if(toolbar.isOverflowMenuShowing()) {
            return;
         }
         // The toolbar's menu providers prepare the menu again.
         toolbar.invalidateMenu();
      }

   }

   /**
    * Names are compared ignoring case, and only at even indices. Two removals at the same index
    * drop a whole pair, because the value shifts into the name's slot. Stepping back by 2 rechecks
    * that slot after the loop adds 2. For [A,1,a,2,B,3], removing "a" leaves [B,3].
    */
   public final void removeHeader(String name) {
      ArrayList pairs = (ArrayList)this.value;

      for(int index = 0; index < pairs.size(); index += 2) {
         if(name.equalsIgnoreCase((String)pairs.get(index))) {
            pairs.remove(index);
            pairs.remove(index);
            index -= 2;
         }
      }

   }

   /**
    * Validating first means invalid input throws before the list changes. Every same-name pair is
    * removed, then one pair is appended at the end.
    */
   public final void setHeader(String name, String value) {
      validateHeader(name, value);
      this.removeHeader(name);
      this.appendPair(name, value);
   }

   /**
    * A value below varintMax fits in one byte. Otherwise the byte varintMax is written, followed
    * by the excess, 7 bits at a time, low bits first, with 0x80 set on every byte but the last.
    * For 300 with max 31, the bytes are 31, 141 and 2, since 269 = 2·128 + 13. Negative values
    * take the single-byte branch.
    */
   public final void writeVarint(int value, int varintMax) {
      Buffer2 buffer = (Buffer2) this.value;
      if (value < varintMax) {
         buffer.writeByte(value);
      } else {
         buffer.writeByte(varintMax);

         int remaining;
         for (remaining = value - varintMax; remaining >= 128; remaining >>>= 7) {
            buffer.writeByte((remaining & 0x7F) | 0x80);
         }

         buffer.writeByte(remaining);
      }
   }

   /**
    * The body sits between a start-group tag (wire type 3) and an end-group tag (wire type 4) for
    * the same field.
    */
   public final void writeGroup(int field, Object item, ZoneEncoder encoder) {
      ValueBuilder builder = (ValueBuilder) item;
      CodedOutput output = (CodedOutput) this.value;

      output.writeTag(field, 3);
      encoder.writeTo(builder, output.writer);
      output.writeTag(field, 4);
   }

   /**
    * The tag uses wire type 2; field 5 gives (5 << 3) | 2 = 42. The size must be written before
    * the body, because the length prefix comes first.
    */
   public final void writeMessage(int field, Object item, ZoneEncoder encoder) {
      ValueBuilder builder = (ValueBuilder) item;
      CodedOutput output = (CodedOutput) this.value;

      output.writeVarint32((field << 3) | 2);
      output.writeVarint32(builder.getSerializedSize(encoder));
      encoder.writeTo(builder, output.writer);
   }

   /**
    * Each failure is logged on the value's tracker under its own reason before a code-13
    * ModelDirectoryException is thrown. The caller therefore sees one exception type whatever went
    * wrong.
    */
   public final ArrayList buildModelDownloads(Context context, ModelConfig config) throws ModelDirectoryException {
      MergeMetadata failureTracker = (MergeMetadata) this.value;
      String model = NameMatcher.toModelName(config.language);


      // read json
      String json;
      try (InputStream stream = context.getResources().openRawResource(R.raw.translate_models_metadata)) {
         // The \A delimiter matches only the start of input, so next() returns the whole stream as
         // one token.
         json = new Scanner(stream).useDelimiter("\\A").next();
      } catch (Resources.NotFoundException | IOException ex) {
         failureTracker.logError(ErrorReason.METADATA_FILE_UNAVAILABLE, EventName.ON_DEVICE_TRANSLATOR_DOWNLOAD);
         throw new ModelDirectoryException("Translate metadata could not be located.", 13, ex);
      }

      // json to data holder
      JsonMap fullMetadata;
      try {
         fullMetadata = JsonTextParser.parse(json).asObject();
      } catch (JsonFormatException ex) {
         failureTracker.logError(ErrorReason.METADATA_JSON_INVALID, EventName.ON_DEVICE_TRANSLATOR_DOWNLOAD);
         throw new ModelDirectoryException("Translate metadata could not be parsed.", 13, ex);
      }

      // find package blocks
      HashTable decoded = fullMetadata.members;
      JsonMap highMeta = (JsonMap) decoded.get("PKG_HIGH");
      JsonMap lowMeta = (JsonMap) decoded.get("PKG_LOW");

      HashTable highMap = highMeta.members;
      if (!highMap.containsKey(model) && !lowMeta.members.containsKey(model)) {
         failureTracker.logError(ErrorReason.METADATA_ENTRY_NOT_FOUND, EventName.ON_DEVICE_TRANSLATOR_DOWNLOAD);
         throw new ModelDirectoryException(13, "Could not locate the model metadata.");
      }

      // hash to check
      String hash;
      try {
         // The PKG_HIGH entry wins when the model appears in both blocks. A missing or non-string
         // HASH surfaces as one of the three caught exceptions.
         StateBase modeBlock = (StateBase) (highMap.containsKey(model)
               ? highMap.get(model)
               : lowMeta.members.get(model));
         hash = modeBlock.asObject().get("HASH").asString();
      } catch (IllegalStateException | NullPointerException | ClassCastException ex) {
         failureTracker.logError(ErrorReason.METADATA_HASH_NOT_FOUND, EventName.ON_DEVICE_TRANSLATOR_DOWNLOAD);
         throw new ModelDirectoryException("Could not locate model's hash.", 13, ex);
      }

      // prepare url for download
      ArrayList result = new ArrayList(2);

      int modelType = ModelConfig.TYPE;
      Uri uri = Uri.parse("https://redirector.gvt1.com/edgedl/translate/offline/v5/high/r29/" + model + ".zip");

      String mode = "COM.GOOGLE.BASE_TRANSLATE:";

      // Both entries share the same id, made of the prefix and the model name, and the same hash.
      // Only the host differs, and the first host is listed first.
      result.add(new ModelDownload(mode.concat(model), uri, hash));

      Uri uri2 = Uri.parse("https://dl.google.com/translate/offline/v5/high/r29/" + model + ".zip");
      result.add(new ModelDownload(mode.concat(model), uri2, hash));

      return result;
   }

   /**
    * Both timestamps must be nonzero, or IllegalStateException is thrown. Masking with
    * Long.MAX_VALUE clears the sign bit. Start 100 and end 250 give 150, but end 99 gives
    * Long.MAX_VALUE instead of -1.
    */
   public final void logEvent(EventName event, TimingRecord value) {
      LogEvent entry = new LogEvent();
      long start = value.startTime;

      if (start == 0L) {
         throw new IllegalStateException();
      } else {
         long end = value.endTime;
         if (end == 0L) {
            throw new IllegalStateException();
         } else {
            ClientArgs args = new ClientArgs((byte)7, false);
            args.duration = (end - start) & Long.MAX_VALUE;

            ValueListBuilder values = value.firstValues;
            // Each builder is flagged shared before its size and items are handed to
            // ImmutableListUtil.copyOf.
            values.shared = true;
            args.firstValues = ImmutableListUtil.copyOf(values.size, values.items);
            values = value.secondValues;
            values.shared = true;
            args.secondValues = ImmutableListUtil.copyOf(values.size, values.items);
            values = value.thirdValues;
            values.shared = true;
            args.thirdValues = ImmutableListUtil.copyOf(values.size, values.items);
            int flags = value.flags;
            // Flags are carried over only when nonzero, leaving the args' own value otherwise.
            if (flags != 0) {
               args.flags = flags;
            }

            TimingSummary summary = new TimingSummary(args);
            entry.timing = summary;
            DictionarySuggestionHelper wrapped = new DictionarySuggestionHelper(entry);
            // Value must be the ModelFileHelper from the Context constructor; the task is handed
            // to Dispatcher2.INSTANCE rather than run here.
            ModelFileHelper logger = (ModelFileHelper)this.value;
            DelayedTask task = new DelayedTask(logger, wrapped, event, "o:a:mlkit:1.0.0", (byte) 2);
            Dispatcher2.INSTANCE.execute(task);
         }
      }
   }

   /**
    * Never returns: it always throws, with value cast to IOException as the cause, so value must
    * be an IOException or null.
    */
   @Override
   public final FileAttribute fileAttribute() throws IOException {
      throw new IOException("Could not find user", (IOException) this.value);
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

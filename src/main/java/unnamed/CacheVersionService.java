/*
 * Implements several callback and lookup interfaces, and the byte kind fixed at construction
 * selects behaviour where a method switches on it. Its main work is a time value recorded once per
 * app version code. readVersionCode looks up the current version code in a "versions" file under
 * the app's files directory and appends an entry when none exists. getVersionCode caches that
 * result in a static field, and refreshInBackground runs getVersionCode on a daemon thread. It
 * also matches a package's single signing certificate against known signatures, converts
 * text-element parcels, and answers frame-processing and resource calls with fixed or delegated
 * results.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CacheVersionService implements Lifecycle, ConversionCallback, ValueHandler, ResourceLookup {
   public static CacheVersionService instance = null;
   /**
    * Holds the value getVersionCode last read and stays null until the first read. Because it is
    * static, every later getVersionCode call on any instance returns it without touching the file.
    */
   public static volatile Long cachedBatteryVersion = null;
   public static volatile Pair cachedSessionToken = null;
   public static volatile long cachedVersionCode = -1;
   public static volatile long lastLogTimestamp;
   /**
    * The four shared instances differ only in kind, which createService and apply switch on.
    */
   public static final CacheVersionService FIRST = new CacheVersionService((byte) 1);
   public static final CacheVersionService SECOND = new CacheVersionService((byte) 2);
   public static final CacheVersionService THIRD = new CacheVersionService((byte) 3);
   public static final CacheVersionService FOURTH = new CacheVersionService((byte) 4);
   // The instance the callers reach the version records through, under their names.
   public static final CacheVersionService INSTANCE = THIRD;
   /**
    * INSTANCE, BYTE_THREE and THIRD are the same object, so identity checks against any of them
    * agree.
    */
   public static final CacheVersionService BYTE_THREE = THIRD;
   /**
    * Of the values shown, only 9 changes createService's result; apply treats every kind alike.
    */
   public final byte kind;

   public CacheVersionService(byte kind) {
      this.kind = kind;
   }

   /**
    * close and release hold no resources and do nothing.
    */
   @Override
   public final void close(long nativeWrapperAddress, long framesProcessedPtr, long timestampPtr, long errorCodePtr, long errorMessagePtr) {
   }

   @Override
   public final Object createService(ServiceContainer container) {
      switch (kind) {
         case 9: {
            Class<RegisteredType> type = RegisteredType.class;
            Provider provider = container.getProvider(ProvidedService.class);
            return new ProviderRegistration(type, provider);
         }
         // Any other kind fetches InitHelper from the container and runs Guards.ensure, then
         // returns a new Priorities built with 0.
         default: {
            InitHelper helper = (InitHelper) container.get(InitHelper.class);
            Guards.ensure();
            return new Priorities((byte) 0);
         }
      }
   }

   @Override
   public final void release() {
      
   }

   /**
    * Returns true only when the package info is non-null, has signatures, and its single
    * certificate matches an entry chosen below; otherwise it returns false.
    */
   public static final boolean isTrustedPackage(PackageInfo packageInfo) {
      Signature[] signatures = packageInfo != null ? packageInfo.signatures : null;
      boolean trusted = false;
      if (signatures != null) {
         boolean checkAll;
         // For the two package names listed here, the full TypeList.ITEMS set is used only when
         // some bit of mask 129 is set in the application flags. Otherwise, including when
         // applicationInfo is null, only ITEMS[0] counts. Every other package is checked against
         // the full set.
         if ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName)) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            checkAll = appInfo != null && (appInfo.flags & 129) != 0;
         } else {
            checkAll = true;
         }

         if ((checkAll ? matchSignature(packageInfo, TypeList.ITEMS) : matchSignature(packageInfo, TypeList.ITEMS[0])) != null) {
            trusted = true;
         }
      }

      return trusted;
   }

   /**
    * Each file line holds two space-separated fields: a version code and its recorded value. For
    * version code 42, the line "42 9000" returns 9000. Any failure, including the checked one from
    * getPackageInfo, is rethrown unchecked through sneakyThrow.
    */
   @SuppressWarnings("unchecked")
   public static long readVersionCode(Context context) {
      try {
         PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         long versionCode = packageInfo.getLongVersionCode();
         File entriesFile = new File(context.getFilesDir(), "versions");
         Object readResult;
         try {
            readResult = FileUtils.readLines(entriesFile);
         } catch (Throwable e) {
            readResult = new FailureResult(e);
         }
         // A failed read, such as a missing file on the first run, counts as an empty list, so a
         // new entry is written.
         List<String> existingEntries = (List<String>) (readResult instanceof FailureResult ? EmptyItemList.INSTANCE : readResult);
         Iterator iterator = existingEntries.iterator();
         Number versionCodeNumber;
         do {
            if (!iterator.hasNext()) {
               versionCodeNumber = null;
               break;
            }
            List<String> parts = StringUtils.split((String)iterator.next(), new char[]{' '});
            // Lines with other than two fields, or with another version code, are skipped. A
            // matching line whose value does not parse is also skipped, because the loop runs
            // until a value is found or the lines run out.
            if (parts.size() != 2 || !ObjectUtils.areEqual(parts.get(0), String.valueOf(versionCode))) {
               parts = null;
            }
            if (parts != null && parts.get(1) != null) {
               versionCodeNumber = LongParser.parseOrNull((String)parts.get(1));
            } else {
               versionCodeNumber = null;
            }
         } while(versionCodeNumber == null);

         if (versionCodeNumber != null) {
            return versionCodeNumber.longValue();
         } else {
            String persistedValueStr = PrefsStore.readPref(context, "trial_seen");
            Long persistedValue = persistedValueStr != null ? LongParser.parseOrNull(persistedValueStr) : null;
            long previousSeen = persistedValue != null ? persistedValue : 0L;
            // With no entry found, the value is the later of the clock and the stored trial_seen
            // value, so it never drops below what was stored.
            long newVersionCode = Math.max(System.currentTimeMillis(), previousSeen);
            // The pref is rewritten only when the value moves more than 3600000 ms past the stored
            // one. With nothing stored and a clock of 5000000, 5000000 > 3600000, so it is
            // written. With 4000000 stored it is not, since 5000000 is not above 7600000.
            if (newVersionCode > previousSeen + 3600000) {
               PrefsStore.writePref(context, "trial_seen", String.valueOf(newVersionCode));
            }
            // The file is rewritten in full through a .tmp sibling and a rename, keeping every
            // non-blank existing line in order and appending the new entry with a trailing
            // newline. If the rename fails, the temp file is deleted and the value is still
            // returned, so a later readVersionCode computes it again.
            File tempFile = new File(entriesFile.getPath() + ".tmp");
            ArrayList<String> filteredEntries = new ArrayList();
            Iterator continuation = existingEntries.iterator();
            while(true) {
               String line;
               do {
                  if (!continuation.hasNext()) {
                     String newEntry = versionCode + " " + newVersionCode;
                     ArrayList newEntries = new ArrayList(filteredEntries.size() + 1);
                     newEntries.addAll(filteredEntries);
                     newEntries.add(newEntry);
                     String content = CollectionJoiner.join(newEntries, "\n", null, 62);
                     FileUtils.writeText(tempFile, content.concat("\n"));
                     if (!tempFile.renameTo(entriesFile)) {
                        tempFile.delete();
                     }

                     return newVersionCode;
                  }
                  line = (String)continuation.next();
               } while(StringUtils.isBlank(line));

               filteredEntries.add(line);
            }
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Records this version's first-seen time off the UI thread, so later calls find it cached.
   public final void refreshInBackground(Context context) {
      final Context appContext = context.getApplicationContext();
      Thread thread = new Thread(() -> getVersionCode(appContext), "versions");
      // As a daemon, the thread does not keep the process alive. If it ends early, the cache stays
      // empty and the next call reads again.
      thread.setDaemon(true);
      thread.start();
   }

   /**
    * Synchronized on the instance, so concurrent callers on one instance do not read and rewrite
    * the file together.
    */
   public final synchronized long getVersionCode(Context context) {
      // Makes a null context fail at once with a NullPointerException.
      context.getClass();
      Long cached = cachedBatteryVersion;
      long result;
      if (cached != null) {
         result = cached;
      } else {
         result = readVersionCode(context);
         cachedBatteryVersion = result;
      }
      return result;
   }

   /**
    * Builds a SignatureHolder from the certificate bytes and returns the first equal known
    * signature, or null if none matches. Null is also returned, without matching, when the package
    * has no signatures or has other than exactly one; the latter case logs a warning.
    */
   public static final KnownSignature matchSignature(PackageInfo packageInfo, KnownSignature... knownSignatures) {
      Signature[] signature = packageInfo.signatures;
      if (signature == null) {
         return null;
      } else if (signature.length != 1) {
         Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
         return null;
      } else {
         SignatureHolder holder = new SignatureHolder(packageInfo.signatures[0].toByteArray());

         for(int index = 0; index < knownSignatures.length; ++index) {
            if (knownSignatures[index].equals(holder)) {
               return knownSignatures[index];
            }
         }

         return null;
      }
   }

   /**
    * Corner points come from the parcel's box, and the bounding Rect comes from those points. Null
    * or empty text and language become empty strings, and children are always ChildList.EMPTY.
    */
   @Override
   public final Object convert(Object input) {
      ElementParcel parcel = (ElementParcel) input;
      BoundingBoxParcel box = parcel.box;
      String language = parcel.language;
      List cornerPoints = BoxGeometry.toCornerPoints(box);
      String text = parcel.text;
      String safeText = StringChecks.isNullOrEmpty(text) ? "" : text;
      Rect boundingBox = BoxGeometry.toBoundingRect(cornerPoints);
      String safeLanguage = StringChecks.isNullOrEmpty(language) ? "" : language;
      float angle = parcel.box.angle;
      Placeholder placeholder = Placeholders.DEFAULT;
      ChildList children = ChildList.EMPTY;
      return new TextElement(safeText, boundingBox, cornerPoints, safeLanguage, children);
   }

   /**
    * These init methods ignore their arguments and report 1.
    */
   @Override
   public final long initialize(byte[] enumArray, long enumArrayOffset, long enumArrayLength, long enumClass, long featureName, long featureNameLength) {
      return 1L;
   }

   @Override
   public final long initializeFrameBufferReleaseCallback(long nativeWrapperAddress) {
      return 1L;
   }

   @Override
   public final long initializeFrameManager() {
      return 1L;
   }

   @Override
   public final long initializeIsolationCallback() {
      return 1L;
   }

   @Override
   public final long initializeResultsCallback() {
      return 1L;
   }

   /**
    * The three frame calls ignore their input and return the serialized bytes of
    * FrameSessions.defaultInstance().
    */
   @Override
   public final byte[] process(long nativeWrapperAddress, long nativePtr, long frameProcessorPtr, byte[] bytes, int width, int height, int rotation, int format) {
      return FrameSessions.defaultInstance().toByteArray();
   }

   @Override
   public final byte[] processBitmap(long nativeWrapperAddress, long nativePtr, Bitmap bitmap, int width, int height, int rotation, int format) {
      return FrameSessions.defaultInstance().toByteArray();
   }

   @Override
   public final byte[] processYuvFrame(long nativeWrapperAddress, long nativePtr, ByteBuffer y, ByteBuffer u, ByteBuffer v, int yRowStride, int uvRowStride, int uvPixelStride, int width, int height, int rotation) {
      return FrameSessions.defaultInstance().toByteArray();
   }

   /**
    * Both resource lookups pass their arguments straight to ResourceFinder.
    */
   @Override
   public final int findResourceId(Context context, String resourceName) {
      return ResourceFinder.find(context, resourceName);
   }

   @Override
   public final int findResourceIdWithFallback(Context context, String resourceName, boolean isDefaultType) {
      return ResourceFinder.findWithFallback(context, resourceName, isDefaultType);
   }

   @Override
   public final Object apply(Object input) {
      // Both branches cast to byte[] and return the input, so a non-byte[] input throws
      // ClassCastException whatever the kind.
      switch (kind) {
         case 4:
            return (byte[])input;
         default:
            return (byte[])input;
      }
   }

   /**
    * start and waitUntilIdle do nothing, and stop reports true for any offset.
    */
   @Override
   public final void start(long offset) {
      
   }

   @Override
   public final boolean stop(long offset) {
      return true;
   }

   @Override
   public final void waitUntilIdle(long offset) {
      
   }

   // Rethrows any throwable unchanged without declaring checked exceptions.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

/*
 * Connects the app to the native hanzap_guard library and keeps every protected operation behind a
 * one-time probe. startProbe writes an install-time record and starts GuardProbeService. runProbe
 * checks that the library opens the bundled glossary to the same bytes as the plain copy and
 * rejects forged inputs, then appends its result to files/guard/probe. getStatus reads that
 * record, and isReady, decrypt, verifySignature and loadKey act only when it reads "ok". Assets
 * under guard/ are read once into assetCache, and the decoded glossary key is kept in glossaryKey.
 */
package local.pddassistant;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AppCharsets;
import unnamed.BackgroundState;
import unnamed.BackgroundTask;
import unnamed.ByteArrays;
import unnamed.CharUtils;
import unnamed.CollectionUtils;
import unnamed.Diagnostics;
import unnamed.DispatchFunction2;
import unnamed.FileUtils;
import unnamed.LongParser;
import unnamed.ObjectUtils;
import unnamed.StreamUtils;
import unnamed.StringUtils;

/**
 * Связь с нативной библиотекой защиты: проба, открытие словаря,
 * проверка подписей и вскрытие запечатанных данных.
 */
public final class Guard {
    /**
     * Holds lastUpdateTime as a string; the probe record's first line must equal it, so after an
     * app update the old record no longer counts and the status falls back to "none".
     */
    public static volatile String installStamp;
    /**
     * Only ever set to "ok" or a "fail…" value; once set, getStatus returns it for the rest of the
     * process without touching the file.
     */
    public static volatile String probeStatus;
    /**
     * Set only after loadKey decodes exactly 32 bytes, so a failed attempt is retried on the next
     * call.
     */
    public static volatile byte[] glossaryKey;
    public static final Guard INSTANCE = new Guard();
    public static final Guard instance = INSTANCE;
    /**
     * Keyed by asset name relative to guard/; only successful reads are stored, so a missing asset
     * is looked up again on every call.
     */
    public static final ConcurrentHashMap<String, byte[]> assetCache = new ConcurrentHashMap<>();

    /**
     * The compareAndSet lets only the caller that flips BackgroundState.started from false to true
     * start the thread; every later call returns at once. The thread is a daemon, so it does not
     * keep the process alive on exit.
     */
    public static void startBackground(Context context) {
        String stamp = installTime(context);
        Context appContext = context.getApplicationContext();
        if (!BackgroundState.started.compareAndSet(false, true)) {
            return;
        }
        Thread thread = new Thread(new BackgroundTask(appContext, stamp, (byte) 2));
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Returns null unless the probe status is "ok", the library loads and info reports at least 32
     * bytes; otherwise joins a label decoded from the first 8 bytes with shortened pieces of the
     * UTF-8 text that follows.
     */
    public static String nativeInfo(TechActivity activity) {
        if (!getStatus(activity).equals("ok")) {
            return null;
        }
        try {
            System.loadLibrary("hanzap_guard");
            byte[] buf = new byte[288];
            // n is the byte count info wrote; for example, n = 40 makes the text bytes 32 to 39,
            // eight bytes long.
            int n = info(buf);
            if (n >= 32) {
                String sig = ByteArrays.decodeString(
                        Arrays.copyOf(buf, 8), new DispatchFunction2((byte) 11));
                String line = new String(buf, 32, n - 32, AppCharsets.utf8);
                return sig + "… " + StringUtils.beforeChar(line, '|') + " | "
                        + StringUtils.truncateTo(16, StringUtils.lastIndexOrDefault(line, '|', line)) + "…";
            } else {
                return null;
            }
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Lazily queries PackageManager once; concurrent first calls may each query it and both store
     * the same string.
     */
    public static String installTime(Context context) {
        try {
            String stamp = installStamp;
            if (stamp == null) {
                return installStamp = String.valueOf(context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).lastUpdateTime);
            }
            return stamp;
        } catch (Throwable thrown) {
            // Lets the checked NameNotFoundException leave a method with no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Any read failure, such as a missing file, yields "—", which diagnostics prints unchanged.
     */
    public static String readSource(Context context) {
        try {
            File dir = new File(context.getFilesDir(), "guard");
            // The return value is ignored because mkdirs returns false when the directory already
            // exists.
            dir.mkdirs();
            return FileUtils.readText(new File(dir, "source"));
        } catch (Throwable e) {
            return "—";
        }
    }

    /**
     * The native open decrypts into a buffer 48 bytes shorter than the asset and returns the
     * length written, or a negative code that is logged here. For example, a 1048-byte asset gets
     * a 1000-byte buffer, and n = 990 trims the result to 990 bytes. Library and asset failures
     * propagate to the caller.
     */
    public static byte[] loadGlossary(Context context) throws IOException {
        System.loadLibrary("hanzap_guard");
        try (InputStream in = context.getAssets().open("guard/glossary.hzs")) {
            byte[] armored = StreamUtils.readBytes(in);
            if (armored.length < 48) {
                return null;
            }
            byte[] buf = new byte[armored.length - 48];
            int n = open(armored, buf);
            if (n < 0) {
                String msg = "словарь не открылся: код " + n;
                Diagnostics.writeEntry('W', "Guard", msg, null);
                Log.w("Guard", msg, null);
                return null;
            }
            // Skips the copy when the library filled the whole buffer.
            return n == buf.length ? buf : Arrays.copyOf(buf, n);
        }
    }

    /**
     * Each failed check sets result and breaks out of the labeled block, so exactly one outcome
     * reaches the write below. The outcome is saved only when the record's first line still
     * matches the current install time, which means startProbe's record for this install exists.
     */
    public static void runProbe(Context context) {
        String result;
        probe:
        try {
            byte[] armored = loadGlossary(context);
            if (armored == null) {
                result = "fail open";
                break probe;
            }
            // Открытый словарь должен совпасть с открытой копией.
            byte[] truth;
            try (InputStream in = context.getAssets().open("glossary.txt")) {
                truth = StreamUtils.readBytes(in);
            }
            // A byte-for-byte comparison, so any difference in length or content fails the probe.
            if (!Arrays.equals(armored, truth)) {
                result = "fail mismatch";
                break probe;
            }
            // Заведомо поддельные данные библиотека обязана отвергнуть кодом -4.
            byte[] fakeSignature = new byte[64];
            for (int i = 0; i < 64; i++) {
                fakeSignature[i] = 1;
            }
            int v = 0;
            for (String sign : new String[]{
                    "signkey.hzs", "glosssign.hzs"}) {
                v++;
                byte[] key = loadAsset(context, sign);
                if (key != null && verify(key, new byte[]{1}, fakeSignature) != -4) {
                    result = "fail v" + v;
                    break probe;
                }
            }
            byte[] pub = loadAsset(context, "txtkey.hzs");
            byte[] key = loadAsset(context, "signkey.hzs");
            // This third check runs only when both key assets exist; it feeds 120 bytes of value 7
            // with a 120-byte output buffer and expects the same -4 code.
            if (pub != null && key != null) {
                byte[] fakeSealed = new byte[120];
                for (int i = 0; i < 120; i++) {
                    fakeSealed[i] = 7;
                }
                if (txtOpen(pub, key, fakeSealed,
                        "v1.vendor.example".getBytes(AppCharsets.utf8),
                        new byte[120]) != -4) {
                    result = "fail v3";
                    break probe;
                }
            }
            result = "ok";
        } catch (Throwable e) {
            // Any exception, including UnsatisfiedLinkError or a missing glossary asset, becomes
            // "fail" plus the simple class name, for example "fail UnsatisfiedLinkError".
            result = "fail " + e.getClass().getSimpleName();
        }
        File dir = new File(context.getFilesDir(), "guard");
        dir.mkdirs();
        File file = new File(dir, "probe");
        List<String> now;
        try {
            now = FileUtils.readLines(file);
        } catch (Throwable e) {
            now = Collections.emptyList();
        }
        if (ObjectUtils.equal(CollectionUtils.getOrNull(0, now), installTime(context))) {
            String id = now.get(0);
            // The first two lines are kept and the result is appended as the third, which
            // getStatus reads as the stored outcome; a missing second line is written as "0".
            String class_ = 1 < now.size() ? now.get(1) : "0";
            FileUtils.writeText(file, id + "\n" + class_ + "\n" + result + "\n");
        }
        Diagnostics.logInfo("Guard", "проба: " + result);
    }

    /**
     * With no record, or one for another install time, the status is "none". With a start time but
     * no third line, it is "pending" for up to 60 s, then "crashed"; for example, a start 90000 ms
     * ago gives "crashed". A missing or non-numeric start time leaves "none".
     */
    public static String getStatus(Context context) {
        if (probeStatus != null) {
            return probeStatus;
        }
        File dir = new File(context.getFilesDir(), "guard");
        dir.mkdirs();
        File file = new File(dir, "probe");
        List<String> lines;
        try {
            lines = FileUtils.readLines(file);
        } catch (Throwable e) {
            lines = Collections.emptyList();
        }
        // Файл пробы: время установки, время запуска, итог.
        String status = "none";
        if (!lines.isEmpty() && ObjectUtils.equal(lines.get(0), installTime(context))) {
            String stored = CollectionUtils.getOrNull(2, lines);
            if (stored == null) {
                String started = CollectionUtils.getOrNull(1, lines);
                if (started != null) {
                    Long t = LongParser.parseOrNull(started);
                    if (t != null) {
                        status = System.currentTimeMillis() - t > 60000L
                                ? "crashed"
                                : "pending";
                    }
                }
            } else {
                status = stored;
            }
        }
        // Кэшируются только итоговые статусы.
        if (status.equals("ok") || status.startsWith("fail")) {
            probeStatus = status;
        }
        return status;
    }

    /**
     * Synchronized on INSTANCE so two callers cannot both see "none" and write a start record. The
     * record is written before the service starts, so getStatus reports "pending" at once. If
     * startService throws, the record is deleted, the status returns to "none", and the next call
     * tries again.
     */
    public final synchronized void startProbe(Context context) {
        if (!getStatus(context).equals("none")) {
            return;
        }
        File dir = new File(context.getFilesDir(), "guard");
        dir.mkdirs();
        File file = new File(dir, "probe");
        FileUtils.writeText(file, installTime(context) + "\n" + System.currentTimeMillis() + "\n");
        Throwable failure = null;
        try {
            context.startService(new Intent(context, GuardProbeService.class));
        } catch (Throwable e) {
            failure = e;
        }
        if (failure != null) {
            file.delete();
            String msg = "проба не запущена: " + failure.getClass().getSimpleName();
            Diagnostics.writeEntry('W', "Guard", msg, null);
            Log.w("Guard", msg, null);
        }
    }

    public static String diagnostics(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkg;
        try {
            pkg = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            pkg = null;
        }
        ApplicationInfo ai = pkg == null ? null : pkg.applicationInfo;
        String installer;
        try {
            // Uses getInstallSourceInfo on API 30 and above and the older getInstallerPackageName
            // below it; a failure or a null name prints as "—".
            installer = Build.VERSION.SDK_INT >= 30
                    ? pm.getInstallSourceInfo(context.getPackageName()).getInstallingPackageName()
                    : pm.getInstallerPackageName(context.getPackageName());
        } catch (Throwable e) {
            installer = null;
        }
        if (installer == null) {
            installer = "—";
        }
        // The first line is always the literal "library: failure"; the other lines report the
        // probe status, the data source, the install time, paths, ABIs and the firmware
        // fingerprint.
        StringBuilder b = new StringBuilder("library: failure")
                .append('\n')
                .append("probe: ").append(getStatus(context)).append('\n');
        String source = readSource(context);
        b.append("data: ")
                .append(source.equals("guard") ? "yes" : source.replace("open", "no"))
                .append('\n')
                .append("install: ").append(installTime(context))
                .append(", installer: ").append(installer).append('\n')
                .append("APK: ").append(ai == null ? null : ai.sourceDir)
                .append(", parts: ")
                .append((ai == null || ai.splitSourceDirs == null
                        ? 0 : ai.splitSourceDirs.length) + 1).append('\n')
                .append("native libs: ").append(ai == null ? null : ai.nativeLibraryDir)
                .append(", extracted: ")
                .append(ai == null ? null
                        : (ai.flags & ApplicationInfo.FLAG_EXTRACT_NATIVE_LIBS) != 0)
                .append('\n')
                .append("user: ").append(android.os.Process.myUserHandle()).append('\n');
        Object page;
        try {
            // Os.sysconf may throw ErrnoException; a failure leaves page null, which the builder
            // prints as "null".
            page = Os.sysconf(OsConstants._SC_PAGESIZE);
        } catch (Throwable e) {
            page = null;
        }
        b.append("page size: ").append(page).append('\n')
                .append("ABI: ").append(String.join(", ", Build.SUPPORTED_ABIS))
                .append('\n')
                .append("firmware: ").append(Build.FINGERPRINT).append('\n');
        return b.toString();
    }

    /**
     * Two threads may read the same missing asset at once; the later put overwrites with bytes
     * from the same asset.
     */
    public static byte[] loadAsset(Context context, String name) {
        byte[] cached = assetCache.get(name);
        if (cached == null) {
            byte[] read;
            try (InputStream in = context.getAssets().open("guard/" + name)) {
                read = StreamUtils.readBytes(in);
            } catch (Throwable e) {
                read = null;
            }
            if (read != null) {
                assetCache.put(name, read);
                cached = read;
            }
        }
        return cached;
    }

    public final byte[] decrypt(Context context, byte[] sealed) {
        // A sealed input must be at least 93 bytes, and isReady must report "ok"; a first call may
        // start the probe and still return null.
        if (sealed.length < 93 || !isReady(context)) {
            return null;
        }
        byte[] txtKey = loadAsset(context, "txtkey.hzs");
        if (txtKey == null) {
            return null;
        }
        byte[] sign = loadAsset(context, "signkey.hzs");
        if (sign == null) {
            return null;
        }
        try {
            System.loadLibrary("hanzap_guard");
            // The output buffer is 28 bytes shorter than the input; for example, 128 sealed bytes
            // give a 100-byte buffer, trimmed to the n bytes written, and a negative n means null.
            byte[] out = new byte[sealed.length - 28];
            int n = txtOpen(txtKey, sign, sealed,
                    "v1.vendor.example".getBytes(AppCharsets.utf8), out);
            return n < 0 ? null : Arrays.copyOf(out, n);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Acts on the status read before startProbe, so the call that starts the probe still returns
     * false. A "fail…" or "crashed" status asks for the background task on every call, but
     * startBackground starts it only once.
     */
    public final boolean isReady(Context context) {
        String status = getStatus(context);
        if (status.equals("none")) {
            startProbe(context);
        }
        // После неудачной или оборвавшейся пробы запускается фоновая задача.
        if (status.startsWith("fail") || status.equals("crashed")) {
            startBackground(context);
        }
        return status.equals("ok");
    }

    public final boolean verifySignature(Context context, String publicKeyAsset, byte[] message, byte[] signature) {
        // Only 64-byte signatures are passed on, and only verify returning 0 counts as valid;
        // every other code, a missing key asset or a load failure gives false.
        if (signature.length != 64 || !isReady(context)) {
            return false;
        }
        byte[] key = loadAsset(context, publicKeyAsset);
        if (key == null) {
            return false;
        }
        try {
            System.loadLibrary("hanzap_guard");
            return verify(key, message, signature) == 0;
        } catch (Throwable e) {
            return false;
        }
    }

    public final byte[] loadKey(Context context) {
        // A cached key is returned without rechecking the probe status.
        if (glossaryKey != null) {
            return glossaryKey;
        }
        String status = getStatus(context);
        if (status.equals("none")) {
            startProbe(context);
        }
        if (!status.equals("ok")) {
            return null;
        }
        byte[] key = null;
        try {
            System.loadLibrary("hanzap_guard");
            byte[] armored;
            try (InputStream in = context.getAssets().open("guard/glosskey.hzs")) {
                armored = StreamUtils.readBytes(in);
            }
            // Assets shorter than 48 bytes are skipped, leaving key null.
            if (armored.length >= 48) {
                byte[] buf = new byte[armored.length - 48];
                try {
                    int n = open(armored, buf);
                    if (n < 0) {
                        String msg = "ключ словаря не открылся: код " + n;
                        Diagnostics.writeEntry('W', "Guard", msg, null);
                        Log.w("Guard", msg, null);
                    } else {
                        // Ключ хранится в Base64; хвостовые пробельные символы отбрасываются.
                        while (n > 0 && CharUtils.isTrimChar((char) buf[n - 1])) {
                            n--;
                        }
                        // Invalid Base64 throws IllegalArgumentException, which the outer catch
                        // turns into a null key.
                        ByteBuffer decoded = Base64.getDecoder().decode(ByteBuffer.wrap(buf, 0, n));
                        byte[] raw = new byte[decoded.remaining()];
                        decoded.get(raw);
                        if (raw.length == 32) {
                            key = raw;
                        }
                    }
                } finally {
                    // Runs whether decoding succeeds or throws, so the decrypted text does not
                    // remain in buf.
                    Arrays.fill(buf, 0, buf.length, (byte) 0);
                }
            }
        } catch (Throwable e) {
            key = null;
        }
        if (key != null) {
            glossaryKey = key;
        }
        return key;
    }

    /**
     * The callers treat a negative return from open and txtOpen as an error and any other value as
     * the byte count written; verify must return 0 for a valid signature, and the probe expects -4
     * for forged input.
     */
    private static final native int verify(byte[] publicKey, byte[] message, byte[] signature);
    private static final native int txtOpen(byte[] wrapKey, byte[] signKey, byte[] sealed, byte[] context, byte[] out);
    private static final native int open(byte[] armored, byte[] glossary);
    private static final native int info(byte[] buf);

    // Пробрасывает проверяемое исключение без объявления.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(thrown) to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}

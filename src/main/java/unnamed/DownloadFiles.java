/*
 * The translation model files: which there are (the base model, a zip for T5OnnxTranslator, and
 * the extended model for the native engine), their sizes and SHA-256, and where they live. Every
 * model file is kept under its own name in the app's external files folder "models" (internal
 * files/models when there is no external storage), which DownloadManager can write to; downloads,
 * archive pieces, imports and Wi-Fi transfers all write to that same path, and the size and hash
 * are checked before a file counts as whole. Many callers know the same things under other names,
 * so several names below stand for one value.
 *
 * The vendor's model files and their figures are not in this checkout. The entries below describe
 * the stand-in files a run serves instead: entry k (1 = base, 2 = extended) of n bytes holds byte
 * (i * 31 + k) & 0xFF at offset i; their sizes and hashes are those of these files.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import local.pddassistant.PieceService;

public final class DownloadFiles {
    public static final ApkSplitEntry baseEntry = new ApkSplitEntry("hanzap-base.zip", 1048576L,
            "b69cb8a2e5082ce453c4cd5b08b11fa608dad3b480a8b5166981504899eedd90");
    public static final ApkSplitEntry extendedEntry = new ApkSplitEntry("hanzap-extended.gguf", 2097152L,
            "a3652941c755e8996830a7c93c5bba58a59846fd7898b86d3d53aba7751380ef");

    public static final ApkSplitEntry mainEntry = baseEntry;
    public static final ApkSplitEntry BASE = baseEntry;
    public static final ApkSplitEntry BASE_MODEL = baseEntry;
    public static final ApkSplitEntry BASE_FILE = baseEntry;
    public static final ApkSplitEntry BASE_VARIANT = baseEntry;
    public static final ApkSplitEntry EXTENDED = extendedEntry;
    public static final ApkSplitEntry ENHANCED = extendedEntry;
    public static final ApkSplitEntry ENHANCED_MODEL = extendedEntry;
    public static final ApkSplitEntry ENHANCED_FILE = extendedEntry;
    public static final ApkSplitEntry EXTENDED_VARIANT = extendedEntry;
    public static final ApkSplitEntry enhancedEntry = extendedEntry;
    public static final ApkSplitEntry extendedModel = extendedEntry;
    // The extended model: the one the upgrade job needs and the one "delete" removes.
    public static final ApkSplitEntry fileName = extendedEntry;
    public static final ApkSplitEntry currentFileName = extendedEntry;

    // Base first: downloads, sharing and transfers go through the entries in this order.
    public static final List<ApkSplitEntry> entries = Collections.unmodifiableList(Arrays.asList(baseEntry, extendedEntry));
    public static final List<ApkSplitEntry> models = entries;
    public static final List<ApkSplitEntry> parts = entries;

    // Whether the processor has the instructions that make the models fast (ConfigSupplier 6 reads
    // /proc/cpuinfo once); false shows the "slow phone" notes.
    public static final BooleanProvider isFastDevice = new BooleanProvider(new ConfigSupplier((byte) 6));
    public static final BooleanProvider modelsReady = isFastDevice;
    public static final BooleanProvider provider = isFastDevice;
    public static final BooleanProvider INSTANCE = isFastDevice;
    // The companion that answers whether an entry's file is in place.
    public static final DownloadFilesSupport SUPPORT = new DownloadFilesSupport();

    // Files whose hash matched, keyed by path, with the length and time they had then.
    private static final ConcurrentHashMap<String, String> verifiedFiles = new ConcurrentHashMap<>();

    public static File modelsDir(Context context) {
        File external = context.getExternalFilesDir("models");
        return external != null ? external : new File(context.getFilesDir(), "models");
    }

    public static File modelFile(Context context, ApkSplitEntry entry) {
        return new File(modelsDir(context), entry.fileName);
    }

    public static File resolve(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File resolveModelFile(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File resolveFile(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File file(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File fileFor(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File entryFile(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File targetFile(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static File partFile(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    // The file a download writes into, which ReasonAction then checks.
    public static File archiveFile(Context context, ApkSplitEntry entry) {
        return modelFile(context, entry);
    }

    public static boolean isBase(ApkSplitEntry entry) {
        return entry.fileName.equals(baseEntry.fileName);
    }

    public static boolean isBaseModel(ApkSplitEntry entry) {
        return isBase(entry);
    }

    // Creates the models folder, so downloads and imports have somewhere to write.
    public static void initialize(Context context) {
        modelsDir(context).mkdirs();
    }

    public static void prepare(Context context) {
        initialize(context);
    }

    /*
     * True when the entry goes into the base-only archive (ApkPartZipper, "Only the base one"): it
     * is the base model and its file is whole: its size matches and its SHA-256 equals the entry's.
     * A file is hashed again only when its length or time changed since it last matched.
     */
    public static boolean isVerified(ApkSplitEntry entry) {
        Context context = Diagnostics.appContext;
        if (context == null || !isBase(entry)) {
            return false;
        }
        File file = modelFile(context, entry);
        if (!file.isFile() || file.length() != entry.fileSize) {
            return false;
        }
        String stamp = file.length() + ":" + file.lastModified();
        if (stamp.equals(verifiedFiles.get(file.getPath()))) {
            return true;
        }
        try {
            if (DraftStore.sha256(file).equals(entry.signature)) {
                verifiedFiles.put(file.getPath(), stamp);
                return true;
            }
        } catch (Throwable ignored) {
            // An unreadable file is not whole.
        }
        return false;
    }

    // The phone's total memory in MB (decimal), which decides whether both models may stay loaded.
    public static long getModelSize(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        context.getSystemService(ActivityManager.class).getMemoryInfo(info);
        return info.totalMem / 1000000L;
    }

    // The memory free now, in MB.
    public static long availableMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        context.getSystemService(ActivityManager.class).getMemoryInfo(info);
        return info.availMem / 1000000L;
    }

    /*
     * Carries on an archive-piece download that lost its service: the "download" preferences still
     * name the entry, its source and piece, no download id is kept and it was not paused, and the
     * file is shorter than the piece. PieceService continues from the bytes already there, as when
     * the settings screen resumes it; the id -2 marks the piece download again.
     */
    public static void resumeDownload(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("download", 0);
        if (prefs.getLong("id", -1L) != -1L || prefs.getLong("paused", 0L) != 0L) {
            return;
        }
        String name = prefs.getString("entry", null);
        long start = prefs.getLong("piece_start", -1L);
        long size = prefs.getLong("piece_size", -1L);
        int source = prefs.getInt("url", -1);
        if (name == null || start < 0L || size <= 0L || source < 0) {
            return;
        }
        ApkSplitEntry entry = null;
        for (ApkSplitEntry candidate : entries) {
            if (candidate.fileName.equals(name)) {
                entry = candidate;
            }
        }
        if (entry == null) {
            return;
        }
        File target = modelFile(context, entry);
        if (!target.isFile() || target.length() >= size) {
            return;
        }
        UrlMapping urls = ModelSources.urlsFor(context, entry);
        if (source >= urls.size()) {
            return;
        }
        String url = (String) urls.get(source);
        int fragment = url.indexOf('#');
        if (fragment < 0) {
            return;
        }
        String title = isBase(entry)
                ? UiLanguageHelper.pickByUiLanguage(context, "Базовая модель перевода", "Base translation model")
                : UiLanguageHelper.pickByUiLanguage(context, "Расширенная модель перевода", "Extended translation model");
        try {
            context.startService(new Intent(context, PieceService.class).putExtra("url", url.substring(0, fragment))
                    .putExtra("start", start).putExtra("size", size).putExtra("entry", entry.fileName).putExtra("title", title));
            prefs.edit().putLong("id", -2L).apply();
            Diagnostics.logInfo("PDDS", "докачиваю " + entry.fileName + " куском архива с " + target.length() + " байт");
        } catch (Throwable error) {
            // A start from the background may be refused; the settings screen resumes it later.
            Diagnostics.writeEntry('W', "PDDS", "докачка не запущена: " + error.getClass().getSimpleName(), null);
        }
    }
}

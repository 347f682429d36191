/*
 * The "draft": ML Kit's on-device translator from Chinese, the quick rough translation shown
 * before a model refines a line. The use_draft preference switches it (on by default). Whether its
 * models work is checked in the background (BackgroundTask2 1: a translator is made and its models
 * prepared, downloading them when needed); the outcome is kept in the draft_state preference ("fail"
 * when they could not be prepared) and the language checked in draft_ok_lang. A failed check is
 * tried again at most every ten minutes (draft_probed_at).
 *
 * Draft models can also come from a model archive's mlkit/ folder: hashes.json lists each file's
 * SHA-256 and files.json (optional) its size; checked files are copied into ML Kit's model folder.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public final class DraftStore {
    // True while a background check runs; BackgroundTask2 clears it when done.
    public static volatile boolean inProgress;
    // Read by the settings screen when the draft switch changes; the checks keep their outcome
    // in draft_state.
    public static volatile boolean ready;
    // True once this process retried a failed check.
    public static volatile boolean probed;

    // Translators run their work here, one piece at a time.
    private static final Executor translatorExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "draft");
        thread.setDaemon(true);
        return thread;
    });
    // The model loaders of ML Kit's registry, looked up when a translator prepares its models.
    private static final Supplier modelLoaders = () -> Services.getRegistry().get(ModelLoaderCache.class);

    public static boolean isEnabled(Context context) {
        return PrefsStore.readIntPref(1, context, "use_draft") == 1;
    }

    public static boolean isDraftEnabled(Context context) {
        return isEnabled(context);
    }

    // The outcome of the last check, or null when none was made.
    public static String readState(Context context) {
        return PrefsStore.readPref(context, "draft_state");
    }

    public static String getValue(Context context) {
        return readState(context);
    }

    public static String load(Context context) {
        return readState(context);
    }

    public static String find(Context context) {
        return readState(context);
    }

    public static boolean isSet(Context context) {
        return readState(context) != null;
    }

    // The language whose draft was last found working, or null.
    public static String currentModel(Context context) {
        return PrefsStore.readPref(context, "draft_ok_lang");
    }

    // A translator from Chinese into the language; close it when done.
    public static TranslatorImpl createTranslator(String language) {
        return new TranslatorImpl(language, modelLoaders, translatorExecutor);
    }

    public static TranslatorImpl create(String language) {
        return createTranslator(language);
    }

    // Starts a background check of the draft for the primary language, unless one runs.
    public static void initialize(Context context) {
        synchronized (DraftStore.class) {
            if (inProgress) {
                return;
            }
            inProgress = true;
        }
        Context appContext = context.getApplicationContext();
        Thread thread = new Thread(new BackgroundTask2(appContext, LanguagePrefs.get(appContext, "primary"), (byte) 1), "draft-check");
        thread.setDaemon(true);
        thread.start();
    }

    // Checks the draft when it is on and was never checked, or was checked for another language.
    public static void ensure(Context context) {
        if (!isEnabled(context)) {
            return;
        }
        String state = readState(context);
        if (state == null || (!"fail".equals(state) && !LanguagePrefs.get(context, "primary").equals(currentModel(context)))) {
            initialize(context);
        }
    }

    // Notes the retry of a failed check and starts it.
    public static void markProbed(Context context) {
        probed = true;
        PrefsStore.writePref(context, "draft_probed_at", String.valueOf(System.currentTimeMillis()));
        initialize(context);
    }

    public static File modelsDir(Context context) {
        return new File(context.getNoBackupFilesDir(), "com.google.mlkit.translate.models");
    }

    // True when every file hashes.json names is staged under root with that SHA-256, and has the
    // size files.json gives for it, when files.json is there.
    public static boolean validateDrafts(File root, JSONObject hashes, JSONObject files) {
        try {
            Iterator<String> names = hashes.keys();
            if (!names.hasNext()) {
                return false;
            }
            while (names.hasNext()) {
                String name = names.next();
                File file = new File(root, name);
                if (name.contains("..") || !file.isFile()) {
                    return false;
                }
                if (files != null && files.has(name) && files.getLong(name) != file.length()) {
                    return false;
                }
                if (!sha256(file).equalsIgnoreCase(hashes.getString(name))) {
                    return false;
                }
            }
            return true;
        } catch (Throwable error) {
            return false;
        }
    }

    // Copies the named staged files into ML Kit's model folder, each through a temporary file.
    public static boolean importDrafts(Context context, File root, Set names) {
        File target = modelsDir(context);
        try {
            for (Object item : names) {
                String name = (String) item;
                File source = new File(root, name);
                File destination = new File(target, name);
                File parent = destination.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                File temp = new File(destination.getPath() + ".import");
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[1 << 16];
                    int read;
                    while ((read = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, read);
                    }
                }
                destination.delete();
                if (!temp.renameTo(destination)) {
                    temp.delete();
                    return false;
                }
            }
            return true;
        } catch (Throwable error) {
            Diagnostics.writeEntry('W', "PDDE", "черновик не установлен: " + error.getClass().getSimpleName(), null);
            return false;
        }
    }

    // Keeps the imported hashes and checks the draft again with the new models.
    public static void saveDraft(Context context, JSONObject hashes) {
        PrefsStore.writePref(context, "draft_hashes", hashes.toString());
        new File(new File(context.getFilesDir(), "prefs"), "draft_state").delete();
        initialize(context);
    }

    static String sha256(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[1 << 16];
            int read;
            while ((read = in.read(buffer)) >= 0) {
                digest.update(buffer, 0, read);
            }
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

/*
 * Downloads one translate model: the remote source lists where it can be fetched (two hosts, the
 * same hash), startDownload fetches the first that answers into a temporary file, checks its
 * SHA-256 against the listed hash, unzips it into the model's folder under ML Kit's models
 * folder and keeps the hash in prefs (current_model_hash_<unique name>), which the update check
 * compares.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * startDownload takes pendingModels and downloadSource as they are at the call, so both must be
 * set first; the worker thread keeps those copies even if the fields change later.
 */
public final class ModelDownloadManager {
    public static final ModelRegistry LOG = new ModelRegistry("TranslateDLManager");
    public final Context context;
    public final ModelId modelId;
    public final RemoteSource remoteSource = new RemoteSource();
    public final PreferenceStore prefs;
    // The downloads found by the last update check, or null when the model is up to date.
    public List pendingModels;
    public CompletionSource downloadSource;
    public ModelDownloadOptions downloadOptions;

    public ModelDownloadManager(Context context, ModelId modelId) {
        this.context = context;
        this.modelId = modelId;
        // One preferences file holds a current_model_hash_ key per model, and both readers and the
        // writer lock this object.
        this.prefs = new PreferenceStore(context, "com.google.mlkit.internal");
    }

    // The folder the model's files are unzipped into.
    public final File modelDir() {
        return new File(DraftStore.modelsDir(this.context), this.modelId.uniqueName());
    }

    public final boolean hasLocalModel() {
        String[] files = modelDir().list();
        // list() gives null when the folder is missing, so an absent folder and an empty one both
        // count as no local model.
        return files != null && files.length > 0;
    }

    // True when the stored hash of the model differs from the given one.
    public final boolean needsUpdate(ModelId modelId, String hash) {
        synchronized (this.prefs) {
            String current = this.prefs.getPreferences().getString("current_model_hash_".concat(modelId.uniqueName()), null);
            // A model never installed has no stored hash, so null never equals the given hash and
            // the check returns true.
            return !hash.equals(current);
        }
    }

    // Downloads the pending model on a background thread; the task gives a DownloadResult.
    public final ModelDownloadContinuation startDownload() {
        final CompletionSource source = this.downloadSource;
        final List downloads = this.pendingModels;
        // Sources are tried in list order, and the first one that installs completes the task and
        // ends the loop, so later hosts are never contacted.
        Thread thread = new Thread(() -> {
            Exception last = null;
            for (Object item : downloads) {
                ModelDownload download = (ModelDownload) item;
                try {
                    install(download);
                    source.trySetResult((DownloadResult) () -> true);
                    return;
                } catch (Exception error) {
                    LOG.log("TranslateDLManager", "Download from " + download.uri + " failed: " + error);
                    last = error;
                }
            }
            // Reached only when every source failed; with an empty list, last stays null and the
            // failure has no cause.
            source.setFailure(new DownloadException("Model download failed", last));
        }, "model-download");
        // As a daemon, the download thread does not keep the process alive.
        thread.setDaemon(true);
        thread.start();
        return ModelDownloadContinuation.follow(source.task);
    }

    private void install(ModelDownload download) throws Exception {
        File root = DraftStore.modelsDir(this.context);
        root.mkdirs();
        // For language "ru", uniqueName is "COM.GOOGLE.BASE_TRANSLATE:en_ru", so the archive lands
        // in "COM.GOOGLE.BASE_TRANSLATE:en_ru.zip.tmp" under the models root.
        File zip = new File(root, this.modelId.uniqueName() + ".zip.tmp");
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        HttpURLConnection connection = (HttpURLConnection) new URL(download.uri.toString()).openConnection();
        // Allows 15 s to connect and 30 s per read; either timeout throws, and the next source is
        // tried.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // Hashing the bytes as they are written means the file never has to be read a second
            // time.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[1 << 16];
                int read;
                while ((read = in.read(buffer)) >= 0) {
                    digest.update(buffer, 0, read);
                    out.write(buffer, 0, read);
                }
            }
        } finally {
            connection.disconnect();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each byte becomes two lowercase hex digits (0x0a gives "0a"), and the
            // case-insensitive compare below also accepts an uppercase listed hash.
            hex.append(String.format("%02x", b));
        }
        try {
            if (!hex.toString().equalsIgnoreCase(download.hash)) {
                throw new IOException("Hash does not match: " + hex);
            }
            // The archive is extracted into a sibling temp folder and renamed into place, so the
            // old model is deleted only after the new one has unzipped fully.
            File temp = new File(root, this.modelId.uniqueName() + ".tmp");
            // Clears anything left in the temp folder by an earlier failed attempt.
            deleteTree(temp);
            unzip(zip, temp);
            File target = modelDir();
            deleteTree(target);
            if (!temp.renameTo(target)) {
                throw new IOException("Could not move the model into " + target);
            }
        } finally {
            // The archive is removed whether the hash matched or not.
            zip.delete();
        }
        // The hash is saved only after the move succeeds, so a failed install keeps the old hash
        // and needsUpdate stays true.
        synchronized (this.prefs) {
            this.prefs.getPreferences().edit().putString("current_model_hash_".concat(this.modelId.uniqueName()), download.hash).commit();
        }
    }

    private static void unzip(File zip, File target) throws IOException {
        // The trailing separator stops a sibling such as "…en_ru.tmp2" from passing the prefix
        // test.
        String base = target.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            byte[] buffer = new byte[1 << 16];
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(target, entry.getName());
                // Rejects any entry whose resolved path leaves the target folder, for example a
                // name starting with "../".
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // An archive may list files without their directory entries, so parent folders are
                // created here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // ZipInputStream returns -1 at the end of the current entry, not at the end of
                    // the archive.
                    while ((read = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    /**
     * Children are deleted before the folder because File.delete fails on a non-empty directory;
     * for a missing file both calls simply do nothing.
     */
    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Lists the downloads of a model from the bundled models metadata. */
    public static final class RemoteSource {
        public final java.util.ArrayList fetchModels(Context context, ModelId modelId) {
            try {
                return new MultiTypeHolder(new MergeMetadata((byte) 0), (byte) 0).buildModelDownloads(context, new ModelConfig(modelId.language));
            } catch (ModelDirectoryException error) {
                // fetchModels declares no checked exception, so the metadata failure is rethrown
                // as the unchecked DownloadException, which keeps the message and the cause.
                throw new DownloadException(error.getMessage(), error);
            }
        }
    }
}

/*
 * Moves translate models left in the legacy folder of an older ML Kit version into the current
 * model folders (SwitchTask2 18 does the moving), then completes callback. modelDirs gives the
 * current folder of a model; the folder of model "en_ru" is models/en_ru under the translate
 * model root.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ModelMigrator {
    public final Context context;
    public final ModelConfig config;
    public final ModelDirs modelDirs;
    public final CompletionSource callback = new CompletionSource();

    public ModelMigrator(Context context, ModelConfig config) {
        this.context = context;
        this.config = config;
        this.modelDirs = new ModelDirs(new File(context.getNoBackupFilesDir(), "com.google.mlkit.translate.models"));
    }

    // Deletes a file or a folder with everything in it; true when nothing is left.
    public static boolean deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    // The model folders under one root.
    public static final class ModelDirs {
        public final File root;

        public ModelDirs(File root) {
            this.root = root;
        }

        public File getModelDir(String modelName, boolean temporary) throws ModelDirectoryException {
            File dir = new File(new File(root, temporary ? "temp" : "models"), modelName);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new ModelDirectoryException(13, "Could not create model directory " + dir);
            }
            return dir;
        }
    }
}

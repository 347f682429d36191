/*
 * A translate-model task and the loader's continuation under one name: built with no argument it
 * is a task (an OcrResult) that the model preparation chains; built with a loader it checks, once
 * a download finished, that the model is there (then).
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ModelDownloadContinuation extends OcrResult implements TaskContinuation {
    public final Object loader;

    public ModelDownloadContinuation() {
        this.loader = null;
    }

    public ModelDownloadContinuation(Object loader) {
        this.loader = loader;
    }

    // A task that completes as the given one does (same result, exception or cancellation).
    public static ModelDownloadContinuation follow(OcrResult source) {
        if (source instanceof ModelDownloadContinuation) {
            return (ModelDownloadContinuation) source;
        }
        ModelDownloadContinuation task = new ModelDownloadContinuation();
        source.listeners.addRunnable(() -> {
            if (source.isCanceled()) {
                task.cancel();
            } else if (source.getException() != null) {
                task.trySetException(source.getException());
            } else {
                task.trySetResult(source.result);
            }
        });
        return task;
    }

    public final ModelDownloadContinuation addSuccessListener(Executor executor, SuccessListener listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }

    // Tells the callback once this task completes.
    public final void addListener(CompletionCallback callback) {
        listeners.addRunnable(() -> callback.onComplete(this));
    }

    public final ModelDownloadContinuation addFailureListener(Executor executor, ErrorCallback listener) {
        addOnFailureListener(executor, listener);
        return this;
    }

    @Override
    public final Object then(OcrResult ocrResult) throws ModelDirectoryException {
        TranslateModelLoader modelLoader = (TranslateModelLoader) this.loader;
        ModelTarget modelTarget = modelLoader.modelTarget;
        modelLoader.loadedModels = null;
        Exception exception = ocrResult.getException();
        if (exception != null) {
            // Doubles the delay (starting from at least 0.5, capped at 60.0) and adds a random amount up to the new delay.
            double max = Math.max(modelTarget.delay, 0.5d);
            modelTarget.delay = max + max;
            double doubled = modelTarget.delay;
            if (doubled > 60.0d) {
                modelTarget.delay = 60.0d;
                doubled = 60.0d;
            }
            modelTarget.delay = doubled + (modelTarget.delay * Math.random());
        }
        if ((exception != null) || (!((DownloadResult) ocrResult.getResult()).isDownloaded())) {
            throw new ModelDirectoryException("Model not downloaded.", 13, exception);
        }
        modelTarget.delay = 0.0d;
        if (!modelLoader.modelSource.hasModelFile()) {
            TranslateModelLoader.LOG.debug("TranslateModelLoader", "No existing model file");
            throw new ModelDirectoryException(13, "No existing model file");
        }
        return null;
    }
}

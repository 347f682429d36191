/*
 * Runs after a task completes and gives the next result. Implementations name their method
 * then or checkModelLoad (each hands on to the other) for a finished OcrResult task, or
 * compute for a ModelDownloadContinuation one.
 */
package unnamed;

public interface TaskContinuation {
    default Object then(OcrResult task) throws Exception {
        return checkModelLoad(task);
    }

    default Object checkModelLoad(OcrResult task) throws Exception {
        return then(task);
    }

    default Object compute(ModelDownloadContinuation task) throws Exception {
        throw new UnsupportedOperationException("continuation of " + getClass().getName());
    }
}

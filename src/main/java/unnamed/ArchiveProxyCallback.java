/*
 * Serves reads of a shared model archive through a proxy file descriptor
 * (StorageManager.openProxyFileDescriptor), on the archive's own HandlerThread. The archive is
 * virtual: reads go through the readAt helper over its pieces. On release the model files opened
 * for reading are closed, the open-share count drops and the share time is renewed (so
 * ModelShareService stays a while longer), and the thread ends.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.Closeable;
import java.util.HashMap;

public final class ArchiveProxyCallback extends ProxyFileDescriptorCallback {
    public final TimedList model;
    public final DictionarySuggestionHelper reader;
    public final HandlerThread thread;

    public ArchiveProxyCallback(TimedList model, DictionarySuggestionHelper reader, HandlerThread thread) {
        this.model = model;
        this.reader = reader;
        this.thread = thread;
    }

    @Override
    public final long onGetSize() {
        // The archive's length is kept in the layout's timestamp field.
        return this.model.timestamp;
    }

    @Override
    public final int onRead(long offset, int size, byte[] data) throws ErrnoException {
        try {
            return this.reader.readAt(offset, size, data);
        } catch (Throwable e) {
            Diagnostics.writeEntry('W', "PDDS", "поделиться моделями: чтение не удалось", e);
            throw new ErrnoException("read", OsConstants.EIO);
        }
    }

    @Override
    public final void onRelease() {
        for (Object handle : ((HashMap) this.reader.second).values()) {
            try {
                ((Closeable) handle).close();
            } catch (Throwable e) {
                // A file that fails to close is dropped with the map.
            }
        }
        ((HashMap) this.reader.second).clear();
        synchronized (ApkPartZipper.INSTANCE) {
            if (ApkPartZipper.cachedFileCount > 0) {
                ApkPartZipper.cachedFileCount--;
            }
        }
        ApkPartZipper.cachedCrcTime = System.currentTimeMillis();
        Diagnostics.logInfo("PDDS", "поделиться моделями: архив закрыт");
        this.thread.quitSafely();
    }
}

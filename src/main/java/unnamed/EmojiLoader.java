/*
 * Loads the emoji font from the system font provider (EmojiFontProvider): on its executor it asks
 * the provider for the emoji font, opens the font file it names and hands its bytes to the
 * callback, or tells the callback why it failed.
 */
package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.Executor;

public final class EmojiLoader implements DisplayListener {
    /**
     * The family query sent to the provider named by AUTHORITY; providerPackage is the package
     * that EmojiFontProvider.find resolved for that authority.
     */
    public static final String QUERY = "Noto Color Emoji Compat";
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final String providerPackage;

    public EmojiLoader(Context context, String providerPackage) {
        this.context = context;
        this.providerPackage = providerPackage;
    }

    @Override
    public final void onEvent(LoaderCallback callback) {
        Executor executor;
        // The executor is read once under the lock, so a whole load uses one value even if the
        // field changes meanwhile.
        synchronized (this.lock) {
            executor = this.executor;
        }
        Runnable load = () -> {
            // Any Throwable from the fetch, the status check, opening the file or mapping it ends
            // in callback.onFailure.
            try {
                FontRequest request = new FontRequest(EmojiFontProvider.AUTHORITY, this.providerPackage, QUERY);
                FontsContract.FontFamilyResult result = FontsContract.fetchFonts(this.context, null, request);
                // Only the first font of the result is used: a family status other than OK, an
                // empty font list or a first font whose result code is not OK counts as failure,
                // and the message carries the family status.
                if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0
                        || result.getFonts()[0].getResultCode() != FontsContract.Columns.RESULT_CODE_OK) {
                    throw new IllegalStateException("emoji font not served (" + result.getStatusCode() + ")");
                }
                try (ParcelFileDescriptor descriptor = this.context.getContentResolver()
                        .openFileDescriptor(result.getFonts()[0].getUri(), "r");
                     FileInputStream input = new FileInputStream(descriptor.getFileDescriptor())) {
                    FileChannel channel = input.getChannel();
                    // The whole file is mapped read-only instead of copied; the mapping stays
                    // usable after the descriptor and stream close at the end of the block.
                    ByteBuffer font = channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
                    callback.onLoaded(font);
                }
            } catch (Throwable error) {
                callback.onFailure(error);
            }
        };
        // With no executor the load runs synchronously, so onEvent returns only after the callback
        // was told.
        if (executor != null) {
            executor.execute(load);
        } else {
            load.run();
        }
    }
}

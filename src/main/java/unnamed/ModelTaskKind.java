/*
 * Packs several small callbacks into one class: building components from a ComponentLookup,
 * casting byte arrays, wrapping text blocks, logging preload errors and tearing down
 * PieceService's download state before stopping that service. The byte kind matters only to
 * create.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.net.HttpURLConnection;

import local.pddassistant.PieceService;

public final class ModelTaskKind implements ContextKey, ErrorCallback, SelectionHandler, Handler2, Factory2, Lifecycle {
    public static final ModelTaskKind TASK_ONE = new ModelTaskKind((byte) 1);
    public static final ModelTaskKind TASK_TWO = new ModelTaskKind((byte) 2);
    public static final ModelTaskKind TASK_THREE = new ModelTaskKind((byte) 3);
    public final byte kind;

    public ModelTaskKind(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean canSelect(MenuModel menu) {
        return false;
    }

    @Override
    public final Object create(ComponentLookup lookup) {
        // Kinds 8, 10 and 11 build Services, ClientComponents and a TypedProvider from the lookup;
        // every other kind, including the constants' 1 to 3, wraps the lookup's Context.
        switch (this.kind) {
            case 8:
                return new Services((ServiceBackend) lookup.get(ServiceBackend.class));
            case 10:
                return new ClientComponents(lookup.getProvider(ComponentPlugin.class),
                        (ComponentSettings) lookup.get(ComponentSettings.class),
                        (ServiceHolder) lookup.get(ServiceHolder.class),
                        (EncodedFileStore) lookup.get(EncodedFileStore.class),
                        (SourceHolder) lookup.get(SourceHolder.class),
                        (ModelMigrator) lookup.get(ModelMigrator.class),
                        (ComponentExecutor) lookup.get(ComponentExecutor.class));
            case 11:
                return new TypedProvider(ProviderKey.class, lookup.getProvider(Priorities.class));
            default:
                return new ContextComponent((Context) lookup.get(Context.class));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Only a cast: a non-byte-array argument raises ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public final Object transform(Object obj) {
        TextBlockData textBlockSource = (TextBlockData) obj;
        return new TextBlockInfo(textBlockSource);
    }

    @Override
    public final void onError(Exception exc) {
        ModelRegistry modelRegistry = MobileVisionBase.e;
        // The message is written only when isLoggable allows level 6 for the registry's tag;
        // otherwise the exception is dropped silently.
        if (Log.isLoggable(modelRegistry.tag, 6)) {
            Log.e("MobileVisionBase", modelRegistry.format("Error preloading model resource"), exc);
        }
    }

    @Override
    public final void setSelected(MenuModel menu, boolean z) {
    }

    public final void stopPieceService(Context context) {
        synchronized (this) {
            // The increment runs under this instance's monitor, so two concurrent stops through
            // the same instance each advance downloadId.
            long j = PieceService.downloadId;
            ModelTaskKind lock = PieceService.lock;
            PieceService.downloadId = j + 1;
        }
        // Interrupting and then clearing currentThread signals the running worker and leaves no
        // reference for a later stop to interrupt again.
        Thread thread = PieceService.currentThread;
        if (thread != null) {
            thread.interrupt();
        }
        PieceService.currentThread = null;
        HttpURLConnection httpURLConnection = PieceService.activeConnection;
        // The connection is cleared first, then given to a ResumeTask of kind 6 on a new thread,
        // so that work never runs on the caller's thread.
        if (httpURLConnection != null) {
            PieceService.activeConnection = null;
            new Thread(new ResumeTask(httpURLConnection, (byte) 6)).start();
        }
        PieceService.stopRequested = false;
        PieceService.currentDownload = null;
        context.stopService(new Intent(context, PieceService.class));
    }
}

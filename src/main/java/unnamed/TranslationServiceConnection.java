/*
 * Binds to one service class, keeps a Messenger to it and runs a queued callback once the binding
 * is live. connect runs the callback at once or stores it and starts binding, and
 * onServiceConnected then builds the messenger and fires it. sendMessage silently drops messages
 * while no messenger exists. releaseService unbinds unless a screen is still shown with a live
 * connection or an unload setting of -1 keeps it. An unexpected disconnect makes the owner's
 * screen report that reading or refining stopped for lack of memory.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class TranslationServiceConnection implements ServiceConnection {
    public boolean bound;
    public final OcrSessionController owner;
    public Action pendingCallback;
    public Messenger messenger;
    public final String processName;
    public final Class<?> serviceClass;
    public final ResumeTask retryTask;

    public TranslationServiceConnection(OcrSessionController ocrViewController, Class<?> cls, String str) {
        this.owner = ocrViewController;
        this.serviceClass = cls;
        this.processName = str;
        this.retryTask = new ResumeTask(this, (byte) 10);
    }

    public final void sendMessage(Message message) {
        // Send failures and an absent messenger are both ignored, so callers get no sign that a
        // message was lost.
        try {
            Messenger messenger = this.messenger;
            if (messenger != null) {
                messenger.send(message);
            }
        } catch (Throwable unused) {
        }
    }

    public final void releaseService(boolean z) {
        OcrSessionController ocrViewController = this.owner;
        Context context = ocrViewController.context;
        // Without force, release happens only when no screen is shown or no messenger exists; a
        // forced release skips both checks.
        if (z || ocrViewController.currentScreen == null || this.messenger == null) {
            if (!z) {
                List list = UnloadDelayOptions.OPTIONS;
                // An unload setting of -1 keeps a live connection bound even in that case.
                if (UnloadDelayOptions.getUnloadSeconds(context) == -1 && this.messenger != null) {
                    return;
                }
            }
            this.pendingCallback = null;
            // bound is cleared before unbindService, so an exception from it, which is swallowed,
            // still leaves the flag false.
            if (this.bound) {
                this.bound = false;
                try {
                    ServiceBinder.connections.remove(this.serviceClass, this);
                    context.getApplicationContext().unbindService(this);
                } catch (Throwable unused) {
                }
                Context context2 = Diagnostics.appContext;
                Diagnostics.logInfo("PDDA", "процесс " + this.processName + " отпущен");
            }
            this.messenger = null;
        }
    }

    public final void connect(Action callback) {
        String english;
        OcrSessionController ocrViewController = this.owner;
        Context context = ocrViewController.context;
        // Any pending retryTask is cancelled first, so a retry cannot fire after this explicit
        // connect.
        ocrViewController.mainHandler.removeCallbacks(this.retryTask);
        // An existing messenger means the service is connected, so the callback runs now and is
        // not stored.
        if (this.messenger != null) {
            callback.invoke();
            return;
        }
        this.pendingCallback = callback;
        // While a bind is already in progress, only the stored callback is replaced, so the newest
        // caller wins.
        if (!this.bound) {
            // Flag 1 lets the system create the service if needed. A false result clears the
            // callback and shows a failure message on the current screen.
            this.bound = context.getApplicationContext().bindService(new Intent(context, this.serviceClass), this, 1);
            if (this.bound) {
                ServiceBinder.appContext = context.getApplicationContext();
                ServiceBinder.connections.put(this.serviceClass, this);
            }
            if (!this.bound) {
                this.pendingCallback = null;
                ActivityDialogHolder ocrScreen = ocrViewController.currentScreen;
                if (ocrScreen != null) {
                    String russian = "Не удалось запустить перевод";
                    english = "Could not start translation";
                    ocrScreen.setMessage(UiLanguageHelper.pickByUiLanguage(context, russian, english));
                }
            }
        }
    }

    // The callers hand tasks over under several names; each one is connect.
    public final void launch(Action callback) {
        connect(callback);
    }

    public final void submit(Action callback) {
        connect(callback);
    }

    public final void enqueue(Action callback) {
        connect(callback);
    }

    public final void post(Action callback) {
        connect(callback);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        componentName.getClass();
        iBinder.getClass();
        // The messenger is created before the callback runs, so the callback can send messages
        // right away.
        this.messenger = new Messenger(iBinder);
        Action action = this.pendingCallback;
        if (action != null) {
            action.invoke();
        }
        this.pendingCallback = null;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        this.messenger = null;
        Context context = Diagnostics.appContext;
        String message = Utils.concat("процесс ", this.processName, " завершился");
        Diagnostics.writeEntry('W', "PDDA", message, null);
        Log.w("PDDA", message, null);
        OcrSessionController ocrViewController = this.owner;
        Context context2 = ocrViewController.context;
        ActivityDialogHolder ocrScreen = ocrViewController.currentScreen;
        if (ocrScreen != null) {
            // For the OCR slot, an interrupted read clears lastPlate and sets the scan mode: CUT
            // when the engine is "accurate", otherwise READ_ACCURATE.
            if (this == ocrViewController.ocrSlot) {
                if (ocrScreen.getReading() || ocrViewController.lastPlate != null) {
                    ocrViewController.lastPlate = null;
                    ocrScreen.setMode(ObjectUtils.areEqual(ocrViewController.engineName, "accurate") ? ScanMode.CUT : ScanMode.READ_ACCURATE);
                    String russian = "Чтение прервано: системе не хватило памяти. Нажмите на кнопку снова";
                    String english = "Reading stopped: the system ran out of memory. Tap the button again";
                    ocrScreen.setMessage(UiLanguageHelper.pickByUiLanguage(context2, russian, english));
                }
            } else {
                // For the other slots, entries of the matching model kind lose their kind and
                // receive the memory message.
                ModelKind kind = this == ocrViewController.enhancedSlot ? ModelKind.ENHANCED : ModelKind.BASE;
                String russian2 = "Уточнение прервано: не хватило памяти. Закройте другие приложения, кроме того, с которым вы работаете";
                String english2 = "Refining stopped: not enough memory. Close other apps except the one you are working with";
                String message2 = UiLanguageHelper.pickByUiLanguage(context2, russian2, english2);
                Iterable plates = ocrScreen.getPlates();
                ArrayList destination = new ArrayList();
                for (Object element : plates) {
                    if (((Entry) element).selectedModel == kind) {
                        destination.add(element);
                    }
                }
                int size = destination.size();
                for (int i = 0; i < size; i++) {
                    Entry tile = (Entry) destination.get(i);
                    tile.selectedModel = null;
                    tile.error = message2;
                }
                ocrScreen.invalidate();
                // For the base slot, a pending entry without a "primary" attribute goes back to
                // the front of the queue, and a new selection is requested.
                if (this == ocrViewController.baseSlot) {
                    Entry pendingTile = ocrViewController.pendingPlate;
                    if (pendingTile != null && pendingTile.translations.get("primary") == null) {
                        pendingTile.error = message2;
                        ocrViewController.plateQueue.addFirst(pendingTile);
                    }
                    ocrViewController.pendingPlate = null;
                    ocrViewController.selectionPending = true;
                }
                ocrViewController.currentIndex = -1;
                ocrScreen.invalidate();
            }
        }
        // A forced release clears bound and the messenger regardless of screen state.
        releaseService(true);
    }
}

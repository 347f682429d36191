/*
 * Runs one of eleven small background or delayed jobs from a single Runnable type, picked by the
 * byte `kind` and applied to `target`, which each branch casts to its own type. Most branches are
 * short: a permission-failure message, a frame hand-off, a size tally, a download start, a
 * connection close or a service release. Kind 3 is the long one: it fetches a font, builds a
 * typeface plus emoji metadata, and reports the result to a callback under the request's lock.
 * Anything thrown inside `run` leaves it unchanged through `rethrowUnchecked`.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.hardware.HardwareBuffer;
import android.os.Build;

import java.io.File;
import java.net.HttpURLConnection;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import local.pddassistant.CastService;
import local.pddassistant.DiagActivity;
import local.pddassistant.FreezeService;
import local.pddassistant.PieceService;
import local.pddassistant.SettingsActivity;
import local.pddassistant.Shots;
import local.pddassistant.SpeedTestActivity;

public final class RetryRunnable implements Runnable {
    /**
     * Selects the branch in `run`: values 0 to 9 have their own cases, and every other value falls
     * to the default branch.
     */
    public final byte kind;
    /**
     * Cast to a different type in each branch, so a `kind` that does not match the object's class
     * fails with a ClassCastException thrown out of `run`.
     */
    public final Object target;

    public RetryRunnable(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Handles kind 3; the result and any failure both go to `fontRequest.callback`, and `finish()`
     * runs after either one.
     */
    private final void loadFontRequest() {
        FontRequestLoader fontRequest = (FontRequestLoader) this.target;
        synchronized (fontRequest.lock) {
            // With no callback there is nobody to tell, so the fetch is skipped and `finish()` is
            // not called on this path.
            if (fontRequest.callback == null) {
                return;
            }
        }
        try {
            FontResponse fetchFonts = fontRequest.fetch();
            int statusCode = fetchFonts.statusCode;
            if (statusCode == 2) {
                // Only waits until the current holder releases the lock.
                synchronized (fontRequest.lock) {
                }
            }
            // Any status other than 0, including 2 after the wait above, becomes an exception that
            // the outer catch hands to `onFailure`.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            PlateHolder plateHolder;
            try {
                int traceLevel = TraceHelper.level;
                // Opens the outer trace section; each begin is matched by exactly one `endSection`
                // on both the normal path and the throwing path.
                TraceSections.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                Context context = fontRequest.context;
                FontResponse[] fontResponseArr = new FontResponse[]{fetchFonts};
                Typeface build = TypefaceFactory.impl.createTypeface(context, fontResponseArr, 0);
                MappedByteBuffer byteBuffer = FontFileReader.readBuffer(fontRequest.context, fetchFonts.fileName);
                // A missing buffer or typeface is reported as a failure instead of building a
                // PlateHolder from partial data.
                if (byteBuffer == null || build == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    TraceSections.beginSection("EmojiCompat.MetadataRepo.create");
                    plateHolder = new PlateHolder(build, MetadataReader.readMetadata(byteBuffer));
                } catch (Throwable th) {
                    int level = TraceHelper.level;
                    TraceSections.endSection();
                    throw th;
                }
                TraceSections.endSection();
            } catch (Throwable th) {
                int level = TraceHelper.level;
                TraceSections.endSection();
                throw th;
            }
            TraceSections.endSection();
            // The callback is read again under the lock because it may have been cleared during
            // the fetch; if it is null, the result is dropped but `finish()` still runs.
            synchronized (fontRequest.lock) {
                MetadataLoadCallback resultCallback = fontRequest.callback;
                if (resultCallback != null) {
                    resultCallback.onSuccess(plateHolder);
                }
            }
            fontRequest.finish();
        } catch (Throwable throwable) {
            synchronized (fontRequest.lock) {
                MetadataLoadCallback failureCallback = fontRequest.callback;
                if (failureCallback != null) {
                    failureCallback.onFailure(throwable);
                }
            }
            fontRequest.finish();
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case (byte) 0:
                    CastService castService = (CastService) this.target;
                    // Acts only while the bubble receiver is set; it stops the bubble and then
                    // shows the message for 12000 ms (12 s) if an overlay exists.
                    if (castService.bubbleReceiver != null) {
                        castService.stopBubble();
                        // An app language of exactly "ru" picks the Russian text; every other
                        // language gets the English one.
                        boolean equals = UiLanguageHelper.getUiLanguage(castService).equals("ru");
                        ActivityDialogHolder activityDialogHolder = castService.overlayView;
                        if (activityDialogHolder != null) {
                            activityDialogHolder.showMessage(equals ? "Телефон не дал открыть экран Hanzap поверх окна. На Xiaomi: Настройки → Приложения → Hanzap → Другие разрешения → «Отображать всплывающие окна, когда запущено в фоновом режиме». Или откройте Hanzap и сделайте это там." : "The phone did not let a Hanzap screen open over this window. On Xiaomi: Settings → Apps → Hanzap → Other permissions → “Display pop-up windows while running in the background”. Or open Hanzap and do it there.", 12000L);
                            return;
                        }
                        return;
                    }
                    return;
                case (byte) 1:
                    FrameListener frameListener = (FrameListener) this.target;
                    // The frame is delivered only if this listener is still the registered
                    // callback, checked under the shared lock, so a listener that has since been
                    // replaced gets nothing.
                    synchronized (ScreenFrameGrabber.lock) {
                        if (ScreenFrameGrabber.frameCallback == frameListener) {
                            Object obj = ScreenFrameGrabber.lock;
                            ScreenFrameGrabber.deliverPendingFrame();
                            return;
                        }
                        return;
                    }
                case (byte) 2:
                    File[] fileArr = new File[2];
                    DiagActivity diagActivity = (DiagActivity) this.target;
                    int instanceCount = DiagActivity.instanceCount;
                    Context appContext = Diagnostics.appContext;
                    String readDiagLog = Diagnostics.readDiagLog(diagActivity);
                    fileArr[0] = Diagnostics.diagFile(diagActivity);
                    fileArr[1] = new File(diagActivity.getFilesDir(), "diag.txt");
                    Iterator it = CollectionUtil.listOf(fileArr).iterator();
                    // Adds up the two diagnostic files; a file that does not exist has a length of
                    // 0 and adds nothing.
                    long totalBytes = 0;
                    while (it.hasNext()) {
                        totalBytes += ((File) it.next()).length();
                    }
                    // Rounds up to whole kilobytes: 0 bytes give 0, 1 byte gives (1+1023)/1024 =
                    // 1, 1024 gives 1, and 1025 gives 2.
                    long sizeKb = (totalBytes + 1023L) / 1024L;
                    // The text and the size are computed on this thread; only the ScreenshotTask
                    // runs on the UI thread.
                    diagActivity.runOnUiThread(new ScreenshotTask(diagActivity, readDiagLog, sizeKb));
                    return;
                case (byte) 3:
                    loadFontRequest();
                    return;
                case (byte) 4:
                    FreezeService freezeService = (FreezeService) this.target;
                    // Fires only if the activity is still marked as opening; clearing the flag
                    // first means the log line and the message appear at most once per attempt.
                    if (freezeService.openingActivity) {
                        freezeService.openingActivity = false;
                        Context diagnosticsContext = Diagnostics.appContext;
                        Diagnostics.logInfo("PDDA", "настройки не открылись: система не дала открыть экран из фона");
                        boolean russianUi = UiLanguageHelper.getUiLanguage(freezeService).equals("ru");
                        ActivityDialogHolder freezeOverlay = freezeService.overlayView;
                        if (freezeOverlay != null) {
                            freezeOverlay.showMessage(russianUi ? "Телефон не дал открыть экран Hanzap поверх окна. На Xiaomi: Настройки → Приложения → Hanzap → Другие разрешения → «Отображать всплывающие окна, когда запущено в фоновом режиме». Или откройте Hanzap и сделайте это там." : "The phone did not let a Hanzap screen open over this window. On Xiaomi: Settings → Apps → Hanzap → Other permissions → “Display pop-up windows while running in the background”. Or open Hanzap and do it there.", 12000L);
                            return;
                        }
                        return;
                    }
                    return;
                case (byte) 5:
                    ((P2pTranslationTask) this.target).run();
                    return;
                case (byte) 6:
                    HttpURLConnection httpURLConnection = (HttpURLConnection) this.target;
                    ModelTaskKind modelTaskKind = PieceService.lock;
                    try {
                        // Errors from closing the connection are swallowed, so this branch always
                        // returns normally.
                        httpURLConnection.disconnect();
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                case (byte) 7:
                    SettingsActivity settingsActivity = (SettingsActivity) this.target;
                    boolean verifying = SettingsActivity.verifying;
                    // Does nothing while a download is running, when no entries are pending, or
                    // when free space cannot be ensured.
                    if (!DownloadStateChecker.isDownloadInProgress(settingsActivity)) {
                        ArrayList pendingEntries = settingsActivity.findPendingEntries();
                        if (!pendingEntries.isEmpty()) {
                            long totalSize = 0;
                            int size = pendingEntries.size();
                            int index = 0;
                            while (index < size) {
                                Object entry = pendingEntries.get(index);
                                index++;
                                // Each size is widened to long before it is added, so the total
                                // does not wrap at the int limit.
                                totalSize += (long) ((ApkSplitEntry) entry).fileSize;
                            }
                            // Asks for twice the total plus 500,000,000 bytes; for example,
                            // entries of 100,000,000 and 50,000,000 bytes give 300,000,000 +
                            // 500,000,000 = 800,000,000.
                            if (settingsActivity.ensureFreeSpace((totalSize << 1) + 500000000L)) {
                                settingsActivity.pendingStatus = null;
                                // On API 33 and later it requests notification permission (request
                                // code 33) when the check does not return 0 (granted); it does not
                                // wait for the answer before starting.
                                if (Build.VERSION.SDK_INT >= 33 && settingsActivity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                                    settingsActivity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 33);
                                }
                                boolean canStart = false;
                                // Checking for a busy state and setting `connecting` happen under
                                // one lock, so two starts cannot both pass; the start itself runs
                                // after the lock is released.
                                synchronized (WifiDirectTransfer.lock) {
                                    long progress = DownloadState.progressBytes;
                                    if (!DownloadState.busy && !WifiDirectTransfer.isBusy()) {
                                        canStart = true;
                                    }
                                    if (canStart) {
                                        SettingsActivity.connecting = true;
                                    }
                                }
                                if (canStart) {
                                    settingsActivity.startNextEntry();
                                } else {
                                    new AlertDialog.Builder(settingsActivity).setMessage(UiLanguageHelper.pickByUiLanguage(settingsActivity, "Сейчас идёт загрузка моделей из файла или передача по Wi-Fi. Дождитесь конца и попробуйте снова.", "Models are being loaded from a file or transferred over Wi-Fi. Wait until it finishes and try again.")).setPositiveButton("OK", null).show();
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case (byte) 8:
                    SpeedTestActivity speedTestActivity = (SpeedTestActivity) this.target;
                    int runCount = SpeedTestActivity.runCount;
                    // Decodes the asset once and turns the same bitmap into three separate
                    // HardwareBuffers, which are posted to the main handler together with the
                    // bitmap.
                    Bitmap decodeBitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(speedTestActivity.getAssets(), "speedtest.jpg"), new HeaderDecodedListener((byte) 0));
                    HardwareBuffer firstBuffer = Shots.bitmapToBuffer(decodeBitmap);
                    HardwareBuffer secondBuffer = Shots.bitmapToBuffer(decodeBitmap);
                    List bufferList = CollectionUtil.singletonListOf(Shots.bitmapToBuffer(decodeBitmap));
                    speedTestActivity.mainHandler.post(new ModelUpdateTask(speedTestActivity, firstBuffer, secondBuffer, bufferList, decodeBitmap));
                    return;
                case (byte) 9:
                    ((BatchOcrCoordinator) this.target).assignPrimaryPlate();
                    return;
                default:
                    ((TranslationServiceConnection) this.target).releaseService(false);
                    return;
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable without wrapping it; declaring a throw here lets the
            // switch end without a return value.
            throw rethrowUnchecked(throwable);
        }
    }

    // Lets checked exceptions (e.g. from ImageDecoder) leave run() unwrapped.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of several background or main-thread jobs, chosen by the mode byte, with the two
 * operands whose types depend on that mode. Each case casts first and second without checks, so
 * the creator must pair operands with the matching mode. The dictionary import uses two modes:
 * mode 1 reads and verifies the picked files on a worker thread, then posts a mode 2 instance to
 * the activity's handler. Mode 2 groups the results on the UI thread and queues them for the
 * report. The other modes cover these jobs: finishing the config and upgrade jobs, asking for
 * Wi-Fi P2P group info, applying a typeface, scrolling the settings screen, showing dictionary
 * update results, starting a speed-test stage and showing a recognized picture.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import local.pddassistant.ConfigJob;
import local.pddassistant.DictImportActivity;
import local.pddassistant.SettingsActivity;
import local.pddassistant.Shots;
import local.pddassistant.SpeedTestActivity;
import local.pddassistant.TranslateActivity;
import local.pddassistant.UpgradeJob;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 8 have their own cases, and any other value falls to the
     * upgrade-job branch.
     */
    public final byte mode;
    /**
     * Operand whose type varies by mode, for example a ConfigJob for 0, a Uri list for 1 or an
     * activity for 2, 6 and 8.
     */
    public final Object first;
    public final Object second;

    /**
     * The mode comes last in the argument list, after both operands.
     */
    public BackgroundTask(Object first, Object second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                ConfigJob job = (ConfigJob) first;
                JobParameters params = (JobParameters) second;
                // A failed config update is swallowed, so jobFinished is always reached; false
                // asks the scheduler not to reschedule.
                try {
                    Context applicationContext = job.getApplicationContext();
                    ConfigUpdater.update(applicationContext);
                } catch (Throwable ignored) {
                }
                job.jobFinished(params, false);
                return;
            }
            case 1: {

                final List<Uri> files = (List<Uri>) first;
                final DictImportActivity activity = (DictImportActivity) second;

                // One ImportResult is produced per Uri, in input order, so the list is sized from
                // the input.
                final List results = new ArrayList(CollectionSizes.sizeOrDefault(files));
                for (final Uri uri : files) {
                    // Dereferences the element so a null Uri fails here with NullPointerException.
                    uri.getClass();

                    Object name;
                    try {
                        // Any failure in the display-name query or read becomes FailureResult2 and
                        // then null. A missing name falls back to the Uri's last path segment,
                        // then to an empty string. For example, a cursor with no rows gives the
                        // last segment.
                        final Cursor cursor = activity.getContentResolver().query(uri, new String[]
                                {"_display_name"}, null, null, null);
                        if (cursor == null) {
                            name = null;
                        } else {
                            try {
                                name = cursor.moveToFirst() ? cursor.getString(0) : null;
                            } catch (Throwable readError) {
                                // Closes the cursor while keeping readError as the primary
                                // exception, then rethrows it so the outer catch records it.
                                Closeables2.closeWithSuppressed(cursor, readError);
                                throw readError;
                            }
                            cursor.close();
                        }
                    } catch (Throwable error) {
                        name = new FailureResult2(error);
                    }

                    if (name instanceof FailureResult2) {
                        name = null;
                    }

                    final String normalized = (String) name;
                    final String displayName = normalized != null ? normalized : uri.getLastPathSegment();
                    final String safeName = displayName != null ? displayName : "";

                    Object result;
                    try {
                        // An ImportException from parsing or verification becomes a result holding
                        // that error with a null request and entry. Any other Throwable, including
                        // one from reading the bytes, becomes FailureResult2.
                        byte[] bytes = UriReader.readBytes(activity, uri);
                        try {
                            // keeps the ImportException catch valid for the compiler
                            if (false) {
                                throw (ImportException) null;
                            }

                            final AttestationRequest request = DictionaryFile.parseDictionary(bytes);
                            final CacheVersionService manager = new CacheVersionService((byte) 5);

                            final MultiWrapper encoded = AttestationVerifier.verifyAttestation(request, manager);
                            result = new ImportResult(safeName, request, encoded, (ImportException) null);

                        } catch (ImportException importError) {
                            result = new ImportResult(safeName, (AttestationRequest) null, (MultiWrapper) null,
                                    importError);
                        }
                    } catch (Throwable readError) {
                        result = new FailureResult2(readError);
                    }

                    // When exceptionOrNull reports an exception, the result is replaced by a
                    // generic invalid error tagged read. This guarantees every list element is an
                    // ImportResult, as the cast below needs.
                    if (ResultUnwrapper.exceptionOrNull(result) != null) {
                        final String message = "invalid";
                        result = new ImportResult(safeName, (AttestationRequest) null, (MultiWrapper) null,
                                new ImportException(message, 0, "read"));
                    }

                    results.add((ImportResult) result);
                }

                // The results go to the UI thread as a mode 2 task, with the activity first and
                // the list second.
                activity.handler.post(new BackgroundTask(activity, results, (byte) 2));

                return;

            }
            case 2: {

                final DictImportActivity activity = (DictImportActivity) this.first;
                final List imports = (ArrayList) this.second;
                // When the activity is already destroyed the whole report step is skipped.
                if (!activity.isDestroyed()) {
                    ArrayList errors = activity.errors;

                    // Results that carry an exception are appended to the activity's error list.
                    final ArrayList errorResults = new ArrayList();
                    Iterator importIterator = imports.iterator();

                    while (importIterator.hasNext()) {
                        final Object element = importIterator.next();

                        if (((ImportResult) element).exception != null) {
                            errorResults.add(element);
                        }
                    }

                    CollectionUtils.addAll(errorResults, errors);
                    // Only results with a non-null request take part in grouping.
                    ArrayList successCollection = new ArrayList();
                    Iterator successIterator = imports.iterator();

                    while (successIterator.hasNext()) {
                        Object element = successIterator.next();
                        if (((ImportResult) element).request != null) {
                            successCollection.add(element);
                        }
                    }

                    // Groups are keyed by the entry's short hash plus the request title;
                    // LinkedHashMap keeps groups in first-seen order.
                    LinkedHashMap map = new LinkedHashMap();
                    Iterator groupIterator = successCollection.iterator();

                    while (groupIterator.hasNext()) {
                        Object groupElement = groupIterator.next();
                        ImportResult importResult = (ImportResult) groupElement;
                        MultiWrapper entry = importResult.entry;
                        // If a successful result lacks its entry or request, these dereferences
                        // fail fast with NullPointerException.
                        entry.getClass();
                        String shortHash = entry.getShortHash();
                        AttestationRequest request = importResult.request;
                        request.getClass();
                        String title = request.title;
                        final GroupKey key = new GroupKey(shortHash, title);
                        Object group = map.get(key);
                        Object finalValue = group;

                        if (group == null) {
                            finalValue = new ArrayList();
                            map.put(key, finalValue);
                        }

                        List groupList = (List) finalValue;
                        groupList.add(groupElement);
                    }

                    Iterator entryIterator = map.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Object entry = entryIterator.next();
                        Map.Entry mapEntry = (Map.Entry) entry;
                        final GroupKey entryKey = (GroupKey) mapEntry.getKey();
                        List entryList = (List) mapEntry.getValue();

                        ArrayList reports = new ArrayList(CollectionSizes.sizeOrDefault(entryList));
                        Iterator reportIterator = entryList.iterator();

                        while (reportIterator.hasNext()) {
                            final Object value = reportIterator.next();
                            AttestationRequest report = ((ImportResult) value).request;
                            report.getClass();
                            reports.add(report);
                        }

                        // Requests with a repeated id keep only their first occurrence; for
                        // example ids a, b, a become a, b before sorting.
                        final Set idSet = new HashSet();

                        ArrayList unique = new ArrayList();
                        Iterator uniqueIterator = reports.iterator();

                        while (uniqueIterator.hasNext()) {
                            Object idElement = uniqueIterator.next();

                            if (idSet.add(((AttestationRequest) idElement).id)) {
                                unique.add(idElement);
                            }
                        }

                        // The order comes from the comparator EntryKeyMapper builds in mode 1.
                        List sorted = CollectionUtils.sortedWith(unique, new EntryKeyMapper((byte) 1));

                        final List pendingParams = activity.pendingResults;

                        // The group's first result supplies the entry for the whole store; every
                        // member shares its short hash through the key.
                        final MultiWrapper firstEntry = Objects.requireNonNull(((ImportResult) entryList.get(0)).entry);

                        // The key's second part is the request title used when grouping.
                        final String secondKey = (String) entryKey.second;

                        final DictionaryStore store = new DictionaryStore(firstEntry, secondKey, sorted);
                        pendingParams.add(store);
                    }

                    // The report is shown after all groups are queued, even when none succeeded.
                    activity.showImportReport();
                }

                return;

            }
            case 3: {
                final WifiP2pManager manager = (WifiP2pManager) this.first;
                final WifiP2pManager.Channel channel = (WifiP2pManager.Channel) this.second;
                // The group info arrives asynchronously in GroupInfoCallback.
                manager.requestGroupInfo(channel, new GroupInfoCallback());
                return;

            }
            case 4: {
                final TypefaceTarget target = (TypefaceTarget) this.first;
                final Typeface typeface = (Typeface) this.second;

                target.applyTypeface(typeface);

                return;
            }
            case 5: {
                final ScrollView scrollView = (ScrollView) this.first;
                final SettingsActivity settings = (SettingsActivity) this.second;
                final View modelsSection = settings.modelsSection;

                // If throwUninitialized returns, throw null still ends the branch with a
                // NullPointerException.
                if (modelsSection == null) {
                    Checks.throwUninitialized("modelsSection");
                    throw null;
                }

                // Scrolls so the models section sits 8 dp below the top edge. For example, a
                // section top of 400 px with dpToPx giving 16 scrolls to y 384.
                scrollView.scrollTo(0, modelsSection.getTop() - settings.getLayoutFactory().dp(8.0F));
                return;
            }
            case 6: {
                final SettingsActivity activity = (SettingsActivity) this.first;
                final Object payload = this.second;
                // The gloss state and button are restored before the finishing check, so they are
                // reset even when no dialog is shown.
                activity.glossHidden = false;
                final TextView glossButton = activity.glossButton;
                if (glossButton == null) {
                    Checks.throwUninitialized("glossButton");
                    throw null;
                }

                glossButton.setEnabled(true);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The payload is either an UpdateResult or a FailureResult2. Success builds
                    // the summary dialog here, and failure is handled below.
                    if (!(payload instanceof FailureResult2)) {
                        final UpdateResult update = (UpdateResult) payload;
                        Object[] addedArgs = new Object[]{Integer.valueOf(update.added)};
                        String addedLine
                                = String.format(UiLanguageHelper.pickByUiLanguage(activity, "Новых переводов: %d", "New translations: %d"), Arrays.copyOf(addedArgs, addedArgs.length));
                        Object[] correctedArgs = new Object[]{Integer.valueOf(update.corrected)};
                        String correctedLine
                                = String.format(UiLanguageHelper.pickByUiLanguage(activity, "Исправлено: %d", "Corrected: %d"), Arrays.copyOf(correctedArgs, correctedArgs.length));

                        // The lines always begin with the added and corrected counts. The removed
                        // line appears only when that count is positive. The last line either
                        // gives the kept-entries count or a plain notice.
                        ArrayList lines = new ArrayList(new StringArrayView(new String[]{addedLine, correctedLine}));
                        if (update.removed > 0) {
                            Object[] removedArgs = new Object[]{Integer.valueOf(update.removed)};
                            lines.add(String.format(UiLanguageHelper.pickByUiLanguage(activity, "Убрано: %d", "Removed: %d"), Arrays.copyOf(removedArgs, removedArgs.length)));
                        }

                        if (update.keptOwnEntries > 0) {
                            Object[] keptArgs = new Object[]{Integer.valueOf(update.keptOwnEntries)};
                            lines.add(String.format(UiLanguageHelper.pickByUiLanguage(activity, "Ваши записи в «Моём словаре» не затронуты: для %d надписей остаются ваши переводы.", "Your entries in “My dictionary” stay as they are: %d labels keep your translations."),
                                    Arrays.copyOf(keptArgs, keptArgs.length)));
                        } else {
                            lines.add(UiLanguageHelper.pickByUiLanguage(activity, "Ваши записи в «Моём словаре» не затронуты.", "Your entries in “My dictionary” are not affected."));
                        }

                        Object[] versionArgs = new Object[]{Long.valueOf(update.dictionary.version)};
                        // Apply hands the update to ClearTranslationsListener; Cancel only closes
                        // the dialog.
                        new AlertDialog.Builder(activity)
                                .setTitle(String.format(UiLanguageHelper.pickByUiLanguage(activity, "Словарь, версия %d", "Dictionary, version %d"), Arrays.copyOf(versionArgs, versionArgs.length)))
                                .setMessage(CollectionUtils.joinToString(lines, "\n", null, 62))
                                .setPositiveButton(UiLanguageHelper.pickByUiLanguage(activity, "Применить", "Apply"), new ClearTranslationsListener(activity, update, (byte) 2))
                                .setNegativeButton(UiLanguageHelper.pickByUiLanguage(activity, "Отмена", "Cancel"), null)
                                .show();
                    }

                    // A server-side message is shown only when the error is an
                    // IllegalStateException with a message. Any other failure shows the
                    // no-connection text.
                    Throwable error = ResultUnwrapper.exceptionOrNull(payload);
                    if (error != null) {
                        activity.updateGlossStatus();
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(UiLanguageHelper.pickByUiLanguage(activity, "Словарь не обновлён", "The dictionary was not updated"));
                        String message = error instanceof IllegalStateException ? error.getMessage() : null;
                        if (message == null) {
                            message = UiLanguageHelper.pickByUiLanguage(activity, "Нет связи с сервером. Попробуйте позже.", "No connection to the server. Try again later.");
                        }

                        builder.setMessage(message).setPositiveButton("OK", null).show();
                    }
                }

                return;
            }
            case 7: {
                final SpeedTestActivity activity = (SpeedTestActivity) this.first;
                final OcrSessionController controller = (OcrSessionController) this.second;
                // Starts the base stage with the given controller and the flag set to true.
                activity.runBaseStage(controller, true);
                return;
            }
            case 8: {

                final TranslateActivity activity = (TranslateActivity) this.first;
                final Bitmap bitmap = (Bitmap) this.second;
                // Does nothing once the activity is finishing or destroyed; a null bitmap shows an
                // open-picture error instead.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    if (bitmap == null) {
                        activity.showError(UiLanguageHelper.pickByUiLanguage(activity, "Не удалось открыть картинку", "Could not open the picture"));
                    } else {
                        Point screenSize = new Point();
                        activity.getWindowManager().getDefaultDisplay().getRealSize(screenSize);
                        // Matches the real screen size in either orientation; for example, a
                        // 1080x2400 bitmap on a 2400x1080 display counts as full screen.
                        boolean fullScreen = bitmap.getWidth() == screenSize.x && bitmap.getHeight() == screenSize.y
                                || bitmap.getWidth() == screenSize.y && bitmap.getHeight() == screenSize.x;

                        // full-screen pictures from other sources skip the accurate mode
                        boolean accurate = true;
                        Intent cameraIntent = activity.getIntent();
                        // The camera and gallery actions always keep accurate mode. A missing
                        // intent or action counts as another source.
                        if (!Checks.areEqual(cameraIntent != null ? cameraIntent.getAction() : null, "com.hanzap.app.TRANSLATE_CAMERA")) {
                            Intent galleryIntent = activity.getIntent();
                            if (!Checks.areEqual(galleryIntent != null ? galleryIntent.getAction() : null, "com.hanzap.app.TRANSLATE_GALLERY") && fullScreen) {
                                accurate = false;
                            }
                        }

                        // Source is photo for the camera or gallery actions and share for anything
                        // else.
                        String source;
                        Intent sourceIntent = activity.getIntent();
                        if (!Checks.areEqual(sourceIntent != null ? sourceIntent.getAction() : null, "com.hanzap.app.TRANSLATE_CAMERA")) {
                            Intent galleryIntent = activity.getIntent();
                            if (!Checks.areEqual(galleryIntent != null ? galleryIntent.getAction() : null, "com.hanzap.app.TRANSLATE_GALLERY")) {
                                source = "share";
                            } else {
                                source = "photo";
                            }
                        } else {
                            source = "photo";
                        }

                        // Fallback is the string accurate or null, and the inverse of accurate is
                        // passed as a separate flag.
                        String fallback = accurate ? "accurate" : null;
                        View view = OcrSessionController.recognizeWithDefaults(activity.getSession(), bitmap, Shots.bitmapToBuffer(bitmap), activity.getRotation(), activity.getFlags(), fallback, !accurate, source, false, 128);
                        Intent restoreIntent = activity.getIntent();
                        // For the restore action the existing last shot is kept. Under the
                        // CaptureManager lock its timestamp is touched and the current process id
                        // is written to last_shot.pid, and a failed write is ignored. Any other
                        // action saves the bitmap as the new last shot.
                        if (Checks.areEqual(restoreIntent != null ? restoreIntent.getAction() : null, "com.hanzap.app.TRANSLATE_RESTORE")) {
                            synchronized (CaptureManager.INSTANCE) {
                                File file = CaptureManager.lastShotFile(activity);
                                if (file.isFile()) {

                                    file.setLastModified(System.currentTimeMillis());

                                    try {
                                        FileUtils.writeText(new File(activity.getCacheDir(), "last_shot.pid"), String.valueOf(android.os.Process.myPid()));
                                    } catch (Throwable ignored) {
                                    }
                                }

                            }
                        } else {
                            CaptureManager.INSTANCE.save(activity, bitmap);
                        }

                        // The recognition view replaces the content and takes focus before the
                        // overlay callback is attached.
                        activity.setContentView(view);
                        view.requestFocus();
                        activity.overlayCallback = new OverlayCallback(activity, bitmap, fallback, accurate, source, (byte) 0);
                    }
                }

                return;

            }
            default: {
                // Reached for every mode outside 0 to 8.
                final UpgradeJob job = (UpgradeJob) this.first;
                final JobParameters params = (JobParameters) this.second;

                Object result;

                try {
                    // upgradeBatch yields a Boolean, and a thrown error is wrapped as
                    // FailureResult2.
                    result = job.upgradeBatch();
                } catch (Throwable throwable) {
                    result = new FailureResult2(throwable);
                }

                // Errors are written both to Diagnostics and to the Android log under the same
                // tag.
                Throwable error = ResultUnwrapper.exceptionOrNull(result);
                if (error != null) {
                    Diagnostics.log('E', "PDDU", "фоновое улучшение: ошибка", error);
                    Log.e("PDDU", "фоновое улучшение: ошибка", error);
                }

                // A failed batch counts as not upgraded.
                final boolean upgraded = (Boolean) (result instanceof FailureResult2 ? Boolean.FALSE : result);

                // A cancelled job skips jobFinished.
                if (!job.cancelled) {
                    job.jobFinished(params, false);
                }

                // The job is scheduled again only when the batch returned true and the job was not
                // cancelled.
                if (upgraded && !job.cancelled) {
                    AppComponents.scheduleUpgradeJob(job, true);
                }

                // Whatever the outcome, a mode 4 FrameTask runs on the main thread after 500 ms.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new FrameTask((byte) 4), 500L);
                return;
            }
        }
    }
}

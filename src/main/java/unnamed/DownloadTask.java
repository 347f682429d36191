/*
 * Starts the transfer for one ApkSplitEntry once a source index has been chosen, or records that
 * none could be used. Each path that starts a transfer first deletes the old file. It then saves
 * the id, entry name, source index and a tried bitmask in the activity's preferences. Every path
 * ends by reposting the activity's refreshTask on its handler.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.util.HashMap;

import local.pddassistant.PieceService;
import local.pddassistant.SettingsActivity;

// Downloads `entry` from source `index`: as an archive piece through PieceService when a piece range is given,
// otherwise through DownloadManager; without a source it reports the failure. The settings screen is refreshed afterwards.
public final class DownloadTask implements Runnable {
    public final Integer index;
    public final PieceRange pieceInfo;
    public final SettingsActivity activity;
    public final ApkSplitEntry entry;
    public final UrlMapping urlMap;
    public final boolean resumeFlag;

    public DownloadTask(Integer index, PieceRange pieceInfo, SettingsActivity activity, ApkSplitEntry entry, UrlMapping urlMap, boolean resumeFlag) {
        this.index = index;
        this.pieceInfo = pieceInfo;
        this.activity = activity;
        this.entry = entry;
        this.urlMap = urlMap;
        this.resumeFlag = resumeFlag;
    }

    @Override
    public final void run() {
        Integer p = this.index;
        PieceRange pi = this.pieceInfo;
        SettingsActivity activity = this.activity;
        ApkSplitEntry entry = this.entry;
        UrlMapping urls = this.urlMap;
        boolean onFail = this.resumeFlag;
        // connecting is reset before any branch, so it is cleared on every path, including the
        // early returns.
        SettingsActivity.connecting = false;
        if (p == null) {
            // With no source index, the saved id, entry and tried keys are dropped and
            // pendingStatus gets a failure message in the UI language.
            activity.getPrefs().edit().remove("id").remove("entry").remove("tried").apply();
            // resumeFlag selects the wording: when set, the server file is reported damaged; when
            // clear, the servers are reported unreachable.
            activity.pendingStatus = onFail ? UiLanguageHelper.pickByUiLanguage(activity, "Файл модели на сервере повреждён. Попробуйте позже или загрузите модели из файла.", "The model file on the server is damaged. Try later or load the models from a file.") : UiLanguageHelper.pickByUiLanguage(activity, "Серверы с моделями недоступны. Проверьте интернет или загрузите модели из файла.", "The model servers can't be reached. Check the internet connection or load the models from a file.");
            Handler uiHandler = activity.uiHandler;
            Runnable refreshTask = activity.refreshTask;
            // Removing pending callbacks before posting leaves a single queued refreshTask,
            // however many times this runs.
            uiHandler.removeCallbacks(refreshTask);
            uiHandler.post(refreshTask);
            return;
        }
        if (pi != null) {
            int url = p;
            BooleanProvider provider = DownloadFiles.provider;
            File file = DownloadFiles.file(activity, entry);
            String baseName = entry.fileName;
            file.delete();
            // This path stores -2 as id in place of a DownloadManager id, plus the piece start and
            // size. tried is a bitmask of attempted source indexes: with tried 0b001 and url 2, it
            // becomes 0b101. An index of 32 or more wraps, because Java masks an int shift count
            // to five bits.
            activity.getPrefs().edit().putLong("id", -2L).putString("entry", baseName).putInt("url", url).putInt("source", url).putInt("tried", activity.getPrefs().getInt("tried", 0) | 1 << url).putLong("piece_start", pi.start).putLong("piece_size", pi.size).apply();
            ModelTaskKind taskKind = PieceService.lock;
            String src = (String) ModelSources.urls(activity, entry).get(url);
            String entryTitle = DownloadFiles.isBase(entry) ? UiLanguageHelper.pickByUiLanguage(activity, "Базовая модель перевода", "Base translation model") : UiLanguageHelper.pickByUiLanguage(activity, "Расширенная модель перевода", "Extended translation model");
            // stopPieceService runs before currentDownload is replaced and before startService is
            // called with the new intent.
            taskKind.stopPieceService(activity);
            PieceService.currentDownload = new DownloadState2(entry.fileName);
            PieceService.stopRequested = true;
            // The source URL goes through stripFragment on '#', and start and size come from the
            // piece range.
            Intent e = new Intent(activity, PieceService.class).putExtra("url", StringHelpers.stripFragment(src, '#')).putExtra("start", pi.start).putExtra("size", pi.size).putExtra("entry", baseName).putExtra("title", entryTitle);
            activity.startService(e);
            Context appContext = Diagnostics.appContext;
            // Log source numbers are one-based, so index 0 is logged as address 1.
            Diagnostics.logInfo("PDDS", "качаю " + baseName + " куском архива с адреса " + (url + 1) + ": байты " + pi.start + "+" + pi.size);
            Handler uiHandler = activity.uiHandler;
            Runnable refreshTask = activity.refreshTask;
            uiHandler.removeCallbacks(refreshTask);
            uiHandler.post(refreshTask);
            return;
        }
        HashMap zipIndexCache = ZipArchiveReader.zipIndexCache;
        // A source URL containing '#' is not enqueued on this path. Instead the source is marked
        // as tried and activity.startDownload is called again with the same entry and flag.
        if (StringHelpers.containsChar((String) urls.get(p), '#')) {
            activity.getPrefs().edit().putInt("tried", activity.getPrefs().getInt("tried", 0) | 1 << p).apply();
            activity.startDownload(entry, onFail);
            return;
        }
        int url = p;
        BooleanProvider provider = DownloadFiles.provider;
        File file = DownloadFiles.file(activity, entry);
        String baseName = entry.fileName;
        file.delete();
        String src = (String) ModelSources.urls(activity, entry).get(url);
        String entryTitle = DownloadFiles.isBase(entry) ? UiLanguageHelper.pickByUiLanguage(activity, "Базовая модель перевода", "Base translation model") : UiLanguageHelper.pickByUiLanguage(activity, "Расширенная модель перевода", "Extended translation model");
        // Notification visibility 0 is DownloadManager.Request.VISIBILITY_VISIBLE. The destination
        // is the same DownloadFiles file that was deleted just above.
        DownloadManager.Request req = new DownloadManager.Request(Uri.parse(src)).setTitle(entryTitle).setDestinationUri(Uri.fromFile(file)).setNotificationVisibility(0);
        long enqId = ((DownloadManager) activity.downloadManagerLazy.get()).enqueue(req);
        // The preferences are written only after enqueue returns its id, with the same entry,
        // source and tried bookkeeping as the piece path.
        activity.getPrefs().edit().putLong("id", enqId).putString("entry", baseName).putInt("url", url).putInt("source", url).putInt("tried", activity.getPrefs().getInt("tried", 0) | 1 << url).apply();
        Context appContext = Diagnostics.appContext;
        Diagnostics.logInfo("PDDS", "качаю " + baseName + " с адреса " + (url + 1) + " (" + ModelSources.host((String) ModelSources.urls(activity, entry).get(url)) + ")");
        Handler uiHandler = activity.uiHandler;
        Runnable refreshTask = activity.refreshTask;
        uiHandler.removeCallbacks(refreshTask);
        uiHandler.post(refreshTask);
    }
}

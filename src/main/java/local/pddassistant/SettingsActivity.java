/*
 * Builds the settings screen and drives the download, import and verification of the translation
 * model files. onCreate lays out cards of switches and buttons and keeps the model-related views
 * in fields. updateState then reads shared preferences, DownloadManager or PieceService state and
 * the static ImportState to decide what those views show, and it restarts failed downloads on the
 * next source. Download progress is kept in preferences ("id", "entry", "tried", "url",
 * "piece_start", "piece_size", "paused"), so it outlives a single activity instance. The static
 * volatile connecting and verifying flags are also seen across instances and threads, and the
 * refresh task is posted on resume and removed on pause.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.Action;
import unnamed.ActionTask;
import unnamed.ApkSplitEntry;
import unnamed.ArchiveLoadTask;
import unnamed.ArrayUtils;
import unnamed.AsyncActionTask;
import unnamed.BackgroundTask;
import unnamed.BooleanProvider;
import unnamed.ByteArrays;
import unnamed.CacheRow;
import unnamed.Checks;
import unnamed.Closeables;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.ConfigSupplier;
import unnamed.ContentLayout;
import unnamed.Diagnostics;
import unnamed.DialogChoiceListener;
import unnamed.DispatchFunction2;
import unnamed.DownloadFiles;
import unnamed.DownloadState2;
import unnamed.DownloadStateChecker;
import unnamed.DraftStore;
import unnamed.EntryDownloadTask;
import unnamed.FailureResult;
import unnamed.FileUtils;
import unnamed.GlossaryLoader;
import unnamed.ImportState;
import unnamed.IndexIterator;
import unnamed.IndexRange;
import unnamed.IntSentinelComparator;
import unnamed.LanguageChangeListener;
import unnamed.LanguagePrefs;
import unnamed.LowMemoryWarning;
import unnamed.ModelSources;
import unnamed.ModelTaskKind;
import unnamed.ObjectUtils;
import unnamed.PrefsStore;
import unnamed.ReadAloudPrefs;
import unnamed.ReasonAction;
import unnamed.ResumeTask;
import unnamed.Scheduler;
import unnamed.SelectionRef;
import unnamed.SettingsAction;
import unnamed.SettingsTask;
import unnamed.SettingsToggleAction;
import unnamed.SpeedFormatter;
import unnamed.StringUtils;
import unnamed.SwitchTask2;
import unnamed.SwitchTask;
import unnamed.TaskState;
import unnamed.TextJoin;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;
import unnamed.UnloadDelayOptions;
import unnamed.UrlMapping;
import unnamed.UserDictionary;
import unnamed.ValuePair;
import unnamed.WifiDirectTransfer;

/**
 * Depends on call order: every view field below is assigned in onCreate, so updateState and
 * updateGlossStatus only work after onCreate has run.
 */
public final class SettingsActivity extends Activity {
    /**
     * Set by startDownload before any source is contacted and cleared by startNextEntry when
     * nothing is left. While true, updateState treats the section as active, shows the connecting
     * text and hides the download button.
     */
    public static volatile boolean connecting;
    /**
     * Set by updateState when a completed archive is handed to the verification task, so a second
     * verification is never scheduled for the same completion. While true it also hides the import
     * and download buttons and keeps onResume from calling DownloadFiles.initialize.
     */
    public static volatile boolean verifying;
    /**
     * The model-section views below are created in onCreate and repainted by updateState; they
     * stay null until onCreate has run.
     */
    public TextView modelStatus;
    public Switch showEditSwitch;
    public TextView baseStatus;
    public TextView glossStatus;
    public TextView glossButton;
    /**
     * When true, updateGlossStatus leaves the glossary status text and button as they are.
     */
    public boolean glossHidden;
    public TextView modelsSection;
    public TextView importButton;
    public Switch useBaseSwitch;
    public Switch useEnhancedSwitch;
    public ProgressBar progress;
    public TextView download;
    public TextView delete;
    public Switch keepBothSwitch;
    /**
     * onResume compares this list with the current primary and enabled second language; any
     * mismatch makes the voice controller run.
     */
    public ArrayList selectedLanguages;
    /**
     * Fallback status text for when nothing is active; startDownload clears it, and when it is
     * null updateState shows the installed or missing text for the extended model.
     */
    public String pendingStatus;
    /**
     * elapsedRealtime in ms of the last speed sample, paired with downloadSpeed (smoothed bytes
     * per second) and lastBytes for the ETA.
     */
    public long lastSpeedTime;
    public double downloadSpeed;
    /**
     * Main-thread handler: refresh, resume and archive-load tasks are posted here so they touch
     * views on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Providers read through getLayoutFactory, getPrefs and the DownloadManager calls in
     * updateState; each wraps a SettingsAction bound to this activity.
     */
    public final BooleanProvider uiFactory;
    public final BooleanProvider prefsLazy;
    public final BooleanProvider downloadManagerLazy;
    /**
     * Posted in onResume and by startDownload, removed in onPause; startDownload removes it before
     * posting so only one copy waits in the queue.
     */
    public final SwitchTask2 refreshTask;
    /**
     * Starts as a ConfigSupplier and is replaced in onCreate by a SettingsTask tied to the voice
     * views; onResume runs it when the language selection changed.
     */
    public Action voiceController;
    /**
     * -1 means there is no speed sample yet; updateState then records a baseline instead of
     * computing a speed.
     */
    public long lastBytes;

    /**
     * The providers are built in the constructor, so they exist before any lifecycle callback
     * calls getPrefs or getLayoutFactory.
     */
    public SettingsActivity() {
        this.uiFactory = new BooleanProvider(new SettingsAction(this, (byte) 8));
        this.prefsLazy = new BooleanProvider(new SettingsAction(this, (byte) 9));
        this.downloadManagerLazy = new BooleanProvider(new SettingsAction(this, (byte) 10));
        this.refreshTask = new SwitchTask2(this, (byte) 11);
        this.voiceController = new ConfigSupplier((byte) 10);
        this.lastBytes = -1L;
    }

    /**
     * Builds one clickable row for a language key. The label on the left takes the spare width,
     * and the current choice sits on the right, followed by a down triangle. The shown value is
     * the second half of the option whose first half equals the stored code; with no match the
     * value text is empty. The click listener gets the options, the value view, the selection
     * holder and a LanguageChangeListener that shares the key list and row map with the other
     * rows.
     */
    public static final LinearLayout buildLanguageRow(ThemedViewFactory factory, SettingsActivity activity, List languageKeys,
            HashMap languageRows, String languageKey, String label) {
        List options = LanguagePrefs.optionsFor(activity, languageKey);
        String selected = LanguagePrefs.selectedCode(activity, languageKey);
        LanguageChangeListener listener = new LanguageChangeListener(activity, languageKey, languageKeys, languageRows, factory);
        // Holder seeded with the stored code and handed to the click listener together with the
        // value view.
        SelectionRef selection = new SelectionRef();
        selection.value = selected;
        ValuePair match = null;
        // Linear search on the code. Example: options [("de","German"), ("en","English")] with
        // "en" stored picks the second pair and shows "English  ▾".
        for (Object option : options) {
            if (ObjectUtils.areEqual(((ValuePair) option).first, selected)) {
                match = (ValuePair) option;
                break;
            }
        }
        String value = match != null ? (String) match.second : null;
        TextView valueText = factory.createText((value == null ? "" : value).concat("  \u25be"), 19.0F, factory.accent, true);
        LinearLayout row = factory.createHorizontalLayout();
        row.setBackground(factory.createRoundedBackground(factory.subtle, 18.0F));
        row.setPadding(factory.dp(16.0F), factory.dp(14.0F), factory.dp(16.0F), factory.dp(14.0F));
        row.setMinimumHeight(factory.dp(56.0F));
        // Width 0 with weight 1 lets the label fill whatever the value text leaves; -2 is
        // WRAP_CONTENT.
        row.addView(ThemedViewFactory.createLabel(factory, label, 19.0F, 0, 12), new LinearLayout.LayoutParams(0, -2, 1.0F));
        row.addView(valueText);
        row.setContentDescription(label);
        row.setOnClickListener(new DialogChoiceListener(options, row, label, selection, valueText, listener));
        return row;
    }

    /**
     * Streams the file through SHA-256 in 1 MiB chunks (1048576 bytes), so large archives never
     * have to fit in memory. It returns the digest bytes joined into one string by the
     * DispatchFunction2 formatter. If reading throws, the stream is closed through
     * Closeables.closeFinally with that exception and the exception is rethrown. On success the
     * stream is closed before the digest is finished.
     */
    public static String sha256Hex(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        FileInputStream stream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[1048576];
            while (true) {
                int read = stream.read(buffer);
                // read returns -1 only at end of file; a 0-byte read just loops again.
                if (read < 0) {
                    break;
                }
                digest.update(buffer, 0, read);
            }
        } catch (Throwable e) {
            Closeables.closeFinally(stream, e);
            throw e;
        }
        stream.close();
        return ByteArrays.joinToString(digest.digest(), new DispatchFunction2((byte) 28));
    }

    /**
     * Asks the content resolver for the _size column of a URI, and every failure ends in -1. A
     * null cursor yields null, an empty row or a null size yields -1, and a thrown exception is
     * wrapped in FailureResult, which the final cast filters out. Callers therefore read -1 as an
     * unknown size.
     */
    public final long queryFileSize(Uri uri) {
        Object result;
        try {
            Cursor cursor = getContentResolver().query(uri, new String[]{"_size"}, null, null, null);
            if (cursor == null) {
                result = null;
            } else {
                try {
                    // Only the first row is read; the cursor is closed on both the normal and the
                    // throwing path.
                    result = cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : -1L;
                } catch (Throwable e) {
                    Closeables.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }
        } catch (Throwable e) {
            result = new FailureResult(e);
        }
        Long size = (Long) (!(result instanceof FailureResult) ? result : null);
        return size != null ? size.longValue() : -1L;
    }

    /**
     * -1 means no download is recorded. -2 means the current entry is fetched in pieces by
     * PieceService, and any other value is a DownloadManager id (see updateState).
     */
    public final long getDownloadId() {
        return getPrefs().getLong("id", -1L);
    }

    /**
     * Maps the stored file name back to its entry in DownloadFiles.entries; it returns null when
     * nothing is stored or the name matches no entry.
     */
    public final ApkSplitEntry getSelectedEntry() {
        String name = getPrefs().getString("entry", null);
        if (name == null) {
            return null;
        }
        Iterator iterator = DownloadFiles.entries.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (((ApkSplitEntry) item).fileName.equals(name)) {
                return (ApkSplitEntry) item;
            }
        }
        return null;
    }

    /**
     * Requires the given bytes to be free in every app storage location, so it uses the smallest
     * free space of the internal files directory and the external one (dropped when null). On a
     * shortage it shows a dialog with the sizes in decimal gigabytes and returns false. Example:
     * needed 1.5e9 and smallest free 0.6e9 show "About 1.5 GB … 0.6 GB is free now. Free up 0.9 GB
     * more".
     */
    public final boolean ensureFreeSpace(long needed) {
        Iterator iterator = ByteArrays.listOfNotNull(new File[]{getFilesDir(), getExternalFilesDir(null)}).iterator();
        if (iterator.hasNext()) {
            File first = (File) iterator.next();
            long available = new StatFs(first.getPath()).getAvailableBytes();
            // the smallest free space of the app's storage locations counts
            while (iterator.hasNext()) {
                File dir = (File) iterator.next();
                long dirAvailable = new StatFs(dir.getPath()).getAvailableBytes();
                if (available > dirAvailable) {
                    available = dirAvailable;
                }
            }
            if (available >= needed) {
                return true;
            }
            new AlertDialog.Builder(this)
                    .setTitle(UiLanguageHelper.pickByUiLanguage(this,
                    "\u041d\u0435 \u0445\u0432\u0430\u0442\u0430\u0435\u0442 \u043c\u0435\u0441\u0442\u0430",
                    "Not enough space"))
                    .setMessage(String.format(UiLanguageHelper.pickByUiLanguage(this,
                    "\u041d\u0443\u0436\u043d\u043e \u043e\u043a\u043e\u043b\u043e %.1f \u0413\u0411 \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u043e\u0433\u043e \u043c\u0435\u0441\u0442\u0430, \u0441\u0435\u0439\u0447\u0430\u0441 \u0441\u0432\u043e\u0431\u043e\u0434\u043d\u043e %.1f \u0413\u0411. \u041e\u0441\u0432\u043e\u0431\u043e\u0434\u0438\u0442\u0435 \u0435\u0449\u0451 %.1f \u0413\u0411 \u0438 \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u0441\u043d\u043e\u0432\u0430.",
                    "About %.1f GB of free space is needed, %.1f GB is free now. Free up %.1f GB more and try again."),
                    needed / 1E09, available / 1E09, (needed - available) / 1E09))
                    .setPositiveButton("OK", null).show();
            return false;
        }
        Checks.fail();
        return false;
    }

    /**
     * Starts or retries the download of one entry. Sources whose bit is set in the "tried" mask
     * are skipped, and the rest are ordered by IntSentinelComparator with the stored "source"
     * index. The ordered list goes to EntryDownloadTask together with the URL mapping, the entry
     * and force. Before that it sets connecting, clears the status text and stores the entry. It
     * also removes "id" so the next updateState does not poll an old download.
     */
    public final void startDownload(ApkSplitEntry entry, boolean force) {
        UrlMapping urls = ModelSources.urlsFor(this, entry);
        int pinned = getPrefs().getInt("source", -1);
        IndexRange indices = ArrayUtils.indices(urls);
        ArrayList untried = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (true) {
            IndexIterator indexIterator = (IndexIterator) iterator;
            // The index range is walked through IndexIterator.hasMore rather than hasNext.
            if (!indexIterator.hasMore) {
                break;
            }
            Object index = indexIterator.next();
            int bit = ((Number) index).intValue();
            // each bit of "tried" marks a source that was already tried
            if ((getPrefs().getInt("tried", 0) & 1 << bit) == 0) {
                untried.add(index);
            }
        }
        List ordered = CollectionUtils.sortedWith(untried, new IntSentinelComparator(pinned));
        connecting = true;
        this.pendingStatus = null;
        getPrefs().edit().putString("entry", entry.fileName).remove("id").apply();
        Handler handler = this.uiHandler;
        SwitchTask2 refresh = this.refreshTask;
        // Removing before posting keeps repeated starts from queueing duplicate refresh runs.
        handler.removeCallbacks(refresh);
        handler.post(refresh);
        // The same scheduler slot 31 is used by the verification task that updateState schedules.
        Scheduler.schedule(31, new EntryDownloadTask(ordered, this, urls, entry, force), null);
    }

    public final ThemedViewFactory getLayoutFactory() {
        return (ThemedViewFactory) uiFactory.get();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefsLazy.get();
    }

    /**
     * Dispatches the extras of the launching or a new intent. start_download posts a ResumeTask,
     * and import_archive posts an ArchiveLoadTask for the intent's data URI (variant 0 when
     * "picked" is also set, otherwise 1). scroll_to_models scrolls to the models section. An
     * import request without a data URI does nothing. The tasks are posted, so they run after the
     * current lifecycle callback returns.
     */
    public final void handleIntent(Intent intent) {
        Handler handler = this.uiHandler;
        if (intent.getBooleanExtra("start_download", false)) {
            handler.post(new ResumeTask(this, (byte) 7));
        } else if (intent.getBooleanExtra("import_archive", false) && intent.getBooleanExtra("picked", false)) {
            Uri data = intent.getData();
            if (data != null) {
                handler.post(new ArchiveLoadTask(this, data, (byte) 0));
            }
        } else if (intent.getBooleanExtra("import_archive", false)) {
            Uri data = intent.getData();
            if (data != null) {
                handler.post(new ArchiveLoadTask(this, data, (byte) 1));
            }
        }
        if (intent.getBooleanExtra("scroll_to_models", false)) {
            // modelsSection sits in the content layout, and onCreate puts that layout straight
            // into the ScrollView, so the grandparent is the scroller; any other hierarchy skips
            // the scroll.
            ViewParent parent = this.modelsSection.getParent();
            ViewParent grandParent = parent != null ? parent.getParent() : null;
            if (grandParent instanceof ScrollView) {
                ScrollView scroller = (ScrollView) grandParent;
                scroller.post(new BackgroundTask(scroller, this, (byte) 5));
            }
        }
    }

    /**
     * Lists the entries still to fetch: the model file is absent and at least one source URL
     * exists. The order follows DownloadFiles.entries, so startNextEntry always takes the first
     * missing one; installed entries and entries without sources never appear.
     */
    public final ArrayList findPendingEntries() {
        ArrayList pending = new ArrayList<>();
        for (Object item : DownloadFiles.entries) {
            ApkSplitEntry entry = (ApkSplitEntry) item;
            if (!DownloadFiles.modelFile(this, entry).exists() && !ModelSources.urlsFor(this, entry).isEmpty()) {
                pending.add(item);
            }
        }
        return pending;
    }

    /**
     * Starts importing models from an archive URI unless another model operation is running. With
     * a known size it first needs the size plus 200 MiB (209715200 bytes) free; a 1e9-byte archive
     * needs 1,209,715,200 bytes. An unknown size (-1) or 0 skips the space check.
     */
    public final void importArchive(Uri uri) {
        long size = queryFileSize(uri);
        if (size > 0L && !ensureFreeSpace(209715200L + size)) {
            return;
        }
        Context applicationContext = getApplicationContext();
        boolean start = false;
        // The check and the setting of ImportState.busy happen under one lock, so two calls cannot
        // both see busy as false and both start.
        synchronized (WifiDirectTransfer.INSTANCE) {
            // If an import is already running nothing changes and start stays false. When a Wi-Fi
            // transfer or a download is busy, the reason goes into pendingMessage, and updateState
            // shows it once in a dialog.
            if (!ImportState.busy) {
                if (WifiDirectTransfer.isBusy()) {
                    ImportState.pendingMessage = UiLanguageHelper.pickByUiLanguage(applicationContext,
                            "\u0421\u0435\u0439\u0447\u0430\u0441 \u0438\u0434\u0451\u0442 \u043f\u0435\u0440\u0435\u0434\u0430\u0447\u0430 \u043c\u043e\u0434\u0435\u043b\u0435\u0439 \u043f\u043e Wi-Fi. \u0414\u043e\u0436\u0434\u0438\u0442\u0435\u0441\u044c \u043a\u043e\u043d\u0446\u0430 \u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0430\u0440\u0445\u0438\u0432 \u0441\u043d\u043e\u0432\u0430.",
                            "Models are being transferred over Wi-Fi. Wait until it finishes and load the archive again.");
                } else if (!DownloadStateChecker.isDownloadInProgress(applicationContext)) {
                    ImportState.busy = true;
                    start = true;
                } else {
                    ImportState.pendingMessage = UiLanguageHelper.pickByUiLanguage(applicationContext,
                            "\u0421\u0435\u0439\u0447\u0430\u0441 \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u044e\u0442\u0441\u044f \u043c\u043e\u0434\u0435\u043b\u0438. \u0414\u043e\u0436\u0434\u0438\u0442\u0435\u0441\u044c \u043a\u043e\u043d\u0446\u0430 \u0438 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u0430\u0440\u0445\u0438\u0432 \u0441\u043d\u043e\u0432\u0430.",
                            "Models are being downloaded. Wait until it finishes and load the archive again.");
                }
            }
        }
        // The counters are reset before scheduling so the first refresh shows 0 %; totalBytes may
        // be -1 here, and updateState then also shows 0 %.
        if (start) {
            ImportState.progressBytes = 0L;
            ImportState.totalBytes = size;
            ImportState.pendingMessage = null;
            Scheduler.schedule(23, new SwitchTask(applicationContext, uri, (byte) 2), "import");
        }
        // Runs in every case, so the import progress or the pending message appears right away.
        updateState();
    }

    /**
     * Moves on once an entry is done: it takes the first pending entry and starts it with a fresh
     * tried mask. When none is left it clears id, entry and tried, drops connecting and repaints.
     */
    public final void startNextEntry() {
        ArrayList remaining = findPendingEntries();
        ApkSplitEntry next = (ApkSplitEntry) (remaining.isEmpty() ? null : remaining.get(0));
        if (next == null) {
            getPrefs().edit().remove("id").remove("entry").remove("tried").apply();
            connecting = false;
            updateState();
            return;
        }
        // A new entry must not inherit the source failures of the previous one.
        getPrefs().edit().putInt("tried", 0).apply();
        startDownload(next, false);
    }

    /** The refresh task (SwitchTask2 kind 11) repaints through this name. */
    public final void refreshState() {
        updateState();
    }

    /**
     * Reconciles the model section with the real download, import and verification state, and
     * reacts to it. Completed downloads go to verification, failed ones are cancelled and
     * restarted on the next source, and a piece download whose service is gone is resumed. The
     * four flags collect the outcome of one branch: PieceService when id is -2, DownloadManager
     * for any other id, none when id is -1 or no entry is stored. The rest of the method renders
     * those flags.
     */
    public final void updateState() {
        TaskState failedState = TaskState.FAILED;
        TaskState doneState = TaskState.DONE;
        long id = getDownloadId();
        ApkSplitEntry entry = getSelectedEntry();
        boolean completed = false;
        boolean failed = false;
        boolean waiting = false;
        boolean active = false;
        long bytes = 0L;
        if (id == -2L && entry != null) {
            // -2 marks an archive piece that PieceService fetches instead of DownloadManager
            ModelTaskKind controller = PieceService.lock;
            DownloadState2 state = PieceService.currentDownload;
            boolean tracked = false;
            // The service state counts only if it belongs to this entry and still means something:
            // a stop was requested, the worker thread is alive, or it reached DONE or FAILED.
            if (state != null && state.entryId.equals(entry.fileName)) {
                Thread thread = PieceService.currentThread;
                tracked = PieceService.stopRequested || (thread != null && thread.isAlive())
                        || state.state == doneState || state.state == failedState;
            }
            if (tracked) {
                // Final states are consumed by nulling currentDownload, so the same completion or
                // failure is handled once.
                if (state.state == doneState) {
                    bytes = state.progress;
                    PieceService.currentDownload = null;
                    completed = true;
                } else if (state.state == failedState) {
                    PieceService.currentDownload = null;
                    failed = true;
                } else {
                    // Still running: a WAITING state shows the retry text, and any other state
                    // shows normal progress with the bytes so far.
                    waiting = state.state == TaskState.WAITING;
                    bytes = state.progress;
                    active = true;
                }
            } else if (verifying) {
                // The finished archive is being checked: its piece is neither resumed nor restarted.
                active = true;
            } else {
                // No live service for this entry. If the stored url index, piece start and piece
                // size are all valid, the piece is resumed; otherwise the id is forgotten and the
                // entry is restarted from its sources.
                UrlMapping urls = ModelSources.urlsFor(this, entry);
                String url = (String) CollectionUtils.getOrNull(getPrefs().getInt("url", -1), urls);
                long pieceStart = getPrefs().getLong("piece_start", -1L);
                long pieceSize = getPrefs().getLong("piece_size", -1L);
                if (url != null && pieceStart >= 0L && pieceSize > 0L) {
                    Diagnostics.logInfo("PDDS",
                            "\u0434\u043e\u043a\u0430\u0447\u0438\u0432\u0430\u044e " + entry.fileName
                            + " \u043a\u0443\u0441\u043a\u043e\u043c \u0430\u0440\u0445\u0438\u0432\u0430 \u0441 "
                            + DownloadFiles.archiveFile(this, entry).length() + " \u0431\u0430\u0439\u0442");
                    String russianTitle;
                    String englishTitle;
                    if (DownloadFiles.isBaseModel(entry)) {
                        russianTitle = "\u0411\u0430\u0437\u043e\u0432\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430";
                        englishTitle = "Base translation model";
                    } else {
                        russianTitle = "\u0420\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430";
                        englishTitle = "Extended translation model";
                    }
                    String title = UiLanguageHelper.pickByUiLanguage(this, russianTitle, englishTitle);
                    // Any other piece job is stopped first. A fresh DownloadState2 with
                    // stopRequested set makes the next refresh treat this entry as tracked even
                    // before the service thread exists.
                    controller.stopPieceService(this);
                    PieceService.currentDownload = new DownloadState2(entry.fileName);
                    PieceService.stopRequested = true;
                    // The URL goes through escapeSeparator with '#'; the piece start, size, entry
                    // name and localised title travel as extras.
                    startService(new Intent(this, PieceService.class).putExtra("url", StringUtils.escapeSeparator(url, '#'))
                            .putExtra("start", pieceStart).putExtra("size", pieceSize).putExtra("entry", entry.fileName)
                            .putExtra("title", title));
                } else {
                    getPrefs().edit().remove("id").apply();
                    startDownload(entry, false);
                }
                // Active in both cases, because a download has just been restarted.
                active = true;
            }
        } else if (id != -1L && entry != null) {
            // Only the download with the stored id is queried; a missing row means the system no
            // longer has it, and that counts as a failure.
            Cursor cursor = ((DownloadManager) downloadManagerLazy.get()).query(new DownloadManager.Query().setFilterById(id));
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        bytes = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                        if (status == DownloadManager.STATUS_PAUSED) {
                            // The first time a pause is seen, its wall-clock time is stored in
                            // "paused", and later refreshes measure from it. Example: paused at t
                            // and checked at t + 31,000 ms gives failed = true.
                            long pausedSince = getPrefs().getLong("paused", 0L);
                            long since;
                            if (pausedSince > 0L) {
                                since = pausedSince;
                            } else {
                                since = System.currentTimeMillis();
                                getPrefs().edit().putLong("paused", since).apply();
                            }
                            // a download paused for more than 30 s moves on to the next source
                            failed = System.currentTimeMillis() - since > 30000L;
                            active = true;
                            waiting = true;
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            completed = true;
                        } else if (status == DownloadManager.STATUS_FAILED) {
                            failed = true;
                        } else {
                            // Any running or pending status clears the pause time, so a later
                            // pause opens a new 30 s window.
                            getPrefs().edit().remove("paused").apply();
                            active = true;
                        }
                    } else {
                        failed = true;
                    }
                } catch (Throwable e) {
                    Closeables.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }
        }
        // On failure the piece job is stopped or the DownloadManager entry removed, and the id and
        // pause time are forgotten. The failed source is logged, and startDownload runs again,
        // skipping sources marked in the tried mask.
        if (failed && entry != null) {
            if (id == -2L) {
                PieceService.lock.stopPieceService(this);
            } else {
                ((DownloadManager) downloadManagerLazy.get()).remove(id);
            }
            getPrefs().edit().remove("paused").remove("id").apply();
            UrlMapping urls = ModelSources.urlsFor(this, entry);
            // The failed source is looked up by the stored url index; an index outside the mapping
            // logs "?" instead.
            int urlIndex = getPrefs().getInt("url", 0);
            String message = "\u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0430 " + entry.fileName + " \u0441 "
                    + ModelSources.urlLabel((String) (urlIndex >= 0 && urlIndex < urls.getSize() ? urls.get(urlIndex) : "?"))
                    + " \u043d\u0435 \u0443\u0434\u0430\u043b\u0430\u0441\u044c \u2014 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u0430\u0434\u0440\u0435\u0441";
            Diagnostics.writeEntry('W', "PDDS", message, null);
            Log.w("PDDS", message, null);
            startDownload(entry, false);
            active = true;
        }
        // While a connection is being set up there is no id yet, so connecting alone keeps the
        // section in its active layout.
        if (connecting) {
            active = true;
        }
        // The verifying check keeps a second verification from being scheduled if the same
        // completion shows up again while the first one runs; ReasonAction gets the entry and its
        // archive file.
        if (completed && entry != null && !verifying) {
            verifying = true;
            File archive = DownloadFiles.archiveFile(this, entry);
            Scheduler.schedule(31, new ReasonAction(this, entry, archive, (byte) 2), null);
        }
        // Installed means the model file exists; these two flags drive the status texts and which
        // switches are enabled.
        boolean baseInstalled = DownloadFiles.modelFile(this, DownloadFiles.baseEntry).exists();
        boolean extendedInstalled = DownloadFiles.modelFile(this, DownloadFiles.extendedEntry).exists();
        this.baseStatus.setText(baseInstalled
                ? UiLanguageHelper.pickByUiLanguage(this,
                "\u2713 \u0411\u0430\u0437\u043e\u0432\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430",
                "\u2713 The base model is installed")
                : UiLanguageHelper.pickByUiLanguage(this,
                "\u0411\u0430\u0437\u043e\u0432\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u0438 \u043d\u0435\u0442",
                "No base model"));
        ThemedViewFactory factory = getLayoutFactory();
        this.baseStatus.setTextColor(baseInstalled ? factory.hintColor : factory.errorColor);
        boolean transferBusy = WifiDirectTransfer.isBusy();
        // Import is offered only while no import, download or verification is running.
        this.importButton.setVisibility(!ImportState.busy && !active && !verifying ? View.VISIBLE : View.GONE);
        // During an import only the progress is shown, and the method returns early, so the
        // download and delete buttons stay hidden. The bar counts tenths of a percent (max 1000)
        // and the text counts percent: 250,000,000 of 1,000,000,000 bytes gives 250 and 25 %.
        if (ImportState.busy) {
            this.progress.setVisibility(View.VISIBLE);
            this.progress.setProgress(ImportState.totalBytes > 0L ? (int) (ImportState.progressBytes * 1000L / ImportState.totalBytes) : 0);
            this.modelStatus.setTextColor(getLayoutFactory().textPrimary);
            this.modelStatus.setText(String.format(UiLanguageHelper.pickByUiLanguage(this,
                    "\u0417\u0430\u0433\u0440\u0443\u0437\u043a\u0430 \u043c\u043e\u0434\u0435\u043b\u0435\u0439 \u0438\u0437 \u0444\u0430\u0439\u043b\u0430: %d %%",
                    "Loading models from the file: %d %%"),
                    ImportState.totalBytes > 0L ? (int) (ImportState.progressBytes * 100L / ImportState.totalBytes) : 0));
            this.download.setVisibility(View.GONE);
            this.delete.setVisibility(View.GONE);
            return;
        }
        String pendingMessage = ImportState.pendingMessage;
        // Cleared before the dialog opens, so the next refresh does not show the message again.
        if (pendingMessage != null) {
            ImportState.pendingMessage = null;
            new AlertDialog.Builder(this).setMessage(pendingMessage).setPositiveButton("OK", null).show();
        }
        String russianKind;
        String englishKind;
        // Without a selected entry the text names the extended model.
        if (entry != null && DownloadFiles.isBaseModel(entry)) {
            russianKind = "\u0431\u0430\u0437\u043e\u0432\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c";
            englishKind = "base model";
        } else {
            russianKind = "\u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c";
            englishKind = "extended model";
        }
        String kind = UiLanguageHelper.pickByUiLanguage(this, russianKind, englishKind);
        // The hint color is used only when the extended model is installed and nothing is running.
        this.modelStatus.setTextColor(extendedInstalled && !active ? getLayoutFactory().hintColor : getLayoutFactory().textPrimary);
        String status;
        // The status line follows a fixed priority: verifying, then connecting, then waiting for
        // the server, then download progress, then pendingStatus or the installed or missing text.
        if (verifying) {
            status = UiLanguageHelper.pickByUiLanguage(this,
                    "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u044e \u0444\u0430\u0439\u043b\u2026",
                    "Checking the file\u2026");
        } else if (connecting) {
            status = UiLanguageHelper.pickByUiLanguage(this,
                    "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u044e\u0441\u044c \u043a \u0441\u0435\u0440\u0432\u0435\u0440\u0443\u2026",
                    "Connecting to the server\u2026");
        } else if (active && waiting) {
            status = UiLanguageHelper.pickByUiLanguage(this,
                    "\u041d\u0435\u0442 \u0441\u0432\u044f\u0437\u0438 \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c, \u043f\u0440\u043e\u0431\u0443\u044e \u0435\u0449\u0451 \u0440\u0430\u0437\u2026",
                    "Cannot reach the server, trying again\u2026");
        } else if (active && entry != null) {
            // Bytes are shown in decimal GB: 250,000,000 of 500,000,000 reads "0.25 of 0.50 GB".
            String progressText = String.format(UiLanguageHelper.pickByUiLanguage(this,
                    "\u0421\u043a\u0430\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f %s: %.2f \u0438\u0437 %.2f \u0413\u0411",
                    "Downloading the %s: %.2f of %.2f GB"),
                    kind, bytes / 1E09, (long) entry.fileSize / 1E09);
            long total = entry.fileSize;
            long now = SystemClock.elapsedRealtime();
            long previousBytes = this.lastBytes;
            String eta = "";
            // Speed is sampled only when the byte count did not go backwards, and it is updated
            // only after at least 0.9 s, so quick refreshes never divide by tiny intervals.
            if (previousBytes >= 0L && bytes >= previousBytes) {
                double seconds = (now - this.lastSpeedTime) / 1000.0;
                if (seconds >= 0.9) {
                    // Example: previous 2,000,000 B/s and instant 1,000,000 B/s give 0.3·1e6 +
                    // 0.7·2e6 = 1,700,000 B/s; when the previous speed is 0 the instant value is
                    // taken as is.
                    double instant = (bytes - previousBytes) / seconds;
                    double previousSpeed = this.downloadSpeed;
                    // exponential smoothing of the download speed
                    this.downloadSpeed = previousSpeed != 0.0 ? instant * 0.3 + previousSpeed * 0.7 : instant;
                    this.lastBytes = bytes;
                    this.lastSpeedTime = now;
                }
                double speed = this.downloadSpeed;
                // An ETA is shown only at 1024 bytes per second or more, which also leaves out a
                // speed of 0.
                if (!(speed < 1024.0)) {
                    long secondsLeft = (long) ((total - bytes) / speed);
                    // Under a minute the ETA is in seconds, and under an hour in minutes rounded
                    // to the nearest one ((125 + 30) / 60 = 2 min). Otherwise it shows hours and
                    // the remaining minutes (5000 s gives 1 h 23 min).
                    String left = secondsLeft < 60L
                            ? String.format(UiLanguageHelper.pickByUiLanguage(this, "%d \u0441", "%d s"), secondsLeft)
                            : secondsLeft < 3600L
                            ? String.format(UiLanguageHelper.pickByUiLanguage(this, "%d \u043c\u0438\u043d", "%d min"),
                            (secondsLeft + 30L) / 60L)
                            : String.format(UiLanguageHelper.pickByUiLanguage(this, "%d \u0447 %d \u043c\u0438\u043d",
                            "%d h %d min"), secondsLeft / 3600L, secondsLeft % 3600L / 60L);
                    Object speedText = SpeedFormatter.format(new ActionTask(this, (byte) 3), this.downloadSpeed);
                    eta = "\n".concat(String.format(UiLanguageHelper.pickByUiLanguage(this,
                            "%s \u00b7 \u043e\u0441\u0442\u0430\u043b\u043e\u0441\u044c \u2248 %s",
                            "%s \u00b7 \u2248 %s left"), speedText, left));
                }
            } else {
                // First sample, or the byte count fell back because the download restarted: the
                // baseline is reset and the speed dropped to 0.
                this.lastBytes = bytes;
                this.lastSpeedTime = now;
                this.downloadSpeed = 0.0;
            }
            status = progressText.concat(eta);
        } else {
            status = this.pendingStatus;
            if (status == null) {
                if (extendedInstalled) {
                    status = UiLanguageHelper.pickByUiLanguage(this,
                            "\u2713 \u0420\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u0443\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430",
                            "\u2713 The extended model is installed");
                } else {
                    status = UiLanguageHelper.pickByUiLanguage(this,
                            "\u0420\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u0438 \u043d\u0435\u0442",
                            "No extended model");
                }
            }
        }
        this.modelStatus.setText(status);
        this.progress.setVisibility(active ? View.VISIBLE : View.GONE);
        // Per-mille progress: 100,000,000 of 500,000,000 bytes gives 200 of 1000.
        this.progress.setProgress(entry != null ? (int) (bytes * 1000L / entry.fileSize) : 0);
        ArrayList pending = findPendingEntries();
        // Visible only while a download is active and not during connecting or verifying; its
        // label then offers cancelling.
        this.download.setVisibility(active && !verifying && !connecting ? View.VISIBLE : View.GONE);
        String downloadText;
        if (active) {
            downloadText = UiLanguageHelper.pickByUiLanguage(this,
                    "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0443",
                    "Cancel download");
        } else {
            String format = UiLanguageHelper.pickByUiLanguage(this,
                    "\u0421\u043a\u0430\u0447\u0430\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u0438 (%.2f \u0413\u0411)",
                    "Download the models (%.2f GB)");
            // Sums the sizes of entries still to fetch; e.g. 70,000,000 and 500,000,000 bytes show
            // 0.57 GB.
            long totalSize = 0L;
            for (int index = 0; index < pending.size(); index++) {
                totalSize += (long) ((ApkSplitEntry) pending.get(index)).fileSize;
            }
            downloadText = String.format(format, totalSize / 1E09);
        }
        this.download.setText(downloadText);
        // Deleting is offered only for an installed extended model with no download running and no
        // Wi-Fi transfer busy.
        this.delete.setVisibility(extendedInstalled && !active && !transferBusy ? View.VISIBLE : View.GONE);
        // Keeping both models loaded needs both installed, and each use switch is disabled and
        // dimmed to half opacity when its model file is missing.
        this.keepBothSwitch.setEnabled(baseInstalled && extendedInstalled);
        this.useBaseSwitch.setEnabled(baseInstalled);
        this.useBaseSwitch.setAlpha(baseInstalled ? 1.0F : 0.5F);
        this.useEnhancedSwitch.setEnabled(extendedInstalled);
        this.useEnhancedSwitch.setAlpha(extendedInstalled ? 1.0F : 0.5F);
    }

    /**
     * Shows the installed glossary version and whether a newer one is waiting. It does nothing
     * before onCreate has created glossStatus or while glossHidden is set. A current version of 0
     * or less means the copy bundled with the app. A non-null pending version switches the text to
     * the accent color, adds its number and shows the update button.
     */
    public final void updateGlossStatus() {
        if (this.glossStatus != null && !this.glossHidden) {
            long current = GlossaryLoader.getCurrentVersion(this);
            Long pending = GlossaryLoader.getPendingUpdateVersion(this);
            String version;
            if (current > 0L) {
                version = String.format(UiLanguageHelper.pickByUiLanguage(this, "\u0412\u0435\u0440\u0441\u0438\u044f %d.", "Version %d."),
                        current);
            } else {
                version = UiLanguageHelper.pickByUiLanguage(this,
                        "\u0412\u0435\u0440\u0441\u0438\u044f \u0438\u0437 \u044d\u0442\u043e\u0439 \u0441\u0431\u043e\u0440\u043a\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
                        "The version from this app build.");
            }
            ThemedViewFactory factory = getLayoutFactory();
            this.glossStatus.setTextColor(pending != null ? factory.accent : factory.textSecondary);
            this.glossStatus.setText(pending != null
                    ? TextJoin.join(version, " ",
                    String.format(UiLanguageHelper.pickByUiLanguage(this,
                    "\u0415\u0441\u0442\u044c \u043d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f %d. \u0421\u043a\u0430\u0447\u0438\u0432\u0430\u0435\u0442\u0441\u044f \u043e\u043a\u043e\u043b\u043e 50 \u041a\u0411 \u0441 zilex.example, \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u044e.",
                    "Version %d is available. About 50 KB is downloaded from zilex.example, only when you tap."),
                    pending))
                    : TextJoin.join(version, " ",
                    UiLanguageHelper.pickByUiLanguage(this,
                    "\u041d\u043e\u0432\u044b\u0435 \u0432\u0435\u0440\u0441\u0438\u0438 \u043f\u0440\u0438\u0445\u043e\u0434\u044f\u0442 \u0441\u0430\u043c\u0438 \u0432\u043c\u0435\u0441\u0442\u0435 \u0441 \u043f\u0440\u043e\u0432\u0435\u0440\u043a\u043e\u0439 \u043d\u0430\u0441\u0442\u0440\u043e\u0435\u043a \u0440\u0430\u0437 \u0432 \u0441\u0443\u0442\u043a\u0438; \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u044e\u0442\u0441\u044f \u043f\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u044e.",
                    "New versions are announced with the daily settings check and downloaded when you tap.")));
            this.glossButton.setVisibility(pending != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Builds the whole screen in code: a header with a back button, then cards for languages,
     * reading aloud, look, the user dictionary, the glossary, the models, and reading and memory.
     * Everything sits in a bounded container inside a ScrollView. The model views are kept in
     * fields for updateState, and the toggles and buttons delegate to SettingsAction or
     * SettingsToggleAction objects told apart by their byte argument. The intent is handled only
     * on a fresh start, so a recreated activity does not repeat a download or import request.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "Settings"));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // The screen draws its own header, so the action bar is hidden.
            actionBar.hide();
        }
        ThemedViewFactory factory = new ThemedViewFactory(this);
        factory.applySystemBars(this);
        ContentLayout layout = factory.createBoundedContainer();
        LinearLayout header = factory.createHorizontalLayout();
        header.setPadding(0, factory.dp(8.0F), 0, factory.dp(14.0F));
        String backDescription = UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0437\u0430\u0434", "Back");
        View backButton = factory.createIconButton(R.drawable.ic_back, new SettingsAction(this, (byte) 11), backDescription);
        ((LinearLayout.LayoutParams) backButton.getLayoutParams()).setMarginStart(0);
        header.addView(backButton);
        TextView title = factory.createText(UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "Settings"), 30.0F,
                factory.textPrimary, true);
        title.setPadding(factory.dp(14.0F), 0, 0, 0);
        header.addView(title);
        layout.addView(header);
        layout.addView(factory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this, "\u042f\u0437\u044b\u043a \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430",
                "Translation language")));
        ViewGroup languageCard = factory.createCard();
        languageCard.addView(factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u041d\u0430\u0436\u0430\u0442\u0438\u0435 \u043d\u0430 \u0440\u0430\u043c\u043a\u0443 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442 \u043d\u0430 \u043e\u0441\u043d\u043e\u0432\u043d\u043e\u0439 \u044f\u0437\u044b\u043a. \u0415\u0441\u043b\u0438 \u0432\u044b\u0431\u0440\u0430\u043d \u0432\u0442\u043e\u0440\u043e\u0439 \u044f\u0437\u044b\u043a, \u0434\u043e\u043b\u0433\u043e\u0435 \u043d\u0430\u0436\u0430\u0442\u0438\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442 \u043d\u0430 \u043d\u0435\u0433\u043e, \u0438\u043d\u0430\u0447\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u043a\u0430\u043a \u043e\u0431\u044b\u0447\u043d\u043e\u0435.",
                "Tapping a frame translates into the main language. If a second language is chosen, a long press translates into it; otherwise it works like a tap.")));
        // Two keys, "primary" and "second", each with a localised label; the same list is passed
        // to every row.
        ValuePair[] languagePairs = new ValuePair[2];
        String mainLabel = UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0441\u043d\u043e\u0432\u043d\u043e\u0439 \u044f\u0437\u044b\u043a",
                "Main language");
        languagePairs[0] = new ValuePair("primary", mainLabel);
        String secondLabel = UiLanguageHelper.pickByUiLanguage(this, "\u0412\u0442\u043e\u0440\u043e\u0439 \u044f\u0437\u044b\u043a", "Second language");
        languagePairs[1] = new ValuePair("second", secondLabel);
        List languageKeys = ArrayUtils.listOf(languagePairs);
        HashMap languageRows = new HashMap<>();
        for (ValuePair pair : (List<ValuePair>) languageKeys) {
            String key = (String) pair.first;
            String label = (String) pair.second;
            // Each row lives in its own container, registered in languageRows under its key, so
            // the change listener can reach the row group of either language.
            LinearLayout rowGroup = factory.createVerticalLayout(0);
            rowGroup.setPadding(0, factory.dp(12.0F), 0, 0);
            languageRows.put(key, rowGroup);
            rowGroup.addView(buildLanguageRow(factory, this, languageKeys, languageRows, key, label));
            languageCard.addView(rowGroup);
        }
        factory.addWithBottomGap(layout, languageCard);
        ViewGroup voiceCard = factory.createCard();
        // The voice status and download button start hidden; the SettingsTask created below gets
        // both views.
        TextView voiceStatus = ThemedViewFactory.createLabel(factory, "", 19.0F, 0, 4);
        voiceStatus.setPadding(0, factory.dp(10.0F), 0, 0);
        voiceStatus.setVisibility(View.GONE);
        View getVoiceButton = factory.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u0421\u043a\u0430\u0447\u0430\u0442\u044c \u0433\u043e\u043b\u043e\u0441",
                "Download a voice"), null, new SettingsAction(this, (byte) 3));
        getVoiceButton.setVisibility(View.GONE);
        // Replaces the placeholder controller from the constructor, so onResume's language check
        // runs against these views.
        this.voiceController = new SettingsTask(this, voiceStatus, getVoiceButton, factory, (byte) 2);
        voiceCard.addView(factory.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "\u0427\u0438\u0442\u0430\u0442\u044c \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u0432\u0441\u043b\u0443\u0445",
                "Read the translation aloud"), ReadAloudPrefs.isReadAloudEnabled(this), new SettingsToggleAction(this, (byte) 5)));
        TextView caption = factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0412\u044b\u0431\u0440\u0430\u043d\u043d\u0430\u044f \u0441\u0442\u0440\u043e\u043a\u0430 \u0441\u0440\u0430\u0437\u0443 \u0447\u0438\u0442\u0430\u0435\u0442\u0441\u044f \u0432\u0441\u043b\u0443\u0445 \u043d\u0430 \u044f\u0437\u044b\u043a\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430. \u0413\u043e\u043b\u043e\u0441 \u2014 \u0432\u0441\u0442\u0440\u043e\u0435\u043d\u043d\u044b\u0439 \u0432 \u0442\u0435\u043b\u0435\u0444\u043e\u043d.",
                "The selected line is read aloud in the translation language right away. The voice is the one built into the phone."));
        caption.setPadding(0, factory.dp(6.0F), 0, 0);
        voiceCard.addView(caption);
        voiceCard.addView(voiceStatus);
        LinearLayout.LayoutParams voiceButtonParams = new LinearLayout.LayoutParams(-1, -2);
        voiceButtonParams.topMargin = factory.dp(10.0F);
        voiceCard.addView(getVoiceButton, voiceButtonParams);
        factory.addWithBottomGap(layout, voiceCard);
        layout.addView(factory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this, "\u0412\u0438\u0434", "Look")));
        ViewGroup look = factory.createCard();
        look.addView(factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0412\u0438\u0434 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430: \u0440\u0430\u0437\u043c\u0435\u0440 \u0448\u0440\u0438\u0444\u0442\u0430 \u0438 \u0444\u043e\u043d \u043f\u043b\u0430\u0448\u043a\u0438, \u0442\u043e\u043b\u0449\u0438\u043d\u0430 \u0440\u0430\u043c\u043e\u043a, \u0446\u0432\u0435\u0442\u0430 \u0434\u043b\u044f \u0434\u0430\u043b\u044c\u0442\u043e\u043d\u0438\u043a\u043e\u0432.",
                "How the translation looks: font size and box background, frame thickness, colors for color blindness.")));
        TextView looksButton = factory.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u0412\u0438\u0434 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430",
                "How the translation looks"), null, new SettingsAction(this, (byte) 4));
        LinearLayout.LayoutParams looksParams = new LinearLayout.LayoutParams(-1, -2);
        looksParams.topMargin = factory.dp(12.0F);
        look.addView(looksButton, looksParams);
        look.addView(factory.createDivider());
        look.addView(factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0412\u0438\u0434 \u043a\u043d\u043e\u043f\u043e\u043a: \u043f\u0440\u043e\u0437\u0440\u0430\u0447\u043d\u043e\u0441\u0442\u044c \u0438 \u043f\u0435\u0440\u0435\u0442\u0430\u0441\u043a\u0438\u0432\u0430\u043d\u0438\u0435 \u043a\u043d\u043e\u043f\u043e\u043a \u0432 \u043e\u043a\u043d\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430, \u0437\u043d\u0430\u0447\u043e\u043a \u0438 \u0440\u0430\u0437\u043c\u0435\u0440 \u043a\u043d\u043e\u043f\u043a\u0438 \u043f\u043e\u0432\u0435\u0440\u0445 \u044d\u043a\u0440\u0430\u043d\u0430.",
                "How the buttons look: button transparency and moving the buttons in the translation window, icon and size of the on-screen button.")));
        TextView buttonsButton = factory.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u0412\u0438\u0434 \u043a\u043d\u043e\u043f\u043e\u043a",
                "How the buttons look"), null, new SettingsAction(this, (byte) 5));
        LinearLayout.LayoutParams buttonsParams = new LinearLayout.LayoutParams(-1, -2);
        buttonsParams.topMargin = factory.dp(12.0F);
        look.addView(buttonsButton, buttonsParams);
        factory.addWithBottomGap(layout, look);
        layout.addView(factory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this, "\u041c\u043e\u0439 \u0441\u043b\u043e\u0432\u0430\u0440\u044c", "My dictionary")));
        ViewGroup dictionaryCard = factory.createCard();
        dictionaryCard.addView(factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0421\u0432\u043e\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u0432\u0430\u0436\u043d\u0435\u0435 \u0432\u0441\u0442\u0440\u043e\u0435\u043d\u043d\u043e\u0433\u043e \u0441\u043b\u043e\u0432\u0430\u0440\u044f \u0438 \u043c\u043e\u0434\u0435\u043b\u0435\u0439. \u0414\u043e\u0431\u0430\u0432\u043b\u044f\u0435\u0442\u0441\u044f \u043a\u043d\u043e\u043f\u043a\u043e\u0439 \u270e \u043d\u0430 \u043f\u043b\u0430\u0448\u043a\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430.",
                "Your own translation of a label overrides the built-in dictionary and the models. It is added with the \u270e button on a translation box.")));
        String showEditLabel = UiLanguageHelper.pickByUiLanguage(this,
                "\u041f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0443 \u270e \u043d\u0430 \u043f\u043b\u0430\u0448\u043a\u0435",
                "Show the \u270e button on a box");
        // Kept in a field so onResume can re-read the stored value into it.
        dictionaryCard.addView(this.showEditSwitch = factory.createSwitchRow(showEditLabel, UserDictionary.isEditButtonEnabled(this),
                new SettingsToggleAction(this, (byte) 6)));
        dictionaryCard.addView(factory.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "\u041a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0438\u0435\u0440\u043e\u0433\u043b\u0438\u0444\u044b \u043f\u0440\u0438 \u043d\u0430\u0436\u0430\u0442\u0438\u0438 \u043d\u0430 \u0440\u0430\u043c\u043a\u0443",
                "Copy the characters when a frame is tapped"), PrefsStore.readIntPref(0, this, "copy_on_tap") == 1,
                new SettingsToggleAction(this, (byte) 7)));
        TextView dictButton = factory.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u041c\u043e\u0439 \u0441\u043b\u043e\u0432\u0430\u0440\u044c",
                "My dictionary"), null, new SettingsAction(this, (byte) 6));
        LinearLayout.LayoutParams dictParams = new LinearLayout.LayoutParams(-1, -2);
        dictParams.topMargin = factory.dp(6.0F);
        dictionaryCard.addView(dictButton, dictParams);
        factory.addWithBottomGap(layout, dictionaryCard);
        ViewGroup glossCard = factory.createCard();
        glossCard.addView(ThemedViewFactory.createLabel(factory, UiLanguageHelper.pickByUiLanguage(this, "\u0421\u043b\u043e\u0432\u0430\u0440\u044c Zilex", "Zilex dictionary"),
                19.0F, 0, 4));
        glossCard.addView(this.glossStatus = factory.createCaption(""));
        TextView updateButton = this.glossButton = factory.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u0441\u043b\u043e\u0432\u0430\u0440\u044c",
                "Update the dictionary"), null, new SettingsAction(this, (byte) 7));
        LinearLayout.LayoutParams glossParams = new LinearLayout.LayoutParams(-1, -2);
        glossParams.topMargin = factory.dp(6.0F);
        glossCard.addView(updateButton, glossParams);
        factory.addWithBottomGap(layout, glossCard);
        updateGlossStatus();
        layout.addView(this.modelsSection = factory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "\u041c\u043e\u0434\u0435\u043b\u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430",
                "Translation models")));
        ViewGroup models = factory.createCard();
        models.addView(ThemedViewFactory.createLabel(factory, UiLanguageHelper.pickByUiLanguage(this, "\u0427\u0435\u0440\u043d\u043e\u0432\u0438\u043a", "Draft"), 19.0F, 0, 4));
        TextView draftHint = factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0411\u044b\u0441\u0442\u0440\u044b\u0439, \u043d\u043e \u043d\u0435\u0442\u043e\u0447\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u0441\u0440\u0430\u0437\u0443 \u043f\u043e\u0441\u043b\u0435 \u0441\u043d\u0438\u043c\u043a\u0430. \u0415\u0433\u043e \u0441\u043b\u043e\u0432\u0430\u0440\u0438 (\u043e\u043a\u043e\u043b\u043e 70 \u041c\u0411) \u0441\u043a\u0430\u0447\u0438\u0432\u0430\u044e\u0442\u0441\u044f \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u0432 Google; \u0432 \u041a\u0438\u0442\u0430\u0435 \u0431\u0435\u0437 VPN \u043e\u043d\u0438 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u044b \u2014 \u0442\u043e\u0433\u0434\u0430 \u0447\u0435\u0440\u043d\u043e\u0432\u0438\u043a \u043b\u0443\u0447\u0448\u0435 \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c: \u0441\u0442\u0440\u043e\u043a\u0438 \u0441\u0440\u0430\u0437\u0443 \u043f\u0435\u0440\u0435\u0432\u0435\u0434\u0451\u0442 \u043c\u043e\u0434\u0435\u043b\u044c.",
                "A fast but rough translation right after the screenshot. Its dictionaries (about 70 MB) are downloaded from Google servers; in China without a VPN they are unavailable \u2014 then turn the draft off and a model will translate the lines right away."));
        draftHint.setPadding(0, factory.dp(4.0F), 0, 0);
        models.addView(draftHint);
        models.addView(factory.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u0447\u0435\u0440\u043d\u043e\u0432\u0438\u043a\u043e\u043c",
                "Use the draft"), DraftStore.isDraftEnabled(this), new SettingsToggleAction(this, (byte) 8)));
        models.addView(factory.createDivider());
        models.addView(this.baseStatus = ThemedViewFactory.createLabel(factory, "", 19.0F, 0, 4));
        TextView baseHint = factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0411\u0430\u0437\u043e\u0432\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442 \u043d\u0430\u0434\u043f\u0438\u0441\u044c \u043f\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u044e \u043d\u0430 \u0440\u0430\u043c\u043a\u0443.",
                "The base model translates a label when you tap its frame."));
        baseHint.setPadding(0, factory.dp(4.0F), 0, 0);
        models.addView(baseHint);
        models.addView(this.useBaseSwitch = factory.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u0431\u0430\u0437\u043e\u0432\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u044c\u044e",
                "Use the base model"), PrefsStore.readIntPref(1, this, "use_base") == 1, new SettingsToggleAction(this, (byte) 0)));
        // On a device that DownloadFiles.isFastDevice reports as not fast, a red title and the
        // LowMemoryWarning text are added.
        if (!(Boolean) DownloadFiles.isFastDevice.get()) {
            String slowTitle = UiLanguageHelper.pickByUiLanguage(this,
                    "\u042d\u0442\u043e\u0442 \u0442\u0435\u043b\u0435\u0444\u043e\u043d \u043c\u0435\u0434\u043b\u0435\u043d\u043d\u044b\u0439 \u0434\u043b\u044f \u043c\u043e\u0434\u0435\u043b\u0435\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430",
                    "This phone is slow for the translation models");
            int errorColor = factory.errorColor;
            TextView lowRamTitle = factory.createText(slowTitle, 19.0F, errorColor, true);
            lowRamTitle.setPadding(0, factory.dp(10.0F), 0, factory.dp(4.0F));
            models.addView(lowRamTitle);
            models.addView(ThemedViewFactory.createLabel(factory, LowMemoryWarning.buildWarningMessage(this), 18.0F, errorColor, 8));
        }
        models.addView(factory.createDivider());
        models.addView(this.modelStatus = ThemedViewFactory.createLabel(factory, "", 19.0F, 0, 4));
        TextView extendedHint = factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0420\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u0443\u0442\u043e\u0447\u043d\u044f\u0435\u0442 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u043f\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u044e \u043d\u0430 \u043f\u043b\u0430\u0448\u043a\u0443. \u0417\u0430\u043d\u0438\u043c\u0430\u0435\u0442 0,5 \u0413\u0411 \u043d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u0438 \u043e\u043a\u043e\u043b\u043e 1 \u0413\u0411 \u043f\u0430\u043c\u044f\u0442\u0438 \u043f\u0440\u0438 \u0440\u0430\u0431\u043e\u0442\u0435.",
                "The extended model refines the translation when you tap the box. Takes 0.5 GB of storage and about 1 GB of memory while working."));
        extendedHint.setPadding(0, factory.dp(4.0F), 0, factory.dp(6.0F));
        models.addView(extendedHint);
        models.addView(this.useEnhancedSwitch = factory.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "\u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u044c\u044e",
                "Use the extended model"), PrefsStore.readIntPref(1, this, "use_enhanced") == 1, new SettingsToggleAction(this, (byte) 1)));
        // Range 0–1000, so updateState can show tenths of a percent; hidden until something runs.
        ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(1000);
        bar.setVisibility(View.GONE);
        bar.setProgressTintList(ColorStateList.valueOf(factory.accent));
        bar.setPadding(0, factory.dp(8.0F), 0, factory.dp(8.0F));
        this.progress = bar;
        models.addView(bar);
        // The label is empty here; updateState sets it to the download or cancel text.
        TextView downloadButton = this.download = factory.createTextButton("", null, new SettingsAction(this, (byte) 0));
        LinearLayout.LayoutParams downloadParams = new LinearLayout.LayoutParams(-1, -2);
        downloadParams.topMargin = factory.dp(8.0F);
        models.addView(downloadButton, downloadParams);
        TextView deleteButton = this.delete = factory.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "\u0423\u0434\u0430\u043b\u0438\u0442\u044c \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u0443\u044e \u043c\u043e\u0434\u0435\u043b\u044c",
                "Delete the extended model"), null, new SettingsAction(this, (byte) 1));
        LinearLayout.LayoutParams deleteParams = new LinearLayout.LayoutParams(-1, -2);
        deleteParams.topMargin = factory.dp(8.0F);
        models.addView(deleteButton, deleteParams);
        models.addView(factory.createDivider());
        models.addView(this.importButton = factory.createButton(UiLanguageHelper.pickByUiLanguage(this,
                "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0438\u043b\u0438 \u043f\u0435\u0440\u0435\u0434\u0430\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u0438",
                "Get or pass on the models"), new SettingsAction(this, (byte) 2)));
        TextView importHint = factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u0411\u0435\u0437 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430 \u2014 \u0441 \u0434\u0440\u0443\u0433\u043e\u0433\u043e \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430 \u043f\u043e Wi-Fi \u0438\u043b\u0438 \u0438\u0437 \u0444\u0430\u0439\u043b\u0430; \u0438\u043b\u0438 \u0441\u043a\u0430\u0447\u0430\u0442\u044c \u0438\u0437 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442\u0430. \u0422\u0430\u043c \u0436\u0435 \u2014 \u043f\u0435\u0440\u0435\u0434\u0430\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u0438 \u0434\u0440\u0443\u0433\u043e\u043c\u0443 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0443.",
                "Without internet \u2014 from another phone over Wi-Fi or from a file; or download from the internet. Also: pass the models on to another phone."));
        importHint.setPadding(0, factory.dp(8.0F), 0, 0);
        models.addView(importHint);
        factory.addWithBottomGap(layout, models);
        layout.addView(factory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "\u0427\u0442\u0435\u043d\u0438\u0435 \u0438 \u043f\u0430\u043c\u044f\u0442\u044c",
                "Reading and memory")));
        ViewGroup readingCard = factory.createCard();
        TextView readFirstHeader = ThemedViewFactory.createLabel(factory,
                UiLanguageHelper.pickByUiLanguage(this,
                "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0447\u0438\u0442\u0430\u0442\u044c \u0442\u0435\u043a\u0441\u0442",
                "Read text first"), 19.0F, 0, 4);
        readFirstHeader.setPadding(0, 0, 0, factory.dp(8.0F));
        readingCard.addView(readFirstHeader);
        // The reading engine is stored as text in the file ocr_engine in the files directory. Its
        // trimmed content preselects the segment, and a failed read, for example a missing file,
        // falls back to "fast".
        Object defaultEngine = "fast";
        Iterable engines = ArrayUtils.listOf(new String[]{"fast", "accurate"});
        ArrayList engineItems = new ArrayList<>(CollectionSizes.sizeOrDefault(engines));
        for (String engine : (Iterable<String>) engines) {
            String russianLabel;
            String englishLabel;
            if (engine.equals("accurate")) {
                russianLabel = "\u0422\u043e\u0447\u043d\u043e";
                englishLabel = "Accurate";
            } else {
                russianLabel = "\u0411\u044b\u0441\u0442\u0440\u043e";
                englishLabel = "Fast";
            }
            String engineLabel = UiLanguageHelper.pickByUiLanguage(this, russianLabel, englishLabel);
            engineItems.add(new ValuePair(engine, engineLabel));
        }
        Object currentEngine;
        try {
            currentEngine = StringUtils.trim(FileUtils.readText(new File(getFilesDir(), "ocr_engine"))).toString();
        } catch (Throwable e) {
            currentEngine = new FailureResult(e);
        }
        readingCard.addView(factory.createSegmentedControl(engineItems, (String) (!(currentEngine instanceof FailureResult) ? currentEngine : defaultEngine),
                new SettingsToggleAction(this, (byte) 2)));
        TextView ocrHint = factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u00ab\u0411\u044b\u0441\u0442\u0440\u043e\u00bb \u0447\u0438\u0442\u0430\u0435\u0442 \u044d\u043a\u0440\u0430\u043d \u043c\u0433\u043d\u043e\u0432\u0435\u043d\u043d\u043e, \u043d\u043e \u0447\u0430\u0449\u0435 \u043e\u0448\u0438\u0431\u0430\u0435\u0442\u0441\u044f \u0438 \u0441\u043a\u043b\u0435\u0438\u0432\u0430\u0435\u0442 \u043d\u0430\u0434\u043f\u0438\u0441\u0438. \u00ab\u0422\u043e\u0447\u043d\u043e\u00bb \u043d\u0430\u043c\u043d\u043e\u0433\u043e \u043b\u0443\u0447\u0448\u0435, \u043d\u043e \u0437\u0430\u043d\u0438\u043c\u0430\u0435\u0442 \u043d\u0435\u0441\u043a\u043e\u043b\u044c\u043a\u043e \u0441\u0435\u043a\u0443\u043d\u0434. \u041a\u043d\u043e\u043f\u043a\u0430 T\u2713 \u0432 \u043e\u043a\u043d\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430 \u0447\u0438\u0442\u0430\u0435\u0442 \u0442\u0435\u043a\u0443\u0449\u0438\u0439 \u044d\u043a\u0440\u0430\u043d \u0442\u043e\u0447\u043d\u043e, \u043a\u043d\u043e\u043f\u043a\u0430 T\u2702 \u0440\u0430\u0437\u0440\u0435\u0437\u0430\u0435\u0442 \u0441\u043b\u0438\u0442\u043d\u044b\u0435 \u043d\u0430\u0434\u043f\u0438\u0441\u0438.",
                "\u201cFast\u201d reads the screen instantly but makes more mistakes and merges labels. \u201cAccurate\u201d is much better but takes a few seconds. The T\u2713 button in the translation window reads the current screen accurately, the T\u2702 button cuts merged labels."));
        ocrHint.setPadding(0, factory.dp(14.0F), 0, 0);
        readingCard.addView(ocrHint);
        readingCard.addView(factory.createDivider());
        TextView unloadTitle = ThemedViewFactory.createLabel(factory,
                UiLanguageHelper.pickByUiLanguage(this,
                "\u0412\u044b\u0433\u0440\u0443\u0436\u0430\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u0438, \u0435\u0441\u043b\u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u043d\u0435 \u043d\u0443\u0436\u0435\u043d",
                "Unload the models when translation is not needed"), 19.0F, 0, 4);
        unloadTitle.setPadding(0, 0, 0, factory.dp(4.0F));
        readingCard.addView(unloadTitle);
        readingCard.addView(factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u041c\u043e\u0434\u0435\u043b\u0438 \u043e\u0441\u0432\u043e\u0431\u043e\u0436\u0434\u0430\u044e\u0442 \u043f\u0430\u043c\u044f\u0442\u044c, \u0435\u0441\u043b\u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u043d\u0435 \u043d\u0443\u0436\u0435\u043d \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u043e\u0435 \u0432\u0440\u0435\u043c\u044f. \u0421\u043b\u0435\u0434\u0443\u044e\u0449\u0438\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u0437\u0430\u0433\u0440\u0443\u0437\u0438\u0442 \u0438\u0445 \u0437\u0430\u043d\u043e\u0432\u043e.",
                "The models free memory when translation is not needed for this long. The next translation loads them again.")));
        Iterable unloadOptions = UnloadDelayOptions.OPTIONS;
        ArrayList unloadItems = new ArrayList<>(CollectionSizes.sizeOrDefault(unloadOptions));
        // Each option pairs a delay in seconds with a pair of labels; the label for the UI
        // language is picked, and the stored delay preselects the matching row.
        for (ValuePair option : (Iterable<ValuePair>) unloadOptions) {
            int delay = ((Number) option.first).intValue();
            ValuePair labels = (ValuePair) option.second;
            unloadItems.add(new CacheRow(Integer.valueOf(delay), UiLanguageHelper.pickByUiLanguage(this, (String) labels.first, (String) labels.second), null));
        }
        readingCard.addView(factory.createOptionList(unloadItems, Integer.valueOf(UnloadDelayOptions.getUnloadSeconds(this)), new SettingsToggleAction(this, (byte) 3)));
        readingCard.addView(factory.createDivider());
        readingCard.addView(this.keepBothSwitch = factory.createSwitchRow(UiLanguageHelper.pickByUiLanguage(this,
                "\u0414\u0435\u0440\u0436\u0430\u0442\u044c \u043e\u0431\u0435 \u043c\u043e\u0434\u0435\u043b\u0438 \u0432 \u043f\u0430\u043c\u044f\u0442\u0438",
                "Keep both models in memory"), PrefsStore.readIntPref(0, this, "keep_both_models") == 1, new SettingsToggleAction(this, (byte) 4)));
        readingCard.addView(factory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "\u041f\u043b\u0430\u0448\u043a\u0430 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u0438 \u0431\u044b\u0441\u0442\u0440\u0435\u0435 \u043d\u0430 1\u20132 \u0441, \u043d\u043e \u0437\u0430\u043d\u044f\u0442\u043e \u0431\u043e\u043b\u044c\u0448\u0435 \u043f\u0430\u043c\u044f\u0442\u0438. \u0415\u0441\u043b\u0438 \u043f\u0430\u043c\u044f\u0442\u0438 \u043c\u0430\u043b\u043e, \u0434\u0440\u0443\u0433\u0430\u044f \u043c\u043e\u0434\u0435\u043b\u044c \u0432\u0441\u0451 \u0440\u0430\u0432\u043d\u043e \u0432\u044b\u0433\u0440\u0443\u0436\u0430\u0435\u0442\u0441\u044f.",
                "The extended model's box appears 1\u20132 s faster, but more memory is used. If memory is low, the other model is still unloaded.")));
        factory.addWithBottomGap(layout, readingCard);
        ScrollView scroller = new ScrollView(this);
        scroller.addView(layout);
        scroller.setVerticalScrollBarEnabled(false);
        setContentView(scroller);
        // Posting defers the scroll until onCreate has returned and the ScrollView holds the
        // layout.
        if (getIntent().getBooleanExtra("scroll_to_models", false)) {
            scroller.post(new AsyncActionTask(scroller, this, factory, (byte) 5));
        }
        // On recreation savedState is present and the request was already handled, so it is not
        // run twice.
        if (savedState == null) {
            handleIntent(getIntent());
        }
    }

    /**
     * setIntent is needed so the later getIntent calls in onPause and onResume see the
     * from_overlay flag of the newest intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Home (up) closes the screen; any other item goes to the default handling.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }

    /**
     * Removes any queued refresh run while the screen is paused. When the screen is closing after
     * an overlay launch, a broadcast limited to this package and guarded by an internal permission
     * reports that settings are done.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.uiHandler.removeCallbacks(this.refreshTask);
        if (isFinishing() && getIntent().getBooleanExtra("from_overlay", false)) {
            sendBroadcast(new Intent("com.hanzap.app.BUBBLE").setPackage(getPackageName())
                    .putExtra("settings_done", true), "com.hanzap.app.INTERNAL");
        }
    }

    /**
     * Restarts refreshing and re-reads settings shown on the screen. With no download recorded and
     * nothing importing or verifying, it calls DownloadFiles.initialize. It builds the language
     * list [primary, second], dropping second when the second language is disabled or null; if
     * that list differs from selectedLanguages, the voice controller runs. The edit-button switch
     * and the glossary status are re-read, and an overlay launch is told the screen is shown.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (getDownloadId() == -1L) {
            if (!ImportState.busy && !verifying) {
                DownloadFiles.initialize(this);
            }
        }
        this.uiHandler.post(this.refreshTask);
        ArrayList languages = this.selectedLanguages;
        String primary = LanguagePrefs.readLanguage(this, "primary");
        String second = LanguagePrefs.readLanguage(this, "second");
        if (!ObjectUtils.areEqual(languages, ByteArrays.listOfNotNull(new String[]{primary, !LanguagePrefs.isSecondaryEnabled(this) ? null : second}))) {
            this.voiceController.run();
        }
        Switch showEdit = this.showEditSwitch;
        if (showEdit != null) {
            showEdit.setChecked(UserDictionary.isEditButtonEnabled(this));
        }
        updateGlossStatus();
        if (getIntent().getBooleanExtra("from_overlay", false)) {
            sendBroadcast(new Intent("com.hanzap.app.BUBBLE").setPackage(getPackageName())
                    .putExtra("settings_shown", true), "com.hanzap.app.INTERNAL");
        }
    }
}

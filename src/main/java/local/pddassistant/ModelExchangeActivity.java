/*
 * Builds and maintains a screen for getting the language models onto this phone and passing them
 * on to another one. onCreate lays out a receive card, a download card and a give card, and tags
 * each card with its section title so the two can be shown or hidden together. refreshControls
 * reads shared static state (file import, Wi-Fi transfer, download) plus the files on disk to
 * decide which cards, notes and buttons are visible or enabled. It is driven by refreshRunnable,
 * which is posted in onResume and removed in onPause. Sharing runs through checkArchiveCrc, which
 * either starts a ModelCopyTask behind a progress dialog or calls shareArchive directly; a picked
 * archive comes back through onActivityResult and is handed to SettingsActivity.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import unnamed.ActivityAction;
import unnamed.ApkPartZipper;
import unnamed.ApkSplitEntry;
import unnamed.ArrayUtils;
import unnamed.CharSequences;
import unnamed.ContentLayout;
import unnamed.Diagnostics;
import unnamed.DispatchFunction;
import unnamed.DownloadFiles;
import unnamed.DownloadState;
import unnamed.FailureResult2;
import unnamed.FileUtils;
import unnamed.ModelCopyTask;
import unnamed.ModelSources;
import unnamed.ObjectUtils;
import unnamed.Pair;
import unnamed.PrefsStore;
import unnamed.Scheduler;
import unnamed.StringUtils;
import unnamed.SwitchTask2;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;
import unnamed.WifiDirectTransfer;

/**
 * An Activity with no XML layout: every view is built in code through uiBuilder and kept in the
 * fields below, so refreshControls can update them later.
 */
public final class ModelExchangeActivity extends Activity {
    /**
     * Passed with value 0 to PrefsStore.readIntPref when the keep_archive switch is created in
     * onCreate.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Created in onCreate before any view is built. Every method that builds or pads views reads
     * this field again and null-checks it before each use, so it must be set before
     * refreshControls or checkArchiveCrc runs.
     */
    public ThemedViewFactory uiBuilder;
    /**
     * Bound to the main looper, so the refresh runnable posted through it always runs on the UI
     * thread, where views may be changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted in onResume and removed in onPause, so it runs only while the screen is in the
     * foreground.
     */
    public final SwitchTask2 refreshRunnable = new SwitchTask2(this, (byte) 7);
    /**
     * The three cards. Each one's tag is set in onCreate to its section title view, and
     * refreshControls copies the card's visibility onto that title.
     */
    public LinearLayout downloadCard;
    public LinearLayout giveCard;
    public LinearLayout getCard;
    /**
     * allNote is shown only when there is nothing left to get; busyNote explains why import and
     * Wi-Fi controls are blocked.
     */
    public TextView allNote;
    public TextView busyNote;
    public TextView shareModels;
    public TextView downloadButton;
    public TextView receiveWifi;
    public TextView sendWifi;
    public TextView importButton;

    /**
     * Returns the DownloadFiles entries that still need to be fetched. The result drives whether
     * the receive card shows and the size printed on the download button. It is empty when every
     * entry already has a target file, or when no missing entry has a source.
     */
    public final ArrayList findPendingArchives() {
        ArrayList pending = new ArrayList<>();
        for (Object item : DownloadFiles.entries) {
            ApkSplitEntry entry = (ApkSplitEntry) item;
            // not installed yet, but there is somewhere to get it from
            if (!DownloadFiles.targetFile(this, entry).exists() && !ModelSources.urlsFor(this, entry).isEmpty()) {
                // The raw list element is stored, not the cast entry. Callers cast each element
                // back to ApkSplitEntry.
                pending.add(item);
            }
        }
        return pending;
    }

    /**
     * Checks whether every part file already has an up-to-date cached checksum before sharing. If
     * all do, or if there are no parts, it calls shareArchive at once. Otherwise it shows a dialog
     * that cannot be dismissed and hands the work to ModelCopyTask. includeCross is passed
     * unchanged to ApkPartZipper and on to shareArchive.
     */
    public final void checkArchiveCrc(boolean includeCross) {
        // Each element is a Pair whose second value is the part File. Only that File is used here.
        ArrayList apkParts = ApkPartZipper.collectApkParts(this, includeCross);
        if (!apkParts.isEmpty()) {
            Iterator it = apkParts.iterator();
            while (it.hasNext()) {
                File file = (File) ((Pair) it.next()).second;
                // The cache file name is derived from the part's file name, so each part has its
                // own entry under filesDir/prefs.
                String crcCacheKey = StringUtils.concat("share_crc_", file.getName());
                Object cached;
                try {
                    // mkdirs is called before every read so the prefs directory exists for later
                    // writes. A missing cache file then fails only the read below.
                    File prefsDir = new File(getFilesDir(), "prefs");
                    prefsDir.mkdirs();
                    // The text is trimmed so a trailing newline in the stored value does not break
                    // the prefix match below.
                    cached = CharSequences.trim(FileUtils.readText(new File(prefsDir, crcCacheKey))).toString();
                } catch (Throwable th) {
                    // Any failure, such as a missing or unreadable file, is wrapped in
                    // FailureResult2 and then turned into null. A read error is therefore treated
                    // the same as having no cache.
                    cached = new FailureResult2(th);
                }
                if (cached instanceof FailureResult2) {
                    cached = null;
                }
                // Worked example: a part of length 1200 with lastModified 5000 needs cached text
                // that starts with "1200:5000:". Any change to size or time, or an empty file,
                // fails the match and forces the slow path below.
                String shareFile2 = (String) cached;
                // the cached checksum is valid only for the same size and modification time
                if (shareFile2 == null || !shareFile2.startsWith(file.length() + ":" + file.lastModified() + ":")) {
                    ThemedViewFactory themedViewFactory = this.uiBuilder;
                    if (themedViewFactory != null) {
                        // The label is built only when at least one part needs a checksum. The
                        // first such part ends the loop through the return below.
                        TextView title = ThemedViewFactory.createLabel(themedViewFactory,
                                UiLanguageHelper.pickByUiLanguage(this, "Готовлю архив…",
                                        "Preparing the archive…"), 20.0f, 0, 12);
                        ThemedViewFactory themedViewFactory2 = this.uiBuilder;
                        if (themedViewFactory2 != null) {
                            int dp24 = themedViewFactory2.dp(24.0f);
                            ThemedViewFactory themedViewFactory3 = this.uiBuilder;
                            if (themedViewFactory3 != null) {
                                int dp20 = themedViewFactory3.dp(20.0f);
                                ThemedViewFactory themedViewFactory4 = this.uiBuilder;
                                if (themedViewFactory4 != null) {
                                    int dp242 = themedViewFactory4.dp(24.0f);
                                    ThemedViewFactory themedViewFactory5 = this.uiBuilder;
                                    if (themedViewFactory5 != null) {
                                        title.setPadding(dp24, dp20, dp242, themedViewFactory5.dp(8.0f));
                                        // setCancelable(false) keeps the user from dismissing the
                                        // dialog while the task runs. The dialog and the title
                                        // label are passed to ModelCopyTask, which owns them from
                                        // here on.
                                        AlertDialog dialog = new AlertDialog.Builder(this).setView(title).setCancelable(false).show();
                                        // Math.max keeps the total size passed to the task at 1 or
                                        // more even when the parts add up to 0 bytes. The task is
                                        // queued under the "share-crc" name with id 23.
                                        Scheduler.schedule(23, new ModelCopyTask(this, includeCross,
                                                Math.max(1L, ApkPartZipper.getTotalApkSize(this, includeCross)), title, dialog), "share-crc");
                                        // Returning here skips shareArchive below. After this
                                        // point, sharing can only be reached through the scheduled
                                        // task.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when uiBuilder is null. The field's label is passed to
                    // ObjectUtils.fail, and throw null ensures execution never continues past this
                    // point.
                    ObjectUtils.fail("k");
                    throw null;
                }
            }
        }
        // Reached when the part list is empty or every part had a matching cached checksum.
        shareArchive(includeCross);
    }

    /**
     * Opens the system share sheet for the model archive, served through a content URI. The
     * archive name depends on includeCross.
     */
    public final void shareArchive(boolean includeCross) {
        Context applicationContext = getApplicationContext();
        // The current time is recorded in ApkPartZipper just before sharing starts, so other code
        // reading cachedCrcTime sees when this share began.
        ApkPartZipper.cachedCrcTime = System.currentTimeMillis();
        try {
            // Any Throwable from starting ModelShareService is swallowed, so the share sheet still
            // opens even if the service cannot be started.
            applicationContext.startService(new Intent(applicationContext, ModelShareService.class));
        } catch (Throwable th) {
        }
        // When includeCross is true the URI points at the base archive name, otherwise at the
        // other one. Its last path segment is reused as the ClipData label.
        Uri parse = Uri.parse("content://com.hanzap.app.models/" + (includeCross ? "hanzap-models-base.zip" : "hanzap-models.zip"));
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so the receiving app is allowed to read the
        // stream URI.
        Intent addFlags = new Intent("android.intent.action.SEND").setType("application/zip").putExtra("android.intent.extra.STREAM", parse).addFlags(1);
        // Putting the URI in ClipData as well makes the read grant apply to the app chosen in the
        // share sheet.
        addFlags.setClipData(ClipData.newRawUri(parse.getLastPathSegment(), parse));
        // The size is logged in decimal gigabytes with Locale.ROOT so the decimal point is always
        // a dot. For example, 2 340 000 000 bytes is logged as 2.34.
        Diagnostics.log("PDDS",
                String.format(Locale.ROOT, "поделиться моделями: %.2f ГБ",
                        Double.valueOf(((double) ApkPartZipper.getTotalApkSize(this, includeCross)) / 1.0E9d)));
        // A chooser is used so the user picks the target app each time.
        startActivity(Intent.createChooser(addFlags, UiLanguageHelper.pickByUiLanguage(this,
                "Поделиться моделями", "Share the models")));
    }

    /**
     * Syncs every control with the current state and returns true while a file import, Wi-Fi
     * transfer or download is in progress. Each view field is null-checked before use; a missing
     * field ends in ObjectUtils.fail with that field's name. It must run after onCreate has set
     * all the card tags.
     */
    public final boolean refreshControls() {
        boolean loadingModels;
        TextView busyNoteView;
        TextView importButtonView;
        TextView receiveWifiView;
        TextView sendWifiView;
        boolean z = false;
        // busy covers the two ways models can arrive right now: loading from a file and a Wi-Fi
        // transfer.
        if (DownloadState.busy) {
            loadingModels = true;
        } else if (WifiDirectTransfer.isBusy()) {
            loadingModels = true;
        } else {
            loadingModels = false;
        }
        boolean busy = loadingModels;
        busyNoteView = this.busyNote;
        if (busyNoteView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden note takes up no space.
            busyNoteView.setVisibility(busy ? 0 : 8);
            busyNoteView = this.busyNote;
            if (busyNoteView != null) {
                // The file-import message wins when both states are true, because loadingFromFile
                // is checked first.
                busyNoteView.setText(DownloadState.busy ?
                        UiLanguageHelper.pickByUiLanguage(this,
                                "Идёт загрузка моделей из файла — её ход виден в настройках.",
                                "Models are being loaded from a file — see the progress in Settings.") :
                        UiLanguageHelper.pickByUiLanguage(this, "Идёт передача моделей по Wi-Fi.",
                                "Models are being transferred over Wi-Fi."));
                // A download counts as in progress while SettingsActivity is connecting or
                // verifying, or while the "download" preferences hold an id. -1 means no stored
                // id.
                boolean downloading = (SettingsActivity.connecting
                        || SettingsActivity.verifying
                        || getSharedPreferences("download", 0).getLong("id", -1L) != -1L);
                // z ends up true when anything is in progress. It disables file import below and
                // is also the return value.
                if (!busy && !downloading) {
                    z = false;
                } else {
                    z = true;
                }
                importButtonView = this.importButton;
                if (importButtonView != null) {
                    // The import button is disabled and faded to 40% opacity while any load,
                    // transfer or download runs, so a second import cannot start on top of it.
                    importButtonView.setEnabled(!z);
                    importButtonView = this.importButton;
                    if (importButtonView != null) {
                        importButtonView.setAlpha(z ? 0.4f : 1.0f);
                        boolean disableWifi;
                        // During a file import the Wi-Fi buttons are disabled. During a download
                        // they stay enabled only if a Wi-Fi transfer is also running, so that
                        // transfer can still be managed. With neither, they are enabled. Example:
                        // downloading true and isBusy true gives disableWifi false.
                        if (DownloadState.busy) {
                            disableWifi = true;
                        } else if (downloading) {
                            boolean transferring = WifiDirectTransfer.isBusy();
                            if (transferring) {
                                disableWifi = false;
                            } else {
                                disableWifi = true;
                            }
                        } else {
                            disableWifi = false;
                        }
                        receiveWifiView = this.receiveWifi;
                        if (receiveWifiView != null) {
                            sendWifiView = this.sendWifi;
                            if (sendWifiView != null) {
                                // Both Wi-Fi buttons share the same enabled state and opacity.
                                Iterator it = ArrayUtils.asList(new TextView[]{receiveWifiView, sendWifiView}).iterator();
                                while (it.hasNext()) {
                                    TextView wifiButton = (TextView) it.next();
                                    wifiButton.setEnabled(!disableWifi);
                                    wifiButton.setAlpha(disableWifi ? 0.4f : 1.0f);
                                }
                                // The give card needs at least one part file, counted without
                                // cross parts, and is hidden during a file import.
                                boolean canGive = (!ApkPartZipper.collectApkParts(this, false).isEmpty()
                                        && !DownloadState.busy);
                                View card = this.giveCard;
                                if (card != null) {
                                    card.setVisibility(canGive ? 0 : 8);
                                    card = this.giveCard;
                                    if (card != null) {
                                        // The tag holds the section title view set in onCreate. It
                                        // inherits the card's visibility, so a hidden card never
                                        // leaves an orphaned heading.
                                        View sectionTitle = (View) card.getTag();
                                        View view = this.giveCard;
                                        if (view != null) {
                                            sectionTitle.setVisibility(view.getVisibility());
                                            // Scans the model sources again on every refresh, so a
                                            // finished download or import shows up here.
                                            ArrayList missing = findPendingArchives();
                                            // If a file named debug_show_get exists in filesDir,
                                            // the receive card is shown even when nothing is
                                            // missing.
                                            boolean force = new File(getFilesDir(), "debug_show_get").exists();
                                            boolean showGet = (!missing.isEmpty() || force);
                                            card = this.getCard;
                                            if (card != null) {
                                                card.setVisibility(showGet ? 0 : 8);
                                                card = this.getCard;
                                                if (card != null) {
                                                    sectionTitle = (View) card.getTag();
                                                    view = this.getCard;
                                                    if (view != null) {
                                                        sectionTitle.setVisibility(view.getVisibility());
                                                        view = this.allNote;
                                                        if (view != null) {
                                                            // allNote is the inverse of the receive card: it
                                                            // appears only when nothing needs to be fetched and
                                                            // the debug file is absent.
                                                            view.setVisibility(showGet ? 8 : 0);
                                                            view = this.downloadCard;
                                                            if (view != null) {
                                                                // The download card appears only when something is
                                                                // missing and nothing else is running. Example: one
                                                                // entry missing while a Wi-Fi transfer is busy gives
                                                                // showGet true but busy true, so the card is hidden.
                                                                boolean showDownload = (showGet && !downloading && !busy);
                                                                view.setVisibility(showDownload ? 0 : 8);
                                                                view = this.downloadCard;
                                                                if (view != null) {
                                                                    sectionTitle = (View) view.getTag();
                                                                    view = this.downloadCard;
                                                                    if (view != null) {
                                                                        sectionTitle.setVisibility(view.getVisibility());
                                                                        TextView downloadButtonView = this.downloadButton;
                                                                        if (downloadButtonView != null) {
                                                                            String downloadFormat = UiLanguageHelper.pickByUiLanguage(this,
                                                                                    "Скачать модели (%.2f ГБ)", "Download the models (%.2f GB)");
                                                                            // Sums the sizes of only the missing entries.
                                                                            // Example: 1 500 000 000 and 750 000 000 bytes give
                                                                            // 2.25 GB. String.format here uses the default
                                                                            // locale, so the decimal separator follows the
                                                                            // device.
                                                                            long totalSize = 0L;
                                                                            for (Object entry : missing) {
                                                                                totalSize += (long) ((ApkSplitEntry) entry).fileSize;
                                                                            }
                                                                            // The text is set even when the card is hidden, so
                                                                            // it is already correct when the card next appears.
                                                                            downloadButtonView.setText(String.format(downloadFormat,
                                                                                    Double.valueOf(((double) totalSize) / 1.0E9d)));
                                                                            // The share button's size uses the same non-cross
                                                                            // total that decided canGive.
                                                                            if (canGive) {
                                                                                TextView shareModelsView = this.shareModels;
                                                                                if (shareModelsView == null) {
                                                                                    ObjectUtils.fail("shareModels");
                                                                                    throw null;
                                                                                }
                                                                                shareModelsView.setText(String.format(UiLanguageHelper.pickByUiLanguage(this,
                                                                                        "Поделиться моделями (%.2f ГБ)", "Share the models (%.2f GB)"),
                                                                                        Double.valueOf(((double) ApkPartZipper.getTotalApkSize(this, false)) / 1.0E9d)));
                                                                            }
                                                                            if (busy || downloading) {
                                                                                z = true;
                                                                            }
                                                                            // Returns true when busy or downloading is true,
                                                                            // false otherwise.
                                                                            return z;
                                                                        } else {
                                                                            ObjectUtils.fail("downloadButton");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        ObjectUtils.fail("downloadCard");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    ObjectUtils.fail("downloadCard");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                ObjectUtils.fail("downloadCard");
                                                                throw null;
                                                            }
                                                        } else {
                                                            ObjectUtils.fail("allNote");
                                                            throw null;
                                                        }
                                                    } else {
                                                        ObjectUtils.fail("getCard");
                                                        throw null;
                                                    }
                                                } else {
                                                    ObjectUtils.fail("getCard");
                                                    throw null;
                                                }
                                            } else {
                                                ObjectUtils.fail("getCard");
                                                throw null;
                                            }
                                        } else {
                                            ObjectUtils.fail("giveCard");
                                            throw null;
                                        }
                                    } else {
                                        ObjectUtils.fail("giveCard");
                                        throw null;
                                    }
                                } else {
                                    ObjectUtils.fail("giveCard");
                                    throw null;
                                }
                            } else {
                                ObjectUtils.fail("sendWifi");
                                throw null;
                            }
                        } else {
                            ObjectUtils.fail("receiveWifi");
                            throw null;
                        }
                    } else {
                        ObjectUtils.fail("importButton");
                        throw null;
                    }
                } else {
                    ObjectUtils.fail("importButton");
                    throw null;
                }
            } else {
                ObjectUtils.fail("busyNote");
                throw null;
            }
        } else {
            ObjectUtils.fail("busyNote");
            throw null;
        }
    }

    /**
     * Receives the archive the user picked for file import and hands it to SettingsActivity, which
     * performs the load.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only a successful result (RESULT_OK is -1) for request code 7 that carries an Intent is
        // handled. Cancellations and other codes are ignored.
        if (i == 7 && i2 == -1 && intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Flag 1 passes the read grant for the picked URI on to SettingsActivity. The two
                // extras mark the intent as an archive import chosen through the picker.
                Intent addFlags = new Intent().setData(data).addFlags(1).putExtra("import_archive", true)
                        .putExtra("picked", true);
                // 603979776 is FLAG_ACTIVITY_CLEAR_TOP combined with FLAG_ACTIVITY_SINGLE_TOP, so
                // an existing SettingsActivity in the task is reused and brought forward instead
                // of stacking a new one.
                startActivity(addFlags.setClass(this, SettingsActivity.class)
                        .putExtra("scroll_to_models", true).addFlags(603979776));
                // This screen is closed so the user stays in SettingsActivity while the import
                // runs.
                finish();
            }
        }
    }

    /**
     * Builds the whole screen in code, top to bottom: header, busy and all-installed notes,
     * receive section, download section, give section. It ends with one refresh so the first frame
     * already reflects the current state.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The screen draws its own header with a back button, so the system action bar is hidden
        // when one exists.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // The factory must exist before any of the view building below. applySystemBars is called on this
        // Activity right after creation.
        this.uiBuilder = new ThemedViewFactory(this);
        this.uiBuilder.applySystemBars(this);

        ThemedViewFactory themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        ContentLayout contentLayout = themedViewFactory.createBoundedContainer();
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        LinearLayout header = themedViewFactory.createHorizontalLayout();
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        int dp = themedViewFactory.dp(8.0f);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        header.setPadding(0, dp, 0, themedViewFactory.dp(10.0f));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        String backText = UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back");
        // ActivityAction with code 0 is the back button's click handler.
        View backButton = themedViewFactory.createIconButton(R.drawable.ic_back, new ActivityAction(this, (byte) 0), backText);
        // The cast assumes createIconButton gave the button LinearLayout.LayoutParams. The start
        // margin is cleared so the icon lines up with the edge of the content.
        ViewGroup.LayoutParams backLayoutParams = backButton.getLayoutParams();
        ((LinearLayout.LayoutParams) backLayoutParams).setMarginStart(0);
        header.addView(backButton);
        ThemedViewFactory titleFactory = this.uiBuilder;
        if (titleFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        String title = UiLanguageHelper.pickByUiLanguage(this,
                "Получить и передать модели",
                "Get and pass on the models");
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        int textPrimary = themedViewFactory.textPrimary;
        TextView titleView = titleFactory.createText(title, 30.0f, textPrimary, true);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        titleView.setPadding(themedViewFactory.dp(14.0f), 0, 0, 0);
        header.addView(titleView);
        contentLayout.addView(header);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The text starts empty because refreshControls fills it in depending on which activity is
        // running.
        TextView busyNoteView = themedViewFactory.createText("", 18.0f, themedViewFactory.errorColor, true);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        dp = themedViewFactory.dp(6.0f);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        busyNoteView.setPadding(dp, 0, 0, themedViewFactory.dp(8.0f));
        // Both notes start hidden, and refreshControls decides whether to show them.
        busyNoteView.setVisibility(8);
        this.busyNote = busyNoteView;
        contentLayout.addView(busyNoteView);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView allNoteView = ThemedViewFactory.createLabel(
                themedViewFactory,
                UiLanguageHelper.pickByUiLanguage(this,
                        "Все модели установлены.",
                        "All the models are installed."),
                18.0f, 0, 12);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        dp = themedViewFactory.dp(6.0f);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        allNoteView.setPadding(dp, 0, 0, themedViewFactory.dp(8.0f));
        allNoteView.setVisibility(8);
        this.allNote = allNoteView;
        contentLayout.addView(allNoteView);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView receiveTitle = themedViewFactory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "Получить модели без интернета",
                "Get the models without internet"));
        contentLayout.addView(receiveTitle);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The receive card holds Wi-Fi receive, file import and the keep-archive switch.
        LinearLayout receiveCard = themedViewFactory.createCard();
        this.getCard = receiveCard;
        // the section title is hidden together with its card
        receiveCard.setTag(receiveTitle);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The button is stored in receiveWifi while it is added, so refreshControls can later
        // enable or fade it.
        receiveCard.addView(this.receiveWifi = themedViewFactory.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Принять модели по Wi-Fi",
                "Receive models over Wi-Fi"), null,
                new ActivityAction(this, (byte) 1)));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The instructions inserted into the caption differ for API levels below 29 and for 29 and
        // above: the older text describes choosing this phone and accepting an invitation, the
        // newer one a code shown on this screen.
        TextView wifiCaption = themedViewFactory.createCaption(String.format(UiLanguageHelper.pickByUiLanguage(this,
                "Напрямую с другого телефона, где уже есть Velmora с моделями: %s. Без архива — лишнего места не нужно. Только между Android.",
                "Directly from another phone that already has Velmora with the models: %s. No archive — no extra space needed. Android to Android only."),
                Build.VERSION.SDK_INT < 29 ?
                        UiLanguageHelper.pickByUiLanguage(this,
                                "здесь — «Принять модели по Wi-Fi», там — «Отдать модели по Wi-Fi» → «Найти телефон рядом», выбрать этот телефон и принять приглашение здесь",
                                "“Receive models over Wi-Fi” here, “Send models over Wi-Fi” → “Find a phone nearby” there; choose this phone and accept the invitation here") :
                        UiLanguageHelper.pickByUiLanguage(this,
                                "здесь — «Принять модели по Wi-Fi», там — «Отдать модели по Wi-Fi» и код с этого экрана",
                                "“Receive models over Wi-Fi” here, “Send models over Wi-Fi” and the code from this screen there")));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        wifiCaption.setPadding(0, themedViewFactory.dp(8.0f), 0, 0);
        receiveCard.addView(wifiCaption);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        receiveCard.addView(themedViewFactory.createDivider());
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The import button, action code 2, is stored in importButton so it can be disabled while
        // something is running.
        receiveCard.addView(this.importButton = themedViewFactory.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Загрузить модели из файла",
                "Load models from a file"), null,
                new ActivityAction(this, (byte) 2)));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView archiveCaption = themedViewFactory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Архив моделей: присланный с другого телефона (Quick Share, мессенджер, кабель) или скачанный заранее с сайта velmora.example/china. Распаковывать не нужно — выберите сам zip-файл. Места нужно вдвое больше архива: под архив и под модели; после загрузки архив удаляется сам, если это не отключено ниже.",
                "A model archive: sent from another phone (Quick Share, a messenger, a cable) or downloaded in advance from velmora.example/en/china. Do not unpack it — choose the zip file itself. You need twice the archive size in free space: for the archive and for the models; after loading, the archive is deleted automatically unless turned off below."));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        archiveCaption.setPadding(0, themedViewFactory.dp(8.0f), 0, 0);
        receiveCard.addView(archiveCaption);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        String keepText = UiLanguageHelper.pickByUiLanguage(this, "Не удалять архив после загрузки", "Keep the archive after loading");
        // The switch starts checked only when the stored keep_archive value is exactly 1. Toggles
        // go to DispatchFunction with code 7.
        receiveCard.addView(themedViewFactory.createSwitchRow(keepText,
                PrefsStore.readIntPref(DEFAULT_CODE, this, "keep_archive") == 1,
                new DispatchFunction(this, (byte) 7)));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The card is added only after all its rows, with a gap below it before the next section.
        themedViewFactory.addWithBottomGap(contentLayout, receiveCard);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView downloadTitle = themedViewFactory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "Скачать из интернета",
                "Download from the internet"));
        contentLayout.addView(downloadTitle);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        this.downloadCard = themedViewFactory.createCard();
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The download button starts with empty text. refreshControls writes the size of the
        // missing models into it.
        TextView downloadButtonView = this.downloadButton = themedViewFactory.createTextButton("", null,
                new ActivityAction(this, (byte) 3));
        LinearLayout layout12 = this.downloadCard;
        if (layout12 == null) {
            ObjectUtils.fail("downloadCard");
            throw null;
        }
        layout12.addView(downloadButtonView);
        LinearLayout layout22 = this.downloadCard;
        if (layout22 == null) {
            ObjectUtils.fail("downloadCard");
            throw null;
        }
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView trafficCaption = themedViewFactory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Это гигабайты трафика: скачивайте по Wi-Fi без ограничений. По мобильному интернету, в роуминге или через платный VPN лучше получить модели без интернета — способы выше.",
                "This is gigabytes of traffic: download over unlimited Wi-Fi. On mobile data, roaming or a paid VPN, better get the models without internet — see the ways above."));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        trafficCaption.setPadding(0, themedViewFactory.dp(8.0f), 0, 0);
        layout22.addView(trafficCaption);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        LinearLayout layout23 = this.downloadCard;
        if (layout23 == null) {
            ObjectUtils.fail("downloadCard");
            throw null;
        }
        themedViewFactory.addWithBottomGap(contentLayout, layout23);
        layout23 = this.downloadCard;
        if (layout23 == null) {
            ObjectUtils.fail("downloadCard");
            throw null;
        }
        // The tag is set after the card is added. refreshControls needs it to show or hide the
        // section title.
        layout23.setTag(downloadTitle);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView giveTitle = themedViewFactory.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "Передать на другой телефон",
                "Pass to another phone"));
        contentLayout.addView(giveTitle);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        this.giveCard = themedViewFactory.createCard();
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The Wi-Fi send button, action code 4, is kept in sendWifi so it can be disabled together
        // with the receive button.
        TextView sendButton = this.sendWifi = themedViewFactory.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Отдать модели по Wi-Fi",
                "Send models over Wi-Fi"), null,
                new ActivityAction(this, (byte) 4));
        LinearLayout layout5 = this.giveCard;
        if (layout5 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        layout5.addView(sendButton);
        layout5 = this.giveCard;
        if (layout5 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView bestWayCaption = themedViewFactory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Лучший способ, если Velmora уже стоит на обоих телефонах: на другом «Принять модели по Wi-Fi», здесь его код. Держите телефоны рядом и не выходите из Velmora. Быстрее, если этот телефон на время передачи отключить от сети Wi-Fi (сам Wi-Fi не выключать).",
                "The best way if both phones already have Velmora: “Receive models over Wi-Fi” on the other one, its code here. Keep the phones close and stay in Velmora. Faster if this phone is disconnected from its Wi-Fi network for the transfer (keep Wi-Fi itself on)."));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        bestWayCaption.setPadding(0, themedViewFactory.dp(8.0f), 0, 0);
        layout5.addView(bestWayCaption);
        layout5 = this.giveCard;
        if (layout5 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        layout5.addView(themedViewFactory.createDivider());
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        // The sendButton local is reused for the share button, action code 5. The field
        // shareModels keeps the reference refreshControls writes the archive size into.
        sendButton = this.shareModels = themedViewFactory.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Поделиться моделями",
                "Share the models"), null,
                new ActivityAction(this, (byte) 5));
        layout5 = this.giveCard;
        if (layout5 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        layout5.addView(sendButton);
        layout5 = this.giveCard;
        if (layout5 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        TextView shareCaption = themedViewFactory.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Архивом через Quick Share, Mi Share, Huawei Share, мессенджер или кабель — без интернета. Получатель открывает архив в Velmora или выбирает его кнопкой «Загрузить модели из файла»; ему нужно места вдвое больше архива. Пока идёт отправка, не закрывайте Velmora. Только на другой Android — у iPhone свои модели.",
                "As an archive via Quick Share, Mi Share, Huawei Share, a messenger or a cable — no internet needed. The receiver opens the archive in Velmora or picks it with “Load models from a file”; they need twice the archive size in free space. Keep Velmora open while sending. Only to another Android phone — iPhone uses different models."));
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        shareCaption.setPadding(0, themedViewFactory.dp(8.0f), 0, 0);
        layout5.addView(shareCaption);
        themedViewFactory = this.uiBuilder;
        if (themedViewFactory == null) {
            ObjectUtils.fail("k");
            throw null;
        }
        LinearLayout layout52 = this.giveCard;
        if (layout52 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        themedViewFactory.addWithBottomGap(contentLayout, layout52);
        LinearLayout layout53 = this.giveCard;
        if (layout53 == null) {
            ObjectUtils.fail("giveCard");
            throw null;
        }
        // This is the last card tag, and it is set before refreshControls runs below. Without a
        // tag, refreshControls would call setVisibility on null.
        layout53.setTag(giveTitle);
        // The content column goes inside a ScrollView so the long captions can scroll on small
        // screens.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(contentLayout);
        scrollView.setVerticalScrollBarEnabled(false);
        setContentView(scrollView);
        // The first refresh runs here. onResume posts another one right after, so the screen is
        // refreshed twice on start.
        refreshControls();
    }

    /**
     * Removing the pending runnable stops refreshes from running while the screen is not in the
     * foreground.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.refreshRunnable);
    }

    /**
     * The runnable is posted rather than run directly, so the refresh happens on the next
     * main-loop pass after resume, picking up changes made while the screen was away.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.handler.post(this.refreshRunnable);
    }
}

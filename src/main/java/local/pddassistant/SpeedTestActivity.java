/*
 * Runs a timed test on the device and builds a report that can be shared. onCreate builds the
 * screen and brings back a saved report if it has not been sent. Each run chains three steps:
 * runBaseStage hands off to runExtendedStage, and that ends in buildReport. Each stage takes an
 * unused text candidate from the session, sets a time limit through startTimedRun and asks the
 * session for a result, while logStep records every outcome both in stepResults and as a visible
 * line. buildReport gathers device data, stores the JSON in preferences and calls showReport, and
 * onDestroy cancels pending time limits and frees the session and buffers.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.Typeface;
import android.hardware.HardwareBuffer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ArrayUtils;
import unnamed.AsyncActionTask;
import unnamed.BinaryOperation;
import unnamed.BoolHolder;
import unnamed.BaseStageCallback;
import unnamed.ButtonHolder;
import unnamed.ByteArrays;
import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.ContentLayout;
import unnamed.DeviceInfoReport;
import unnamed.DownloadFiles;
import unnamed.DraftStore;
import unnamed.Entry;
import unnamed.EmptyList;
import unnamed.ExtendedStageCallback;
import unnamed.FileUtils;
import unnamed.IntRange;
import unnamed.IntRangeIterator;
import unnamed.LanguagePrefs;
import unnamed.MergeFunction;
import unnamed.ModelKind;
import unnamed.NumberOrder;
import unnamed.ObjectUtils;
import unnamed.OcrSessionController;
import unnamed.PrefsStore;
import unnamed.Ranges;
import unnamed.ReportButtonListener;
import unnamed.SpeedTestPrefs;
import unnamed.SpeedTestTask;
import unnamed.StepResult;
import unnamed.StringUtils;
import unnamed.ThemedViewFactory;
import unnamed.TimedRunCallback;
import unnamed.UiLanguageHelper;

/**
 * Holds the screen's views and the state that the stages, the time-limit callbacks and the report
 * builder share; fields checked with throwUninitialized are set in onCreate or showReport before
 * use.
 */
public final class SpeedTestActivity extends Activity {

    /**
     * Relabelled "Test again" once a report exists, and made visible again at the end of
     * buildReport.
     */
    public TextView startButton;
    /**
     * Card that collects one line per step through addLine; it starts gone (visibility 8).
     */
    public LinearLayout stepsLayout;
    /**
     * Report area filled by showReport; it starts gone and is rebuilt from scratch on each call.
     */
    public LinearLayout afterLayout;
    /**
     * buildReport removes this line from stepsLayout before printing its closing lines, then
     * clears the field.
     */
    public TextView pendingLine;
    /**
     * Session of the current run; buildReport and onDestroy release it and set this field to null.
     */
    public OcrSessionController session;
    /**
     * Entries already given to a stage, so the stages of one run each measure a different entry;
     * the shown code only adds to it.
     */
    public final HashSet usedCandidates = new HashSet();
    /**
     * StepResult entries in the order logStep recorded them; buildReport turns them into the
     * "steps" array.
     */
    public final ArrayList stepResults = new ArrayList();
    public ThemedViewFactory ui;
    public HardwareBuffer firstBuffer;
    public HardwareBuffer secondBuffer;
    /**
     * Starts as an empty list so onDestroy can append it without a null check.
     */
    public List extraBuffers = EmptyList.INSTANCE;
    /**
     * Passed as the first argument when buildReport reads the "launches" count.
     */
    public static final int DEFAULT_CODE = 0;
    public static final int stable = DEFAULT_CODE, runCount = DEFAULT_CODE;
    /**
     * Last report built or restored, printed as indented JSON in showReport; null until one
     * exists.
     */
    public JSONObject report;
    /**
     * Readable report lines joined with newlines; empty until a report exists.
     */
    public String reportText = "";
    /**
     * Main-thread handler that holds the stage time limits; onDestroy removes all of its
     * callbacks.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the whole screen in code, then restores a report saved by an earlier run unless a
     * speedtest_sent value is stored.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "Проверка скорости", "Speed test"));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        ThemedViewFactory themedViewFactory = new ThemedViewFactory(this);
        this.ui = themedViewFactory;
        themedViewFactory.applySystemBars(this);
        ThemedViewFactory ui = this.ui;
        if (ui == null) {
            ObjectUtils.throwUninitialized("k");
        }
        ContentLayout container = ui.createBoundedContainer();
        LinearLayout header = ui.createHorizontalLayout();
        header.setPadding(0, ui.dp(8.0f), 0, ui.dp(10.0f));
        String backLabel = UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back");
        // The back button's tap is handled by SpeedTestTask with code 0.
        View iconButton = ui.createIconButton(R.drawable.ic_back, new SpeedTestTask(this, (byte) 0), backLabel);
        ViewGroup.LayoutParams layoutParams = iconButton.getLayoutParams();
        // The cast assumes the factory gives the icon LinearLayout params; a zero start margin
        // keeps it on the start edge of the header.
        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) layoutParams;
        lp2.setMarginStart(0);
        header.addView(iconButton);
        String titleText = UiLanguageHelper.pickByUiLanguage(this, "Проверка скорости", "Speed test");
        TextView title = ui.createText(titleText, 30.0f, ui.textPrimary, true);
        title.setPadding(ui.dp(14.0f), 0, 0, 0);
        header.addView(title);
        container.addView(header);
        ViewGroup createCard = ui.createCard();
        createCard.addView(ui.createCaption(UiLanguageHelper.pickByUiLanguage(this, "Около минуты: приложение прочитает и переведёт тестовый снимок всеми способами и замерит время. Потом отчёт можно отправить разработчику — так он узнает, как Hanzap работает на разных телефонах. В отчёте только модель телефона, его характеристики и замеры.", "About a minute: the app reads and translates a test screenshot every way and measures the time. Then you can send the report to the developer to learn how Hanzap works on different phones. The report has only the phone model, its specs and the timings.")));
        // SpeedTestTask with code 1 handles the tap; the button is kept in startButton so later
        // code can relabel it and show it again.
        TextView button = ui.createButton(UiLanguageHelper.pickByUiLanguage(this, "Начать проверку", "Start the test"), new SpeedTestTask(this, (byte) 1));
        this.startButton = button;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the width of the card.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, -2);
        buttonParams.topMargin = ui.dp(14.0f);
        createCard.addView(button, buttonParams);
        ui.addWithBottomGap(container, createCard);
        LinearLayout createCard2 = ui.createCard();
        this.stepsLayout = createCard2;
        ui.addWithBottomGap(container, createCard2);
        LinearLayout steps = this.stepsLayout;
        if (steps == null) {
            ObjectUtils.throwUninitialized("steps");
        }
        // 8 is View.GONE; the steps card stays hidden until something makes it visible.
        steps.setVisibility(8);
        LinearLayout verticalLayout = ui.createVerticalLayout(0);
        this.afterLayout = verticalLayout;
        verticalLayout.setVisibility(8);
        LinearLayout after = this.afterLayout;
        if (after == null) {
            ObjectUtils.throwUninitialized("after");
        }
        container.addView(after);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(container);
        scroll.setVerticalScrollBarEnabled(false);
        setContentView(scroll);
        String savedReport;
        // A report that was already sent is not restored, so the screen opens with only the intro
        // and the start button.
        if (PrefsStore.readPref(this, "speedtest_sent") == null) {
            savedReport = PrefsStore.readPref(this, "speedtest_report");
        } else {
            savedReport = null;
        }
        if (savedReport != null) {
            JSONObject parsed;
            // A corrupt stored string is ignored instead of crashing the screen.
            try {
                parsed = new JSONObject(savedReport);
            } catch (Throwable e) {
                parsed = null;
            }
            if (parsed != null) {
                this.report = parsed;
                this.reportText = CollectionUtils.joinToString(DeviceInfoReport.buildReport(this, parsed), "\n", null, 62);
                TextView textView = this.startButton;
                if (textView == null) {
                    ObjectUtils.throwUninitialized("start");
                }
                textView.setText(UiLanguageHelper.pickByUiLanguage(this, "Проверить ещё раз", "Test again"));
                // showReport reads both report and reportText, so both are set first.
                showReport();
            }
        }
    }

    /**
     * First measured stage. If a candidate exists and the base model file is on disk, it sets a
     * 120000 ms (two-minute) limit with a BaseStageCallback that gets firstRun and the session,
     * then asks the session for a BASE result. Otherwise it logs "missing" and goes straight to
     * the extended stage.
     */
    public final void runBaseStage(OcrSessionController spot, boolean firstRun) {
        // pickCandidate marks the entry as used before the file check, so a missing model file
        // still uses up that entry.
        Entry candidate = pickCandidate(spot);
        if (candidate != null && DownloadFiles.resolve(this, DownloadFiles.BASE).exists()) {
            startTimedRun(spot, 120000L, new MergeFunction((byte) 6), new BaseStageCallback(this, firstRun, spot));
            spot.requestPlate(candidate, "primary", ModelKind.BASE, true);
            return;
        }
        // Defaults 24 is 8 plus 16, so lines and error become null; bit 4 is clear, so the
        // explicit "missing" result stays.
        logStep(this, "base_first", null, "missing", null, null, 24);
        // Passes true, so when the base step is skipped the extended step is logged as
        // "extended_first".
        runExtendedStage(spot, true);
    }

    /**
     * Second stage: the same pattern with a 180000 ms (three-minute) limit and the ENHANCED model
     * kind. firstRun picks the step id that both the callback and the "missing" entry use.
     */
    public final void runExtendedStage(OcrSessionController spot, boolean firstRun) {
        Entry candidate = pickCandidate(spot);
        String id = firstRun ? "extended_first" : "extended_again";
        if (candidate != null && DownloadFiles.resolve(this, DownloadFiles.EXTENDED).exists()) {
            startTimedRun(spot, 180000L, new MergeFunction((byte) 7), new ExtendedStageCallback(this, id, firstRun, spot));
            spot.requestPlate(candidate, "primary", ModelKind.ENHANCED, true);
            return;
        }
        // When this stage is skipped the run ends here with buildReport, so the report still holds
        // every step logged so far.
        logStep(this, id, null, "missing", null, null, 24);
        buildReport(spot);
    }

    /**
     * Ends a run. It frees the session, collects device data and the logged steps into a JSON
     * report, saves that report in preferences, updates the steps card and shows the report. Any
     * exception, checked or not, passes on unchanged through sneakyThrow.
     */
    public final void buildReport(OcrSessionController spot) {
        try {
            // The session field is cleared after release so onDestroy does not release the session
            // again.
            spot.reset();
            spot.release();
            this.session = null;
            ArrayList results = this.stepResults;
            String versionName;
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (Throwable e) {
                versionName = null;
            }
            // A failed lookup or a missing version name gives "?" in the report instead of a null.
            if (versionName == null) {
                versionName = "?";
            }
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            getSystemService(ActivityManager.class).getMemoryInfo(memoryInfo);
            int cores = Runtime.getRuntime().availableProcessors();
            // Ranges.until(0, cores) walks the cpu indexes 0 to cores-1.
            IntRange cpuRange = Ranges.until(0, cores);
            ArrayList freqs = new ArrayList();
            Iterator it = cpuRange.iterator();
            while (true) {
                IntRangeIterator cpuIterator = (IntRangeIterator) it;
                if (!cpuIterator.hasNext) {
                    break;
                }
                int cpu = cpuIterator.nextInt();
                Long maxMhz;
                try {
                    // cpuinfo_max_freq holds kHz, so dividing by 1000 gives MHz: 2841600 becomes
                    // 2841. An unreadable or non-numeric file skips that core.
                    maxMhz = Long.parseLong(StringUtils.trim(FileUtils.readText(new File("/sys/devices/system/cpu/cpu" + cpu
                            + "/cpufreq/cpuinfo_max_freq"))).toString()) / 1000L;
                } catch (Throwable e) {
                    maxMhz = null;
                }
                if (maxMhz != null) {
                    freqs.add(maxMhz);
                }
            }
            // Zero values are dropped but duplicates stay: eight cores at two speeds give eight
            // values, sorted in ascending order.
            ArrayList positiveFreqs = new ArrayList();
            int freqCount = freqs.size();
            int i = 0;
            while (i < freqCount) {
                Object freq = freqs.get(i);
                i++;
                if (((Number) freq).longValue() > 0L) {
                    positiveFreqs.add(freq);
                }
            }
            List sortedFreqs = CollectionUtils.sortedWith(positiveFreqs, NumberOrder.ASCENDING);
            String cpuInfo;
            try {
                // A failed read gives an empty string, so dotprod is then false.
                cpuInfo = FileUtils.readText(new File("/proc/cpuinfo"));
            } catch (Throwable e) {
                cpuInfo = "";
            }
            PowerManager powerManager = getSystemService(PowerManager.class);
            BatteryManager batteryManager = getSystemService(BatteryManager.class);
            int sdk = Build.VERSION.SDK_INT;
            Integer thermalStatus;
            // getCurrentThermalStatus needs API 29; older devices report 0, which maps to
            // "normal".
            if (sdk >= 29 && powerManager != null) {
                thermalStatus = powerManager.getCurrentThermalStatus();
            } else {
                thermalStatus = null;
            }
            int status = thermalStatus != null ? thermalStatus : 0;
            String thermalName;
            // Statuses 2 and 3 both map to "serious", and anything from 4 up maps to "critical".
            switch (status) {
                case 0:
                    thermalName = "normal";
                    break;
                case 1:
                    thermalName = "fair";
                    break;
                case 2:
                case 3:
                    thermalName = "serious";
                    break;
                default:
                    thermalName = "critical";
                    break;
            }
            // The SOC fields need API 31; older devices report Build.HARDWARE instead. dotprod is
            // true when cpuinfo contains " asimddp" with its leading space.
            JSONObject jSONObject = new JSONObject().put("hanzap_speed", 1)
                    .put("soc", sdk >= 31 ? Build.SOC_MANUFACTURER + " " + Build.SOC_MODEL : Build.HARDWARE)
                    .put("cores", cores).put("cpu_max_mhz", new JSONArray(sortedFreqs))
                    .put("dotprod", StringUtils.contains(cpuInfo, " asimddp"));
            jSONObject.put("os_build", StringUtils.truncate(100, Build.DISPLAY));
            // Sizes use decimal megabytes: 8000000000 bytes gives 8000.
            jSONObject.put("ram_total_mb", memoryInfo.totalMem / 1000000L);
            jSONObject.put("ram_free_mb", memoryInfo.availMem / 1000000L);
            jSONObject.put("storage_free_mb", new StatFs(getFilesDir().getPath()).getAvailableBytes() / 1000000L);
            jSONObject.put("thermal", thermalName);
            jSONObject.put("charging", batteryManager != null && batteryManager.isCharging());
            jSONObject.put("battery_saver", powerManager != null && powerManager.isPowerSaveMode());
            JSONObject models = new JSONObject();
            models.put("base", DownloadFiles.resolve(this, DownloadFiles.BASE).exists());
            models.put("extended", DownloadFiles.resolve(this, DownloadFiles.EXTENDED).exists());
            String draft;
            // draft is "off" when drafts are disabled; otherwise it is the current model, or
            // "unknown" when none is set.
            if (!DraftStore.isEnabled(this)) {
                draft = "off";
            } else {
                draft = DraftStore.currentModel(this);
                if (draft == null) {
                    draft = "unknown";
                }
            }
            jSONObject.put("models", models.put("draft", draft));
            String primary = LanguagePrefs.get(this, "primary");
            String second = LanguagePrefs.get(this, "second");
            // A disabled second language becomes null here, and listOfNotNull drops it from langs.
            List langs = ByteArrays.listOfNotNull(new String[]{primary, !LanguagePrefs.isSecondEnabled(this) ? null : second});
            jSONObject.put("langs", new JSONArray(langs));
            ArrayList stepsJson = new ArrayList(CollectionSizes.sizeOf(results));
            int resultCount = results.size();
            int j = 0;
            while (j < resultCount) {
                Object item = results.get(j);
                j++;
                StepResult stepResult = (StepResult) item;
                JSONObject step = new JSONObject().put("id", stepResult.id);
                Object ms = stepResult.ms;
                // JSONObject.put with null removes the key, so a step with no time stores
                // JSONObject.NULL to keep "ms" in the output.
                if (ms == null) {
                    ms = JSONObject.NULL;
                }
                step.put("ms", ms).put("result", stepResult.result);
                if (stepResult.lines != null) {
                    step.put("lines", stepResult.lines.intValue());
                }
                if (stepResult.error != null) {
                    // Error texts are capped at 200 characters, while the envelope strings are
                    // capped at 100.
                    step.put("error", StringUtils.truncate(200, stepResult.error));
                }
                stepsJson.add(step);
            }
            jSONObject.put("steps", new JSONArray(stepsJson));
            // The device data sits under "data" inside an envelope that holds the platform, app
            // version, build tag, device, OS and UI language.
            JSONObject fullReport = new JSONObject().put("platform", "android").put("app_version", StringUtils.truncate(100, versionName))
                    .put("build", StringUtils.truncate(100, "2026-12-09"))
                    .put("device", StringUtils.truncate(100, Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ")"))
                    .put("os", StringUtils.truncate(100, "Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"))
                    .put("lang", StringUtils.truncate(100, UiLanguageHelper.getUiLanguage(this))).put("data", jSONObject);
            // reportText is built from the full envelope, the same input onCreate uses when it
            // rebuilds the text from stored JSON.
            this.reportText = CollectionUtils.joinToString(DeviceInfoReport.buildReport(this, fullReport), "\n", null, 62);
            this.report = fullReport;
            String json = fullReport.toString();
            // speedtest_done gets the current time in ms and speedtest_report gets the JSON.
            // resetKeys is given the sent, skips and next keys; onCreate restores a report only
            // while speedtest_sent is null.
            PrefsStore.writePref(this, "speedtest_done", String.valueOf(System.currentTimeMillis()));
            PrefsStore.writePref(this, "speedtest_report", json);
            SpeedTestPrefs.resetKeys(this, "speedtest_sent", "speedtest_skips", "speedtest_next");
            // speedtest_ready stores the current "launches" count.
            PrefsStore.writeIntPref(PrefsStore.readIntPref(DEFAULT_CODE, this, "launches"), this, "speedtest_ready");
            // The fingerprint is stored only when the base model file exists.
            if (DownloadFiles.resolve(this, DownloadFiles.BASE).exists()) {
                PrefsStore.writePref(this, "speedtest_fp", SpeedTestPrefs.fingerprint(this));
            }
            TextView textView = this.pendingLine;
            if (textView != null) {
                LinearLayout linearLayout = this.stepsLayout;
                if (linearLayout == null) {
                    ObjectUtils.throwUninitialized("steps");
                }
                linearLayout.removeView(textView);
            }
            this.pendingLine = null;
            addLine("");
            addLine(UiLanguageHelper.pickByUiLanguage(this, "Готово. Спасибо!", "Done. Thank you!"));
            // 128 is FLAG_KEEP_SCREEN_ON; clearing it lets the screen turn off again now that the
            // run is over.
            getWindow().clearFlags(128);
            TextView textView2 = this.startButton;
            if (textView2 == null) {
                ObjectUtils.throwUninitialized("start");
            }
            textView2.setText(UiLanguageHelper.pickByUiLanguage(this, "Проверить ещё раз", "Test again"));
            TextView textView4 = this.startButton;
            if (textView4 == null) {
                ObjectUtils.throwUninitialized("start");
            }
            // 0 is View.VISIBLE; the start button comes back so the test can be run again.
            textView4.setVisibility(0);
            showReport();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets a time limit for one stage. The delayed task and the session callback share one
     * BoolHolder, the session and onTimeout; the callback also gets finish and the start time. The
     * callback goes into spot.hintSource and replaces any earlier one. The task runs on the main
     * thread after limitMs unless it is removed, as onDestroy does.
     */
    public final void startTimedRun(final OcrSessionController spot, final long limitMs, final BinaryOperation finish, final BinaryOperation onTimeout) {
        // elapsedRealtime counts from boot and is not affected by wall-clock changes, so the
        // measured time stays valid.
        long started = SystemClock.elapsedRealtime();
        BoolHolder fired = new BoolHolder();
        AsyncActionTask task = new AsyncActionTask(fired, spot, onTimeout, (byte) 6);
        spot.hintSource = new TimedRunCallback(fired, finish, this, task, spot, onTimeout, started);
        mainHandler.postDelayed(task, limitMs);
    }

    // Bits 4, 8 and 16 of defaults replace result, lines and error with their default values.
    public static void logStep(SpeedTestActivity activity, String id, Long ms, String result, Integer lines, String error, int defaults) {
        // Records the step twice: as a StepResult for the final report and as a line in the steps
        // card. With bit 4 set, result becomes "timeout" when ms is null and "ok" otherwise; for
        // example, defaults 28 with ms 950 logs "ok" and drops lines and error.
        try {
            if ((defaults & 4) != 0) {
                result = ms == null ? "timeout" : "ok";
            }
            if ((defaults & 8) != 0) {
                lines = null;
            }
            if ((defaults & 0x10) != 0) {
                error = null;
            }
            StepResult stepResult = new StepResult(id, ms, result, lines, error);
            activity.stepResults.add(stepResult);
            String pref = DeviceInfoReport.stepLabel(activity, id);
            // The JSON built here has the same shape buildReport writes, so resultLabel sees the
            // same fields the report will hold.
            JSONObject step = new JSONObject().put("id", id).put("ms", ms == null ? JSONObject.NULL : ms).put("result", result);
            if (lines != null) {
                step.put("lines", lines.intValue());
            }
            if (error != null) {
                step.put("error", StringUtils.truncate(200, error));
            }
            String summary = DeviceInfoReport.resultLabel(activity, step);
            activity.addLine(pref + ": " + summary);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends a text line with 4 dp padding above and below to the steps card, and returns it so
     * the caller can keep it or remove it later.
     */
    public final TextView addLine(String str) {
        ThemedViewFactory themedViewFactory = this.ui;
        if (themedViewFactory == null) {
            ObjectUtils.throwUninitialized("k");
        }
        TextView label = ThemedViewFactory.createLabel(themedViewFactory, str, 18.0f, 0, 12);
        int top = themedViewFactory.dp(4.0f);
        label.setPadding(0, top, 0, themedViewFactory.dp(4.0f));
        LinearLayout linearLayout = this.stepsLayout;
        if (linearLayout == null) {
            ObjectUtils.throwUninitialized("steps");
        }
        linearLayout.addView(label);
        return label;
    }

    /**
     * Returns the first entry in spot.allPlates, in iteration order, that is unused, whose primary
     * model kind is not DICTIONARY and whose text has at least 4 characters, and adds it to
     * usedCandidates. It returns null, and records nothing, when no entry qualifies.
     */
    public final Entry pickCandidate(OcrSessionController spot) {
        Iterator iterator = spot.allPlates.iterator();
        Entry found = null;
        while (iterator.hasNext()) {
            Entry candidate = (Entry) iterator.next();
            // A three-character text such as "abc" fails the length test and is skipped.
            if (!this.usedCandidates.contains(candidate) && candidate.modelKinds.get("primary") != ModelKind.DICTIONARY
                    && candidate.text.length() >= 4) {
                found = candidate;
                break;
            }
        }
        if (found != null) {
            this.usedCandidates.add(found);
            return found;
        }
        return null;
    }

    /**
     * Rebuilds the report area from report and reportText. It makes a card with the readable
     * summary and a hidden indented JSON block behind a toggle button, then adds a status line, a
     * send button and a share button. removeAllViews runs first, so repeated calls replace the
     * views instead of stacking them.
     */
    public final void showReport() {
        try {
            LinearLayout linearLayout = this.afterLayout;
            if (linearLayout == null) {
                ObjectUtils.throwUninitialized("after");
            }
            linearLayout.removeAllViews();
            ThemedViewFactory ui = this.ui;
            if (ui == null) {
                ObjectUtils.throwUninitialized("k");
            }
            ViewGroup createCard = ui.createCard();
            String reportTitle = UiLanguageHelper.pickByUiLanguage(this, "Отчёт", "Report");
            createCard.addView(ui.createText(reportTitle, 21.0f, ui.textPrimary, true));
            TextView summary = ThemedViewFactory.createLabel(ui, StringUtils.strip(this.reportText).toString(), 17.0f, 0, 12);
            summary.setPadding(0, ui.dp(8.0f), 0, 0);
            summary.setTextIsSelectable(true);
            createCard.addView(summary);
            JSONObject jSONObject = this.report;
            String json;
            if (jSONObject != null) {
                // toString(2) indents each level by two spaces.
                json = jSONObject.toString(2);
            } else {
                json = null;
            }
            TextView detail = ThemedViewFactory.createLabel(ui, json == null ? "" : json, 15.0f, 0, 12);
            detail.setTypeface(Typeface.MONOSPACE);
            detail.setTextIsSelectable(true);
            detail.setPadding(0, ui.dp(10.0f), 0, 0);
            detail.setVisibility(8);
            // The listener gets the holder before the button exists; the button is stored in the
            // holder right after it is created, so the listener can reach its own button.
            ButtonHolder buttonHolder = new ButtonHolder();
            TextView showButton = ui.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "Показать, как отправляется", "Show what is sent"), null, new ReportButtonListener(detail, buttonHolder, this));
            buttonHolder.button = showButton;
            LinearLayout.LayoutParams showParams = new LinearLayout.LayoutParams(-1, -2);
            showParams.topMargin = ui.dp(12.0f);
            createCard.addView(showButton, showParams);
            createCard.addView(detail);
            LinearLayout linearLayout2 = this.afterLayout;
            if (linearLayout2 == null) {
                ObjectUtils.throwUninitialized("after");
            }
            ui.addWithBottomGap(linearLayout2, createCard);
            // The status line starts hidden and sits above the send button, which gets its
            // listener through the holder in the same way.
            TextView status = ThemedViewFactory.createLabel(ui, "", 19.0f, 0, 4);
            status.setVisibility(8);
            int left = ui.dp(4.0f);
            int top = ui.dp(4.0f);
            int right = ui.dp(4.0f);
            status.setPadding(left, top, right, ui.dp(10.0f));
            ButtonHolder holder = new ButtonHolder();
            holder.button = ui.createButton(UiLanguageHelper.pickByUiLanguage(this, "Отправить отчёт разработчику", "Send the report to the developer"), new ReportButtonListener(holder, status, this));
            LinearLayout linearLayout3 = this.afterLayout;
            if (linearLayout3 == null) {
                ObjectUtils.throwUninitialized("after");
            }
            linearLayout3.addView(status);
            LinearLayout linearLayout4 = this.afterLayout;
            if (linearLayout4 == null) {
                ObjectUtils.throwUninitialized("after");
            }
            Object sendButton = holder.button;
            if (sendButton == null) {
                ObjectUtils.throwUninitialized("sendButton");
            }
            TextView sendView = (TextView) sendButton;
            LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(-1, -2);
            sendParams.bottomMargin = ui.dp(12.0f);
            linearLayout4.addView(sendView, sendParams);
            LinearLayout linearLayout5 = this.afterLayout;
            if (linearLayout5 == null) {
                ObjectUtils.throwUninitialized("after");
            }
            // SpeedTestTask with code 2 handles the share tap.
            linearLayout5.addView(ui.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "Поделиться", "Share"), null, new SpeedTestTask(this, (byte) 2)));
            LinearLayout linearLayout6 = this.afterLayout;
            if (linearLayout6 == null) {
                ObjectUtils.throwUninitialized("after");
            }
            // The area becomes visible only after all of its views are in place.
            linearLayout6.setVisibility(0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cleans up in an order that keeps callbacks from running on a dead screen. Pending time
     * limits are removed first, then the session's callback is detached before reset and release,
     * and last every non-null, still-open hardware buffer is closed.
     */
    @Override
    public final void onDestroy() {
        this.mainHandler.removeCallbacksAndMessages(null);
        OcrSessionController ocrSessionController = this.session;
        if (ocrSessionController != null) {
            ocrSessionController.hintSource = null;
            ocrSessionController.reset();
            ocrSessionController.release();
        }
        this.session = null;
        // firstBuffer and secondBuffer come first, then extraBuffers; null entries and closed
        // buffers are skipped, so close runs at most once per buffer.
        List buffers = CollectionUtils.plus(ArrayUtils.asList(new HardwareBuffer[]{this.firstBuffer, this.secondBuffer}), this.extraBuffers);
        for (Object item : buffers) {
            if (item != null) {
                HardwareBuffer buffer = (HardwareBuffer) item;
                if (!buffer.isClosed()) {
                    buffer.close();
                }
            }
        }
        super.onDestroy();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

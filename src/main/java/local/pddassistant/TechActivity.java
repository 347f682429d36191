/*
 * Builds one scrollable technical-details screen in onCreate: a header with a back button, then
 * cards for glossary protection, remembered translations, frequent lines, model settings and the
 * log. Every visible string is picked by UI language through pickByUiLanguage, and each button
 * hands its work to an action object tagged with a byte code. The remembered-translations summary
 * is filled in later. showModelInfo queries the refine database and sends its text to the label
 * through mainHandler, so the query can run off the main thread. The log status line is written in
 * onCreate and again on every onResume.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.File;
import java.util.Date;
import java.util.Map;

import unnamed.AsyncActionTask;
import unnamed.Closeables2;
import unnamed.ConfigLoader;
import unnamed.ContentLayout;
import unnamed.Diagnostics;
import unnamed.DispatchFunction;
import unnamed.EmptyMapHolder;
import unnamed.FailureResult2;
import unnamed.FrozenMaps;
import unnamed.GlossaryLoader;
import unnamed.GlossaryPackage;
import unnamed.HitCount;
import unnamed.LabelRefreshTask;
import unnamed.RefineDictionary;
import unnamed.SizedMapBuilder;
import unnamed.SwitchTask;
import unnamed.TechActivityAction;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;

/**
 * "Технические сведения": защита словаря, запомненные переводы,
 * частые строки, модели и журнал.
 */
public final class TechActivity extends Activity {
    public static final int DEFAULT_STATE = 0;
    public static final int defaultMode = DEFAULT_STATE, mode = DEFAULT_STATE;
    /**
     * Bound to the main looper, so work posted here touches views on the UI thread even when the
     * poster is a background thread, as in showModelInfo.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as a field so updateLogStatus can rewrite this caption after onCreate has built the
     * page.
     */
    public TextView logView;

    /**
     * Sections are added to root in the order they appear on screen. Only the
     * remembered-translations label and the log line change after this method returns.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(UiLanguageHelper.pickByUiLanguage(this,
                "Технические сведения",
                "Technical details"));
        ActionBar bar = getActionBar();
        // The system action bar is hidden; the custom header built below, with its own back button
        // and title, takes its place.
        if (bar != null) bar.hide();
        ThemedViewFactory ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        ContentLayout root = ui.createBoundedContainer();

        LinearLayout header = ui.createHorizontalLayout();
        header.setPadding(0, ui.dp(8), 0, ui.dp(6));
        View back = ui.createIconButton(R.drawable.ic_back,
                new TechActivityAction(this, (byte) 0),
                UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back"));
        ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
        header.addView(back);
        TextView title = ui.createText(UiLanguageHelper.pickByUiLanguage(this,
                "Технические сведения", "Technical details"), 30, ui.textPrimary, true);
        title.setPadding(ui.dp(14), 0, 0, 0);
        header.addView(title);
        root.addView(header);

        root.addView(ui.createSectionTitle(
                UiLanguageHelper.pickByUiLanguage(this, "Защита словаря", "Glossary protection")));
        ViewGroup guardCard = ui.createCard();
        // Status and source are read once here, so the card does not change until the activity is
        // recreated.
        String status = Guard.getStatus(this);
        String guardSource = Guard.readSource(this);
        GlossaryPackage active = GlossaryLoader.loadStoredUpdate(this);
        String summary;
        // The three cases are checked in order. A stored update always wins. Otherwise the
        // glossary counts as protected when the source is "guard", or when the source is "—" and
        // the probe reports "ok". For example, source "—" with status "fail" falls through to
        // plain with no suffix.
        if (active != null) {
            summary = String.format(
                    UiLanguageHelper.pickByUiLanguage(this,
                            "Словарь: обновление %d, защищённый",
                            "Glossary: update %d, protected"),
                    active.version);
        } else if (guardSource.equals("guard") || (guardSource.equals("—") && status.equals("ok"))) {
            summary = UiLanguageHelper.pickByUiLanguage(this, "Словарь: защищённый", "Glossary: protected");
        } else {
            summary = UiLanguageHelper.pickByUiLanguage(this, "Словарь: открытый", "Glossary: plain")
                    + (guardSource.equals("—") ? "" : " — " + guardSource);
        }
        guardCard.addView(ThemedViewFactory.createLabel(ui, summary, 19, 0, 12));
        TextView probe = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Проба библиотеки: ", "Library probe: ") + status);
        probe.setPadding(0, ui.dp(6), 0, 0);
        guardCard.addView(probe);

        String nativeInfo = Guard.nativeInfo(this);
        // This extra caption is added only when nativeInfo returns text; a null result adds no
        // row.
        if (nativeInfo != null) {
            TextView info = ui.createCaption(nativeInfo);
            info.setPadding(0, ui.dp(6), 0, 0);
            guardCard.addView(info);
        }

        // A timestamp of zero or below means no settings have been loaded and shows "none". A
        // positive value is read as epoch milliseconds by Date and printed in the device's short
        // date format.
        long configTime = ConfigLoader.loadConfig(this).timestamp;
        TextView configInfo = ui.createCaption(configTime > 0
                ? String.format(UiLanguageHelper.pickByUiLanguage(this,
                        "Удалённые настройки: от %s",
                        "Remote settings: from %s"),
                        DateFormat.getDateFormat(this).format(new Date(configTime)))
                : UiLanguageHelper.pickByUiLanguage(this,
                        "Удалённые настройки: нет",
                        "Remote settings: none"));
        configInfo.setPadding(0, ui.dp(6), 0, 0);
        guardCard.addView(configInfo);
        root.addView(guardCard);

        // Запомненные переводы: сводка, пояснение, очистка и выгрузка в файл.
        root.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "Запомненные переводы", "Remembered translations")));
        ViewGroup refineCard = ui.createCard();
        // The label starts empty; refineInfo gets its text later from the refresh thread started
        // at the end of onCreate, and the clear button is also handed this label.
        TextView refineInfo = ThemedViewFactory.createLabel(ui, "", 19, 0, 12);
        refineCard.addView(refineInfo);
        TextView refineHint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Перевод моделью запоминается: та же надпись на другом экране "
                        + "переводится сразу. Надписи, которые часто встречаются, расширенная "
                        + "модель переводит заново, пока телефон заряжается с погашенным экраном.",
                "Model translations are remembered: the same label on another screen is "
                        + "translated at once. Labels that come up often are translated again "
                        + "by the extended model while the phone is charging with the screen off."));
        refineHint.setPadding(0, ui.dp(6), 0, 0);
        refineCard.addView(refineHint);
        TextView refineClear = ui.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Очистить запомненные переводы", "Clear remembered translations"),
                null, new SwitchTask(this, refineInfo, (byte) 7));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the card's width. The
        // 12dp top margin separates it from the caption above.
        LinearLayout.LayoutParams clearParams = new LinearLayout.LayoutParams(-1, -2);
        clearParams.topMargin = ui.dp(12);
        refineCard.addView(refineClear, clearParams);
        TextView refineShare = ui.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Поделиться файлом с переводами", "Share a file with translations"),
                null, new TechActivityAction(this, (byte) 1));
        LinearLayout.LayoutParams shareParams = new LinearLayout.LayoutParams(-1, -2);
        shareParams.topMargin = ui.dp(12);
        refineCard.addView(refineShare, shareParams);
        TextView refineShareHint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Файл со всеми запомненными строками и их переводами откроется в окне "
                        + "«Поделиться». Сам файл никуда не отправляется.",
                "A file with all remembered lines and their translations opens in the "
                        + "Share window. The file is not sent anywhere by itself."));
        refineShareHint.setPadding(0, ui.dp(6), 0, 0);
        refineCard.addView(refineShareHint);
        ui.addWithBottomGap(root, refineCard);

        root.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                "Частые строки", "Frequent lines")));
        ViewGroup hitsCard = ui.createCard();
        hitsCard.addView(ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Надписи, которые встретились хотя бы дважды (цены вырезаны), — те же, "
                        + "что в «Передать список строк». Файл: надпись, сколько раз "
                        + "встретилась, и перевод — для разбора на компьютере.",
                "Labels that came up at least twice (prices cut out) — the same as "
                        + "in Share phrase list. The file has the label, how many "
                        + "times it came up, and the translation — for review on a computer.")));
        TextView hitsShare = ui.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Поделиться частыми строками", "Share frequent lines"),
                null, new TechActivityAction(this, (byte) 2));
        LinearLayout.LayoutParams hitsShareParams = new LinearLayout.LayoutParams(-1, -2);
        hitsShareParams.topMargin = ui.dp(12);
        hitsCard.addView(hitsShare, hitsShareParams);
        ui.addWithBottomGap(root, hitsCard);

        root.addView(ui.createSectionTitle(
                UiLanguageHelper.pickByUiLanguage(this, "Модели", "Models")));
        ViewGroup modelsCard = ui.createCard();
        modelsCard.addView(ui.createSwitchRow(
                UiLanguageHelper.pickByUiLanguage(this,
                        "Всегда показывать способы получить модели",
                        "Always show the ways to get the models"),
                new File(getFilesDir(), "debug_show_get").exists(),
                new DispatchFunction(this, (byte) 12)));
        TextView showGetHint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Для проверки: на экране «Получить и передать модели» "
                        + "видны «Получить модели без интернета» и «Скачать из интернета», "
                        + "даже если все модели уже есть.",
                "For testing: the \u201cGet and pass on the models\u201d screen "
                        + "shows \u201cGet the models without internet\u201d and "
                        + "\u201cDownload from the internet\u201d even when all the models are installed."));
        showGetHint.setPadding(0, ui.dp(6), 0, 0);
        modelsCard.addView(showGetHint);
        ui.addWithBottomGap(root, modelsCard);

        root.addView(ui.createSectionTitle(
                UiLanguageHelper.pickByUiLanguage(this, "Журнал", "Log")));
        ViewGroup logCard = ui.createCard();
        // This caption is created empty; updateLogStatus fills it right after it is attached.
        logView = ui.createCaption("");
        logCard.addView(logView);
        updateLogStatus();
        TextView logSend = ui.createButton(UiLanguageHelper.pickByUiLanguage(this,
                "Отправить журнал разработчику", "Send the log to the developer"),
                new TechActivityAction(this, (byte) 3));
        LinearLayout.LayoutParams sendParams = new LinearLayout.LayoutParams(-1, -2);
        sendParams.topMargin = ui.dp(12);
        logCard.addView(logSend, sendParams);
        ui.addWithBottomGap(root, logCard);

        // root goes inside a ScrollView so the whole page scrolls when the cards are taller than
        // the screen; the scroll bar is hidden.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        scroll.setVerticalScrollBarEnabled(false);
        setContentView(scroll);
        // Started only after setContentView, so refineInfo is already part of the shown hierarchy.
        // The thread keeps the work off the UI thread.
        new Thread(new LabelRefreshTask(this, refineInfo, (byte) 1)).start();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The log can be switched on or off on another screen, so the text is recomputed each time
        // this activity comes back to the front.
        updateLogStatus();
    }

    public final void updateLogStatus() {
        // Guards against a call made before onCreate has assigned logView.
        if (logView != null) {
            logView.setText(Diagnostics.isDiagEnabled(this)
                    ? UiLanguageHelper.pickByUiLanguage(this, "Журнал ведётся.", "The log is on.")
                    : UiLanguageHelper.pickByUiLanguage(this,
                            "Журнал выключен — включите его на следующем экране.",
                            "The log is off — turn it on on the next screen."));
        }
    }

    // Сводка по моделям из базы запомненных переводов; при любой ошибке — пустая.
    public final void showModelInfo(TextView target) {
        // The empty map is the fallback: it stays in place when the database cannot be opened or
        // the query fails, so the summary is still formatted.
        Map snapshot = EmptyMapHolder.EMPTY;
        Object outcome;
        try {
            SQLiteDatabase database = RefineDictionary.typeTwo.openDatabase(this);
            if (database == null) {
                outcome = snapshot;
            } else {
                // One row per model: COUNT(*) gives the number of stored translations and
                // SUM(hits) their total hits. For example, two "base" rows with hits 3 and 5
                // produce base mapped to HitCount(8, 2), with hits first and rows second.
                Cursor cursor = database.rawQuery("SELECT model, COUNT(*), SUM(hits) FROM t GROUP BY model", null);
                try {
                    SizedMapBuilder counts = new SizedMapBuilder(8);
                    while (cursor.moveToNext()) {
                        String model = cursor.getString(0);
                        int rows = cursor.getInt(1);
                        long hits = cursor.getLong(2);
                        counts.put(model, new HitCount(hits, rows));
                    }
                    outcome = FrozenMaps.build(counts);
                } catch (Throwable e) {
                    // The cursor is closed before the error is rethrown; the outer catch then
                    // turns it into a FailureResult2.
                    Closeables2.closeWithSuppressed(cursor, e);
                    throw e;
                }
                // On the success path the cursor is closed only after the map has been built from
                // it.
                cursor.close();
            }
        } catch (Throwable e) {
            // Any Throwable, including one from openDatabase, is captured here and not propagated,
            // so the method always posts a text.
            outcome = new FailureResult2(e);
        }
        // Only a successful outcome replaces the empty snapshot. A failure leaves the empty map,
        // and both models are formatted from no data.
        if (!(outcome instanceof FailureResult2)) {
            snapshot = (Map) outcome;
        }
        // The keys "base" and "enhanced" select each model's entry in the snapshot. The two
        // formatted lines are joined by a newline.
        String text = RefineDictionary.formatStats(snapshot, this, "base",
                "Базовая модель", "Base model") + "\n"
                + RefineDictionary.formatStats(snapshot, this, "enhanced",
                "Расширенная модель", "Extended model");
        // The text goes to target on the main thread through mainHandler, because this method may
        // run on the background thread.
        mainHandler.post(new AsyncActionTask(this, target, text, (byte) 8));
    }
}

/*
 * Builds the diagnostic log screen in code. The screen has a title row with a back button and a
 * card with two switches: one for logging and one for recording on-screen text. Further cards hold
 * an optional message with a send-log button, and share and clear actions. A selectable monospace
 * area for log text sits at the bottom, and everything is inside one scroll view. Behaviour lives
 * in small listener objects that receive this activity plus a byte code. onCreate assigns the view
 * fields, then starts ResumeTask on a background thread once the whole layout is set.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.File;

import unnamed.ContentLayout;
import unnamed.Diagnostics;
import unnamed.DiagMenuAction;
import unnamed.DispatchFunction;
import unnamed.FileUtils;
import unnamed.LogToggleListener;
import unnamed.ReasonAction;
import unnamed.Regex;
import unnamed.ResumeTask;
import unnamed.StringUtils;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;

/** Диагностический журнал на отдельном экране. */
public final class DiagActivity extends Activity {
  public static final int DEFAULT_FLAG = 0, instanceCount = 0;

  /**
   * These public view fields stay null until onCreate assigns them; logTextView and logStatusView
   * both start with empty text.
   */
  public TextView logTextView;
  public TextView shareButton;
  public TextView clearButton;
  public TextView logStatusView;
  public ThemedViewFactory viewFactory;
  /**
   * Bound to the main looper, so anything posted here runs on the UI thread, the only thread
   * allowed to touch the views above.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(UiLanguageHelper.pickByUiLanguage(
            this,
            "Журнал",
            "Log"));
    ActionBar actionBar = getActionBar();
    if (actionBar != null) actionBar.hide();

    viewFactory = new ThemedViewFactory(this);
    viewFactory.applySystemBars(this);
    // k is only a shorter alias for viewFactory; both refer to the same factory.
    ThemedViewFactory k = viewFactory;

    ContentLayout box = k.createBoundedContainer();

    LinearLayout titleRow = k.createHorizontalLayout();
    titleRow.setPadding(0, k.dp(8), 0, k.dp(10));
    // The back button uses DiagMenuAction with code 0; the share and clear buttons below use codes
    // 1 and 2 of the same class.
    View back = k.createIconButton(R.drawable.ic_back,
            new DiagMenuAction(this, (byte) 0),
            UiLanguageHelper.pickByUiLanguage(
                    this,
                    "Назад",
                    "Back"));
    ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
    titleRow.addView(back);
    TextView title = k.createText(
            UiLanguageHelper.pickByUiLanguage(
                    this,
                    "Журнал",
                    "Log"),
            30,
            k.textPrimary,
            true);
    title.setPadding(k.dp(14), 0, 0, 0);
    titleRow.addView(title);
    box.addView(titleRow);

    ViewGroup toggleCard = k.createCard();
    // «Записывать текст с экрана» доступен только при включённом журнале;
    // сама настройка хранится в файле prefs/diag_screen_text.
    String screenText;
    try {
      // mkdirs runs first so the prefs directory exists before the read; any Throwable from
      // reading or trimming leaves screenText null.
      File prefsDir = new File(getFilesDir(), "prefs");
      prefsDir.mkdirs();
      screenText = StringUtils.trim(FileUtils.readText(new File(prefsDir, "diag_screen_text"))).toString();
    } catch (Throwable e) {
      screenText = null;
    }
    // Only the exact value "1" after trimming starts this switch on; null from a failed read or
    // any other text, for example "0", starts it off.
    View recordItem = k.createSwitchRow(
            UiLanguageHelper.pickByUiLanguage(
                    this,
                    "Записывать текст с экрана",
                    "Record on-screen text"),
            "1".equals(screenText),
            new DispatchFunction(this, (byte) 3));
    // The log switch's listener is handed recordItem, the row that depends on it, which is why
    // recordItem is built first but added to the card afterwards, below the log switch.
    toggleCard.addView(k.createSwitchRow(
            UiLanguageHelper.pickByUiLanguage(
                    this,
                    "Вести журнал",
                    "Keep a log"),
            Diagnostics.isDiagEnabled(this),
            new LogToggleListener(this, recordItem, (byte) 1)));
    // With logging off, the screen-text row starts disabled at alpha 0.5; with logging on, it
    // starts enabled at alpha 1.
    recordItem.setEnabled(Diagnostics.isDiagEnabled(this));
    recordItem.setAlpha(recordItem.isEnabled() ? 1f : 0.5f);
    toggleCard.addView(recordItem);
    TextView toggleHint = k.createCaption(UiLanguageHelper.pickByUiLanguage(
            this,
            "Журнал хранится только на этом телефоне: время, скорость работы и ошибки. " +
                    "Включайте его, если что-то работает не так, — потом отправьте разработчику. " +
                    "«Текст с экрана» добавляет в журнал надписи и их перевод: так проще понять ошибку перевода. " +
                    "Уже записанное остаётся до очистки журнала.",
            "The log stays on this phone only: times, performance and errors. " +
                    "Turn it on if something doesn't work right, then send it to the developer. " +
                    "\"On-screen text\" adds labels and their translations to the log, which helps understand a translation error. " +
                    "What's already logged stays until you clear the log."));
    toggleHint.setPadding(0, k.dp(10), 0, 0);
    toggleCard.addView(toggleHint);
    k.addWithBottomGap(box, toggleCard);

    ViewGroup reportCard = k.createCard();
    reportCard.addView(ThemedViewFactory.createLabel(k, UiLanguageHelper.pickByUiLanguage(
            this,
            "Что случилось (необязательно)",
            "What happened (optional)"), 19, 0, 4));
    EditText messageField = new EditText(this);
    messageField.setTextSize(16);
    messageField.setTextColor(k.textPrimary);
    // Многострочный текст с заглавной буквой в начале предложений.
    messageField.setInputType(android.text.InputType.TYPE_CLASS_TEXT
            | android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    messageField.setMinLines(2);
    // LengthFilter caps the message at 2000 characters; longer typed or pasted input is cut to
    // that length.
    messageField.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(2000)});
    reportCard.addView(messageField);
    TextView logStatus = ThemedViewFactory.createLabel(k, "", 19, 0, 4);
    // GONE makes the status label take no space until something makes it visible; it stays
    // reachable through logStatusView.
    logStatus.setVisibility(View.GONE);
    logStatus.setPadding(0, k.dp(10), 0, k.dp(4));
    this.logStatusView = logStatus;
    // The holder exists before the button because the button's own ReasonAction needs a way to
    // reach it: the action receives trackerHolder while pattern is still unset, and pattern gets
    // the button as soon as createButton returns.
    final Regex trackerHolder = new Regex();
    trackerHolder.pattern = k.createButton(UiLanguageHelper.pickByUiLanguage(
            this,
            "Отправить журнал разработчику",
            "Send the log to the developer"), new ReasonAction(trackerHolder, this, messageField, (byte) 0));
    reportCard.addView(logStatus);
    // pattern is read back and cast to TextView so it can be added with its own full-width layout
    // params and a 12 dp top margin.
    android.widget.TextView sendLogButton = (android.widget.TextView) trackerHolder.pattern;
    android.widget.LinearLayout.LayoutParams sendLogLp = new android.widget.LinearLayout.LayoutParams(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    sendLogLp.topMargin = k.dp(12);
    reportCard.addView(sendLogButton, sendLogLp);
    TextView reportHint = k.createCaption(UiLanguageHelper.pickByUiLanguage(
            this,
            "Журнал уходит на сервер Hanzap только по этой кнопке. Адрес вашего устройства (IP) не сохраняется.",
            "The log goes to the Hanzap server only when you tap this button. Your device's IP address is not stored."));
    reportHint.setPadding(0, k.dp(10), 0, 0);
    reportCard.addView(reportHint);
    k.addWithBottomGap(box, reportCard);

    ViewGroup actionsCard = k.createCard();
    shareButton = k.createTextButton(UiLanguageHelper.pickByUiLanguage(
            this,
            "Поделиться журналом",
            "Share the log"), null, new DiagMenuAction(this, (byte) 1));
    actionsCard.addView(shareButton);
    // Both action buttons are kept in fields; clear sits 10 dp below share.
    clearButton = k.createTextButton(UiLanguageHelper.pickByUiLanguage(
            this,
            "Очистить журнал",
            "Clear the log"), null, new DiagMenuAction(this, (byte) 2));
    LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    clearLp.topMargin = k.dp(10);
    actionsCard.addView(clearButton, clearLp);
    k.addWithBottomGap(box, actionsCard);

    ViewGroup logCard = k.createCard();
    // Monospace and selectable so the log can be copied by hand; the card starts empty.
    TextView logText = ThemedViewFactory.createLabel(k, "", 16, 0, 12);
    logText.setTypeface(Typeface.MONOSPACE);
    logText.setTextIsSelectable(true);
    this.logTextView = logText;
    logCard.addView(logText);
    k.addWithBottomGap(box, logCard);

    // Весь экран прокручивается одной ScrollView без индикатора.
    ScrollView scroll = new ScrollView(this);
    scroll.addView(box);
    scroll.setVerticalScrollBarEnabled(false);
    setContentView(scroll);
    // ResumeTask with code 2 starts on a new thread only after setContentView, so every field
    // above is already assigned when it runs.
    new Thread(new ResumeTask(this, (byte) 2)).start();
  }
}

/*
 * Drives the app's home screen. It builds a scrollable column of cards entirely in code and keeps
 * their text and visibility in step with the accessibility service, the screen-sharing service,
 * remote config, model downloads and a speed-test schedule. onCreate restores a recent
 * translation, starts background setup and ends in buildUi. buildUi creates every view, keeps the
 * changing ones in fields and calls refreshServiceState, which calls refreshCastState; both
 * refresh methods need those fields filled first. onResume either rebuilds the screen, when
 * language, button-icon setting or night mode differ from the last build, or only refreshes it.
 * Screen sharing runs startCapture, an optional notification-permission request, the system
 * capture prompt and onActivityResult, which starts CastService and later opens the app kept in
 * pendingPackage.
 */
package local.pddassistant;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.GradientDrawable;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.hanzap.app.R;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.ArrayUtils;
import unnamed.AgreeClickListener;
import unnamed.CollectionSizes;
import unnamed.ModelPreloadTask;
import unnamed.LongParser;
import unnamed.ButtonClickListener;
import unnamed.RoundOutlineProvider;
import unnamed.Pair;
import unnamed.SwitchTask2;
import unnamed.SchemaBuilder;
import unnamed.ButtonIconSettings;
import unnamed.DownloadState;
import unnamed.UploadMode;
import unnamed.SdkInitializer;
import unnamed.InstallSourceHelper;
import unnamed.LowMemoryWarning;
import unnamed.EmptyList;
import unnamed.ContentLayout;
import unnamed.IntHolder;
import unnamed.CacheVersionService;
import unnamed.LanguagePicker;
import unnamed.ClickCounter;
import unnamed.CacheRow;
import unnamed.Regex;
import unnamed.ThemedViewFactory;
import unnamed.ApkSplitEntry;
import unnamed.CaptureManager;
import unnamed.DownloadFiles;
import unnamed.Store;
import unnamed.BooleanProvider;
import unnamed.SpeedTestPrefs;
import unnamed.UiLanguageHelper;
import unnamed.ObjectUtils;
import unnamed.AnalyticsTracker;
import unnamed.PrefsStore;
import unnamed.DelayedLaunch;
import unnamed.StringSplitter;
import unnamed.ActionRunnable;
import unnamed.DraftStore;
import unnamed.AppClickListener;
import unnamed.ConfigSnapshot;
import unnamed.StartupTask;
import unnamed.FailureResult2;
import unnamed.FileUtils;
import unnamed.LanguageChangeListener2;
import unnamed.ConfigLoader;

public final class MainActivity extends Activity {
    // Apps offered as shortcuts when they are installed.
    public static final List targetApps = ArrayUtils.asList(new String[]{"com.xunmeng.pinduoduo", "com.taobao.taobao", "com.jingdong.app.mall", "com.tmall.wireless", "com.taobao.idlefish", "com.alibaba.wireless", "com.achievo.vipshop", "com.shizhuang.duapp", "com.suning.mobile.ebuy", "com.alibaba.aliexpresshd", "com.tencent.mm", "com.eg.android.AlipayGphone", "com.tencent.mobileqq", "com.sankuai.meituan", "com.sankuai.meituan.takeoutnew", "me.ele", "com.dianping.v1", "com.lucky.luckyclient", "com.sdu.didi.psnger", "com.MobileTicket", "ctrip.android.view", "com.autonavi.minimap", "com.baidu.BaiduMap", "com.ss.android.ugc.aweme", "com.smile.gifmaker", "com.xingin.xhs", "com.sina.weibo", "tv.danmaku.bili"});
    /**
     * Bound to the main looper, so every task posted on it (StartupTask, DelayedLaunch) runs on
     * the UI thread and may touch the views held in the fields below.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long startedAt;
    /**
     * Replaced on every buildUi, so its colors always match the theme the current views were built
     * with; onResume compares its isDark with the live night mode to decide whether a rebuild is
     * needed.
     */
    public ThemedViewFactory kit;
    /**
     * This and the other view fields are assigned only in buildUi and replaced on each rebuild;
     * refreshServiceState and refreshCastState write straight into them, so neither may run before
     * the first buildUi.
     */
    public TextView serviceState;
    public TextView serviceButton;
    /**
     * Always assigned by buildUi, yet refreshServiceState still checks it for null before use.
     */
    public TextView greyHelp;
    public TextView serviceOffButton;
    public Switch bubbleSwitch;
    public TextView castState;
    public TextView castStop;
    public TextView castStart;
    /**
     * Set by refreshServiceState; true only when the service appears in the AccessibilityManager's
     * running list, not merely in the system setting.
     */
    public boolean serviceEnabled;
    /**
     * Holds the overlay hint and link on the sharing card; refreshCastState hides it once the app
     * may draw over other apps.
     */
    public LinearLayout overlayBox;
    /**
     * Emptied and refilled by every refreshCastState with the update prompt and notice, then
     * hidden when nothing was added.
     */
    public LinearLayout trialCard;
    public LinearLayout modelsCard;
    public TextView modelsTitle;
    public TextView modelsText;
    public TextView modelsSlow;
    public LinearLayout slowCard;
    public LinearLayout speedCard;
    public TextView speedTitle;
    public TextView speedText;
    public TextView speedButton;
    /**
     * Set by onUserLeaveHint and cleared by the next onResume, which counts the return as one more
     * launch.
     */
    public boolean leftApp;
    /**
     * Package to open once screen sharing has started; onActivityResult reads it, clears it and
     * hands it to DelayedLaunch. A null value reaches launchApp, which then does nothing.
     */
    public String pendingPackage;
    /**
     * Tells onRequestPermissionsResult that the notification request came from startCapture, so it
     * should continue to the capture prompt.
     */
    public boolean notificationAsked;
    /**
     * Snapshot taken at the start of buildUi; onResume rebuilds the screen when the current UI
     * language no longer equals it.
     */
    public String lastLanguage = "";
    /**
     * Despite its name, holds the ButtonIconSettings.getButtonIcon value from the last build; a
     * change to it also triggers a full rebuild in onResume.
     */
    public String lastRegion = "";
    /**
     * Package names of the installed apps from targetApps, refreshed by each buildUi and handed to
     * ModelPreloadTask on every resume.
     */
    public List installedTargets = EmptyList.INSTANCE;
    public final SwitchTask2 callbackHelper = new SwitchTask2(this, (byte) 6);

    /**
     * Rebuilds the whole content view from scratch and replaces any earlier tree through
     * setContentView. Cards are added top to bottom: header, caption, language picker, trial,
     * models, slow-phone, speed test, on-screen button, installed apps, photos, sharing,
     * share-sheet, how-to and navigation. Cards whose content depends on state start empty or
     * visible and are set by refreshServiceState at the end, so the first frame already shows
     * correct state.
     */
    public final void buildUi() {
        // Both snapshots are taken before any view is built, so onResume compares against exactly
        // the values this build used.
        this.lastLanguage = UiLanguageHelper.getUiLanguage(this);
        this.lastRegion = ButtonIconSettings.getButtonIcon(this);
        setTitle("Hanzap");
        // A fresh factory reads the current theme; keeping it in kit lets the refresh methods and
        // onResume use the same palette and dark flag.
        ThemedViewFactory themedViewFactory = new ThemedViewFactory(this);
        this.kit = themedViewFactory;
        themedViewFactory.applySystemBars(this);
        ThemedViewFactory kit3 = this.kit;
        int i = kit3.textPrimary;
        boolean z = kit3.isDark;
        // Every card goes into this container, which is wrapped in a ScrollView at the end of the
        // method.
        ContentLayout createBoundedContainer = kit3.createBoundedContainer();
        IntHolder intHolder = new IntHolder();
        ClickCounter clickCounter = new ClickCounter();
        // One listener with one IntHolder and ClickCounter is attached to both the logo and the
        // brand label, so taps on either feed the same counter.
        ButtonClickListener buttonClickListener = new ButtonClickListener(intHolder, clickCounter, this);
        LinearLayout topBar = kit3.createHorizontalLayout();
        topBar.setPadding(kit3.dp(6.0f), kit3.dp(8.0f), 0, kit3.dp(2.0f));
        ImageView imageView = new ImageView(topBar.getContext());
        imageView.setImageDrawable(imageView.getContext().getDrawable(R.mipmap.ic_launcher));
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO: the logo stays clickable but screen readers skip
        // it.
        imageView.setImportantForAccessibility(2);
        // Clipping to the outline from RoundOutlineProvider is what gives the launcher icon its
        // rounded shape; without setClipToOutline the provider would only shape the shadow.
        imageView.setClipToOutline(true);
        imageView.setOnClickListener(buttonClickListener);
        imageView.setOutlineProvider(new RoundOutlineProvider());
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(kit3.dp(48.0f), kit3.dp(48.0f));
        layoutParams.setMarginEnd(kit3.dp(10.0f));
        topBar.addView(imageView, layoutParams);
        TextView label = kit3.createBrandLabel(30.0f);
        label.setMaxLines(1);
        // Turns the label's pixel size back into sp by dividing by scaledDensity. For example, a
        // 30 sp label on a device with scaledDensity 3 is 90 px, and 90 / 3 gives 30.
        int textSize = (int) (label.getTextSize() / label.getResources().getDisplayMetrics().scaledDensity);
        // Auto-sizing runs from 14 sp up to the label's own size in 1 sp steps, unit 2 being sp.
        // The upper bound is raised to at least 15 so it always exceeds the minimum of 14, which
        // the platform requires; a 12 sp result becomes 15.
        label.setAutoSizeTextTypeUniformWithConfiguration(14, textSize < 15 ? 15 : textSize, 1, 2);
        // 16 is Gravity.CENTER_VERTICAL, lining the text up with the 48 dp logo and icon buttons.
        label.setGravity(16);
        label.setOnClickListener(buttonClickListener);
        // Zero width with weight 1 makes the label take whatever space the logo and the three icon
        // buttons leave, and auto-sizing then shrinks the text to fit that space.
        topBar.addView(label, new LinearLayout.LayoutParams(0, kit3.dp(48.0f), 1.0f));
        String pickByUiLanguage = UiLanguageHelper.pickByUiLanguage(this, "\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435", "About");
        // Each header icon gets its own ActionRunnable tag with this activity; the localized text
        // passed last is the button's label for the factory.
        topBar.addView(kit3.createIconButton(R.drawable.ic_info, new ActionRunnable(this, (byte) 2), pickByUiLanguage));
        String pickByUiLanguage2 = UiLanguageHelper.pickByUiLanguage(this, "\u0421\u043f\u0440\u0430\u0432\u043a\u0430", "Help");
        topBar.addView(kit3.createIconButton(R.drawable.ic_help, new ActionRunnable(this, (byte) 3), pickByUiLanguage2));
        String pickByUiLanguage3 = UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "Settings");
        topBar.addView(kit3.createIconButton(R.drawable.ic_settings, new ActionRunnable(this, (byte) 4), pickByUiLanguage3));
        createBoundedContainer.addView(topBar);
        TextView createCaption = kit3.createCaption(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u0435\u0440\u0435\u0432\u043e\u0434 \u043a\u0438\u0442\u0430\u0439\u0441\u043a\u043e\u0433\u043e \u0441 \u044d\u043a\u0440\u0430\u043d\u0430 \u0438 \u0441 \u0444\u043e\u0442\u043e", "Chinese translation for screens and photos"));
        createCaption.setPadding(kit3.dp(6.0f), 0, 0, kit3.dp(14.0f));
        createBoundedContainer.addView(createCaption);
        // Offers English and Russian with lastLanguage preselected; LanguageChangeListener2 with
        // tag 0 receives the choice. A changed UI language is picked up by onResume, which then
        // rebuilds.
        LanguagePicker createSegmentedControl = kit3.createSegmentedControl(ArrayUtils.asList(new Pair[]{new Pair("en", "English"), new Pair("ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439")}), this.lastLanguage, new LanguageChangeListener2(this, (byte) 0));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.bottomMargin = kit3.dp(18.0f);
        createBoundedContainer.addView(createSegmentedControl, layoutParams2);
        // Left empty here on purpose; refreshCastState fills it with the update prompt and notice
        // and hides it when empty.
        LinearLayout createCard = kit3.createCard();
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The fill color follows kit's dark flag, so a theme switch needs a rebuild to recolor the
        // card, which onResume performs.
        gradientDrawable.setColor(z ? -12181986 : -138015);
        gradientDrawable.setCornerRadius(kit3.dp(22.0f));
        createCard.setBackground(gradientDrawable);
        this.trialCard = createCard;
        kit3.addWithBottomGap(createBoundedContainer, createCard);
        // Title and body start empty; refreshCastState picks one of two text pairs depending on
        // DraftStore.
        this.modelsTitle = kit3.createText("", 21.0f, i, true);
        TextView createLabel = ThemedViewFactory.createLabel(kit3, "", 18.0f, 0, 12);
        createLabel.setPadding(0, kit3.dp(8.0f), 0, kit3.dp(14.0f));
        this.modelsText = createLabel;
        // The slow-phone line is inside the models card; refreshCastState shows it only while
        // DownloadFiles.modelsReady reports false.
        TextView createText2 = kit3.createText(SchemaBuilder.join(UiLanguageHelper.pickByUiLanguage(this, "\u042d\u0442\u043e\u0442 \u0442\u0435\u043b\u0435\u0444\u043e\u043d \u043c\u0435\u0434\u043b\u0435\u043d\u043d\u044b\u0439 \u0434\u043b\u044f \u043c\u043e\u0434\u0435\u043b\u0435\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430", "This phone is slow for the translation models"), ": ", UiLanguageHelper.pickByUiLanguage(this, "\u0443\u0442\u043e\u0447\u043d\u0435\u043d\u0438\u0435 \u0441\u0442\u0440\u043e\u043a\u0438 \u0437\u0430\u0439\u043c\u0451\u0442 \u0431\u043e\u043b\u044c\u0448\u0435 \u0432\u0440\u0435\u043c\u0435\u043d\u0438.", "refining a line takes longer.")), 18.0f, kit3.errorColor, true);
        createText2.setPadding(0, 0, 0, kit3.dp(14.0f));
        this.modelsSlow = createText2;
        LinearLayout createCard2 = kit3.createCard();
        createCard2.addView(this.modelsTitle);
        createCard2.addView(this.modelsText);
        createCard2.addView(this.modelsSlow);
        createCard2.addView(kit3.createButton(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u043c\u043e\u0434\u0435\u043b\u0438", "Get the models"), new ActionRunnable(this, (byte) 5)));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(z ? -12963304 : -2858);
        gradientDrawable2.setCornerRadius(kit3.dp(22.0f));
        createCard2.setBackground(gradientDrawable2);
        this.modelsCard = createCard2;
        kit3.addWithBottomGap(createBoundedContainer, createCard2);
        // Standalone slow-phone card for when the models card is hidden; refreshCastState makes
        // sure only one of the two slow warnings is visible.
        LinearLayout createCard3 = kit3.createCard();
        createCard3.addView(kit3.createText(UiLanguageHelper.pickByUiLanguage(this, "\u042d\u0442\u043e\u0442 \u0442\u0435\u043b\u0435\u0444\u043e\u043d \u043c\u0435\u0434\u043b\u0435\u043d\u043d\u044b\u0439 \u0434\u043b\u044f \u043c\u043e\u0434\u0435\u043b\u0435\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430", "This phone is slow for the translation models"), 21.0f, i, true));
        // The body text comes from LowMemoryWarning, built once per buildUi.
        TextView createLabel2 = ThemedViewFactory.createLabel(kit3, LowMemoryWarning.getText(this), 18.0f, 0, 12);
        createLabel2.setPadding(0, kit3.dp(8.0f), 0, kit3.dp(14.0f));
        createCard3.addView(createLabel2);
        createCard3.addView(kit3.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u043d\u044f\u0442\u043d\u043e, \u0441\u043a\u0440\u044b\u0442\u044c", "Got it, hide"), new ActionRunnable(this, (byte) 6)));
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setColor(z ? -12963304 : -2858);
        gradientDrawable3.setCornerRadius(kit3.dp(22.0f));
        createCard3.setBackground(gradientDrawable3);
        this.slowCard = createCard3;
        kit3.addWithBottomGap(createBoundedContainer, createCard3);
        // The speed card's title, text and button label start empty and are set by
        // refreshCastState according to the upload mode it picks.
        this.speedTitle = kit3.createText("", 21.0f, i, true);
        TextView createLabel3 = ThemedViewFactory.createLabel(kit3, "", 18.0f, 0, 12);
        createLabel3.setPadding(0, kit3.dp(8.0f), 0, kit3.dp(14.0f));
        this.speedText = createLabel3;
        this.speedButton = kit3.createButton("", new ActionRunnable(this, (byte) 7));
        LinearLayout createCard4 = kit3.createCard();
        createCard4.addView(this.speedTitle);
        createCard4.addView(this.speedText);
        createCard4.addView(this.speedButton);
        createCard4.addView(kit3.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0435 \u0441\u0435\u0439\u0447\u0430\u0441", "Not now"), new ActionRunnable(this, (byte) 8)));
        this.speedCard = createCard4;
        kit3.addWithBottomGap(createBoundedContainer, createCard4);
        // 52 dp icon size, reused for the replacement card built on older Android below.
        int dp = kit3.dp(52.0f);
        LinearLayout createCard5 = kit3.createCard();
        FrameLayout createIconFrame = ThemedViewFactory.createIconFrame(kit3, ButtonIconSettings.createSizedButtonIcon(this, dp), 2);
        // The icon frame's default background is removed so the button icon shows without a
        // backdrop.
        createIconFrame.setBackground(null);
        createCard5.addView(kit3.createRowWithLabel(createIconFrame, UiLanguageHelper.pickByUiLanguage(this, "\u041a\u043d\u043e\u043f\u043a\u0430 \u043f\u043e\u0432\u0435\u0440\u0445 \u044d\u043a\u0440\u0430\u043d\u0430", "On-screen button"), UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0434\u043d\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u0435 \u0432 \u043b\u044e\u0431\u043e\u043c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438: \u0441\u043d\u0438\u043c\u043e\u043a \u044d\u043a\u0440\u0430\u043d\u0430 \u0438 \u0440\u0430\u043c\u043a\u0438 \u0432\u043e\u043a\u0440\u0443\u0433 \u043d\u0430\u0434\u043f\u0438\u0441\u0435\u0439.", "One tap in any app: a screenshot with frames around the labels.")));
        // Text and color are set by refreshServiceState, one of three service states.
        TextView createLabel4 = ThemedViewFactory.createLabel(kit3, "", 19.0f, 0, 4);
        createLabel4.setPadding(0, kit3.dp(14.0f), 0, kit3.dp(10.0f));
        this.serviceState = createLabel4;
        createCard5.addView(createLabel4);
        // Its label is rewritten by refreshServiceState, which also hides the button while the
        // service runs.
        createCard5.addView(this.serviceButton = kit3.createButton(UiLanguageHelper.pickByUiLanguage(this, "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c", "Turn on"), new ActionRunnable(this, (byte) 9)));
        createCard5.addView(this.greyHelp = kit3.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u0435\u0440\u0435\u043a\u043b\u044e\u0447\u0430\u0442\u0435\u043b\u044c \u0441\u0435\u0440\u044b\u0439 \u0438 \u043d\u0435 \u0432\u043a\u043b\u044e\u0447\u0430\u0435\u0442\u0441\u044f?", "Is the switch grey and won\u2019t turn on?"), new ActionRunnable(this, (byte) 15)));
        // The ¤ characters mark where the button icon is drawn inside the switch label.
        String str = UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0443 \u00a4", "Show the \u00a4 button");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        // 28.5 sp converted to pixels with scaledDensity, so the inline icon scales with the
        // user's font size like the text around it.
        int i3 = (int) (28.5f * getResources().getDisplayMetrics().scaledDensity);
        // 2 is ImageSpan.ALIGN_CENTER, which exists only from API 29; older versions get 0,
        // ALIGN_BOTTOM.
        int i4 = Build.VERSION.SDK_INT >= 29 ? 2 : 0;
        // Every \u00a4 marker is replaced by the button icon.
        int markerIndex = StringSplitter.indexOf('\u00a4', 0, 6, str);
        while (markerIndex >= 0) {
            // Each marker gets its own drawable and span, as one span object cannot be attached at
            // two places.
            ImageSpan span = new ImageSpan(ButtonIconSettings.createSizedButtonIcon(this, i3), i4);
            int markerEnd = markerIndex + 1;
            // The span covers exactly the one marker character; 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so
            // text inserted at either edge is not drawn as the icon.
            spannableStringBuilder.setSpan(span, markerIndex, markerEnd, 33);
            // The search resumes after the current marker, so each marker is replaced once and the
            // loop ends when no marker is left and the index is negative.
            markerIndex = StringSplitter.indexOf('\u00a4', markerEnd, 4, str);
        }
        // The switch starts on unless a "bubble_off" file exists in the files directory;
        // LanguageChangeListener2 with tag 1 receives toggles, and refreshServiceState re-reads
        // the same file on each refresh.
        createCard5.addView(this.bubbleSwitch = kit3.createSwitchRow(spannableStringBuilder, !new File(getFilesDir(), "bubble_off").exists(), new LanguageChangeListener2(this, (byte) 1)));
        TextView createLinkText = kit3.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0441\u043b\u0443\u0436\u0431\u0443 (\u0434\u043b\u044f \u0431\u0430\u043d\u043a\u043e\u0432\u0441\u043a\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439)", "Turn the service off (for banking apps)"), new ActionRunnable(this, (byte) 16));
        createLinkText.setPadding(0, kit3.dp(14.0f), 0, 0);
        this.serviceOffButton = createLinkText;
        createCard5.addView(createLinkText);
        // Below API 30 the card is emptied and rebuilt as a notice. The fields assigned above
        // still point at the detached views; refreshServiceState returns early on these versions,
        // so they are never updated.
        if (Build.VERSION.SDK_INT < 30) {
            createCard5.removeAllViews();
            FrameLayout createIconFrame2 = ThemedViewFactory.createIconFrame(kit3, ButtonIconSettings.createSizedButtonIcon(this, dp), 2);
            createIconFrame2.setBackground(null);
            createCard5.addView(kit3.createRowWithLabel(createIconFrame2, UiLanguageHelper.pickByUiLanguage(this, "\u041a\u043d\u043e\u043f\u043a\u0430 \u043f\u043e\u0432\u0435\u0440\u0445 \u044d\u043a\u0440\u0430\u043d\u0430", "On-screen button"), UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0443\u0436\u0435\u043d Android 11 \u0438\u043b\u0438 \u043d\u043e\u0432\u0435\u0435. \u041d\u0430 \u044d\u0442\u043e\u043c \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442\u0435 \u0447\u0435\u0440\u0435\u0437 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044e \u044d\u043a\u0440\u0430\u043d\u0430, \u00ab\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f\u00bb \u0438\u043b\u0438 \u0444\u043e\u0442\u043e.", "Needs Android 11 or newer. On this phone translate via screen sharing, Share or a photo.")));
        }
        kit3.addWithBottomGap(createBoundedContainer, createCard5);
        ThemedViewFactory kit4 = this.kit;
        // Looked up once per build, so an app installed while the screen is open appears only
        // after the next rebuild.
        ArrayList targetApps2 = findTargetApps();
        // The package names alone are kept in installedTargets for the preload thread started by
        // onResume.
        ArrayList<String> packageNames = new ArrayList<>(CollectionSizes.capacityFor(targetApps2));
        int targetCount = targetApps2.size();
        int targetIndex = 0;
        while (targetIndex < targetCount) {
            Object obj = targetApps2.get(targetIndex);
            targetIndex++;
            packageNames.add((String) ((Pair) obj).first);
        }
        this.installedTargets = packageNames;
        LinearLayout appsCard;
        // With no target app installed the apps card is not created at all, and it is not added
        // below.
        if (targetApps2.isEmpty()) {
            appsCard = null;
        } else {
            appsCard = kit4.createCard();
            appsCard.addView(kit4.createRowWithLabel(ThemedViewFactory.createIconFrame(kit4, kit4.loadDrawable(R.drawable.ic_cast), 6), UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435", "Open an app"), UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 \u043a\u0438\u0442\u0430\u0439\u0441\u043a\u043e\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043e\u0442\u0441\u044e\u0434\u0430 \u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u043e\u0439 \u043f\u043e\u0432\u0435\u0440\u0445 \u044d\u043a\u0440\u0430\u043d\u0430 \u0438\u043b\u0438 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u0435\u0439.", "Open a Chinese app from here and translate with the on-screen button or screen sharing.")));
            int dp2 = kit4.dp(40.0f);
            int appCount = targetApps2.size();
            int i6 = 0;
            int position = 0;
            while (position < appCount) {
                Object obj = targetApps2.get(position);
                position++;
                int i7 = i6 + 1;
                if (i6 < 0) {
                    ArrayUtils.throwIndexOverflow();
                    throw null;
                }
                Pair pair2 = (Pair) obj;
                String str2 = (String) pair2.first;
                ApplicationInfo applicationInfo = (ApplicationInfo) pair2.second;
                View separator;
                // The first row gets an empty vertical layout with 6 dp top padding instead of a
                // divider, so no line appears under the card header; later rows get a divider
                // whose margins are zeroed to keep rows tight.
                if (i6 == 0) {
                    separator = kit4.createVerticalLayout(0);
                    separator.setPadding(0, kit4.dp(6.0f), 0, 0);
                } else {
                    separator = kit4.createDivider();
                    LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) separator.getLayoutParams();
                    dividerParams.topMargin = 0;
                    dividerParams.bottomMargin = 0;
                }
                appsCard.addView(separator);
                LinearLayout createHorizontalLayout = kit4.createHorizontalLayout();
                createHorizontalLayout.setPadding(0, kit4.dp(12.0f), 0, kit4.dp(12.0f));
                ImageView imageView2 = new ImageView(this);
                // Icon and label come from the package manager using the ApplicationInfo found in
                // findTargetApps.
                imageView2.setImageDrawable(getPackageManager().getApplicationIcon(applicationInfo));
                ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(dp2, dp2);
                layoutParams3.setMarginEnd(kit4.dp(14.0f));
                createHorizontalLayout.addView(imageView2, layoutParams3);
                CharSequence applicationLabel = getPackageManager().getApplicationLabel(applicationInfo);
                createHorizontalLayout.addView(ThemedViewFactory.createLabel(kit4, applicationLabel, 19.0f, 0, 12), new LinearLayout.LayoutParams(0, -2, 1.0f));
                createHorizontalLayout.addView(ThemedViewFactory.createLabel(kit4, "\u203a", 26.0f, kit4.textSecondary, 8));
                // Tag 1 with the package name: tapping the row hands this package to
                // AppClickListener.
                createHorizontalLayout.setOnClickListener(new AppClickListener(this, str2, (byte) 1));
                appsCard.addView(createHorizontalLayout);
                i6 = i7;
            }
        }
        // Null only when no target app is installed, in which case the apps card is left out.
        if (appsCard != null) {
            kit3.addWithBottomGap(createBoundedContainer, appsCard);
        }
        LinearLayout createCard7 = kit3.createCard();
        createCard7.addView(kit3.createRowWithLabel(ThemedViewFactory.createIconFrame(kit3, kit3.loadDrawable(R.drawable.ic_camera), 6), UiLanguageHelper.pickByUiLanguage(this, "\u0424\u043e\u0442\u043e: \u043c\u0435\u043d\u044e, \u0432\u044b\u0432\u0435\u0441\u043a\u0438, \u0442\u0430\u0431\u043b\u043e", "Photos: menus, signs, boards"), UiLanguageHelper.pickByUiLanguage(this, "\u0421\u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0438\u0440\u0443\u0439\u0442\u0435 \u043d\u0430\u0434\u043f\u0438\u0441\u044c \u0438\u043b\u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0433\u043e\u0442\u043e\u0432\u043e\u0435 \u0444\u043e\u0442\u043e: Hanzap \u043e\u0431\u0432\u0435\u0434\u0451\u0442 \u043d\u0430\u0434\u043f\u0438\u0441\u0438 \u0440\u0430\u043c\u043a\u0430\u043c\u0438, \u043a\u0430\u043a \u043d\u0430 \u0441\u043d\u0438\u043c\u043a\u0435 \u044d\u043a\u0440\u0430\u043d\u0430, \u0438 \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u0435\u0442 \u0438\u0445 \u0442\u043e\u0447\u043d\u043e.", "Take a photo of the text or pick an existing photo: Hanzap frames the text, just like on a screenshot, and reads it accurately.")));
        LinearLayout createHorizontalLayout2 = kit3.createHorizontalLayout();
        createHorizontalLayout2.setPadding(0, kit3.dp(16.0f), 0, 0);
        // Camera and gallery buttons share the row equally by weight 1; the 10 dp end margin keeps
        // a gap between them.
        TextView createTextButton = kit3.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u041a\u0430\u043c\u0435\u0440\u0430", "Camera"), kit3.loadDrawable(R.drawable.ic_camera), new ActionRunnable(this, (byte) 17));
        ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, -2, 1.0f);
        layoutParams4.setMarginEnd(kit3.dp(10.0f));
        createHorizontalLayout2.addView(createTextButton, layoutParams4);
        createHorizontalLayout2.addView(kit3.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u0413\u0430\u043b\u0435\u0440\u0435\u044f", "Gallery"), kit3.loadDrawable(R.drawable.ic_gallery), new ActionRunnable(this, (byte) 18)), new LinearLayout.LayoutParams(0, -2, 1.0f));
        createCard7.addView(createHorizontalLayout2);
        kit3.addWithBottomGap(createBoundedContainer, createCard7);
        ThemedViewFactory kit5 = this.kit;
        LinearLayout createCard8 = kit5.createCard();
        createCard8.addView(kit5.createRowWithLabel(ThemedViewFactory.createIconFrame(kit5, kit5.loadDrawable(R.drawable.ic_cast), 6), UiLanguageHelper.pickByUiLanguage(this, "\u0422\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044f \u044d\u043a\u0440\u0430\u043d\u0430", "Screen sharing"), UiLanguageHelper.pickByUiLanguage(this, "\u0411\u0435\u0437 \u0441\u043b\u0443\u0436\u0431\u044b \u0441\u043f\u0435\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0435\u0439. \u041d\u0430\u0447\u043d\u0438\u0442\u0435 \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044e \u0438 \u043e\u0442\u043a\u0440\u043e\u0439\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u2014 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442\u0435 \u043a\u043d\u043e\u043f\u043a\u043e\u0439 \u043f\u043e\u0432\u0435\u0440\u0445 \u044d\u043a\u0440\u0430\u043d\u0430, \u0430 \u0431\u0435\u0437 \u043d\u0435\u0451 \u2014 \u043f\u043b\u0438\u0442\u043a\u043e\u0439 \u00ab\u041f\u0435\u0440\u0435\u0432\u0435\u0441\u0442\u0438\u00bb \u0432 \u0448\u0442\u043e\u0440\u043a\u0435 \u0438\u043b\u0438 \u043a\u043d\u043e\u043f\u043a\u043e\u0439 \u0432 \u0443\u0432\u0435\u0434\u043e\u043c\u043b\u0435\u043d\u0438\u0438.", "No accessibility service. Start sharing and open an app, then translate with the on-screen button, or without it with the \u201cTranslate\u201d tile or the notification button.")));
        TextView createLabel7 = ThemedViewFactory.createLabel(kit5, "", 19.0f, 0, 4);
        createLabel7.setPadding(0, kit5.dp(14.0f), 0, kit5.dp(4.0f));
        // State line, start button, overlay hint and stop button are toggled by refreshCastState
        // according to CastService.running and the overlay permission.
        this.castState = createLabel7;
        createCard8.addView(createLabel7);
        TextView startButton = this.castStart = kit5.createButton(UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0447\u0430\u0442\u044c \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044e", "Start sharing"), new ActionRunnable(this, (byte) 10));
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams5.topMargin = kit5.dp(10.0f);
        createCard8.addView(startButton, layoutParams5);
        LinearLayout createVerticalLayout2 = kit5.createVerticalLayout(0);
        createVerticalLayout2.addView(kit5.createDivider());
        createVerticalLayout2.addView(ThemedViewFactory.createLabel(kit5, UiLanguageHelper.pickByUiLanguage(this, "\u0427\u0442\u043e\u0431\u044b \u0432\u043e \u0432\u0440\u0435\u043c\u044f \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u0438 \u043d\u0430 \u044d\u043a\u0440\u0430\u043d\u0435 \u0431\u044b\u043b\u0430 \u043a\u043d\u043e\u043f\u043a\u0430 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430, \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044e \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c\u0441\u044f \u043f\u043e\u0432\u0435\u0440\u0445 \u0434\u0440\u0443\u0433\u0438\u0445.", "To have the translate button on screen while sharing, allow the app to display over other apps."), 18.0f, kit5.textSecondary, 8));
        createVerticalLayout2.addView(kit5.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u0420\u0430\u0437\u0440\u0435\u0448\u0438\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0443 \u043f\u043e\u0432\u0435\u0440\u0445 \u044d\u043a\u0440\u0430\u043d\u0430", "Allow the on-screen button"), new ActionRunnable(this, (byte) 11)));
        this.overlayBox = createVerticalLayout2;
        createCard8.addView(createVerticalLayout2);
        // A text button without an icon, passed null for the drawable.
        TextView stopButton = this.castStop = kit5.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0441\u0442\u0430\u043d\u043e\u0432\u0438\u0442\u044c \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044e", "Stop sharing"), null, new ActionRunnable(this, (byte) 12));
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams6.topMargin = kit5.dp(14.0f);
        createCard8.addView(stopButton, layoutParams6);
        kit3.addWithBottomGap(createBoundedContainer, createCard8);
        LinearLayout createCard9 = kit3.createCard();
        createCard9.addView(kit3.createRowWithLabel(ThemedViewFactory.createIconFrame(kit3, kit3.loadDrawable(R.drawable.ic_share), 6), UiLanguageHelper.pickByUiLanguage(this, "\u0421\u043a\u0440\u0438\u043d\u0448\u043e\u0442 \u2192 \u00ab\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f\u00bb", "Screenshot \u2192 Share"), UiLanguageHelper.pickByUiLanguage(this, "\u0421\u0434\u0435\u043b\u0430\u0439\u0442\u0435 \u0441\u043a\u0440\u0438\u043d\u0448\u043e\u0442, \u043d\u0430\u0436\u043c\u0438\u0442\u0435 \u00ab\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f\u00bb \u0438 \u0432\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u00ab\u041f\u0435\u0440\u0435\u0432\u0435\u0441\u0442\u0438\u00bb. \u041d\u0438\u0447\u0435\u0433\u043e \u0432\u043a\u043b\u044e\u0447\u0430\u0442\u044c \u043d\u0435 \u043d\u0443\u0436\u043d\u043e.", "Take a screenshot, tap Share and choose \u201cTranslate\u201d. Nothing to turn on.")));
        kit3.addWithBottomGap(createBoundedContainer, createCard9);
        LinearLayout createCard10 = kit3.createCard();
        createCard10.addView(kit3.createRowWithLabel(ThemedViewFactory.createIconFrame(kit3, kit3.loadDrawable(R.drawable.ic_book), 6), UiLanguageHelper.pickByUiLanguage(this, "\u041a\u0430\u043a \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u044c\u0441\u044f", "How to use"), null));
        TextView createLabel8 = ThemedViewFactory.createLabel(kit3, UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0436\u0430\u0442\u0438\u0435 \u043d\u0430 \u0440\u0430\u043c\u043a\u0443 \u2014 \u043f\u0435\u0440\u0435\u0432\u043e\u0434, \u043d\u0430\u0436\u0430\u0442\u0438\u0435 \u043d\u0430 \u043f\u043b\u0430\u0448\u043a\u0443 \u2014 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u0440\u0430\u0441\u0448\u0438\u0440\u0435\u043d\u043d\u043e\u0439 \u043c\u043e\u0434\u0435\u043b\u044c\u044e. \u0414\u043e\u043b\u0433\u043e\u0435 \u043d\u0430\u0436\u0430\u0442\u0438\u0435 \u2014 \u0432\u0442\u043e\u0440\u043e\u0439 \u044f\u0437\u044b\u043a, \u0435\u0441\u043b\u0438 \u043e\u043d \u0432\u044b\u0431\u0440\u0430\u043d \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445.", "Tap a frame for the translation, tap the box for a translation by the extended model. Long press \u2014 the second language, if chosen in Settings."), 0.0f, 0, 14);
        createLabel8.setPadding(0, kit3.dp(14.0f), 0, kit3.dp(6.0f));
        createCard10.addView(createLabel8);
        createCard10.addView(kit3.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u0427\u0442\u043e \u043e\u0437\u043d\u0430\u0447\u0430\u044e\u0442 \u0446\u0432\u0435\u0442\u0430", "What the colors mean"), new ActionRunnable(this, (byte) 0)));
        createCard10.addView(kit3.createLinkText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u0434\u0440\u043e\u0431\u043d\u0430\u044f \u0441\u043f\u0440\u0430\u0432\u043a\u0430", "Full help"), new ActionRunnable(this, (byte) 1)));
        kit3.addWithBottomGap(createBoundedContainer, createCard10);
        LinearLayout createCard11 = kit3.createCard();
        // Each CacheRow carries an icon resource, a localized label and the activity class the row
        // opens.
        Iterator iterator = ArrayUtils.asList(new CacheRow[]{new CacheRow(Integer.valueOf(R.drawable.ic_settings), UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438", "Settings"), SettingsActivity.class), new CacheRow(Integer.valueOf(R.drawable.ic_info), UiLanguageHelper.pickByUiLanguage(this, "\u041e \u043f\u0440\u043e\u0433\u0440\u0430\u043c\u043c\u0435", "About"), AboutActivity.class), new CacheRow(Integer.valueOf(R.drawable.ic_share), UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f \u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c", "Share & send"), ShareSendActivity.class)}).iterator();
        int rowIndex = 0;
        while (iterator.hasNext()) {
            Object obj2 = iterator.next();
            int nextRowIndex = rowIndex + 1;
            if (rowIndex < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            CacheRow cacheRow = (CacheRow) obj2;
            int intValue = ((Number) cacheRow.icon).intValue();
            String str3 = (String) cacheRow.label;
            Class cls = (Class) cacheRow.target;
            // Dividers go only between rows, never before the first, with zero margins as in the
            // apps card.
            if (rowIndex > 0) {
                View createDivider2 = kit3.createDivider();
                LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) createDivider2.getLayoutParams();
                dividerParams.topMargin = 0;
                dividerParams.bottomMargin = 0;
                createCard11.addView(createDivider2);
            }
            LinearLayout createHorizontalLayout3 = kit3.createHorizontalLayout();
            createHorizontalLayout3.setPadding(0, kit3.dp(12.0f), 0, kit3.dp(12.0f));
            FrameLayout createIconFrame3 = ThemedViewFactory.createIconFrame(kit3, kit3.loadDrawable(intValue), 4);
            ViewGroup.MarginLayoutParams layoutParams7 = new LinearLayout.LayoutParams(kit3.dp(40.0f), kit3.dp(40.0f));
            layoutParams7.setMarginEnd(kit3.dp(14.0f));
            createHorizontalLayout3.addView(createIconFrame3, layoutParams7);
            createHorizontalLayout3.addView(ThemedViewFactory.createLabel(kit3, str3, 19.0f, 0, 12), new LinearLayout.LayoutParams(0, -2, 1.0f));
            createHorizontalLayout3.addView(ThemedViewFactory.createLabel(kit3, "\u203a", 26.0f, kit3.textSecondary, 8));
            // Tag 0 with the activity class: tapping the row hands that class to AppClickListener.
            createHorizontalLayout3.setOnClickListener(new AppClickListener(this, cls, (byte) 0));
            createCard11.addView(createHorizontalLayout3);
            rowIndex = nextRowIndex;
        }
        kit3.addWithBottomGap(createBoundedContainer, createCard11);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(createBoundedContainer);
        // setContentView replaces any earlier tree, which is how a rebuild discards the old views
        // and their listeners.
        scrollView.setVerticalScrollBarEnabled(false);
        setContentView(scrollView);
        // Must follow setContentView and the field assignments above, because it writes into those
        // fields.
        refreshServiceState();
        StartupTask startupTask = new StartupTask(this, (byte) 0);
        // Posted rather than run inline, so StartupTask with tag 0 runs after buildUi returns and
        // the new tree is in place.
        this.handler.post(startupTask);
    }

    /**
     * Shows a scrollable dialog explaining what the accessibility service is used for. Only the
     * positive button acts, through AgreeClickListener with tag 0; the negative button has no
     * listener and only dismisses the dialog.
     */
    public final void showDisclosure() {
        ThemedViewFactory themedViewFactory = this.kit;
        TextView createLabel = ThemedViewFactory.createLabel(themedViewFactory, UiLanguageHelper.pickByUiLanguage(this, "Hanzap \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442 \u0441\u043b\u0443\u0436\u0431\u0443 \u0441\u043f\u0435\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0435\u0439 Android \u0442\u043e\u043b\u044c\u043a\u043e \u0434\u043b\u044f \u0434\u0432\u0443\u0445 \u0432\u0435\u0449\u0435\u0439:\n\u2022 \u043f\u043e\u043a\u0430\u0437\u044b\u0432\u0430\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0443 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430 \u043f\u043e\u0432\u0435\u0440\u0445 \u0434\u0440\u0443\u0433\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439;\n\u2022 \u0434\u0435\u043b\u0430\u0442\u044c \u0441\u043d\u0438\u043c\u043e\u043a \u044d\u043a\u0440\u0430\u043d\u0430, \u043a\u043e\u0433\u0434\u0430 \u0432\u044b \u043d\u0430\u0436\u0438\u043c\u0430\u0435\u0442\u0435 \u044d\u0442\u0443 \u043a\u043d\u043e\u043f\u043a\u0443.\n\n\u041f\u043e\u043a\u0430 \u043e\u0442\u043a\u0440\u044b\u0442 \u043f\u0435\u0440\u0435\u0432\u043e\u0434, \u0441\u043b\u0443\u0436\u0431\u0430 \u0437\u0430\u043c\u0435\u0447\u0430\u0435\u0442 \u0442\u043e\u043b\u044c\u043a\u043e \u0432\u044b\u0445\u043e\u0434 \u043d\u0430 \u0440\u0430\u0431\u043e\u0447\u0438\u0439 \u0441\u0442\u043e\u043b, \u0447\u0442\u043e\u0431\u044b \u0437\u0430\u043a\u0440\u044b\u0442\u044c \u043e\u043a\u043d\u043e. \u0421\u043e\u0434\u0435\u0440\u0436\u0438\u043c\u043e\u0435 \u0434\u0440\u0443\u0433\u0438\u0445 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0439 \u043e\u043d\u0430 \u043d\u0435 \u0447\u0438\u0442\u0430\u0435\u0442 \u0438 \u0437\u0430 \u0432\u0430\u0448\u0438\u043c\u0438 \u0434\u0435\u0439\u0441\u0442\u0432\u0438\u044f\u043c\u0438 \u043d\u0435 \u0441\u043b\u0435\u0434\u0438\u0442.\n\n\u0421\u043d\u0438\u043c\u043e\u043a \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442\u0441\u044f \u043d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435, \u043d\u0435 \u0441\u043e\u0445\u0440\u0430\u043d\u044f\u0435\u0442\u0441\u044f \u0438 \u043d\u0435 \u043f\u043e\u043a\u0438\u0434\u0430\u0435\u0442 \u0432\u0430\u0448\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e. \u0412\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u044c \u0441\u043b\u0443\u0436\u0431\u0443 \u043c\u043e\u0436\u043d\u043e \u0432 \u043b\u044e\u0431\u043e\u0439 \u043c\u043e\u043c\u0435\u043d\u0442 \u0432 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430\u0445 Android.\n\n\u0411\u0435\u0437 \u0441\u043b\u0443\u0436\u0431\u044b Hanzap \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442 \u0444\u043e\u0442\u043e, \u0442\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044e \u044d\u043a\u0440\u0430\u043d\u0430 \u0438 \u0441\u043a\u0440\u0438\u043d\u0448\u043e\u0442\u044b \u0447\u0435\u0440\u0435\u0437 \u00ab\u041f\u043e\u0434\u0435\u043b\u0438\u0442\u044c\u0441\u044f\u00bb.", "Hanzap uses the Android accessibility service for two things only:\n\u2022 to show the translation button over other apps;\n\u2022 to take a screenshot when you tap that button.\n\nWhile a translation is open, the service only notices when you go to the home screen, to close the window. It does not read the contents of other apps or track what you do.\n\nThe screenshot is translated on the phone, is not saved and never leaves your device. You can turn the service off at any time in Android settings.\n\nWithout the service, Hanzap still translates photos, screen sharing and screenshots via Share."), 18.0f, 0, 12);
        int dp = this.kit.dp(24.0f);
        int dp2 = this.kit.dp(8.0f);
        // 24 dp on both sides and 8 dp on top, none at the bottom, as the dialog's buttons follow
        // directly.
        createLabel.setPadding(dp, dp2, this.kit.dp(24.0f), 0);
        AlertDialog.Builder title = new AlertDialog.Builder(this).setTitle(UiLanguageHelper.pickByUiLanguage(this, "\u0414\u043e\u0441\u0442\u0443\u043f \u043a \u044d\u043a\u0440\u0430\u043d\u0443", "Screen access"));
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(createLabel);
        title.setView(scrollView).setPositiveButton(UiLanguageHelper.pickByUiLanguage(this, "\u0421\u043e\u0433\u043b\u0430\u0441\u0435\u043d, \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u044c", "I agree, turn on"), new AgreeClickListener(this, (byte) 0)).setNegativeButton(UiLanguageHelper.pickByUiLanguage(this, "\u041d\u0435 \u0441\u0435\u0439\u0447\u0430\u0441", "Not now"), null).show();
    }

    /**
     * Returns (package name, ApplicationInfo) pairs for the installed entries of targetApps, in
     * list order. getApplicationInfo throws for a package that is not installed; the throwable is
     * wrapped in FailureResult2, turned into null and the package skipped. When nothing is
     * installed the list is empty, which leads buildUi to leave out the apps card.
     */
    public final ArrayList findTargetApps() {
        ArrayList arrayList = new ArrayList<>();
        for (String str : (List<String>) targetApps) {
            Object obj;
            try {
                obj = getPackageManager().getApplicationInfo(str, 0);
            } catch (Throwable th) {
                obj = new FailureResult2(th);
            }
            if (obj instanceof FailureResult2) {
                obj = null;
            }
            ApplicationInfo applicationInfo = (ApplicationInfo) obj;
            Pair pair = applicationInfo != null ? new Pair(str, applicationInfo) : null;
            if (pair != null) {
                arrayList.add(pair);
            }
        }
        return arrayList;
    }

    /**
     * Opens another installed app. A null package, or one without a launcher activity, does
     * nothing.
     */
    public final void launchApp(String str) {
        if (str == null) {
            return;
        }
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(str);
        if (launchIntentForPackage == null) {
            return;
        }
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, so the app opens in its own task rather than on top
        // of this one.
        startActivity(launchIntentForPackage.addFlags(268435456));
    }

    /**
     * Starts the given intent, then after a delay posts DelayedLaunch with tag 1 and the string:
     * 2500 ms when the string equals "restricted", 500 ms otherwise. The string must not be null,
     * because equals is called on it.
     */
    public final void startAndWait(Intent intent, String str) {
        startActivity(intent);
        this.handler.postDelayed(new DelayedLaunch(this, str, (byte) 1), str.equals("restricted") ? 2500L : 500L);
    }

    /**
     * Works out one of three states for FreezeService: running, listed in the system setting but
     * not running, or off. It then sets the state line, button and links to match. Below API 30
     * the service card holds only a notice, so the method updates just the sharing state.
     */
    public final void refreshServiceState() {
        if (Build.VERSION.SDK_INT < 30) {
            refreshCastState();
            return;
        }
        ComponentName componentName = new ComponentName(this, FreezeService.class);
        // Null when the setting has never been written, which leaves the "listed" flag false.
        String string = Settings.Secure.getString(getContentResolver(), "enabled_accessibility_services");
        // Listed in the system settings, whether or not it is actually bound.
        boolean z = false;
        if (string != null) {
            // The setting is a colon-separated list of flattened component names; each entry is
            // unflattened and compared with this app's FreezeService component. An entry that
            // fails to parse gives null, which never matches.
            List split = StringSplitter.split(string, new char[]{':'});
            if (!split.isEmpty()) {
                Iterator it = split.iterator();
                while (it.hasNext()) {
                    if (ObjectUtils.areEqual(ComponentName.unflattenFromString((String) it.next()), componentName)) {
                        z = true;
                        break;
                    }
                }
            }
        }
        Object systemService = getSystemService("accessibility");
        // -1 is FEEDBACK_ALL_MASK, so services of every feedback type are returned; only a bound,
        // running service appears in this list.
        List<AccessibilityServiceInfo> enabledAccessibilityServiceList = ((AccessibilityManager) systemService).getEnabledAccessibilityServiceList(-1);
        // Actually running.
        boolean z2 = false;
        if (!enabledAccessibilityServiceList.isEmpty()) {
            Iterator<AccessibilityServiceInfo> it2 = enabledAccessibilityServiceList.iterator();
            while (it2.hasNext()) {
                // getId returns the service's flattened component name, so it is compared the same
                // way as the setting entries.
                if (ObjectUtils.areEqual(ComponentName.unflattenFromString(it2.next().getId()), componentName)) {
                    z2 = true;
                    break;
                }
            }
        }
        // Running wins over listed. For example, a service that is in the setting but missing from
        // the running list shows the "has stopped, turn it off and on again" text, while one in
        // neither shows the "Off" text.
        this.serviceState.setText(z2 ? UiLanguageHelper.pickByUiLanguage(this, "\u25cf \u0420\u0430\u0431\u043e\u0442\u0430\u0435\u0442", "\u25cf Working") : z ? UiLanguageHelper.pickByUiLanguage(this, "\u25cf \u0421\u043b\u0443\u0436\u0431\u0430 \u043e\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430: \u0432\u044b\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u00abHanzap\u00bb \u0432 \u0441\u043f\u0435\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u044f\u0445 \u0438 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0441\u043d\u043e\u0432\u0430", "\u25cf The service has stopped: turn \u201cHanzap\u201d off and on again in Accessibility settings") : UiLanguageHelper.pickByUiLanguage(this, "\u25cf \u0412\u044b\u043a\u043b\u044e\u0447\u0435\u043d\u0430. \u041d\u0443\u0436\u043d\u0430 \u0441\u043b\u0443\u0436\u0431\u0430 \u0441\u043f\u0435\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0445 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0435\u0439: \u0441\u043d\u0438\u043c\u043e\u043a \u0434\u0435\u043b\u0430\u0435\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e \u043d\u0430\u0436\u0430\u0442\u0438\u044e \u0438 \u043d\u0435 \u043f\u043e\u043a\u0438\u0434\u0430\u0435\u0442 \u0432\u0430\u0448\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e.", "\u25cf Off. It needs the accessibility service: screenshots are taken only when you tap and never leave your device."));
        this.serviceEnabled = z2;
        ThemedViewFactory themedViewFactory = this.kit;
        // The hint color for a working service, the error color otherwise.
        this.serviceState.setTextColor(z2 ? themedViewFactory.hintColor : themedViewFactory.errorColor);
        // 8 is GONE and 0 is VISIBLE: the turn-on button disappears while the service runs.
        this.serviceButton.setVisibility(z2 ? 8 : 0);
        TextView textView4 = this.greyHelp;
        if (textView4 != null) {
            // The grey-switch help link appears only when the service is not running and the
            // device is on API 33 or later.
            textView4.setVisibility((!z2 && Build.VERSION.SDK_INT >= 33) ? 0 : 8);
        }
        // When the service is listed but stopped, the button offers to open Accessibility settings
        // instead of "Turn on".
        this.serviceButton.setText(z ? UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u0441\u043f\u0435\u0446\u0438\u0430\u043b\u044c\u043d\u044b\u0435 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u0438", "Open Accessibility settings") : UiLanguageHelper.pickByUiLanguage(this, "\u0412\u043a\u043b\u044e\u0447\u0438\u0442\u044c", "Turn on"));
        // The bubble switch and the turn-off link only make sense while the service runs, so both
        // are hidden otherwise.
        this.bubbleSwitch.setVisibility(z2 ? 0 : 8);
        this.serviceOffButton.setVisibility(z2 ? 0 : 8);
        // Re-reads the "bubble_off" file so the switch always matches it, whatever changed it
        // since the last refresh.
        this.bubbleSwitch.setChecked(!new File(getFilesDir(), "bubble_off").exists());
        // Called last, so every service refresh also refreshes the sharing card, trial, models and
        // speed cards.
        refreshCastState();
    }

    /**
     * Refreshes everything on the screen besides the accessibility card: sharing state, update
     * prompt and notice, models and slow-phone cards, and the speed-test card. Any throwable,
     * including the checked one from getPackageInfo, is rethrown unchecked through rethrow.
     * buildUi must have run, as every view written here comes from its fields.
     */
    public final void refreshCastState() {
        try {
            // Local names for the two upload modes; the speed-test block below assigns one of
            // them, or null, to decide the card's mode.
            UploadMode uploadMode = UploadMode.COLLECT;
            UploadMode uploadMode2 = UploadMode.SEND;
            // The text never changes; only the visibility below depends on the sharing state.
            this.castState.setText(UiLanguageHelper.pickByUiLanguage(this, "\u25cf \u0422\u0440\u0430\u043d\u0441\u043b\u044f\u0446\u0438\u044f \u0438\u0434\u0451\u0442", "\u25cf Sharing is on"));
            this.castState.setTextColor(this.kit.hintColor);
            boolean running = CastService.running;
            // CastService.running drives three views: the state line and stop button show while
            // sharing, the start button shows otherwise.
            this.castState.setVisibility(CastService.running ? 0 : 8);
            this.castStart.setVisibility(CastService.running ? 8 : 0);
            this.castStop.setVisibility(CastService.running ? 0 : 8);
            // The overlay hint is hidden as soon as the app may draw over other apps.
            this.overlayBox.setVisibility(Settings.canDrawOverlays(this) ? 8 : 0);
            // Cleared first so repeated refreshes do not stack duplicate prompts and notices.
            this.trialCard.removeAllViews();
            ConfigSnapshot loadConfig = ConfigLoader.loadConfig(this);
            long longVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
            // Shows an update prompt when the installed version is below the config's minimum. For
            // example, with a minimum of 120 and an installed version of 118 the prompt appears;
            // at 120 or more it does not.
            if (loadConfig.minVersionCode > longVersionCode) {
                ThemedViewFactory themedViewFactory3 = this.kit;
                this.trialCard.addView(themedViewFactory3.createText(UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 Hanzap", "Please update Hanzap"), 21.0f, themedViewFactory3.textPrimary, true));
                Store installSource = InstallSourceHelper.getInstallSource(this);
                Store googlePlay = Store.GOOGLE_PLAY;
                // Installs from neither GOOGLE_PLAY nor RUSTORE get a download-site text and an
                // ActionRunnable with tag 14; installs from either store get store-specific text
                // and tag 13.
                if (installSource != googlePlay && installSource != Store.RUSTORE) {
                    TextView createLabel2 = ThemedViewFactory.createLabel(this.kit, UiLanguageHelper.pickByUiLanguage(this, "\u042d\u0442\u0430 \u0432\u0435\u0440\u0441\u0438\u044f \u0443\u0441\u0442\u0430\u0440\u0435\u043b\u0430. \u041d\u043e\u0432\u0430\u044f \u2014 \u043d\u0430 \u0441\u0430\u0439\u0442\u0435 app.example/download.", "This version is out of date. Get the new one at app.example/en/download."), 18.0f, 0, 12);
                    int dp2 = this.kit.dp(8.0f);
                    createLabel2.setPadding(0, dp2, 0, this.kit.dp(12.0f));
                    this.trialCard.addView(createLabel2);
                    this.trialCard.addView(this.kit.createButton(UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c", "Update"), new ActionRunnable(this, (byte) 14)));
                } else {
                    TextView createLabel = ThemedViewFactory.createLabel(this.kit, installSource == googlePlay ? UiLanguageHelper.pickByUiLanguage(this, "\u042d\u0442\u0430 \u0432\u0435\u0440\u0441\u0438\u044f \u0443\u0441\u0442\u0430\u0440\u0435\u043b\u0430. \u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 Hanzap \u0432 Google Play.", "This version is out of date. Update Hanzap in Google Play.") : UiLanguageHelper.pickByUiLanguage(this, "\u042d\u0442\u0430 \u0432\u0435\u0440\u0441\u0438\u044f \u0443\u0441\u0442\u0430\u0440\u0435\u043b\u0430. \u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 Hanzap \u0432 RuStore.", "This version is out of date. Update Hanzap in RuStore."), 18.0f, 0, 12);
                    int dp = this.kit.dp(8.0f);
                    createLabel.setPadding(0, dp, 0, this.kit.dp(12.0f));
                    this.trialCard.addView(createLabel);
                    this.trialCard.addView(this.kit.createButton(UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c", "Update"), new ActionRunnable(this, (byte) 13)));
                }
            }
            // The fallback notice is the default; a non-null notice code replaces it with one of
            // the built-in texts below.
            String notice = loadConfig.fallbackNotice;
            String noticeText = loadConfig.noticeText;
            Number noticeCode = loadConfig.noticeCode;
            if (noticeCode != null) {
                int intValue = noticeCode.intValue();
                Number noticeDate = loadConfig.noticeDate;
                String date;
                if (noticeDate != null) {
                    long longValue = noticeDate.longValue();
                    // Formatted as "d MMMM yyyy" in the UI language's locale and in UTC, so a
                    // timestamp at midnight UTC shows the same calendar day in every time zone.
                    DateFormat simpleDateFormat = new SimpleDateFormat("d MMMM yyyy", new Locale(UiLanguageHelper.getUiLanguage(this)));
                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    date = simpleDateFormat.format(new Date(longValue));
                } else {
                    date = null;
                }
                // Codes 2 to 6 need a date and drop the notice when it is missing; code 1 needs
                // none; any other code clears the notice, so an unknown code shows nothing rather
                // than the fallback.
                switch (intValue) {
                    case 1:
                        notice = UiLanguageHelper.pickByUiLanguage(this, "\u0412\u044b\u0448\u043b\u0430 \u043d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f Hanzap. \u041e\u0431\u043d\u043e\u0432\u0438\u0442\u0435 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435.", "A new version of Hanzap is available. Please update the app.");
                        break;
                    case 2:
                        if (date != null) {
                            // Arrays.copyOf wraps the date as the single format argument, filling
                            // the one %s.
                            notice = String.format(UiLanguageHelper.pickByUiLanguage(this, "\u0423\u043b\u0443\u0447\u0448\u0435\u043d\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 (\u043c\u043e\u0434\u0435\u043b\u0438 \u0438 \u0441\u043b\u043e\u0432\u0430\u0440\u0438 Hanzap) \u0431\u0435\u0441\u043f\u043b\u0430\u0442\u0435\u043d \u0434\u043e %s. \u041e\u0431\u044b\u0447\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u043e\u0441\u0442\u0430\u043d\u0435\u0442\u0441\u044f \u0431\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u044b\u043c.", "Enhanced translation (Hanzap's models and dictionaries) is free until %s. Basic translation will stay free."), Arrays.copyOf(new Object[]{date}, 1));
                            break;
                        }
                        notice = null;
                        break;
                    case 3:
                        if (date != null) {
                            notice = String.format(UiLanguageHelper.pickByUiLanguage(this, "\u0421 %s \u0443\u043b\u0443\u0447\u0448\u0435\u043d\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 (\u043c\u043e\u0434\u0435\u043b\u0438 \u0438 \u0441\u043b\u043e\u0432\u0430\u0440\u0438 Hanzap) \u0431\u0443\u0434\u0435\u0442 \u0431\u0435\u0441\u043f\u043b\u0430\u0442\u043d\u044b\u043c \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u043d\u043e\u0435 \u0447\u0438\u0441\u043b\u043e \u0440\u0430\u0437 \u0432 \u0434\u0435\u043d\u044c. \u041e\u0431\u044b\u0447\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u2014 \u0431\u0435\u0437 \u043e\u0433\u0440\u0430\u043d\u0438\u0447\u0435\u043d\u0438\u0439.", "From %s, enhanced translation (Hanzap's models and dictionaries) will be free a limited number of times per day. Basic translation stays unlimited."), Arrays.copyOf(new Object[]{date}, 1));
                            break;
                        }
                        notice = null;
                        break;
                    case 4:
                        if (date != null) {
                            notice = String.format(UiLanguageHelper.pickByUiLanguage(this, "%s \u0441\u0435\u0440\u0432\u0435\u0440 Hanzap \u0431\u0443\u0434\u0435\u0442 \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u0435\u043d. \u041f\u0435\u0440\u0435\u0432\u043e\u0434 \u043d\u0430 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435 \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u043a\u0430\u043a \u043e\u0431\u044b\u0447\u043d\u043e.", "On %s the Hanzap server will be unavailable. Translation on the phone works as usual."), Arrays.copyOf(new Object[]{date}, 1));
                            break;
                        }
                        notice = null;
                        break;
                    case 5:
                        if (date != null) {
                            notice = String.format(UiLanguageHelper.pickByUiLanguage(this, "\u0421 %s \u0434\u0435\u0439\u0441\u0442\u0432\u0443\u0435\u0442 \u043d\u043e\u0432\u0430\u044f \u0440\u0435\u0434\u0430\u043a\u0446\u0438\u044f \u043b\u0438\u0446\u0435\u043d\u0437\u0438\u043e\u043d\u043d\u043e\u0433\u043e \u0441\u043e\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u044f Hanzap. \u0422\u0435\u043a\u0441\u0442 \u2014 \u043d\u0430 \u0441\u0430\u0439\u0442\u0435 app.example/terms.", "A new version of the Hanzap license agreement takes effect on %s. The text is at app.example/en/terms."), Arrays.copyOf(new Object[]{date}, 1));
                            break;
                        }
                        notice = null;
                        break;
                    case 6:
                        if (date != null) {
                            notice = String.format(UiLanguageHelper.pickByUiLanguage(this, "\u0421 %s \u0434\u0435\u0439\u0441\u0442\u0432\u0443\u0435\u0442 \u043d\u043e\u0432\u0430\u044f \u0440\u0435\u0434\u0430\u043a\u0446\u0438\u044f \u043f\u043e\u043b\u0438\u0442\u0438\u043a\u0438 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438 Hanzap. \u0422\u0435\u043a\u0441\u0442 \u2014 \u043d\u0430 \u0441\u0430\u0439\u0442\u0435 app.example/privacy.", "A new version of the Hanzap privacy policy applies from %s. The text is at app.example/en/privacy."), Arrays.copyOf(new Object[]{date}, 1));
                            break;
                        }
                        notice = null;
                        break;
                    default:
                        notice = null;
                        break;
                }
            } else if (UiLanguageHelper.getUiLanguage(this).equals("ru") ? noticeText != null : notice == null) {
                notice = noticeText;
            }
            // The notice is appended after any update prompt, so both can share the card.
            if (notice != null) {
                TextView createLabel3 = ThemedViewFactory.createLabel(this.kit, notice, 18.0f, 0, 12);
                createLabel3.setPadding(0, this.kit.dp(8.0f), 0, 0);
                this.trialCard.addView(createLabel3);
            }
            LinearLayout linearLayout8 = this.trialCard;
            // Visible only when at least one child was added above.
            linearLayout8.setVisibility(linearLayout8.getChildCount() > 0 ? 0 : 8);
            boolean downloading;
            // A stored "id" other than -1 counts as a download in progress on its own; only
            // without one does the in-memory DownloadState.busy decide.
            if (getSharedPreferences("download", 0).getLong("id", -1L) == -1L) {
                Regex regex = DownloadState.regex;
                downloading = DownloadState.busy;
            } else {
                downloading = true;
            }
            BooleanProvider booleanProvider = DownloadFiles.modelsReady;
            ApkSplitEntry mainEntry = DownloadFiles.mainEntry;
            // The models card shows only while the main model file is missing and no download is
            // running, so it disappears as soon as a download starts.
            this.modelsCard.setVisibility(!DownloadFiles.modelFile(this, mainEntry).exists() && !downloading ? 0 : 8);
            boolean booleanValue = (Boolean) DownloadFiles.modelsReady.get();
            // The slow-phone line inside the models card follows modelsReady only.
            this.modelsSlow.setVisibility(!booleanValue ? 0 : 8);
            int slowVisibility;
            // The standalone slow card needs modelsReady false, not dismissed through
            // "slow_card_closed" equal to 1, and the models card hidden. With the models card
            // visible, its own slow line already carries the warning, so the two never show
            // together.
            if (!booleanValue && PrefsStore.readIntPref(0, this, "slow_card_closed") != 1) {
                slowVisibility = this.modelsCard.getVisibility() != 0 ? 0 : 8;
            } else {
                slowVisibility = 8;
            }
            this.slowCard.setVisibility(slowVisibility);
            // Once DraftStore holds "ok", the card says translation already works and urges better
            // models; otherwise it says only dictionary labels are translated.
            if (DraftStore.isSet(this) && ObjectUtils.areEqual(DraftStore.getValue(this), "ok")) {
                this.modelsTitle.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442\u044c \u043c\u043e\u0436\u043d\u043e \u0443\u0436\u0435 \u0441\u0435\u0439\u0447\u0430\u0441", "You can translate right now"));
                this.modelsText.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u043a\u0430 \u044d\u043a\u0440\u0430\u043d \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0438\u0442 \u043f\u0440\u043e\u0441\u0442\u043e\u0439 \u0432\u0441\u0442\u0440\u043e\u0435\u043d\u043d\u044b\u0439 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0447\u0438\u043a: \u0431\u044b\u0441\u0442\u0440\u043e, \u043d\u043e \u043d\u0435\u0442\u043e\u0447\u043d\u043e \u2014 \u0446\u0435\u043d\u044b, \u0441\u043a\u0438\u0434\u043a\u0438 \u0438 \u0443\u0441\u043b\u043e\u0432\u0438\u044f \u043e\u043d \u043c\u043e\u0436\u0435\u0442 \u043f\u0435\u0440\u0435\u043f\u0443\u0442\u0430\u0442\u044c. \u0417\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u043c\u043e\u0434\u0435\u043b\u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430, \u043b\u0443\u0447\u0448\u0435 \u0437\u0430\u0440\u0430\u043d\u0435\u0435 \u0438 \u043f\u043e Wi-Fi: \u043f\u0435\u0440\u0435\u0432\u043e\u0434 \u0441\u0442\u0430\u043d\u0435\u0442 \u043d\u0430\u043c\u043d\u043e\u0433\u043e \u0442\u043e\u0447\u043d\u0435\u0435.", "For now the screen is translated by a simple built-in translator: fast but inaccurate \u2014 it may get prices, discounts and terms wrong. Load the translation models, ideally in advance and over Wi-Fi: translation will become much more accurate."));
            } else {
                this.modelsTitle.setText(UiLanguageHelper.pickByUiLanguage(this, "\u0417\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u043c\u043e\u0434\u0435\u043b\u0438 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u0430", "Load the translation models"));
                this.modelsText.setText(UiLanguageHelper.pickByUiLanguage(this, "\u0411\u0435\u0437 \u043d\u0438\u0445 \u043f\u0435\u0440\u0435\u0432\u043e\u0434\u044f\u0442\u0441\u044f \u0442\u043e\u043b\u044c\u043a\u043e \u0441\u043b\u043e\u0432\u0430\u0440\u043d\u044b\u0435 \u043d\u0430\u0434\u043f\u0438\u0441\u0438. \u0417\u0430\u0433\u0440\u0443\u0437\u0438\u0442\u0435 \u043c\u043e\u0434\u0435\u043b\u0438 \u0437\u0430\u0440\u0430\u043d\u0435\u0435, \u043b\u0443\u0447\u0448\u0435 \u043f\u043e Wi-Fi: \u0432 \u043f\u043e\u0435\u0437\u0434\u043a\u0435 \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0431\u044b\u0432\u0430\u0435\u0442 \u043c\u0435\u0434\u043b\u0435\u043d\u043d\u044b\u043c \u0438 \u0434\u043e\u0440\u043e\u0433\u0438\u043c.", "Without them only dictionary labels are translated. Load the models in advance, ideally over Wi-Fi: on a trip the internet can be slow and expensive."));
            }
            // Read once, so every time comparison in the speed-test block uses the same instant.
            long currentTimeMillis = System.currentTimeMillis();
            // Decides whether the speed test card is offered and in which mode.
            UploadMode uploadMode3;
            // Falling out of the inner "hide" block reaches the null assignment, which hides the
            // card; only "break show" skips it and keeps the chosen mode. The card needs the main
            // model file present and no download, whether by saved id or active state.
            show: {
                hide: {
                    if (DownloadFiles.modelFile(this, mainEntry).exists() && getSharedPreferences("download", 0).getLong("id", -1L) == -1L) {
                        Regex regex2 = DownloadState.regex;
                        if (!DownloadState.busy) {
                            // When the stored fingerprint differs from the current one, every
                            // speed-test key is cleared and the new fingerprint saved, so the
                            // whole schedule starts over.
                            String currentFingerprint = SpeedTestPrefs.currentFingerprint(this);
                            if (!ObjectUtils.areEqual(PrefsStore.readPref(this, "speedtest_fp"), currentFingerprint)) {
                                SpeedTestPrefs.reset(this, "speedtest_done", "speedtest_ready", "speedtest_skips", "speedtest_next", "speedtest_report", "speedtest_sent");
                                PrefsStore.writePref(this, "speedtest_fp", currentFingerprint);
                            }
                            // Once "speedtest_sent" is set the card never appears again until a
                            // fingerprint change clears it.
                            if (PrefsStore.readPref(this, "speedtest_sent") == null) {
                                String readPref = PrefsStore.readPref(this, "speedtest_done");
                                // A finished test, one not marked "skip", with a saved report
                                // gives SEND mode; a finished test without a report hides the
                                // card. No result, or "skip", gives COLLECT mode.
                                if (readPref != null && !readPref.equals("skip")) {
                                    if (PrefsStore.readPref(this, "speedtest_report") == null) {
                                        break hide;
                                    }
                                    uploadMode3 = uploadMode2;
                                } else {
                                    uploadMode3 = uploadMode;
                                }
                                // The card is offered only while fewer than 5 skips are recorded;
                                // the fifth hides it for good.
                                if (PrefsStore.readIntPref(0, this, "speedtest_skips") < 5) {
                                    String readPref2 = PrefsStore.readPref(this, "speedtest_ready");
                                    Integer readyAt;
                                    if (readPref2 != null) {
                                        readyAt = LongParser.parseInt(readPref2);
                                    } else {
                                        readyAt = null;
                                    }
                                    // The first eligible time, the current launch count is stored
                                    // as "speedtest_ready" and the card stays hidden. It can
                                    // appear only on a later launch: with 4 stored, a count of 5
                                    // passes the next check.
                                    if (readyAt == null) {
                                        PrefsStore.writeIntPref(PrefsStore.readIntPref(0, this, "launches"), this, "speedtest_ready");
                                    } else if (PrefsStore.readIntPref(0, this, "launches") > readyAt.intValue()) {
                                        String readPref3 = PrefsStore.readPref(this, "speedtest_next");
                                        Long next;
                                        long nextAt;
                                        // "speedtest_next" holds a time in milliseconds before
                                        // which the card stays hidden; missing or unparsable text
                                        // becomes 0, meaning no wait.
                                        if (readPref3 != null && (next = LongParser.parseLong(readPref3)) != null) {
                                            nextAt = next;
                                        } else {
                                            nextAt = 0L;
                                        }
                                        // Once the wait time has passed, "break show" skips the
                                        // null assignment and keeps the mode picked above.
                                        if (currentTimeMillis >= nextAt) {
                                            break show;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                uploadMode3 = null;
            }
            // The texts are set only for the two known modes; a hidden card keeps whatever texts
            // it had.
            this.speedCard.setVisibility(uploadMode3 != null ? 0 : 8);
            if (uploadMode3 == uploadMode2) {
                this.speedTitle.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041e\u0442\u0447\u0451\u0442 \u043e \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u0438 \u0433\u043e\u0442\u043e\u0432", "Speed report is ready"));
                this.speedText.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u0440\u043e\u0432\u0435\u0440\u043a\u0430 \u0443\u0436\u0435 \u043f\u0440\u043e\u0439\u0434\u0435\u043d\u0430. \u041f\u043e\u0441\u043c\u043e\u0442\u0440\u0438\u0442\u0435 \u043e\u0442\u0447\u0451\u0442 \u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u044c\u0442\u0435 \u0435\u0433\u043e \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0443 \u2014 \u043e\u0434\u043d\u043e\u0439 \u043a\u043d\u043e\u043f\u043a\u043e\u0439.", "The test is already done. Look at the report and send it to the developer with one button."));
                this.speedButton.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u0441\u043c\u043e\u0442\u0440\u0435\u0442\u044c \u0438 \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c", "View and send"));
            } else if (uploadMode3 == uploadMode) {
                this.speedTitle.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u043e\u043c\u043e\u0433\u0438\u0442\u0435 \u043f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c", "Help us test the speed"));
                this.speedText.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041e\u043a\u043e\u043b\u043e \u043c\u0438\u043d\u0443\u0442\u044b: Hanzap \u0437\u0430\u043c\u0435\u0440\u0438\u0442, \u043a\u0430\u043a \u0431\u044b\u0441\u0442\u0440\u043e \u043e\u043d \u0440\u0430\u0431\u043e\u0442\u0430\u0435\u0442 \u043d\u0430 \u0432\u0430\u0448\u0435\u043c \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0435, \u0438 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0438\u0442 \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043e\u0442\u0447\u0451\u0442 \u0440\u0430\u0437\u0440\u0430\u0431\u043e\u0442\u0447\u0438\u043a\u0443.", "About a minute: Hanzap measures how fast it works on your phone and offers to send the report to the developer."));
                this.speedButton.setText(UiLanguageHelper.pickByUiLanguage(this, "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0441\u043a\u043e\u0440\u043e\u0441\u0442\u044c", "Test the speed"));
            }
        } catch (Throwable th) {
            // Written as "throw rethrow(th)" so the compiler sees this path end, though rethrow
            // itself always throws.
            throw rethrow(th);
        }
    }

    /**
     * Opens the given package under screen sharing. When sharing already runs it only opens the
     * app. Otherwise the package waits in pendingPackage while the capture consent is obtained. On
     * API 33 and later without notification permission it first requests that permission with code
     * 33 and lets onRequestPermissionsResult carry on; else it shows the system capture prompt
     * with request code 2.
     */
    public final void startCapture(String str) {
        boolean running = CastService.running;
        if (CastService.running) {
            launchApp(str);
            return;
        }
        // Saved before any prompt, as the package is needed only after the asynchronous consent
        // returns in onActivityResult.
        this.pendingPackage = str;
        if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            // Set before requesting, so onRequestPermissionsResult knows to continue to the
            // capture prompt.
            this.notificationAsked = true;
            if (Build.VERSION.SDK_INT >= 33 && checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0) {
                return;
            }
            requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 33);
            return;
        }
        // Request code 2 is the one onActivityResult checks for.
        startActivityForResult(getSystemService(MediaProjectionManager.class).createScreenCaptureIntent(), 2);
    }

    /**
     * Acts only on request code 2 with RESULT_OK (-1) and a non-null data intent. It starts
     * CastService as a foreground service, passing the result code and data so the service can
     * open the projection. The pending package is then taken and cleared, and DelayedLaunch with
     * tag 0 is posted 400 ms later.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 2 && i2 == -1 && intent != null) {
            boolean running = CastService.running;
            startForegroundService(new Intent(this, CastService.class).setAction("com.hanzap.app.CAST_START").putExtra("code", i2).putExtra("data", intent));
            String str = this.pendingPackage;
            // Cleared before the delayed task runs, so a later prompt starts without an old
            // package.
            this.pendingPackage = null;
            this.handler.postDelayed(new DelayedLaunch(this, str, (byte) 0), 400L);
        }
    }

    /**
     * A null bundle means a fresh start rather than a recreation. Only then is a recent screenshot
     * restored and the "launches" count raised. Background setup follows: SDK init, model files,
     * cache refresh, the daily config job and resuming a download. buildUi runs last, after
     * DownloadFiles.prepare and DraftStore.ensure, whose state refreshCastState reads.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            CaptureManager manager = CaptureManager.manager;
            CaptureManager.prepare(this);
            File shotFile = CaptureManager.shotFile(this);
            if (shotFile.isFile()) {
                // Shots older than 1800000 ms, 30 minutes, are cleared and not restored.
                if (System.currentTimeMillis() - shotFile.lastModified() > 1800000L) {
                    manager.clear(this);
                    shotFile = null;
                } else {
                    Object obj;
                    try {
                        // Reads the process id saved next to the shot; an unreadable or
                        // non-numeric file gives null and the shot is restored.
                        obj = Integer.parseInt(StringSplitter.decodeText(FileUtils.readBytes(new File(getCacheDir(), "last_shot.pid"))).toString());
                    } catch (Throwable th) {
                        obj = new FailureResult2(th);
                    }
                    Integer pid = (Integer) (obj instanceof FailureResult2 ? null : obj);
                    // The process that took the shot is still alive, so nothing needs restoring.
                    if (pid != null && new File("/proc/" + pid).exists()) {
                        shotFile = null;
                    }
                }
            } else {
                shotFile = null;
            }
            if (shotFile != null) {
                try {
                    // 402653184 is FLAG_ACTIVITY_NEW_TASK together with
                    // FLAG_ACTIVITY_MULTIPLE_TASK, so the restored translation opens as a separate
                    // task on top of the home screen.
                    startActivity(new Intent(this, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_RESTORE").addFlags(402653184));
                } catch (Throwable th2) {
                    // Restoring the last translation is best effort.
                }
            }
        }
        boolean running = CastService.running;
        SdkInitializer.init(this);
        BooleanProvider booleanProvider = DownloadFiles.modelsReady;
        DownloadFiles.prepare(this);
        CacheVersionService cacheVersionService = CacheVersionService.INSTANCE;
        try {
            cacheVersionService.refreshInBackground(this);
        } catch (Throwable th) {
            // Ignored: the cache is refreshed again later.
        }
        List configKeys = ConfigLoader.keys;
        JobScheduler jobScheduler = getSystemService(JobScheduler.class);
        // The job is scheduled only when none with id 4243 is pending, so each launch does not
        // restart its period.
        if (jobScheduler != null && jobScheduler.getPendingJob(4243) == null) {
            // Network type 1 is NETWORK_TYPE_ANY, so the job needs some connection; the period is
            // 86400000 ms, 24 hours.
            JobInfo build = new JobInfo.Builder(4243, new ComponentName(this, ConfigJob.class)).setRequiredNetworkType(1).setPeriodic(86400000L).build();
            try {
                jobScheduler.schedule(build);
            } catch (Throwable th3) {
                // Scheduling failures are ignored.
            }
        }
        // A download resumes only when no id is saved and none is active, so a running download is
        // not started twice.
        if (getSharedPreferences("download", 0).getLong("id", -1L) == -1L) {
            Regex regex = DownloadState.regex;
            if (!DownloadState.busy) {
                BooleanProvider booleanProvider2 = DownloadFiles.modelsReady;
                DownloadFiles.resumeDownload(this);
            }
        }
        DraftStore.ensure(this);
        Guard.instance.startProbe(this);
        // Counted only on a fresh start, so recreation after a rotation is not a launch; returns
        // from elsewhere are counted in onResume.
        if (bundle == null) {
            PrefsStore.writeIntPref(PrefsStore.readIntPref(0, this, "launches") + 1, this, "launches");
        }
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // The action bar is hidden because buildUi draws its own header with the logo and icon
            // buttons.
            actionBar.hide();
        }
        buildUi();
    }

    /**
     * Does not look at the request code or the grant results: whenever notificationAsked is set it
     * is cleared and the capture prompt shown, so screen sharing proceeds whether or not
     * notifications were allowed.
     */
    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (this.notificationAsked) {
            this.notificationAsked = false;
            startActivityForResult(getSystemService(MediaProjectionManager.class).createScreenCaptureIntent(), 2);
        }
    }

    /**
     * Counts a launch when returning after onUserLeaveHint and posts one delayed StartupTask: tag
     * 1 when a rating request is due, tag 3 otherwise. It then rebuilds or refreshes the screen
     * and starts model preloading on a background thread.
     */
    @Override
    public final void onResume() {
        super.onResume();
        boolean wasAway = this.leftApp;
        boolean dark = false;
        if (wasAway) {
            this.leftApp = false;
            PrefsStore.writeIntPref(PrefsStore.readIntPref(0, this, "launches") + 1, this, "launches");
        }
        AnalyticsTracker.track(this);
        long currentTimeMillis = System.currentTimeMillis();
        boolean rateEnabled = ConfigLoader.loadConfig(this).rateEnabled;
        Handler handler = this.handler;
        // Asks for a rating once the app has been used for a while; otherwise runs the regular startup task.
        rate: {
            // A rating request is considered only when config enables it and the install source is
            // GOOGLE_PLAY.
            if (rateEnabled && InstallSourceHelper.getInstallSource(this) == Store.GOOGLE_PLAY) {
                BooleanProvider booleanProvider = DownloadFiles.modelsReady;
                // It also needs modelsReady true and at least 7 in "rate_uses".
                if ((Boolean) DownloadFiles.modelsReady.get() && PrefsStore.readIntPref(0, this, "rate_uses") >= 7) {
                    Object obj;
                    try {
                        obj = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
                    } catch (Throwable th) {
                        obj = new FailureResult2(th);
                    }
                    Long now = currentTimeMillis;
                    // The app must be installed for 259200000 ms, 3 days. When the package info
                    // cannot be read, the current time stands in, the difference is 0 and no
                    // request is made.
                    if (currentTimeMillis - ((Number) (obj instanceof FailureResult2 ? now : obj)).longValue() >= 259200000L) {
                        Object obj2;
                        try {
                            File prefsDir = new File(getFilesDir(), "prefs");
                            prefsDir.mkdirs();
                            // The last request time is a text file in files/prefs; the directory
                            // is created first so a fresh install can read it at all.
                            obj2 = StringSplitter.decodeText(FileUtils.readBytes(new File(prefsDir, "rate_asked"))).toString();
                        } catch (Throwable th) {
                            obj2 = new FailureResult2(th);
                        }
                        String askedText = (String) (obj2 instanceof FailureResult2 ? null : obj2);
                        Long asked;
                        long askedAt;
                        // Missing or unparsable text becomes 0, so an app never asked before
                        // always passes the 30-day check.
                        if (askedText != null && (asked = LongParser.parseLong(askedText)) != null) {
                            askedAt = asked;
                        } else {
                            askedAt = 0L;
                        }
                        // At least 2592000000 ms, 30 days, must pass since the last request; then
                        // tag 1 is posted and "break rate" skips the ordinary task.
                        if (currentTimeMillis - askedAt >= 2592000000L) {
                            handler.postDelayed(new StartupTask(this, (byte) 1), 1500L);
                            break rate;
                        }
                    }
                }
            }
            // Reached whenever any rating condition fails, so exactly one StartupTask is posted
            // per resume.
            handler.postDelayed(new StartupTask(this, (byte) 3), 1500L);
        }
        // A rebuild is needed when the UI language or the button-icon setting differs from the
        // last build's snapshot.
        if (UiLanguageHelper.getUiLanguage(this).equals(this.lastLanguage) && ButtonIconSettings.getButtonIcon(this).equals(this.lastRegion)) {
            // 0x30 is UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES; comparing with kit.isDark
            // detects a theme change since the last build.
            if ((getResources().getConfiguration().uiMode & 0x30) == 32) {
                dark = true;
            }
            if (dark == this.kit.isDark) {
                // Nothing structural changed, so only texts and visibility are refreshed.
                refreshServiceState();
            } else {
                buildUi();
            }
        } else {
            buildUi();
        }
        List targets = this.installedTargets;
        // A new ModelPreloadTask with tag 1 gets the installed target packages on every resume;
        // the daemon flag keeps the thread from holding up process exit.
        Thread thread = new Thread(new ModelPreloadTask(this, targets, (byte) 1));
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Called when the user leaves by their own action, such as pressing Home; the flag set here
     * makes the next onResume count a launch.
     */
    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        this.leftApp = true;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any throwable, checked or
        // not, leaves unchanged; the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}

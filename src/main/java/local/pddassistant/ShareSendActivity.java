/*
 * Builds a two-card share and send screen entirely in code, with no layout resource: a top row
 * with a back button and title, then two section titles each followed by a card, all inside a
 * ScrollView. Every visible string is chosen between Russian and English with
 * UiLanguageHelper.pickByUiLanguage. Each action is a ShareActionListener created with this
 * activity and its own byte code from 0 to 6, and the listener decides what each code does.
 * onCreate must assign ui before it builds any row, because buildRow reads that field and fails
 * while it is still null.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import unnamed.ApkPartZipper;
import unnamed.ClickAction;
import unnamed.ContentLayout;
import unnamed.ObjectUtils;
import unnamed.Action;
import unnamed.ShareActionListener;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;

/** Дочерний экран «Поделиться и отправить»: друг, обмен словарями и разработчику. */
public final class ShareSendActivity extends Activity {
    /**
     * Shared view factory, assigned once at the start of onCreate; all views on this screen,
     * including the rows made by buildRow, are created through it.
     */
    public ThemedViewFactory ui;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getActionBar();
        // The system action bar is hidden because the screen draws its own top row with a back
        // button; getActionBar can return null, which is why it is checked first.
        if (actionBar != null) actionBar.hide();

        ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        // Root column; the top row and both cards appear top to bottom in the order they are added
        // to it here.
        ContentLayout column = ui.createBoundedContainer();

        LinearLayout topBlock = ui.createHorizontalLayout();
        // Only vertical padding is set: dp converts 8 and 10 density-independent pixels to pixels,
        // and the row stays flush with the column's left edge.
        topBlock.setPadding(0, ui.dp(8), 0, ui.dp(10));
        String backLabel = UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back");
        View backButton = ui.createIconButton(R.drawable.ic_back, new ShareActionListener(this, (byte) 0), backLabel);
        ViewGroup.LayoutParams backParams = backButton.getLayoutParams();
        ((LinearLayout.LayoutParams) backParams).setMarginStart(0);
        topBlock.addView(backButton);

        String titleText = UiLanguageHelper.pickByUiLanguage(this, "Поделиться и отправить", "Share & send");
        TextView title = ui.createText(titleText, 30, ui.textPrimary, true);
        // A left padding of 14 dp keeps the title clear of the back icon in the same horizontal
        // row.
        title.setPadding(ui.dp(14), 0, 0, 0);
        topBlock.addView(title);
        column.addView(topBlock);

        /* actions */
        String headTeam = UiLanguageHelper.pickByUiLanguage(this, "Другу", "To a friend");
        column.addView(ui.createSectionTitle(headTeam));
        // Each card is filled completely and only then attached to the column through
        // addWithBottomGap, so the optional APK entries below still land inside this card.
        ViewGroup teamCard = ui.createCard();

        String modelsText = UiLanguageHelper.pickByUiLanguage(this, "Получить и передать модели", "Get and pass on the models");
        // buildRow returns a row with an icon, a label and a chevron that is clickable as a whole;
        // the caption and divider added after it belong visually to that row.
        teamCard.addView(buildRow(R.drawable.ic_share, new ShareActionListener(this, (byte) 1), modelsText));

        String modelsTip = UiLanguageHelper.pickByUiLanguage(this,
                "По Wi-Fi с телефона на телефон, архивом или из файла; скачать из интернета.",
                "Phone to phone over Wi-Fi, as an archive or from a file; download from the internet.");
        teamCard.addView(ui.createCaption(modelsTip));
        teamCard.addView(ui.createDivider());

        String sharedText = UiLanguageHelper.pickByUiLanguage(this, "Обмен словарями", "Dictionary exchange");
        teamCard.addView(buildRow(R.drawable.ic_book, new ShareActionListener(this, (byte) 2), sharedText));

        String tip1 = UiLanguageHelper.pickByUiLanguage(
                this,
                "Поделиться своим словарём, открыть чужой, предложить для общего словаря.",
                "Share your dictionary, open someone else's, suggest for the shared dictionary.");
        teamCard.addView(ui.createCaption(tip1));

        android.content.pm.ApplicationInfo appInfo = getApplicationInfo();
        String[] splitLocations = appInfo.splitSourceDirs;
        // The APK can be shared only when the app is installed as a single file
        boolean isSingleApk = (splitLocations == null || splitLocations.length == 0)
                && ApkPartZipper.getSplitApkFiles(this).size() == 1;
        // When the check fails, no divider, button or caption is added, so the card ends with the
        // dictionary caption.
        if (isSingleApk) {
            teamCard.addView(ui.createDivider());
            String apkText = UiLanguageHelper.pickByUiLanguage(this, "Поделиться приложением (файл APK)", "Share the app (APK file)");
            // A plain text button with a null second argument, unlike the icon rows above it.
            teamCard.addView(ui.createTextButton(apkText, null, new ShareActionListener(this, (byte) 3)));
            String apkTip = UiLanguageHelper.pickByUiLanguage(
                    this,
                    "Друг поставит Hanzap без интернета и магазина приложений: "
                            + "откроет присланный файл, а Android попросит разрешить установку из этого приложения.",
                    "A friend can install Hanzap with no internet or app store: they open the file, and Android asks to allow installing from that app.");
            TextView apkCaption = ui.createCaption(apkTip);
            // A top padding of 8 dp separates the caption from the APK button above it.
            apkCaption.setPadding(0, ui.dp(8), 0, 0);
            teamCard.addView(apkCaption);
        }
        ui.addWithBottomGap(column, teamCard);

        String headDev = UiLanguageHelper.pickByUiLanguage(this, "Разработчику", "To the developer");
        column.addView(ui.createSectionTitle(headDev));
        ViewGroup devCard = ui.createCard();

        String speedTip = UiLanguageHelper.pickByUiLanguage(
                this,
                "Проверка скорости замерит, как быстро Hanzap читает и переводит на этом телефоне, "
                        + "и предложит отправить отчёт разработчику.",
                "The speed test measures how fast Hanzap reads and translates on this phone and offers to send the report to the developer.");
        devCard.addView(ui.createCaption(speedTip));
        String speedButton = UiLanguageHelper.pickByUiLanguage(this, "Проверка скорости", "Speed test");
        TextView speedButtonView = ui.createTextButton(speedButton, null, new ShareActionListener(this, (byte) 4));
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the button spans the card
        // width; the 12 dp top margin separates it from its caption. The log and phrase buttons
        // below repeat this pattern.
        LinearLayout.LayoutParams speedParams = new LinearLayout.LayoutParams(-1, -2);
        speedParams.topMargin = ui.dp(12);
        devCard.addView(speedButtonView, speedParams);
        devCard.addView(ui.createDivider());

        String tip2Text = UiLanguageHelper.pickByUiLanguage(
                this,
                "Журнал по умолчанию выключен. Если что-то работает не так, включите его, "
                        + "повторите ошибку и отправьте журнал разработчику — по нему проще найти причину.",
                "The log is off by default. If something doesn't work right, turn it on, "
                        + "repeat the problem and send the log to the developer — it makes finding the cause easier.");
        devCard.addView(ui.createCaption(tip2Text));
        String logButton = UiLanguageHelper.pickByUiLanguage(this, "Журнал", "Log");
        TextView logButtonView = ui.createTextButton(logButton, null, new ShareActionListener(this, (byte) 5));
        LinearLayout.LayoutParams logParams = new LinearLayout.LayoutParams(-1, -2);
        logParams.topMargin = ui.dp(12);
        devCard.addView(logButtonView, logParams);
        devCard.addView(ui.createDivider());

        String phraseTip = UiLanguageHelper.pickByUiLanguage(
                this,
                "Китайские надписи, которые вы сами переводили в Hanzap и встречали не меньше двух раз, — "
                        + "разработчику, чтобы пополнить встроенный словарь. Без переводов и снимков экрана. "
                        + "На следующем экране видно, что уйдёт, — отправка только по кнопке.",
                "Chinese labels you translated in Hanzap yourself and came across at least twice go to the "
                        + "developer to extend the built-in dictionary. No translations or screenshots. The next "
                        + "screen shows what will be sent — nothing goes without your tap.");
        devCard.addView(ui.createCaption(phraseTip));
        String phraseButton = UiLanguageHelper.pickByUiLanguage(this, "Передать список строк", "Share phrase list");
        TextView phraseButtonView = ui.createTextButton(phraseButton, null, new ShareActionListener(this, (byte) 6));
        LinearLayout.LayoutParams phraseParams = new LinearLayout.LayoutParams(-1, -2);
        phraseParams.topMargin = ui.dp(12);
        devCard.addView(phraseButtonView, phraseParams);
        // The developer card has no divider after the phrase button, because that button is its
        // last entry.
        ui.addWithBottomGap(column, devCard);

        // A ScrollView takes a single direct child, so the whole column is added as one view and
        // the screen scrolls when the cards are taller than the display.
        ScrollView scroller = new ScrollView(this);
        scroller.addView(column);
        scroller.setVerticalScrollBarEnabled(false);
        setContentView(scroller);
    }

    /**
     * Builds one list row: a 40 by 40 dp icon frame, a label that fills the remaining width, and a
     * chevron. actionBlock is wrapped in a ClickAction with code 4, and the listener is set on the
     * row itself, so a tap anywhere in the row triggers it.
     */
    public final LinearLayout buildRow(int iconResource, Action actionBlock, String labelText) {
        ThemedViewFactory k = ui;
        // ui is null until onCreate assigns it, so a call before that reports the null through
        // ObjectUtils and then throws a NullPointerException through throw null.
        if (k == null) {
            ObjectUtils.reportNull("k");
            throw null;
        }
        LinearLayout row = k.createHorizontalLayout();
        int paddingY = k.dp(6);
        row.setPadding(0, paddingY, 0, k.dp(6));

        FrameLayout icon = ThemedViewFactory.createIconFrame(k, k.loadDrawable(iconResource), 4);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                k.dp(40),
                k.dp(40)
        );
        // An end margin of 14 dp keeps the label clear of the icon.
        iconParams.setMarginEnd(k.dp(14));
        row.addView(icon, iconParams);

        TextView rowLabel = ThemedViewFactory.createLabel(k, labelText, 19.0F, 0, 12);
        // A width of 0 with a weight of 1 lets the label take all the space left after the icon
        // and the chevron, which pushes the chevron to the right edge.
        row.addView(rowLabel, new LinearLayout.LayoutParams(0, -2, 1.0F));

        // The chevron is a text character drawn at size 26 in the secondary text colour, not a
        // drawable.
        TextView arrowText = ThemedViewFactory.createLabel(k, "›", 26.0F, k.textSecondary, 8);
        row.addView(arrowText);

        row.setOnClickListener(new ClickAction(actionBlock, (byte) 4));
        return row;
    }
}

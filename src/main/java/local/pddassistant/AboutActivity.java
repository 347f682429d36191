/*
 * Builds the About screen in code, as one scrolling column. It contains a header with a back
 * button, a card with the app icon, name, tagline and version line, a share card, a contact card
 * and a terms card. Every visible string is chosen by UiLanguageHelper between a Russian and an
 * English variant. Button taps are delegated to AboutAction or SwitchTask objects that hold this
 * activity and a byte code telling them which action to run. openSite is a static helper those
 * actions can call to open a page of the site for the current interface language.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import unnamed.AboutAction;
import unnamed.SwitchTask;
import unnamed.InstallSourceHelper;
import unnamed.ContentLayout;
import unnamed.ThemedViewFactory;
import unnamed.Store;
import unnamed.UiLanguageHelper;

/* ---------- О программе: название, версия, связь, условия ---------- */

public final class AboutActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "О программе", "About"));
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // One factory instance styles every view on this screen, and it also supplies the dp
        // conversion used for all padding and margins.
        ThemedViewFactory ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        ContentLayout content = ui.createBoundedContainer();

        LinearLayout header = ui.createHorizontalLayout();
        header.setPadding(0, ui.dp(8), 0, ui.dp(6));
        // AboutAction codes 0 to 4 each select a different action for one control on this screen,
        // and they are all handled by the same class.
        View back = ui.createIconButton(R.drawable.ic_back, new AboutAction(this, (byte) 0),
                UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back"));
        ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
        header.addView(back);
        TextView t = ui.createText(UiLanguageHelper.pickByUiLanguage(this, "О программе",
                        "About"), 30, ui.textPrimary, true);
        t.setPadding(ui.dp(14), 0, 0, 0);
        header.addView(t);
        content.addView(header);

        // Верхняя карточка: иконка и подпись продукта.
        LinearLayout hero = ui.createCard();
        hero.setGravity(Gravity.CENTER_HORIZONTAL);

        android.widget.ImageView appIcon = new android.widget.ImageView(this);
        try {
            // Looking up the icon of the app's own package should always succeed. If it fails, the
            // checked exception propagates out of onCreate unchanged instead of leaving the card
            // without an icon.
            appIcon.setImageDrawable(getPackageManager().getApplicationIcon(getPackageName()));
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(ui.dp(96), ui.dp(96));
        iconLp.gravity = Gravity.CENTER_HORIZONTAL;
        hero.addView(appIcon, iconLp);

        TextView name = ui.createBrandLabel(36);
        name.setGravity(Gravity.CENTER);
        name.setPadding(0, ui.dp(8), 0, 0);
        hero.addView(name);

        TextView sub = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                        "Перевод китайского с экрана и с фото",
                        "Chinese translation for screens and photos"));
        sub.setGravity(Gravity.CENTER);
        sub.setPadding(0, ui.dp(4), 0, ui.dp(12));
        hero.addView(sub);

        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        // Дата сборки; если её не удалось разобрать, выводится как есть.
        String built = "2026-12-09";
        try {
            java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(this);
            java.util.Date d = new java.text.SimpleDateFormat("yyyy-MM-dd",
                    java.util.Locale.ROOT).parse("2026-12-09");
            built = df.format(d);
        } catch (Throwable ignored) {
            // проглатывает ошибку
        }
        // The format takes two %s slots, filled in this order: the package versionName, then the
        // build date.
        TextView versionLine = ThemedViewFactory.createLabel(ui, String.format(
                UiLanguageHelper.pickByUiLanguage(this, "Версия %s от %s",
                        "Version %s, built %s"), versionName, built), 18, 0, 12);
                versionLine.setGravity(Gravity.CENTER);
                hero.addView(versionLine);
        ui.addWithBottomGap(content, hero);

        // Расшарить приложение.
        android.view.ViewGroup sb = ui.createCard();
        sb.addView(ui.createButton(UiLanguageHelper.pickByUiLanguage(this,
                        "Рассказать о Hanzap",
                        "Tell others about Hanzap"), new AboutAction(this, (byte) 1)));
        TextView shareHint = ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                        "Короткое описание и ссылка на сайт — в WeChat, Telegram, WhatsApp "
                        + "или почту. Мы не узнаём, кому вы отправили.",
                        "A short description and a link to the site — to WeChat, Telegram, "
                        + "WhatsApp or email. We don't know whom you sent it to."));
        shareHint.setPadding(0, ui.dp(8), 0, 0);
        sb.addView(shareHint);

        // Кнопка оценки — только если известен магазин, из которого поставлено приложение.
		if (InstallSourceHelper.getInstallSource(this) != Store.NONE) {
			String storeName = InstallSourceHelper.getInstallSource(this) ==
				Store.GOOGLE_PLAY ? "Google Play" : UiLanguageHelper.pickByUiLanguage(this,
                        "магазине", "the store");
			TextView rateBtn = ui.createTextButton(String.format(UiLanguageHelper.pickByUiLanguage(this,
                        "Оценить в %s", "Rate in %s"), storeName), null, new AboutAction(this, (byte) 2));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The button therefore fills the card's
            // width, and the top margin separates it from the share hint.
            LinearLayout.LayoutParams rateLp = new LinearLayout.LayoutParams(-1, -2);
            rateLp.topMargin = ui.dp(12);
            sb.addView(rateBtn, rateLp);
		}
        ui.addWithBottomGap(content, sb);

        // Куда писать ошибки и пожелания.
        content.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                        "Связь с разработчиком", "Contact")));
        android.view.ViewGroup contactCard = ui.createCard();
        contactCard.addView(ui.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                        "Ошибки перевода, пожелания и вопросы:",
                        "Translation errors, ideas and questions:")));
        TextView contactLink = ui.createLinkText("support@app.example",
                new SwitchTask(this, versionName, (byte) 0));
        contactCard.addView(contactLink);
        ui.addWithBottomGap(content, contactCard);

        // Условия и политики.
        content.addView(ui.createSectionTitle(UiLanguageHelper.pickByUiLanguage(this,
                        "Условия", "Terms")));
        android.view.ViewGroup links = ui.createCard();
        links.addView(ui.createLinkText(UiLanguageHelper.pickByUiLanguage(this,
                        "Лицензионное соглашение",
                        "License agreement"), new AboutAction(this, (byte) 3)));
        links.addView(ui.createLinkText(UiLanguageHelper.pickByUiLanguage(this,
                        "Политика конфиденциальности",
                        "Privacy policy"), new AboutAction(this, (byte) 4)));
        ui.addWithBottomGap(content, links);

        // The scroll view wraps the finished content column, so screens shorter than the content
        // can still reach the Terms card.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        scroll.setVerticalScrollBarEnabled(false);
        setContentView(scroll);
    }

    public static final int ZERO = 0;

    /** Открывает страницу k сайта, для английского интерфейса — за префиксом en/. */
    public static final void openSite(AboutActivity o, String k) {
        try {
            o.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/"
                            + UiLanguageHelper.pickByUiLanguage(o, "", "en/") + k)));
        } catch (Throwable ignored) {
            // открыть ссылку нечем — ничего не делаем
        }
    }

    // Пробрасывает проверяемое исключение без обёртки.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown without
        // wrapping. The method never returns normally. Its RuntimeException return type only lets
        // callers write throw sneakyThrow(e), so the compiler sees control ending there.
        throw (T) thrown;
    }
}

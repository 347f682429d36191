/*
 * Builds a help screen entirely in code: a scrollable column with a header (back button and
 * title), followed by titled sections, each with its text in its own card. Every string is chosen
 * between a Russian and an English wording through UiLanguageHelper.pickByUiLanguage before it is
 * placed. The static helpers share one MutableRef. startSection puts a fresh card into it and adds
 * that card to the content, while addSubheading and addParagraph append to whatever card it holds
 * at that moment. So the call order in onCreate decides which card each line lands in. Subheadings
 * and paragraphs pass through formatWithIcons, which swaps every U+00A4 character for the floating
 * button's icon.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import unnamed.AnimatedDrawable;
import unnamed.ActionListener;
import unnamed.ButtonIconSettings;
import unnamed.ContentLayout;
import unnamed.MutableRef;
import unnamed.StringUtils;
import unnamed.ThemedViewFactory;
import unnamed.UiLanguageHelper;

/**
 * Help and instructions, in the UI language, split into cards by section.
 */
public final class HelpActivity extends Activity {
    /**
     * Builds the whole view tree without a layout resource. Views appear on screen in the order
     * they are added, so the sequence of calls below is the order of the help text.
     */
    @Override
    public final void onCreate(Bundle state) {
        // Activity requires the super call; skipping it makes the framework throw when onCreate
        // returns.
        super.onCreate(state);

        // The activity title is still set although the bar is hidden below; the on-screen header
        // repeats the same pair of strings.
        setTitle(UiLanguageHelper.pickByUiLanguage(this, "Справка", "Help"));

        // Title is shown by the screen itself, bar is not needed.
        ActionBar bar = getActionBar();
        // getActionBar returns null when the theme has no action bar, so the hide call is guarded
        // rather than assumed.
        if (bar != null) {
            bar.hide();
        }

        // One factory instance is shared by every helper call below, so all views take their sizes
        // and colors (such as textPrimary) from the same source.
        ThemedViewFactory ui = new ThemedViewFactory(this);
        ui.applySystemBars(this);
        // Base spacing in pixels, passed to every addSubheading and addParagraph call, which use
        // fractions of it. For example, at a density of 3 this is 60 px, giving 30 px above a
        // subheading and 15 px around each paragraph. With an odd value such as 61, integer
        // division still gives 30 and 15.
        int gap = ui.dp(20.0F);

        // Root column of the screen: it receives the header first, then each section title
        // followed by its card, and is finally placed inside the ScrollView.
        ContentLayout content = ui.createBoundedContainer();

        // The header with the "back" button goes on top.
        LinearLayout header = ui.createHorizontalLayout();
        // Only vertical padding: 8 dp above and 6 dp below the header row. The horizontal edges
        // are left to the container.
        header.setPadding(0, ui.dp(8.0F), 0, ui.dp(6.0F));

        // The label string goes to createIconButton as its last argument, next to the icon and the
        // listener, and follows the UI language like the rest of the screen.
        View back = ui.createIconButton(R.drawable.ic_back,
                new ActionListener(this, (byte) 0),
                UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back"));
        ((LinearLayout.LayoutParams) back.getLayoutParams()).setMarginStart(0);
        // The back button is added before the title, so in the horizontal row it sits at the start
        // edge with the title after it.
        header.addView(back);

        // The header title uses 30 sp, larger than the 20 sp subheadings and 18 sp paragraphs
        // created by the helpers below.
        TextView title = ui.createText(
                UiLanguageHelper.pickByUiLanguage(this, "Справка", "Help"),
                30.0F, ui.textPrimary, true);
        // The 14 dp left padding puts space between the back icon and the title text, since the
        // button's start margin was cleared above.
        title.setPadding(ui.dp(14.0F), 0, 0, 0);
        header.addView(title);
        // The header row is added before any section, so it stays at the top of the scrolling
        // column.
        content.addView(header);

        // Text is split into cards, one per section; the holder always points
        // at the card of the current section.
        MutableRef card = new MutableRef();
        // The holder already holds a card here, but the first startSection call below replaces it.
        // Every addParagraph and addSubheading call therefore writes into the card of the section
        // most recently started.
        card.value = ui.createCard();

        // startSection must come before the paragraphs of its section: it swaps in the new card
        // that the following addParagraph calls fill.
        startSection(card, ui, content,
                UiLanguageHelper.pickByUiLanguage(this, "Термины в Hanzap",
                        "Terms used in Hanzap"));
        // Each addParagraph call produces one separate text view in the current card, so one call
        // equals one paragraph with its own padding.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Окно перевода — снимок экрана или фото, на котором Hanzap показывает перевод.",
                "The translation window — the screenshot or photo on which Hanzap shows the translation."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Рамка — контур вокруг найденной китайской надписи. Нажатие на рамку — перевод.",
                "Frame — the outline around a Chinese label Hanzap has found. Tap a frame for the translation."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Плашка — прямоугольник с переводом, который появляется у надписи после нажатия на рамку. Нажатие на плашку уточняет перевод расширенной моделью.",
                "Box — the rectangle with the translation that appears by the label after you tap its frame. Tapping the box refines the translation with the extended model."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Цвет — рамки, плашки и надписи о состоянии показывает, откуда перевод и готов ли он, — см. «Цвета».",
                "Color — of the frame, the box and the status text tells you where the translation comes from and whether it is ready — see Colors."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Базовая и расширенная модель — переводчики, которые работают на самом телефоне, без интернета. Базовая быстрее, расширенная крупнее и медленнее, но часто точнее.",
                "Base and extended model — translators that run on the phone itself, with no internet. The base one is faster; the extended one is bigger and slower but often more accurate."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Кнопка ¤ поверх экрана — круглая кнопка Hanzap над другими приложениями: одно нажатие — снимок и перевод (Android 11 и новее).",
                "The \u00A4 button over the screen — Hanzap's round button over other apps: one tap takes a screenshot and translates it (Android 11 and newer)."));

        // A new section: from here on the paragraphs go into a fresh card. The previous card keeps
        // what was added to it, because it is already attached to the content.
        startSection(card, ui, content,
                UiLanguageHelper.pickByUiLanguage(this, "Четыре способа перевода",
                        "Four ways to translate"));
        // This paragraph lands in the new card before the first subheading, so it reads as the
        // section's introduction.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Выберите тот, что удобнее. Окно перевода у всех одинаковое.",
                "Pick whichever suits you. The translation window is the same for all of them."));

        // Subheadings also go through formatWithIcons, so the marker in this heading becomes the
        // icon. The icon is sized at 30 sp regardless of the 20 sp heading text.
        addSubheading(card, ui, this, gap,
                UiLanguageHelper.pickByUiLanguage(this, "1. Кнопка ¤ поверх экрана",
                        "1. The \u00A4 button over the screen"));
        // Paragraphs under a subheading share the card with it; subheadings only add a styled line
        // inside the card and start no new card.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Работает на Android 11 и новее. На Android 9 и 10 этого способа нет — пользуйтесь остальными тремя.",
                "Works on Android 11 and newer. Android 9 and 10 do not have this mode — use the other three."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Самый быстрый способ: одно нажатие в любом приложении. Нужна служба специальных возможностей: на главном экране нажмите «Включить». Откроются настройки Android с подсказкой, где найти «Hanzap»; после включения приложение само вернётся на главный экран. Android предупредит, что служба видит экран: на самом деле снимок делается только по нажатию кнопки и не покидает ваше устройство.",
                "The fastest way: one tap in any app. It needs the accessibility service: on the main screen tap \u201cTurn on\u201d. Android settings open with a tip showing where to find \u201cHanzap\u201d; once it is on, the app comes back to its main screen by itself. Android will warn that the service can see the screen: in fact, screenshots are taken only when you tap the button and never leave your device."));
        // Only U+00A4 is treated as a marker; other symbols here, such as the vertical ellipsis or
        // arrows, stay plain text.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Если переключатель службы серый (Android 13 и новее, приложение установлено не из магазина): на главном экране нажмите «Переключатель серый и не включается?» — откроется «О приложении» с подсказкой. Там меню ⋮ вверху справа → «Разрешить ограниченные настройки» (пункт может называться иначе, например «Разблокировать расширенные разрешения»), подтвердите отпечатком или PIN-кодом и включите службу снова.",
                "If the service switch is greyed out (Android 13 and newer, app installed outside a store): on the main screen tap \u201cIs the switch grey and won\u2019t turn on?\u201d \u2014 App info opens with a tip. There, the \u22EE menu at the top right \u2192 \u201cAllow restricted settings\u201d (the name may differ), confirm with your fingerprint or PIN and turn the service on again."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Кнопку можно перетащить пальцем. Долгое нажатие на неё открывает главный экран приложения. Вид значка, размер кнопки и прятанье к краю экрана (кнопка становится полоской, касание возвращает её) выбираются в настройках.",
                "You can drag the button with your finger. Long-press it to open the app\u2019s main screen. The icon, the button size and tucking it to the screen edge (it becomes a strip; a touch brings it back) are set in Settings."));

        // Subheadings are numbered in their strings; nothing in the code counts them, so
        // reordering requires editing the numbers by hand.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this, "2. Трансляция экрана",
                "2. Screen sharing"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Без службы специальных возможностей. На главном экране нажмите «Начать трансляцию» (или приложение в карточке «Открыть приложение», затем «Трансляция») и разрешите трансляцию. На новых Android можно выбрать «одно приложение»: тогда мы видим только его.",
                "No accessibility service needed. On the main screen tap \u201cStart sharing\u201d (or an app in the \u201cOpen an app\u201d card, then \u201cSharing\u201d) and allow sharing. On newer Android you can choose \u201cone app\u201d: then we see only that app."));
        // This paragraph holds a marker in both wordings, so the icon appears inline here as well.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Переводить можно тремя путями: плиткой «Перевести» в шторке быстрых настроек, кнопкой «Перевести» в уведомлении или кнопкой ¤ поверх экрана, если дали разрешение «Поверх других приложений» (ссылка «Разрешить кнопку поверх экрана» в карточке трансляции). Плитку один раз добавляют сами: откройте шторку, нажмите карандаш и перетащите «Перевести» к остальным плиткам. На Xiaomi плитки живут в «Пункте управления» — свайп вниз от правого верхнего угла. Если кнопка поверх экрана включена, переводят только ею: в снимке из шторки была бы видна сама кнопка, поэтому плитка и уведомление тогда только подсказывают о ней.",
                "Translate in one of three ways: the \u201cTranslate\u201d tile in Quick Settings, the \u201cTranslate\u201d button in the notification, or the \u00A4 button over the screen if you allowed \u201cDisplay over other apps\u201d. Add the tile once yourself: open Quick Settings, tap the pencil and drag \u201cTranslate\u201d among the tiles. On Xiaomi the tiles are in the Control Centre \u2014 swipe down from the top right corner. If the on-screen button is on, translate only with it: a shot taken from Quick Settings would show the button itself, so the tile and the notification then just point to it."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Пока идёт трансляция, в строке состояния горит значок записи экрана. Остановить — «Стоп» в уведомлении. При блокировке телефона Android может остановить трансляцию сам: тогда запустите её снова.",
                "While sharing, a screen recording icon is shown in the status bar. To stop, tap \u201cStop\u201d in the notification. Android may stop sharing when the phone locks: then start it again."));

        // Third subheading of the same section; it and its paragraph still land in the card
        // started at the "Four ways" section.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "3. Скриншот через «Поделиться»", "3. A screenshot via Share"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Сделайте обычный скриншот кнопками телефона, нажмите «Поделиться» и выберите «Перевести». Ни службы, ни трансляции не нужно.",
                "Take a normal screenshot with the phone buttons, tap Share and choose \u201cTranslate\u201d. No service or sharing needed."));

        // Last subheading before the next section, so its paragraph ends the card of the "Four
        // ways" section.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "4. Фото: меню, вывески, табло, ценники", "4. Photos: menus, signs, boards, price tags"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Кнопки «Камера» и «Галерея» на главном экране, или долгое нажатие на значок приложения. Фото читается в точном режиме, это занимает несколько секунд. Держите телефон ровно и снимайте поближе: мелкий и рукописный текст читается хуже.",
                "Use \u201cCamera\u201d or \u201cGallery\u201d on the main screen, or long-press the app icon. Photos are read in accurate mode, which takes a few seconds. Hold the phone straight and come closer: small and handwritten text is read worse."));

        // Starts the card that describes the translation window; the subheading further down stays
        // inside this card.
        startSection(card, ui, content,
                UiLanguageHelper.pickByUiLanguage(this, "Окно перевода", "Translation window"));
        // Every paragraph is wrapped in pickByUiLanguage separately, so each Russian string sits
        // next to its English counterpart in the same call.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Текст обведён рамками. Нажатие на рамку показывает перевод на основной язык и уточняет его. Повторное нажатие закрывает плашку. Если в настройках выбран второй язык, долгое нажатие показывает перевод на него; по умолчанию второго языка нет, и долгое нажатие работает как обычное.",
                "Text is outlined with frames. Tap a frame to see the translation into the main language and refine it. Tap again to close the box. If a second language is chosen in Settings, a long press shows the translation into it; by default there is none, and a long press works like a tap."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Нажатие на плашку улучшает перевод расширенной моделью, если она установлена.",
                "Tap the box to improve the translation with the extended model, if it is installed."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Стрелки внизу и свайпы переходят между блоками. «Назад» или крестик возвращают к приложению. Пока открыто окно, приложение под ним ничего не получает: случайно что-то купить нельзя.",
                "The arrows at the bottom and swipes move between blocks. Back or the cross returns to the app. While the window is open, the app below receives nothing: you cannot buy something by accident."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Снимок можно увеличить двумя пальцами и двигать одним. Сведите пальцы — снимок снова виден целиком.",
                "You can zoom the screenshot with two fingers and move it with one. Pinch in to see the whole screenshot again."));
        // The pencil sign here is plain text; formatWithIcons only swaps U+00A4 and leaves other
        // characters untouched.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Свой перевод надписи: включите в настройках «Показывать кнопку ✎ на плашке», тогда у плашки появится ✎. Перевод сохраняется в «Мой словарь» и дальше важнее всех моделей: такая надпись всегда переводится вашим текстом, зелёной рамкой. Словарём можно поделиться и загрузить чужой (настройки → «Мой словарь»).",
                "Your own translation of a label: turn on \u201cShow the \u270E button on a box\u201d in Settings and \u270E appears next to the box. The translation is saved to \u201cMy dictionary\u201d and overrides all models: that label is always translated with your text, with a green border. You can share your dictionary and load someone else\u2019s (Settings \u2192 \u201cMy dictionary\u201d)."));

        // T✓ and T✂ in this heading are ordinary characters and are not replaced by icons.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this, "Кнопки T✓ и T✂",
                "The T\u2713 and T\u2702 buttons"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Зелёная T✓ читает экран точно: дольше, но надписи реже склеиваются. После неё появляется синяя T✂: нажмите её, затем слитную надпись, и она разрежется в месте нажатия. Оранжевая T✓ убирает все разрезы.",
                "The green T\u2713 reads the screen accurately: slower, but labels merge less often. After it the blue T\u2702 appears: tap it, then a merged label, and it is cut where you tapped. The orange T\u2713 removes all cuts."));

        // The section title is passed straight to createSectionTitle, without formatWithIcons, so
        // a marker in a section title would stay a plain character.
        startSection(card, ui, content, UiLanguageHelper.pickByUiLanguage(this, "Цвета", "Colors"));
        // First of two paragraphs in the colors card; the link view added after the next paragraph
        // closes this card.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Цвет рамок, плашек, круглой кнопки на снимке и текста состояния что-то сообщает: зелёный — словарь или всё в порядке, оранжевый — черновик или нужно ваше действие, голубой и фиолетовый — модели.",
                "The colors of frames, boxes, the round button on the screenshot and status text all mean something: green \u2014 dictionary or all is well, orange \u2014 draft or your action is needed, blue and purple \u2014 the models."));
        // The link view added just after this paragraph is appended straight to card.value. It
        // must stay before the next startSection call, or it would end up in the following card.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Для тех, кто плохо различает красный и зелёный, есть другие цвета: Настройки → «Вид перевода».",
                "For people who have trouble telling red from green there are other colors: Settings \u2192 How the translation looks."));
        ((LinearLayout) card.value).addView(ui.createLinkText(
                UiLanguageHelper.pickByUiLanguage(this, "Что означают цвета", "What the colors mean"),
                new ActionListener(this, (byte) 1)));

        // This call replaces the card holder's value, so the link added just above stays as the
        // last view of the colors card.
        startSection(card, ui, content,
                UiLanguageHelper.pickByUiLanguage(this, "Перед поездкой в Китай",
                        "Before a trip to China"));
        // Long paragraphs stay a single string and a single text view; the card receives them
        // unchanged, apart from the marker replacement.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Загрузите модели перевода заранее, дома по Wi-Fi: в настройках: «Получить или передать модели» → «Скачать модели» или «Загрузить модели из файла». В Китае модели тоже скачиваются, но медленнее, а простой встроенный переводчик там не скачивается: его серверы заблокированы. Проверьте, что на главном экране нет жёлтой карточки про модели, и переведите любой экран — если всё работает, интернет приложению больше не нужен.",
                "Load the translation models in advance, at home over Wi-Fi: in Settings: \u201cGet or pass on the models\u201d \u2192 \u201cDownload the models\u201d or \u201cLoad models from a file\u201d. In China the models download too, but more slowly, and the simple built-in translator does not download there at all: its servers are blocked. Check that the yellow card about the models is gone from the main screen and translate any screen \u2014 if it works, the app no longer needs the internet."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Если вы уже в Китае: нажмите «Скачать модели» — обычно они скачиваются и там. Не получается — подключитесь через роуминг своей SIM-карты или туристическую eSIM: на них блокировки не действуют. Или скачайте архив моделей на сайте models.example/china, передайте его на телефон через WeChat, облако или кабель и загрузите из файла, не распаковывая. Места на телефоне нужно вдвое больше архива: под сам архив и под модели; после загрузки архив удаляется сам (в настройках это можно отключить).",
                "If you are already in China: tap \u201cDownload the models\u201d \u2014 they usually download there too. If not, connect via roaming on your own SIM card or a travel eSIM: the blocks do not apply to them. Or download the model archive at models.example/en/china, copy it to the phone via WeChat, cloud storage or a cable and load it from a file without unpacking it. The phone needs twice the archive size in free space: for the archive and for the models; after loading, the archive is deleted automatically (this can be turned off in Settings)."));
        // The longest paragraph on the screen is still one view; its length affects only how far
        // the ScrollView below has to scroll.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Модели и само приложение можно передать другу с Android без интернета: в настройках «Получить или передать модели» → «Поделиться моделями», а приложение — на главном экране «Поделиться и отправить» → «Поделиться приложением (файл APK)» (эта кнопка есть, только если Hanzap стоит одним файлом: с сайта или от друга; из Google Play он ставится частями — тогда другу проще поставить его из Google Play) — через Quick Share, Mi Share, Huawei Share, мессенджер или кабель. Друг открывает присланный архив в Hanzap. Только между Android: у iPhone свои модели. Пока идёт передача, не закрывайте Hanzap. Свой словарь передаётся так же: «Мой словарь» → «Обмен словарями» → «Поделиться словарём». Если Hanzap уже стоит на обоих телефонах, модели можно передать и напрямую по Wi-Fi: на одном «Принять модели по Wi-Fi», на другом «Отдать модели по Wi-Fi» и 4-значный код с экрана получателя. Так не нужен ни интернет, ни лишнее место под архив. Быстрее, если отдающий телефон на это время отключить от любой сети Wi-Fi (сам Wi-Fi не выключать). Если принимает телефон с Android 9, кода нет: на отдающем нажмите «Найти телефон рядом», выберите его по имени (имя показано на экране приёма; его можно сменить кнопкой «Открыть настройки Wi-Fi Direct» → меню ⋮ → «Переименовать устройство») и примите приглашение на нём.",
                "The models and the app itself can be passed to a friend's Android phone with no internet: in Settings \u2192 \u201cGet or pass on the models\u201d \u2192 \u201cShare the models\u201d, and the app on the main screen \u2192 \u201cShare & send\u201d \u2192 \u201cShare the app (APK file)\u201d (this button appears only if Hanzap is installed as a single file: from the website or a friend; Google Play installs it in parts \u2014 then the friend should simply get it from Google Play) \u2014 via Quick Share, Mi Share, Huawei Share, a messenger or a cable. The friend opens the archive in Hanzap. Only between Android phones: iPhone uses different models. Keep Hanzap open while sending. Your dictionary is shared the same way: \u201cMy dictionary\u201d \u2192 \u201cDictionary exchange\u201d \u2192 \u201cShare the dictionary\u201d. If both phones already have Hanzap, the models can also go directly over Wi-Fi: \u201cReceive models over Wi-Fi\u201d on one, \u201cSend models over Wi-Fi\u201d and the 4-digit code from the receiver's screen on the other. No internet and no extra space for an archive. It is faster if the sending phone is disconnected from any Wi-Fi network meanwhile (keep Wi-Fi itself on). If the receiving phone runs Android 9, there is no code: on the sending phone tap \u201cFind a phone nearby\u201d, choose it by name (the name is shown on the receiving screen; to change it tap \u201cOpen Wi-Fi Direct settings\u201d \u2192 menu \u22EE \u2192 \u201cRename device\u201d) and accept the invitation on it."));

        // Section about the models; like every section, its title is added to the content outside
        // the card and its text goes inside it.
        startSection(card, ui, content,
                UiLanguageHelper.pickByUiLanguage(this, "Модели перевода", "Translation models"));
        // Numbers inside these strings, such as model sizes, are display text only; the code never
        // reads them.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "На старых и недорогих телефонах (процессор без команд, ускоряющих модели) модели тоже работают, но медленнее, особенно расширенная, и ей может не хватить памяти. Hanzap предупреждает об этом при первом запуске и в настройках. Черновой перевод и словарь работают сразу на любом телефоне.",
                "On old and budget phones (processors without the instructions that speed up the models) the models work too, but slower, especially the extended one, and it may run short of memory. Hanzap warns about this on first launch and in Settings. The draft translation and the dictionary work right away on any phone."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Базовая модель переводит надпись по нажатию на рамку, расширенная уточняет перевод по нажатию на плашку. Обе можно поставить из файла: в настройках «Получить или передать модели» → «Загрузить модели из файла»; архив моделей можно скачать на сайте models.example/china и передать на телефон через мессенджер, облако или кабель. Для загрузки из файла интернет не нужен, так что способ работает и в Китае. Быстрый черновой перевод в архив не входит: телефон скачивает его сам, когда есть доступ к интернету без блокировок (дома, а в Китае — через роуминг или туристическую eSIM). Без него Hanzap сразу переводит базовой моделью.",
                "The base model translates a label when you tap its frame; the extended model refines it when you tap the box. Both can be installed from a file: in Settings \u2192 \u201cGet or pass on the models\u201d \u2192 \u201cLoad models from a file\u201d; download the model archive at models.example/en/china and copy it to the phone via a messenger, cloud storage or a cable. Loading from a file needs no internet, so it works in China too. The quick draft translation is not in the archive: the phone downloads it by itself when it has unblocked internet access (at home, or in China via roaming or a travel eSIM). Without it, Hanzap translates with the base model right away."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Архив моделей распаковывать не нужно: выберите в приложении сам zip-файл. Если телефон или мессенджер предлагает его открыть или распаковать — откажитесь, просто сохраните файл. Распакованные файлы приложение не примет.",
                "Do not unpack the model archive: choose the zip file itself in the app. If the phone or a messenger offers to open or extract it, decline and just save the file. The app does not accept unpacked files."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Модели можно и скачать: в настройках «Получить или передать модели» → «Скачать модели», обе вместе — около 0,65 ГБ (базовая — 0,15 ГБ, расширенная — 0,5 ГБ), лучше по Wi-Fi. Расширенной модели при работе нужно около 1 ГБ памяти. Если памяти мало, плашка попросит закрыть другие приложения, кроме того, с которым вы работаете.",
                "The models can also be downloaded: in Settings \u2192 \u201cGet or pass on the models\u201d \u2192 \u201cDownload the models\u201d, about 0.65 GB for both (the base one is 0.15 GB, the extended one 0.5 GB), better over Wi-Fi. The extended model needs about 1 GB of memory while working. If memory is short, the box asks you to close other apps except the one you are working with."));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Расширенную модель можно удалить в настройках, чтобы освободить место: базовая останется.",
                "The extended model can be deleted in Settings to free up space: the base model stays."));

        // The FAQ section alternates addSubheading and addParagraph calls, producing question and
        // answer pairs inside one card.
        startSection(card, ui, content, UiLanguageHelper.pickByUiLanguage(this, "Частые вопросы",
                "FAQ"));
        // Each question is a subheading, so it gets the larger top inset (gap / 2), which
        // separates one question from the answer above.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Окно перевода чёрное", "The translation window is black"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Экраны оплаты, банки и некоторые другие приложения запрещают снимок экрана. Их не перевести ни одним способом, кроме фото другим телефоном.",
                "Payment screens, banks and some other apps forbid screenshots. They cannot be translated in any way except a photo taken with another phone."));
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Первый перевод медленный", "The first translation is slow"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Через минуту без перевода модели выгружаются из памяти, следующий перевод загружает их заново. Время можно изменить в настройках.",
                "After a minute without translating, the models are unloaded from memory, and the next translation loads them again. You can change this time in Settings."));
        // The English question ends with a question mark and the Russian one does not; the two
        // wordings are independent strings.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this, "Нужен ли интернет",
                "Do I need the internet?"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Нет, если модели установлены — скачаны в настройках или загружены из файла. Без них при первом переводе скачивается модель черновика (в Китае это может не сработать — тогда скачайте модели в настройках или загрузите их из файла). Дальше всё работает без сети.",
                "No, if the models are installed \u2014 downloaded in Settings or loaded from a file. Without them the draft model downloads on the first translation (this may fail in China \u2014 then download the models in Settings or load them from a file). After that everything works offline."));
        // This heading contains the marker, so the icon replaces it in the question line too.
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Кнопка ¤ пропала", "The \u00A4 button disappeared"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Проверьте переключатель «Показывать кнопку ¤» на главном экране. Если там написано, что служба остановлена: откройте специальные возможности, выключите «Hanzap» и включите снова.",
                "Check the \u201cShow the \u00A4 button\u201d switch on the main screen. If it says the service has stopped: open Accessibility settings, turn \u201cHanzap\u201d off and on again."));
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Банковское приложение не открывается",
                "A banking app won\u2019t open"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "Некоторые банки не пускают, пока включена служба специальных возможностей не из их списка. На главном экране нажмите «Выключить службу». После банка включите её снова кнопкой «Включить». Удобнее назначить «Hanzap» на быстрое включение специальных возможностей (на многих телефонах — удержание обеих кнопок громкости): тогда одно удержание выключает службу, второе включает. Трансляция экрана и «Поделиться» работают без службы.",
                "Some banks refuse to start while an accessibility service outside their list is on. On the main screen tap \u201cTurn the service off\u201d. After the bank, turn it on again with \u201cTurn on\u201d. It is easier to assign \u201cHanzap\u201d to the accessibility shortcut (on many phones, holding both volume keys): one hold turns the service off, the next turns it on. Screen sharing and \u201cShare\u201d work without the service."));
        addSubheading(card, ui, this, gap,
                UiLanguageHelper.pickByUiLanguage(this, "Как помочь", "How to help"));
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "На главном экране в «Поделиться и отправить» есть «Проверка скорости»: за минуту Hanzap замерит, как он работает на вашем телефоне, и предложит отправить отчёт разработчику. Версия, связь с разработчиком и условия — в окне «О программе» (значок ⓘ на главном экране).",
                "On the main screen, \u201cShare & send\u201d has a \u201cSpeed test\u201d: in a minute Hanzap measures how it works on your phone and offers to send the report to the developer. The version, contact and terms are in \u201cAbout\u201d (the ⓘ icon on the main screen)."));
        addSubheading(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this, "«Кадра ещё нет»",
                "\u201cNo frame yet\u201d"));
        // Last paragraph of the last section; the card is already attached to the content, so
        // nothing needs to be flushed afterwards.
        addParagraph(card, ui, this, gap, UiLanguageHelper.pickByUiLanguage(this,
                "В режиме трансляции перевод берёт экран, который был спокоен хотя бы долю секунды. Подождите секунду на нужном экране и нажмите снова.",
                "In sharing mode the translation takes a screen that stayed still for at least a fraction of a second. Stay a second on the screen you need and tap again."));

        // On a small screen or large text everything does not fit on one screen.
        ScrollView scroll = new ScrollView(this);
        // The ScrollView takes the whole content column as its single child.
        scroll.addView(content);
        // Only the scroll bar indicator is hidden; scrolling itself still works.
        scroll.setVerticalScrollBarEnabled(false);
        // The ScrollView becomes the root view of the activity; nothing is inflated from XML.
        setContentView(scroll);
    }

    /**
     * Assigned in the static block rather than in the declaration. So it is not a compile-time
     * constant, and other classes read the field instead of having the value copied into their
     * code.
     */
    public static final int NO_FLAGS;

    static {
        // Runs once, when the class is initialized.
        NO_FLAGS = 0;
    }

    /** A section heading inside the current card. */
    public static final void addSubheading(
            MutableRef card, ThemedViewFactory ui, HelpActivity activity, int gap, String text) {
        // The cast requires the holder to contain a LinearLayout, the type createCard is expected
        // to return. Any other value throws a ClassCastException here.
        LinearLayout layout = (LinearLayout) card.value;
        // The heading goes through formatWithIcons, so a marker in it is replaced by the icon. It
        // needs an activity instance for that, which is why the method takes one even though it is
        // static.
        TextView heading = ui.createText(
                activity.formatWithIcons(text), 20.0F, ui.textPrimary, true);
        // Twice as much space above the heading as below it (gap / 2 vs gap / 4), which groups the
        // heading with the text that follows. With gap 60 this gives 30 px above and 15 px below.
        heading.setPadding(0, gap / 2, 0, gap / 4);
        // Appended at the end of the current card, after whatever earlier calls added to it.
        layout.addView(heading);
    }

    /**
     * Paragraph of help text in the current card, with a small gap above and below.
     */
    public static void addParagraph(
            MutableRef card, ThemedViewFactory ui, HelpActivity activity, int gap, String text) {
        // Same cast as in addSubheading: the holder must contain a LinearLayout, normally the card
        // set by startSection.
        LinearLayout layout = (LinearLayout) card.value;
        // Paragraph text is 18 sp, smaller than the 20 sp subheadings, and is styled by the static
        // createLabel rather than createText.
        TextView line = ThemedViewFactory.createLabel(
                ui, activity.formatWithIcons(text), 18.0F, ui.textPrimary, 8);
        // A quarter of the base gap, applied both above and below. Two neighbouring paragraphs are
        // therefore separated by gap / 2; with gap 60 that is 15 + 15 = 30 px.
        int inset = gap / 4;
        // Horizontal padding is zero, so paragraphs line up with the subheadings, whose padding is
        // also zero on the sides.
        line.setPadding(0, inset, 0, inset);
        layout.addView(line);
    }

    /**
     * Heading of a new section: the text that follows goes into a new card under it.
     */
    public static final void startSection(
            MutableRef card, ThemedViewFactory ui, ContentLayout content, String text) {
        // The new card replaces the holder's value first, so every later addParagraph and
        // addSubheading call writes into it. The previous card keeps its views, because it is
        // already in the content.
        card.value = ui.createCard();
        // The section title is a plain string here: formatWithIcons is not applied, unlike in the
        // other two helpers.
        TextView section = ui.createSectionTitle(text);
        // Asymmetric padding: 6 dp at the start, 14 dp above to separate the section from the
        // previous card, and 8 dp below toward its own card.
        section.setPadding(ui.dp(6.0F), ui.dp(14.0F), 0, ui.dp(8.0F));
        // The title is added to the content column itself, not to the card, so it appears above
        // the card rather than inside it.
        content.addView(section);
        // The card is attached immediately, while still empty; the paragraphs added later appear
        // in it, because it is already part of the column.
        ui.addWithBottomGap(content, (View) card.value);
    }

    /**
     * Replaces each marker U+00A4 (CURRENCY SIGN) in the text with the button
     * icon as an ImageSpan.
     */
    public final SpannableStringBuilder formatWithIcons(String source) {
        // The builder starts with exactly the source characters, so positions found in source are
        // the same positions in the builder.
        SpannableStringBuilder text = new SpannableStringBuilder(source);
        // The marker is the single char U+00A4; each occurrence is replaced one by one.
        final char marker = '\u00A4';
        // Icon size in pixels, taken from 30 scaled pixels, so it follows the user's font size
        // setting. For example, a scaledDensity of 2.625 gives (int) 78.75 = 78 px. The size is
        // the same for 18 sp paragraphs and 20 sp headings.
        int size = (int) (30.0F * getResources().getDisplayMetrics().scaledDensity);
        int next;
        // The loop ends when indexOf reports a negative value, meaning no marker is left; text
        // without a marker is returned unchanged.
        for (int found = StringUtils.indexOf(marker, 0, 6, source); found >= 0;
                found = StringUtils.indexOf(marker, next, 4, source)) {
            // A new drawable is created for every marker, so each span gets its own drawable
            // instance, even when one string holds several markers.
            AnimatedDrawable icon = ButtonIconSettings.createSizedButtonIcon(this, size);
            // ALIGN_CENTER lowers the icon to the middle of the text line.
            int glue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? DynamicDrawableSpan.ALIGN_CENTER : DynamicDrawableSpan.ALIGN_BASELINE;
            // The span covers just the marker, so the text length never changes. The next search
            // starts right after it: in "The ¤ button" the marker at index 4 gets the span 4 to 5,
            // and searching resumes at 5.
            next = found + 1;
            // An ImageSpan draws the drawable in place of the spanned character;
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
            text.setSpan(new ImageSpan(icon, glue), found, next,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Returns the builder itself, a CharSequence with the spans attached, which the
        // text-creating helpers accept in place of a String.
        return text;
    }

    /**
     * Handles the home item of the options menu; the action bar is hidden in onCreate, and the
     * on-screen back button has its own listener.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the home id is handled here; every other item goes to the default handling below.
        int id = item.getItemId();
        // android.R.id.home is the framework id of the action bar's home or up button.
        if (id == android.R.id.home) {
            // Closes this screen and returns to the activity below it in the back stack; true
            // reports the item as handled.
            finish();
            return true;
        }
        // Defers to Activity, whose default returns false for items it does not handle.
        return super.onOptionsItemSelected(item);
    }
}

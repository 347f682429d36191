/*
 * Builds a scrollable legend screen that explains the colors used elsewhere: label frames,
 * translation-box borders for each model kind, the states of the round screenshot button, and the
 * status text colors. onCreate builds a header first. Then, for each section, it calls addSection,
 * which puts a title and a fresh card into the root layout and stores that card in the shared
 * Holder. addRow then appends swatch-and-caption rows to whichever card the Holder currently
 * points at. Box-border swatches come from makeSwatch, which picks the color through BoxColors
 * using the color-blind preference, and the captions and the toggle read that same preference.
 * Every caption is chosen in Russian or English through LinkHelper.localized.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import com.hanzap.app.R;

import java.util.List;

import unnamed.BadgeDrawer;
import unnamed.BoxColors;
import unnamed.ClickAction;
import unnamed.ColorItem;
import unnamed.ContentLayout;
import unnamed.ColorPreviewDrawer;
import unnamed.Holder;
import unnamed.LinkHelper;
import unnamed.ModelCatalog;
import unnamed.ModelKind;
import unnamed.ShotButtons;
import unnamed.DispatchFunction;
import unnamed.ThemeColors;

public final class ColorsActivity extends Activity {
    public static final int MODE;

    static {
        MODE = 0;
    }

    // Строка: цветной образец + подпись
    public static final void addRow(Holder card, ThemeColors th, ColorItem swatch, String text) {
        // Appends to whatever card addSection last stored in card.value; the cast requires that
        // value to be a LinearLayout, so addSection must run before the first addRow of a section.
        ViewGroup box = (LinearLayout) card.value;
        LinearLayout row = th.row();
        // The 8dp top and bottom padding separates rows; there is no horizontal padding, so the
        // swatch starts at the card's inner edge.
        row.setPadding(0, th.dp(8.0F), 0, th.dp(8.0F));
        // A fixed 64×44dp size keeps every row's sample in one aligned column, whatever the
        // caption length.
        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(
                th.dp(64.0F), th.dp(44.0F));
        lp.setMarginEnd(th.dp(16.0F));
        row.addView(swatch, lp);
        // Width 0 with weight 1 gives the caption all the width left after the 64dp swatch and its
        // 16dp end margin, so a long caption wraps inside the row instead of squeezing the swatch.
        row.addView(ThemeColors.createLabel(th, text, 18.0F, 0, 12), new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        box.addView(row);
    }

    // Образец рамки плашки для данного вида перевода
    public static final ColorItem makeSwatch(ColorsActivity activity, ModelKind kind) {
        int style = ColorItem.DEFAULT_STYLE;
        List models = ModelCatalog.MODELS;
        // The color depends on both the kind and the current color-blind preference, so one kind
        // can give two different swatches; these samples use BadgeDrawer style 0, while the
        // status-text samples at the bottom use style 1.
        int color = BoxColors.colorFor(BoxColors.isColorBlind(activity), kind);
        return new ColorItem(activity, new BadgeDrawer(color, (byte) 0));
    }

    // Заголовок секции и новая карточка под ним
    public static final void addSection(Holder card, ThemeColors th, ContentLayout root, String title) {
        // Replaces the card held by the Holder, so every addRow after this call lands in the new
        // card under this title; rows for the previous section must be added before the next
        // addSection.
        card.value = th.newCard();
        TextView h = th.sectionTitle(title);
        h.setPadding(th.dp(6.0F), th.dp(14.0F), 0, th.dp(8.0F));
        // The title is added before the card, so it sits above the card in root's child order.
        root.addView(h);
        th.addCard(root, (View) card.value);
    }

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setTitle(LinkHelper.localized(this,
                "Что означают цвета", "What the colors mean"));
        ActionBar ab = getActionBar();
        if (ab != null) {
            // getActionBar can return null depending on the theme; either way the screen draws its
            // own header with a back button.
            ab.hide();
        }

        ThemeColors th = new ThemeColors(this);
        th.apply(this);

        ContentLayout root = th.contentLayout();

        // ── Заголовок ─────────────────────────────────────────────────
        LinearLayout header = th.row();
        header.setPadding(0, th.dp(8.0F), 0, th.dp(6.0F));
        String backLabel = LinkHelper.localized(this, "Назад", "Back");
        View back = th.iconButton(R.drawable.ic_back, new ClickAction(this, (byte) 1), backLabel);
        ViewGroup.LayoutParams backParams = back.getLayoutParams();
        ((LinearLayout.LayoutParams) backParams).setMarginStart(0);
        header.addView(back);
        TextView ttl = th.title(LinkHelper.localized(this,
                        "Что означают цвета", "What the colors mean"),
                30.0F, th.primaryText, true);
        ttl.setPadding(th.dp(14.0F), 0, 0, 0);
        // Weight 1 lets the title take the rest of the header row after the back button.
        header.addView(ttl, new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
        root.addView(header);

        // ── Контейнер легенды ────────────────────────────────────────
        Holder card = new Holder();
        card.value = th.newCard();

        // ── Рамка около надписи ──────────────────────────────────────
        addSection(card, th, root,
                LinkHelper.localized(this,
                        "Рамка вокруг надписи",
                        "Frame around a label"));
        // The last ColorPreviewDrawer flag is true for the two outlined frames and false for the
        // third frame, whose caption describes the solid cutting frame.
        addRow(card, th, new ColorItem(this, new ColorPreviewDrawer(this, -27392, true)),
                LinkHelper.localized(this,
                        "Оранжевая — перевод уже есть: нажмите, чтобы увидеть его.",
                        "Orange — the translation is ready: tap to see it."));
        addRow(card, th, new ColorItem(this, new ColorPreviewDrawer(this, -1433497965, true)),
                LinkHelper.localized(this,
                        "Серая — перевода ещё нет. Обычно это доли секунды, пока " +
                                "работает черновик. Если черновик недоступен " +
                                "(например, в Китае), нажмите на рамку — переведёт " +
                                "базовая модель.",
                        "Grey — no translation yet. Usually only for a moment while " +
                                "the draft works. If the draft is unavailable (for " +
                                "example, in China), tap the frame and the base " +
                                "model will translate it."));
        addRow(card, th, new ColorItem(this, new ColorPreviewDrawer(this, -27392, false)),
                LinkHelper.localized(this,
                        "Сплошная оранжевая — включена резка (кнопка T✂): нажмите на " +
                                "слитную надпись, и она разрежется в месте нажатия.",
                        "Solid orange — cutting is on (the T✂ button): tap a merged " +
                                "label and it is cut where you tapped."));

        // ── Рамка плашки с переводом ─────────────────────────────────
        addSection(card, th, root,
                LinkHelper.localized(this,
                        "Рамка плашки с переводом",
                        "Border of the translation box"));
        List models = ModelCatalog.MODELS;
        // Read once here and used for both the caption variants below and the toggle's initial
        // state; makeSwatch reads the same preference itself, so swatches and text agree as long
        // as the preference doesn't change while the screen is built.
        boolean colorBlind = BoxColors.isColorBlind(this);
        addRow(card, th, makeSwatch(this, ModelKind.DICTIONARY),
                LinkHelper.localized(this,
                        "Зелёная — словарь, правила или ваш собственный перевод: " +
                                "проверенный перевод.",
                        "Green — dictionary, rules or your own translation: a " +
                                "checked translation."));
        // Only the draft and base captions depend on colorBlind; the dictionary and extended
        // captions are the same in both palettes.
        addRow(card, th, makeSwatch(this, ModelKind.DRAFT),
                colorBlind
                        ? LinkHelper.localized(this,
                        "Золотая — черновик: быстрый, но для решений о покупке не годится.",
                        "Gold — rough draft: quick, but not good enough for buying decisions.")
                        : LinkHelper.localized(this,
                        "Оранжевая — черновик: быстрый, но для решений о покупке не годится.",
                        "Orange — rough draft: quick, but not good enough for buying decisions."));
        ColorItem baseSwatch = makeSwatch(this, ModelKind.BASE);
        String baseRu;
        String baseEn;
        if (colorBlind) {
            baseRu = "Розовая — базовая модель.";
            baseEn = "Pink — base model.";
        } else {
            baseRu = "Голубая — базовая модель.";
            baseEn = "Blue — base model.";
        }
        addRow(card, th, baseSwatch, LinkHelper.localized(this, baseRu, baseEn));
        addRow(card, th, makeSwatch(this, ModelKind.ENHANCED),
                LinkHelper.localized(this,
                        "Фиолетовая — расширенная модель.",
                        "Purple — extended model."));
        // A null kind is passed for the row whose caption says the translation is still being
        // prepared.
        addRow(card, th, makeSwatch(this, null),
                LinkHelper.localized(this,
                        "Серая — перевод ещё готовится.",
                        "Grey — the translation is still being prepared."));
        String dashedNote = LinkHelper.localized(this,
                "Пока модель уточняет перевод, рамка плашки пунктирная из двух " +
                        "цветов: чей перевод сейчас на плашке и какая модель его " +
                        "улучшает. Сплошная рамка — перевод готов.",
                "While a model refines the translation, the box border is " +
                        "dashed in two colors: whose translation is shown now " +
                        "and which model is improving it. A solid border " +
                        "means the translation is done.");
        // The dashed-border note goes straight into the current card with no swatch, in the
        // secondary text color, below the border rows.
        ViewGroup box = (LinearLayout) card.value;
        int secondary = th.secondaryText;
        TextView dashedView = ThemeColors.createLabel(th, dashedNote, 18.0F, secondary, 8);
        dashedView.setPadding(0, th.dp(6.0F), 0, 0);
        box.addView(dashedView);
        ViewGroup switchBox = (LinearLayout) card.value;
        // The toggle starts from the stored preference, and changes go to DispatchFunction with
        // code 2.
        Switch colorBlindSwitch = th.toggle(LinkHelper.localized(this,
                        "Цвета для дальтоников",
                        "Colors for color blindness"),
                colorBlind,
                new DispatchFunction(this, (byte) 2));
        // MATCH_PARENT width lets the switch span the card, and the 10dp top margin separates it
        // from the note above.
        LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        switchParams.topMargin = th.dp(10.0F);
        switchBox.addView(colorBlindSwitch, switchParams);
        String switchNote = LinkHelper.localized(this,
                "Другие цвета плашек: их легче различить, если плохо " +
                        "различаете красный и зелёный.",
                "Different box colors that are easier to tell apart " +
                        "if red and green look alike to you.");
        ViewGroup noteBox = (LinearLayout) card.value;
        TextView switchNoteView = ThemeColors.createLabel(th, switchNote, 18.0F, secondary, 8);
        switchNoteView.setPadding(0, th.dp(6.0F), 0, 0);
        noteBox.addView(switchNoteView);

        // ── Кнопка на снимке ─────────────────────────────────────────
        addSection(card, th, root,
                LinkHelper.localized(this,
                        "Круглая кнопка на снимке",
                        "The round button on the screenshot"));
        // The first and third previews share the T✓ glyph and differ only in the color argument,
        // which matches their captions.
        addRow(card, th, ShotButtons.preview(this, -14114726, "T✓"),
                LinkHelper.localized(this,
                        "Зелёная T✓ — прочитать экран точно: дольше, но надписи " +
                                "реже склеиваются.",
                        "Green T✓ — read the screen accurately: slower, but " +
                                "labels merge less often."));
        addRow(card, th, ShotButtons.preview(this, -14782756, "T✂"),
                LinkHelper.localized(this,
                        "Синяя T✂ — резать слитные надписи. Синяя с крутящимся " +
                                "кругом — идёт чтение.",
                        "Blue T✂ — cut merged labels. Blue with a spinning " +
                                "circle — reading is in progress."));
        addRow(card, th, ShotButtons.preview(this, -1013996, "T✓"),
                LinkHelper.localized(this,
                        "Оранжевая T✓ — убрать все разрезы.",
                        "Orange T✓ — remove all cuts."));

        // ── Текст на главном экране и в настройках ───────────────────
        addSection(card, th, root,
                LinkHelper.localized(this,
                        "Текст на главном экране и в настройках",
                        "Text on the main screen and in Settings"));
        // These samples take okColor and warnColor from the theme rather than from BoxColors, so
        // they don't follow the color-blind setting.
        addRow(card, th, new ColorItem(this, new BadgeDrawer(th.okColor, (byte) 1)),
                LinkHelper.localized(this,
                        "Зелёный — всё работает: служба включена, трансляция " +
                                "идёт, модель установлена.",
                        "Green — everything works: the service is on, sharing " +
                                "is on, the model is installed."));
        addRow(card, th, new ColorItem(this, new BadgeDrawer(th.warnColor, (byte) 1)),
                LinkHelper.localized(this,
                        "Оранжевый — нужно ваше действие: служба выключена или " +
                                "модели нет.",
                        "Orange — your action is needed: the service is off or " +
                                "a model is missing."));

        // Wrapping root in a ScrollView lets the whole legend scroll as one; root must have no
        // parent before this addView, or Android throws.
        ScrollView sv = new ScrollView(this);
        sv.addView(root);
        sv.setVerticalScrollBarEnabled(false);
        setContentView(sv);
    }
}

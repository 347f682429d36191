/*
 * Runnable with three modes chosen by kind; the generic Object fields carry different values in
 * each mode. Mode 0 fills the phrase screen: it shows either an empty-state message or one
 * checkbox row per phrase, then wires the send state and the send button. Mode 1 runs a dictionary
 * lookup, maps any failure to null, and posts a mode-2 task to the controller's main handler. Mode
 * 2 applies a cached translation to the pending OCR result, or asks for a plate swap when there is
 * none, and may schedule an upgrade job.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import local.pddassistant.PhrasesActivity;
import local.pddassistant.UpgradeJob;

public final class PhraseTask implements Runnable {
    /**
     * Selects the branch in run. Only 0 and 1 are matched exactly; every other value runs the last
     * branch.
     */
    public final byte kind;
    public final Object owner;
    public final Object model;
    public final Object primaryView;
    public final Object secondaryView;
    public final Object actionView;
    public final Object container;
    public final Object holder;

    /**
     * Builds mode 1 and mode 2 tasks. The same fields mean different things per mode: in mode 1
     * model is the source text and actionView the screen, while in mode 2 model is the screen and
     * holder is the source label. Passing kind 0 here would make run cast owner to
     * PhrasesActivity.
     */
    public PhraseTask(OcrSessionController owner, Object model, Object primaryView, Object secondaryView, Object actionView, Object container, String holder, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.model = model;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.actionView = actionView;
        this.container = container;
        this.holder = holder;
    }

    /**
     * Always builds a mode 0 task. Its holder's button field is expected to carry the send button
     * that run wires up.
     */
    public PhraseTask(PhrasesActivity activity, DeferredAction model, TextView primaryView, TextView secondaryView, LinearLayout container, ButtonHolder holder, TextView actionView) {
        this.kind = (byte) 0;
        this.owner = activity;
        this.model = model;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.container = container;
        this.holder = holder;
        this.actionView = actionView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PhrasesActivity activity = (PhrasesActivity) this.owner;
                DeferredAction model = (DeferredAction) this.model;
                TextView primaryView = (TextView) this.primaryView;
                TextView secondaryView = (TextView) this.secondaryView;
                LinearLayout container = (LinearLayout) this.container;
                ButtonHolder holder = (ButtonHolder) this.holder;
                TextView actionView = (TextView) this.actionView;
                int defaultFlag = PhrasesActivity.DEFAULT_FLAG;
                // Nothing is built for an activity that is finishing or destroyed, so rows are
                // never added to a screen that is going away.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ArrayList phrases = (ArrayList) model.phrases;
                    // With no phrases, the primary view shows the skipped count, e.g. "Lines: 0
                    // (skipped 4)", and the secondary view shows the threshold hint. The task then
                    // returns before any rows are built or the button is wired.
                    if (phrases.isEmpty()) {
                        int skipped = model.skippedCount;
                        String skippedTemplate = UiLanguageHelper.pickByUiLanguage(activity, "Строк: 0 (пропущено %d)", "Lines: 0 (skipped %d)");
                        Object[] formatArgs = {Integer.valueOf(skipped)};
                        String skippedText = String.format(skippedTemplate, Arrays.copyOf(formatArgs, formatArgs.length));
                        primaryView.setText(skippedText);
                        secondaryView.setVisibility(0);
                        String hintTemplate = UiLanguageHelper.pickByUiLanguage(activity, "Пока нечего отправлять: надпись попадает в список, когда встретилась хотя бы %d раза.", "Nothing to send yet: a label gets on the list once it has come up at least %d times.");
                        // The 2 here is only a literal used in the hint text; this code applies no
                        // threshold.
                        Object[] thresholdArgs = {2};
                        String hintText = String.format(hintTemplate, Arrays.copyOf(thresholdArgs, thresholdArgs.length));
                        secondaryView.setText(hintText);
                        return;
                    }
                    // This one set is shared by every row's check listener, by updateSendState and
                    // by the send-button listener. Ticks therefore change what all of them see.
                    Set set = CollectionUtils.mutableCopy((Set) model.excludedLabels);
                    secondaryView.setVisibility(0);
                    String hint = UiLanguageHelper.pickByUiLanguage(activity, "Снимите отметку у строки, которую не хотите отправлять, — Hanzap это запомнит. Цены и длинные номера Hanzap вырезает, но личное мог пропустить: проверьте список.", "Untick a line you don't want to send — Hanzap remembers it. Hanzap cuts out prices and long numbers but may miss something personal: check the list.");
                    secondaryView.setText(hint);
                    ThemedViewFactory themedViewFactory = activity.viewFactory;
                    // viewFactory must already be set. Every read below repeats this check and
                    // fails through throwUninitialized("k") when it is null.
                    if (themedViewFactory == null) {
                        ObjectUtils.throwUninitialized("k");
                        throw null;
                    }
                    secondaryView.setTextColor(themedViewFactory.textSecondary);
                    // Only the first 500 lines are listed (and sent).
                    List shown = CollectionUtils.takeFirst(500, phrases);
                    for (Object obj : shown) {
                        Phrase phrase = (Phrase) obj;
                        String label = phrase.text;
                        String sample = phrase.sample;
                        int count = phrase.count;
                        CheckBox checkBox = new CheckBox(activity);
                        // A row starts ticked unless its label is in the excluded set.
                        checkBox.setChecked(!set.contains(label));
                        checkBox.setOnCheckedChangeListener(new PhraseCheckListener(set, phrase, activity, primaryView, model, holder));
                        ThemedViewFactory columnFactory = activity.viewFactory;
                        if (columnFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        ViewGroup textColumn = columnFactory.createVerticalLayout(0);
                        ThemedViewFactory labelFactory = activity.viewFactory;
                        if (labelFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        textColumn.addView(ThemedViewFactory.createLabel(labelFactory, phrase.text, 20.0f, 0, 12));
                        // Without a sample the caption is just the count, e.g. "came up 3 times".
                        // With one, newlines in the sample become spaces, so sample "a\nb" and
                        // count 3 give "a b · 3 times".
                        String details = sample.length() == 0 ? String.format(UiLanguageHelper.pickByUiLanguage(activity, "встретилась %d раз", "came up %d times"), Arrays.copyOf(new Object[]{Integer.valueOf(count)}, 1)) : String.format(UiLanguageHelper.pickByUiLanguage(activity, "%s · %d раз", "%s · %d times"), Arrays.copyOf(new Object[]{TextUtils2.replaceChars(sample, '\n', ' '), Integer.valueOf(count)}, 2));
                        ThemedViewFactory captionFactory = activity.viewFactory;
                        if (captionFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        textColumn.addView(captionFactory.createCaption(details));
                        ThemedViewFactory rowFactory = activity.viewFactory;
                        if (rowFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        LinearLayout row = rowFactory.createHorizontalLayout();
                        ThemedViewFactory topPaddingFactory = activity.viewFactory;
                        if (topPaddingFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        int padding = topPaddingFactory.dp(8.0f);
                        ThemedViewFactory bottomPaddingFactory = activity.viewFactory;
                        if (bottomPaddingFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        row.setPadding(0, padding, 0, bottomPaddingFactory.dp(8.0f));
                        // Width 0 with weight 1 lets the text column take the remaining width.
                        // Height -2 wraps the content, and the checkbox keeps its natural size on
                        // the right.
                        row.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
                        row.addView(checkBox);
                        // Clicks on the whole row go to a ButtonClickListener built with this
                        // row's checkbox and mode 0.
                        row.setOnClickListener(new ButtonClickListener(checkBox, (byte) 0));
                        container.addView(row);
                    }
                    // For example, 620 phrases give 500 rows plus this note about the other 120.
                    if (phrases.size() > 500) {
                        ThemedViewFactory noteFactory = activity.viewFactory;
                        if (noteFactory == null) {
                            ObjectUtils.throwUninitialized("k");
                            throw null;
                        }
                        container.addView(noteFactory.createCaption(String.format(UiLanguageHelper.pickByUiLanguage(activity, "Показаны первые %d строк; остальные не отправятся.", "The first %d lines are shown; the rest won't be sent."), Arrays.copyOf(new Object[]{500}, 1))));
                    }
                    // Runs after all rows exist, so the send state reflects the initial ticks.
                    PhrasesActivity.updateSendState(model, holder, primaryView, set, activity);
                    Object button = holder.button;
                    // The send button is read from holder.button. If it is missing, the task
                    // fails through throwUninitialized("button") after all rows have already been
                    // added.
                    if (button != null) {
                        ((TextView) button).setOnClickListener(new RowClickListener(model, holder, actionView, set, activity));
                        return;
                    } else {
                        ObjectUtils.throwUninitialized("button");
                        throw null;
                    }
                }
                return;
            case 1:
                OcrSessionController controller = (OcrSessionController) this.owner;
                String sourceText = (String) this.model;
                String extraText = (String) this.primaryView;
                ModelKind modelKind = (ModelKind) this.secondaryView;
                ActivityDialogHolder screen = (ActivityDialogHolder) this.actionView;
                OcrResult ocrResult = (OcrResult) this.container;
                String resultKey = (String) this.holder;
                Object lookupResult;
                // Any Throwable is caught here, including one from the formatter provider, and
                // kept as a FailureResult2 instead of propagating.
                try {
                    Context context = controller.context;
                    Object formatter = controller.throttle.get();
                    // The lookup asks for the enhanced model only when modelKind is ENHANCED.
                    lookupResult = RefineDictionary.lookup(context, (PromoTextFormatter) formatter, sourceText, extraText, modelKind == ModelKind.ENHANCED, true);
                } catch (Throwable th) {
                    lookupResult = new FailureResult2(th);
                }
                Object translation = null;
                // A failure and a null lookup result both become a null translation, and mode 2
                // treats both the same way.
                if (!(lookupResult instanceof FailureResult2)) {
                    translation = lookupResult;
                }
                TranslationResult translationResult = (TranslationResult) translation;
                // Arguments line up with the mode 2 fields: screen goes to model, ocrResult to
                // primaryView, resultKey to secondaryView, modelKind to actionView, the
                // translation to container and sourceText to holder.
                controller.mainHandler.post(new PhraseTask(controller, screen, ocrResult, resultKey, modelKind, translationResult, sourceText, (byte) 2));
                return;
            default:
                OcrSessionController sessionController = (OcrSessionController) this.owner;
                ActivityDialogHolder pendingScreen = (ActivityDialogHolder) this.model;
                Entry pendingResult = (Entry) this.primaryView;
                String key = (String) this.secondaryView;
                ModelKind requestedKind = (ModelKind) this.actionView;
                TranslationResult cachedTranslation = (TranslationResult) this.container;
                String sourceLabel = (String) this.holder;
                ActivityDialogHolder currentScreen = sessionController.currentScreen;
                Context appContext = sessionController.context;
                // The result is used only if the controller still shows the screen the lookup
                // started for and needsReload holds for this result, key and kind. Otherwise it is
                // dropped.
                if (currentScreen == pendingScreen && OcrSessionController.needsReload(pendingScreen, pendingResult, key, requestedKind)) {
                    // With no translation, the controller swaps the plate for this key and kind,
                    // passing false.
                    if (cachedTranslation == null) {
                        sessionController.swapPlate(pendingScreen, pendingResult, key, requestedKind, false);
                        return;
                    }
                    int hitCount = cachedTranslation.hitCount;
                    boolean enhanced = cachedTranslation.enhanced;
                    Context diagnosticsContext = Diagnostics.appContext;
                    // Builds a log line such as "из кэша (базовая, 3-й раз): " followed by the
                    // source label, logged under the tag PDDA when logging is enabled.
                    StringBuilder sb = new StringBuilder("из кэша (");
                    sb.append(enhanced ? "расширенная" : "базовая");
                    sb.append(", ");
                    sb.append(hitCount);
                    sb.append("-й раз): ");
                    sb.append(sourceLabel);
                    Diagnostics.logIfEnabled("PDDA", sb.toString());
                    // Text and model kind are stored under the same key. renderCache is then
                    // cleared so the next draw rebuilds from the new translation, and invalidate
                    // triggers that draw.
                    pendingResult.translations.put(key, cachedTranslation.text);
                    pendingResult.modelKinds.put(key, enhanced ? ModelKind.ENHANCED : ModelKind.BASE);
                    pendingResult.renderCache = null;
                    pendingScreen.invalidate();
                    // A basic cached translation seen three or more times asks for the upgrade once the enhanced model is present.
                    if (enhanced || hitCount < 3) {
                        return;
                    }
                    DownloadFilesSupport support = DownloadFiles.SUPPORT;
                    appContext.getClass();
                    // A basic translation with hitCount 3 reaches this check, while one with
                    // hitCount 2 returned above. The job is scheduled only when the enhanced model
                    // file is already on disk.
                    if (DownloadFiles.modelFile(appContext, DownloadFiles.ENHANCED_MODEL).exists()) {
                        int jobId = UpgradeJob.JOB_ID;
                        AppComponents.scheduleUpgradeJob(appContext, false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}

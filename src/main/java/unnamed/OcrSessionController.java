/*
 * Coordinates one recognition session over a screen snapshot. startSession builds an overlay,
 * checks the install, and starts text reading through the ocr slot. Plate requests then flow from
 * requestPlate through dispatchPlate and swapPlate into loadPlate, which binds the base or
 * enhanced model slot and hands it a reply task. Every task captures sessionId when it is created,
 * and reset, startReading and cycleMode bump that counter and notify the slots with the old value.
 * Most work runs on the main looper, while lookups that need no main thread go to a single-thread
 * executor in submission order.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.SystemClock;

import java.io.File;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import local.pddassistant.BaseService;
import local.pddassistant.EnhancedService;
import local.pddassistant.OcrService;

/**
 * Контроллер сессии распознавания: управляет окном с рамками, чтением текста
 * и сервисами моделей.
 *
 * При каждом новом снимке экрана создаётся новое окно. Задачи захватывают
 * значение sessionId на момент создания, чтобы по ответам сервисов можно было
 * понять, к какой сессии они относятся.
 */
public final class OcrSessionController implements BatchOcrCoordinator {
    /**
     * Shared by every slot, overlay and task created here; all pref and file reads use it.
     */
    public final Context context;
    public final Action callbackListener;
    public final BinaryOperation configuration;
    public final Handler mainHandler;

    /**
     * Stored by startSession from its argument.
     */
    public boolean showOverlay;

    /**
     * Overlay of the running session, or null once reset has run; most commands and requests do
     * nothing while it is null.
     */
    public ActivityDialogHolder currentScreen;

    /**
     * Session number taken from the shared SessionCounter; startReading, reset and case 3 of
     * cycleMode replace it, so tasks that captured an older value belong to a finished session.
     */
    public int sessionId;

    /**
     * OCR engine passed to the reading task; startSession restores it from the ocr_engine file
     * when it gets null, and case 0 of cycleMode switches it to "accurate".
     */
    public String engineName;

    /**
     * Cleared by swapPlate; while true, assignPrimaryPlate does not start a new plate.
     */
    public boolean selectionPending;

    /**
     * Starts true; startSession sets it false only when an installer package is given, so
     * recordProUse logs at most once per such session.
     */
    public boolean proLocked;
    public boolean autoSpeak;
    /**
     * Gate for all model requests: dispatchPlate and swapPlate do nothing while it is false.
     */
    public boolean enabled;
    /**
     * Buffer of the current snapshot; the controller closes it when it is replaced or on reset.
     */
    public HardwareBuffer hardwareBuffer;
    /**
     * Created only when the device supports speech, and shared by every overlay of later sessions.
     */
    public TtsSpeaker speaker;

    /**
     * Model used for automatic primary loads in assignPrimaryPlate.
     */
    public ModelKind modelKind;
    /**
     * Plates of the session, searched by indexOf to get the index sent to a model; startSession
     * empties it and case 3 of cycleMode replaces it with a copy of savedPlates.
     */
    public List allPlates;
    /**
     * Index of the plate a model is loading by user choice; -1 means none, and any value of 0 or
     * more stops assignPrimaryPlate.
     */
    public int currentIndex;
    /**
     * Plate that assignPrimaryPlate handed to loadPlate; swapPlate puts it back at the front of
     * the queue when another plate takes over.
     */
    public Entry pendingPlate;
    public List savedPlates;
    /**
     * Elapsed-realtime stamp of the last accepted mode change, used by cycleMode to ignore repeats
     * within 500 ms.
     */
    public long lastActionTime;
    public Entry lastPlate;
    public HintSource hintSource;


    /**
     * Slots are passed in the fixed order ocr, base, enhanced; every loop over slots in this class
     * goes through this method.
     */
    public final List getSlots() {
        return a6.d(new TranslationServiceConnection[]{ocrSlot, baseSlot, enhancedSlot});
    }

    public final TranslationServiceConnection ocrSlot;
    public final TranslationServiceConnection baseSlot;
    public final TranslationServiceConnection enhancedSlot;

    /**
     * Its handler runs on the main looper, so replies it receives are handled on the main thread.
     */
    public final Messenger messenger;
    /**
     * Индекс словаря в списке настроек: если изменился только он,
     * окно пересоздаётся без повторного чтения.
     */
    public final byte noIndex;
    /**
     * Settings snapshot taken by refreshPlates; recomputeOverlay compares against it and then sets
     * it back to null, so one snapshot serves one comparison.
     */
    public List previousPlates;
    public int retryCount;
    public Action settingsListener;
    /**
     * The host's launcher for the edit callback's intent (DispatchFunction 13); while null, the
     * user dictionary screen is started straight from the context.
     */
    public ActionFunction intentLauncher;
    /**
     * Built from a SimpleAction with tag 0 on this controller.
     */
    public final LazyValue throttle;

    /**
     * One worker thread, so lookups and dictionary tasks run one at a time, in the order they are
     * submitted.
     */
    public final ExecutorService executor;
    /**
     * Plates waiting for an automatic primary load; assignPrimaryPlate takes from the front and
     * swapPlate can push to the front or clear it.
     */
    public final n2 plateQueue;

    /**
     * Sets the defaults a later startSession partly overwrites: base model, speech and requests
     * on, engine "fast" and no current plate.
     */
    public OcrSessionController(Context context, Action callbackListener, BinaryOperation configuration) {
        this.context = context;
        this.callbackListener = callbackListener;
        this.configuration = configuration;
        mainHandler = new Handler(Looper.getMainLooper());
        showOverlay = true;
        // Takes a number from the shared counter, so even a controller that never starts a session
        // has a sessionId unlike any other.
        sessionId = SessionCounter.counter.incrementAndGet();
        engineName = "fast";
        allPlates = EmptyList.INSTANCE;
        // The last argument is only a label text given to the connection.
        ocrSlot = new TranslationServiceConnection(this, OcrService.class, "чтения");
        baseSlot = new TranslationServiceConnection(this, BaseService.class,
                "базовой модели");
        enhancedSlot = new TranslationServiceConnection(this, EnhancedService.class,
                "расширенной модели");
        messenger = new Messenger(new Handler(Looper.getMainLooper(),
                new MessageHandler(this, (byte) 1)));
        // Six is the position of the user dictionary in the list from buildSettingsList (primary,
        // second, flag, useBase, useEnhanced, engine, dictionary, fingerprint).
        noIndex = (byte) 6;
        SimpleAction simpleAction = new SimpleAction(this, (byte) 0);
        throttle = new LazyValue(simpleAction);
        executor = Executors.newSingleThreadExecutor();
        plateQueue = new n2();
        currentIndex = -1;
        autoSpeak = true;
        enabled = true;
        proLocked = true;
        modelKind = ModelKind.BASE;
    }

    /**
     * Fills defaults for arguments whose bit is set in mask, then calls startSession; for example
     * mask 0x30 forces engine to null and showOverlay to true, while the given license package and
     * isVerifying pass through.
     */
    public static ActivityDialogHolder recognizeWithDefaults(OcrSessionController controller, Bitmap bitmap,
                                                             HardwareBuffer hardwareBuffer, int w, int h, String engine, boolean showOverlay,
                                                             String licensePackageOrNull, boolean isVerifying, int mask) {
        // Значения по умолчанию для параметров, отмеченных битами маски
        if ((mask & 0x10) != 0) {
            // A null engine makes startSession read the engine saved in the ocr_engine file.
            engine = null;
        }
        if ((mask & 0x20) != 0)
            showOverlay = true;
        if ((mask & 0x40) != 0) {
            licensePackageOrNull = null;
        }
        if ((mask & 0x80) != 0) {
            isVerifying = false;
        }
        return controller.startSession(bitmap, hardwareBuffer, w, h, engine, showOverlay, licensePackageOrNull, isVerifying);
    }

    /**
     * Returns true only when the screen is not reading, the model stored for this role is neither
     * DICTIONARY, ENHANCED nor the requested one, and the requested model is not already selected;
     * a role with no entry in models gives null, which passes the first three checks. Example:
     * primary stored as BASE, ENHANCED requested, selectedModel null gives true.
     */
    public static boolean needsReload(ActivityDialogHolder screen, Entry plate, String role, ModelKind model) {
        if (!screen.getReading()) {
            ModelKind roleModel = (ModelKind) plate.models.get(role);
            if (roleModel != ModelKind.DICTIONARY && roleModel != ModelKind.ENHANCED && roleModel != model
                    && plate.selectedModel != model) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends each slot its own fresh Message with what 2 and the given session number in arg1, so
     * every service hears about the same session.
     */
    public final void sendMessageToSlots(int oldSeq) {
        Iterator slots = getSlots().iterator();

        while (slots.hasNext()) {
            TranslationServiceConnection slot = (TranslationServiceConnection) slots.next();
            // A null target is enough, because slot.sendMessage does the delivery.
            Message message = Message.obtain((Handler) null, 2, oldSeq, 0);
            slot.sendMessage(message);
        }

    }

    /**
     * Сброс параметров сессии.
     */
    public final void reset() {

        // Stops speech before the overlay it belongs to is dropped.
        TtsSpeaker speaker = this.speaker;
        if (speaker != null) {
            speaker.reset();
        }
        // Counts the session once in the rate_uses pref when at least one plate got any
        // translation; the break stops after the first such plate, so a session adds at most 1.
        ActivityDialogHolder screen = this.currentScreen;
        if (screen != null) {
            List plates = screen.getPlates();
            if (plates != null && !plates.isEmpty()) {
                Iterator iterator = plates.iterator();

                while (iterator.hasNext()) {
                    Entry plate = (Entry) iterator.next();
                    // Засчитываем использование, если хотя бы у одной рамки есть перевод
                    if (!plate.translations.isEmpty()) {
                        Context context = this.context;
                        final String rateUsesKey = "rate_uses";
                        // Read-then-write on the pref: a missing value reads as 0, so the first
                        // counted session stores 1.
                        int uses = PrefsStore.readIntPref(0, context, rateUsesKey);
                        PrefsStore.writeIntPref(uses + 1, context, rateUsesKey);
                        break;
                    }
                }
            }
        }

        // The old number is sent to the slots after the counter moves on, so replies carrying it
        // no longer match sessionId.
        int oldSeq = this.sessionId;
        this.sessionId = SessionCounter.counter.incrementAndGet();
        this.sendMessageToSlots(oldSeq);
        Iterator slots = this.getSlots().iterator();

        while (slots.hasNext()) {
            TranslationServiceConnection slot = (TranslationServiceConnection) slots.next();
            // Pending requests are dropped so a later bind does not run work from the ended
            // session.
            slot.pendingCallback = null;
        }

        this.currentScreen = null;
        // The buffer is closed here because nothing else holds it after the overlay is gone.
        HardwareBuffer hardwareBuffer = this.hardwareBuffer;
        if (hardwareBuffer != null) {
            hardwareBuffer.close();
        }

        this.hardwareBuffer = null;
        this.savedPlates = null;
        this.lastPlate = null;
        // Unload timers start only now that no session is using the services.
        this.rescheduleUnload();
    }

    /**
     * Logs a "pro" event on the first model load of a session that had an installer package;
     * failures in logging are ignored so a load never fails because of it.
     */
    public final void recordProUse() {
        if (!this.proLocked) {
            // Set before logging, so a throwing logger still stops repeated attempts.
            this.proLocked = true;
            EventLogger challengeTracker = EventLogger.INSTANCE;
            Context context = this.context;
            try {
                EventLogger.log(context, new Transform(challengeTracker, "pro", (byte) 7));
            } catch (Throwable throwable) {
            }
        }

    }

    /**
     * Runs a command named by the "cmd" string extra; unknown or missing commands do nothing.
     * Commands that need an overlay are ignored while currentScreen is null.
     */
    public final void handleCommand(Intent intent) {
        Context ct = this.context;
        String cmd = intent.getStringExtra("cmd");
        if (cmd != null) {
            switch (cmd) {
                // Same path as a user switch, but without the 500 ms guard, because changeState is
                // false.
                case "switch":
                    this.cycleMode(false);
                    break;
                // Stores the unload delay, 60 seconds when the extra is missing, in the
                // unload_seconds file.
                case "unload": {
                    int seconds = intent.getIntExtra("seconds", 60);
                    File unloadFile = new File(ct.getFilesDir(), "unload_seconds");
                    FileUtils.writeString(unloadFile, String.valueOf(seconds));
                    // With no session the timers are re-posted at once; during a session the new
                    // delay applies when reset calls rescheduleUnload.
                    if (this.currentScreen == null) {
                        this.rescheduleUnload();
                        return;
                    }
                    break;
                }
                // Saves the engine name, "fast" when missing, to the ocr_engine file that
                // startSession and buildSettingsList read; the current session keeps its engine.
                case "ocr": {
                    String engine = intent.getStringExtra("engine");
                    if (engine == null)
                        engine = "fast";
                    File engineFile = new File(ct.getFilesDir(), "ocr_engine");
                    FileUtils.writeString(engineFile, engine);
                    return;
                }
                case "tap": {
                    ActivityDialogHolder screen = this.currentScreen;
                    if (screen != null) {
                        screen.tap(intent.getFloatExtra("x", 0.0F), intent.getFloatExtra("y", 0.0F));
                        return;
                    }
                    break;
                }
                // Writes one diagnostic line per plate: bounds, text, translations and models.
                case "dump": {
                    ActivityDialogHolder screen = this.currentScreen;
                    if (screen != null) {
                        Iterable plates = screen.getPlates();
                        if (plates != null) {
                            for (Entry plate : (Iterable<Entry>) plates) {
                                Diagnostics.logIfEnabled("PDDA", plate.bounds
                                        .flattenToString() + " " + plate.text + " -> " + plate.translations + " "
                                        + plate.models);
                            }
                        }
                    }
                    break;
                }
                // Requests the primary translation of the hint plate with the enhanced model, not
                // forced.
                case "hint": {
                    ActivityDialogHolder screen = this.currentScreen;
                    if (screen != null) {
                        Entry hint = screen.hintPlate;
                        if (hint != null) {
                            // Not forced, so dispatchPlate may take the first-lookup path or the
                            // needsReload check rather than swapping models at once.
                            this.requestPlate(hint, "primary", ModelKind.ENHANCED, false);
                            return;
                        }
                    }
                    break;
                }
                case "long": {
                    ActivityDialogHolder screen = this.currentScreen;
                    if (screen != null) {
                        screen.longPress(intent.getFloatExtra("x", 0.0F), intent.getFloatExtra("y", 0.0F));
                        return;
                    }
                    break;
                }
                // Moves by the step extra, 1 when missing.
                case "move": {
                    ActivityDialogHolder screen = this.currentScreen;
                    if (screen != null) {
                        screen.move(intent.getIntExtra("step", 1));
                        return;
                    }
                    break;
                }
                // Zooms around (x, y) by factor, 2 when missing, and the new scale is held between
                // minScale and six times minScale. Example: minScale 1, scale 4, factor 2 gives 8,
                // held at 6.
                case "zoom": {
                    ActivityDialogHolder screen = this.currentScreen;
                    if (screen != null) {
                        float x = intent.getFloatExtra("x", 0.0F);
                        float y = intent.getFloatExtra("y", 0.0F);
                        float factor = intent.getFloatExtra("factor", 2.0F);
                        float scaled = screen.scale * factor;
                        float minScale = screen.baseScale;
                        // Масштаб ограничен диапазоном от минимального до шестикратного
                        float size = oy0.a(scaled, minScale, 6.0F * minScale);
                        // Offsets are rescaled around the touch point: with offsetX 0, x 100, old
                        // scale 1 and new scale 2, offsetX becomes 100 - 100 * 2 / 1 = -100.
                        float shift = (x - screen.offsetX) * size;
                        float oldScale = screen.scale;
                        screen.offsetX = x - shift / oldScale;
                        screen.offsetY = y - (y - screen.offsetY) * size / oldScale;
                        screen.scale = size;
                        screen.recalculate();
                        screen.invalidate();
                        return;
                    }
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Отменяет таймеры выгрузки сервисов во всех слотах.
     */
    public final void cancelSlotTimers() {
        // Called at the start of each session so services bound for the previous one are not
        // unloaded while in use.
        Iterator slots = this.getSlots().iterator();

        while (slots.hasNext()) {
            TranslationServiceConnection slot = (TranslationServiceConnection) slots.next();
            this.mainHandler.removeCallbacks(slot.retryTask);
        }

    }

    /**
     * Builds a new overlay wired to this controller through tagged callback objects; allowSettings
     * decides whether the settings listener is attached.
     */
    public final ActivityDialogHolder createOverlay(Bitmap bitmap, int w, int h,
                                                    boolean allowSettings) {
        GraphActionTask parseEntryNode = new GraphActionTask(this, (byte) 0);
        GraphActionTask parseNodeState = new GraphActionTask(this, (byte) 1);
        SimpleAction applyWhitespaceTrim = new SimpleAction(this, (byte) 1);
        GraphActionTask parseWhitespace = new GraphActionTask(this, (byte) 2);
        SimpleAction parseEntryWhitespace = new SimpleAction(this, (byte) 2);

        Context ct = this.context;
        Action host = this.callbackListener;
        BinaryOperation adapter = this.configuration;
        // Each call makes a new overlay; the caller decides whether it becomes currentScreen.
        ActivityDialogHolder dialog = new ActivityDialogHolder(ct, bitmap,
                host, parseEntryNode, parseNodeState, applyWhitespaceTrim, adapter, parseWhitespace,
                parseEntryWhitespace, w, h);
        Context ctx = this.context;
        // When reading aloud is off, an existing speaker is emptied, stopped and its executor
        // shut down before the reference is dropped.
        if (ReadAloudPrefs.isReadAloudEnabled(ctx)) {
            if (this.speaker == null) {
                this.speaker = new TtsSpeaker(ctx);
            }
            dialog.setSpeaker(this.speaker);
        } else {
            if (this.speaker != null) {
                this.speaker.voices.clear();
                this.speaker.reset();
                this.speaker.executor.shutdown();
            }

            this.speaker = null;
        }

        if (allowSettings) {
            dialog.setOnSettings(this.settingsListener);
        }

        dialog.setOnComplaint(new OverlayTarget(this, dialog));
        // The edit callback is attached only when the user dictionary pref enables the edit
        // button.
        if (UserDictionary.isEditButtonEnabled(ctx)) {
            dialog.setOnEdit(new DispatchFunction(this, (byte) 13));
        }
        dialog.setOnFullText(new VerifyCallback(dialog, this, (byte) 2));

        return dialog;
    }

    /**
     * Starts an automatic primary load only when no plate is pending, no user-chosen plate is
     * loading, no selection is pending and an overlay exists.
     */
    public final void assignPrimaryPlate() {
        if (this.pendingPlate == null && this.currentIndex < 0 && !this.selectionPending
                && this.currentScreen != null) {
            // Drains the queue until it finds a usable plate; plates that already have a primary
            // translation or are no longer in allPlates are dropped on the way.
            while (true) {
                n2 queue = this.plateQueue;
                Entry p = (Entry) (queue.isEmpty() ? null : queue.removeFirst());
                if (p == null) {
                    return;
                }
                if (p.translations.get("primary") == null) {
                    int index = this.allPlates.indexOf(p);
                    if (index >= 0) {
                        // Marked pending before loading, so a second call returns early until
                        // swapPlate or other code clears it.
                        this.pendingPlate = p;
                        this.loadPlate(p, index, "primary", this.modelKind, false);
                        return;
                    }
                }
            }
        }

    }

    /**
     * Starts a session over a snapshot and returns its overlay. The order matters: the overlay
     * must exist before the old buffer is closed and before reading starts, and the install check
     * may return the overlay with only a warning and no reading.
     */
    public final ActivityDialogHolder startSession(Bitmap bitmap, HardwareBuffer hardwareBuffer,
                                                   int dstWidth, int dstHeight, String engineName, boolean showOverlay,
                                                   String installerPackageOrNull, boolean isVerifying) {
        // Called before any pref or language lookup below.
        AppInit.ensureInitialized(this.context);
        this.showOverlay = showOverlay;
        // Roles whose language is "ru" are collected and stored in Entry.russianRoles for all
        // plates of this session.
        Iterable langKeys = a6.d(new String[]{"primary", "second"});
        ArrayList russianRoles = new ArrayList<>();
        for (Object key : langKeys) {
            String lang = (String) key;
            if (LanguagePrefs.getLanguage(this.context, lang).equals("ru")) {
                russianRoles.add(key);
            }
        }

        Entry.russianRoles = z5.A(russianRoles);
        cancelSlotTimers();

        previousPlates = null;
        // The settings button is offered only when there is a buffer to read again.
        ActivityDialogHolder screen = this.createOverlay(bitmap, dstWidth, dstHeight, hardwareBuffer != null);
        this.currentScreen = screen;

        HardwareBuffer hardwareBuffer1 = this.hardwareBuffer;
        if (hardwareBuffer1 != null) {
            // When the caller passes the buffer already held, it is kept open rather than closed
            // under the new session.
            if (hardwareBuffer1 == hardwareBuffer)
                hardwareBuffer1 = null;
            if (hardwareBuffer1 != null)
                hardwareBuffer1.close();
        }

        this.hardwareBuffer = hardwareBuffer;

        if (engineName == null) {
            File engineFile = new File(this.context.getFilesDir(), "ocr_engine");
            Object restored;
            try {
                // A missing or unreadable file is caught and wrapped in yw, which is then replaced
                // by "fast".
                restored = StringUtils.trim(FileUtils.readText(engineFile)).toString();
            } catch (Throwable result) {
                restored = new yw(result);
            }
            if (restored instanceof yw) {
                restored = "fast";
            }
            engineName = (String) restored;
        }

        this.engineName = engineName;
        this.savedPlates = null;
        this.allPlates = EmptyList.INSTANCE;
        // Starts the 500 ms debounce used by cycleMode from session start.
        this.lastActionTime = SystemClock.elapsedRealtime();
        // True when no installer package is given, so recordProUse logs only for sessions that
        // have one.
        this.proLocked = installerPackageOrNull == null;
        this.enabled = true;
        if (installerPackageOrNull != null) {
            CacheVersionService versionService = CacheVersionService.instance;
            Context versionContext = this.context;

            try {
                // Any failure in the version lookup is ignored; the session goes on without it.
                versionService.getVersionCode(versionContext);
            } catch (Throwable ignored) {
            }

            Context appContext = this.context;
            // Проверка, что APK подписан разработчиком; результат кешируется
            Boolean cached = Flags.enabled;
            boolean signedByDeveloper;
            // The signer result is held in Flags.enabled, so the package manager is queried only
            // the first time in the process.
            if (cached != null) {
                signedByDeveloper = cached;
            } else {
                Object checkResult;
                try {
                    // The second argument is a PackageManager flag value passed as a number.
                    SigningInfo signingInfo = appContext.getPackageManager().getPackageInfo(appContext
                            .getPackageName(), 134217728).signingInfo;
                    boolean allKnown = false;
                    if (signingInfo != null) {
                        Signature[] apk = signingInfo.getApkContentsSigners();
                        // A package with no signers, or no signing info, leaves allKnown false.
                        if (apk != null && apk.length != 0) {
                            allKnown = true;
                            // Every signer must match: each certificate is hashed with SHA-256,
                            // turned into lowercase hex two digits per byte, and looked up in the
                            // allowed set; one miss ends the loop with false.
                            for (Signature signature : apk) {
                                Set allowed = AttestationVerifier.allowedSignerDigests;
                                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                                StringBuilder hex = new StringBuilder();
                                for (byte b : digest) {
                                    hex.append(String.format("%02x", b));
                                }
                                if (!allowed.contains(hex.toString())) {
                                    allKnown = false;
                                    break;
                                }
                            }
                        }
                    }
                    checkResult = allKnown;
                } catch (Throwable result) {
                    // Any exception during the check is wrapped in yw and counted as not signed.
                    checkResult = new yw(result);
                }
                if (checkResult instanceof yw)
                    checkResult = Boolean.FALSE;

                signedByDeveloper = (Boolean) checkResult;
                Flags.enabled = signedByDeveloper;
            }

            String warning;
            if (!signedByDeveloper) {
                // The warning text follows the UI language and ends with a support address.
                warning = UiLanguageHelper.pickByUiLanguage(appContext, "Это изменённая копия Textlens: её подписал не разработчик. Установите Textlens с сайта textlens.example/download.", "This is a modified copy of Textlens: it was not signed by the developer. Install Textlens from textlens.example/en/download.").concat(" support@textlens.example");
            } else {
                warning = null;
            }
            if (warning != null) {
                // On a failed check the overlay shows only the warning and no reading starts.
                screen.setMessage(warning);
                return screen;
            }

            // The installer event is logged only outside verification runs, and logging failures
            // are ignored.
            if (!isVerifying) {
                EventLogger challengeTracker = EventLogger.INSTANCE;
                Context logContext = this.context;
                try {
                    EventLogger.log(logContext, new Transform(challengeTracker, installerPackageOrNull, (byte) 7));
                } catch (Throwable ignored) {
                }
            }

            // Requests stay enabled only while LicenseChecker allows pro use (trial and daily quota).
            this.enabled = LicenseChecker.canUsePro(this.context);
        }

        // With no buffer the overlay is returned without reading.
        if (hardwareBuffer != null) {
            this.startReading(screen, hardwareBuffer);
        }

        return screen;
    }

    /**
     * Stops speech and snapshots the current settings, so a following recomputeOverlay can tell
     * whether they changed.
     */
    public final void refreshPlates() {
        TtsSpeaker scanner = this.speaker;
        if (scanner != null) {
            scanner.reset();
        }
        previousPlates = buildSettingsList();
    }



    /**
     * Picks the slot for the requested model, may release the other model's service, then queues a
     * reply task on the chosen slot. The task carries the session number, plate index, role and
     * reload flag, so its reply can be matched to this session.
     */
    public final void loadPlate(Entry p, int index, String role, ModelKind model, boolean reload) {
        TranslationServiceConnection base = this.baseSlot;
        TranslationServiceConnection enhanced = this.enhancedSlot;
        Context ct = this.context;
        // Read before any other step, so the task belongs to the session that was current when the
        // load was asked for.
        int seq = this.sessionId;
        this.recordProUse();
        TranslationServiceConnection slot;
        int isEnhanced;
        if (model == ModelKind.ENHANCED) {
            slot = enhanced;
            isEnhanced = 1;
        } else {
            slot = base;
            isEnhanced = 0;
        }

        // Вторую модель оставляем загруженной, только если памяти хватает
        keepBoth: {
            // With keep_both_models set to 1, the other model stays loaded only when
            // DownloadFiles.getModelSize returns at least 2600 for an enhanced load or 1800 for a
            // base load; otherwise it falls through and releases it. Example: enhanced load, 2000
            // returned, so the base service is released.
            final String title = "keep_both_models";
            if (PrefsStore.readIntPref(0, ct, title) == 1) {
                long maxKeepMb = isEnhanced != 0 ? 2600L : 1800L;
                if (DownloadFiles.getModelSize(ct) >= maxKeepMb) {
                    break keepBoth;
                }
            }

            // The log line is written only when the user asked to keep both models, so the release
            // is not silent then.
            if (PrefsStore.readIntPref(0, ct, title) == 1) {
                String TAB_TEXT = isEnhanced != 0 ? "базовую" : "расширенную";
                Diagnostics.logInfo("PDDA", "обе модели: памяти мало, выгружаю ".concat(TAB_TEXT));
            }
            TranslationServiceConnection svc = isEnhanced != 0 ? base : enhanced;
            svc.releaseService(true);
            Class serviceClass = isEnhanced != 0 ? BaseService.class : EnhancedService.class;
            // The binding for the other service is removed from ServiceBinder.connections and
            // unbound; unbind errors are ignored.
            ServiceConnection connection = (ServiceConnection) ServiceBinder.connections.remove(serviceClass);
            if (connection != null) {
                Context bindContext = ServiceBinder.appContext;
                if (bindContext != null) {
                    try {
                        bindContext.unbindService(connection);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }

        slot.connect(new ReplyMessageTask(seq, index, slot, this, p, role, model, reload));
    }

    /**
     * Takes a new session number first, so replies from earlier reading or model tasks no longer
     * match.
     */
    public final void startReading(ActivityDialogHolder screen, HardwareBuffer hardwareBuffer) {
        int newSequence = this.sessionId = SessionCounter.counter.incrementAndGet();
        String engineName = this.engineName;
        screen.setMode(ScanMode.READING);
        // The "reading" message is shown only when there are no plates yet to show.
        if (screen.getPlates().isEmpty()) {
            screen.setMessage(UiLanguageHelper.pickByUiLanguage(this.context, "Читаю текст…", "Reading text…"));
        }
        P2pTranslationTask task = new P2pTranslationTask(newSequence, this, hardwareBuffer, engineName);
        this.ocrSlot.connect(task);
    }

    /**
     * Second-language requests for a plate not yet translated, while not reading, go to the
     * executor as a TranslateTask; everything else goes to dispatchPlate.
     */
    public final void requestPlate(Entry plate, String role, ModelKind model, boolean forced) {
        ActivityDialogHolder screen = this.currentScreen;
        if (screen != null) {
            if (role.equals("second") && plate.translations.get(role) == null && !screen.getReading()) {
                String character = plate.text;
                String req = LanguagePrefs.getLanguage(this.context, "second");

                boolean plateEnabled = this.enabled;
                // The enabled flag is captured now, so a later change does not affect this task.
                TranslateTask task = new TranslateTask(plate, this, plateEnabled, character, req, screen, model);
                this.executor.execute(task);
            } else {
                this.dispatchPlate(screen, plate, role, model, forced);
            }
        }
    }

    /**
     * Runs only when requests are enabled. An unforced base primary request for a plate's first
     * lookup turns into a background lookup once; later requests check the model pref and either
     * swap models (forced) or reload when needsReload says so.
     */
    public final void dispatchPlate(ActivityDialogHolder screen, Entry plate, String role, ModelKind model, boolean forced) {
        if (this.enabled) {
            Context ct = this.context;
            if (!forced && plate.firstLookup && model == ModelKind.BASE && role.equals("primary")) {
                // Cleared before submitting, so the first-lookup path runs once per plate.
                plate.firstLookup = false;
                String fragment = plate.text;
                String lang = LanguagePrefs.getLanguage(ct, role);
                this.executor.execute(new AsyncActionTask(this, fragment, lang, (byte) 9));
                return;
            }
            String modelOverride = model == ModelKind.ENHANCED ? "use_enhanced" : "use_base";
            // A missing use_base or use_enhanced pref reads as 1, so both models are on by
            // default.
            boolean z = PrefsStore.readIntPref(1, ct, modelOverride) == 1;
            if (z) {
                if (forced) {
                    // A forced request swaps only when the screen is not reading and the plate
                    // does not already show that model.
                    if (!screen.getReading() && plate.selectedModel != model) {
                        this.swapPlate(screen, plate, role, model, true);
                    }
                } else if (needsReload(screen, plate, role, model)) {
                    String fragment = plate.text;
                    String lang = LanguagePrefs.getLanguage(ct, role);
                    this.executor.execute(new PhraseTask(this, fragment, lang, model, screen, plate, role, (byte) 1));
                }
            }
        }
    }

    /**
     * Shuts down speech and lets go of every model service: pending unload timers are removed,
     * then each slot releases its service.
     */
    public final void release() {
        TtsSpeaker speaker = this.speaker;
        if (speaker != null) {
            speaker.voices.clear();
            speaker.reset();
            speaker.executor.shutdown();
        }

        this.speaker = null;
        Iterator slots = this.getSlots().iterator();

        while (slots.hasNext()) {
            TranslationServiceConnection slot = (TranslationServiceConnection) slots.next();
            this.mainHandler.removeCallbacks(slot.retryTask);
            slot.releaseService(true);
        }

    }


    /**
     * Rebuilds the overlay after a settings screen without reading the text again. It returns null
     * when there is no overlay, no snapshot from refreshPlates, a change beyond the dictionary, no
     * buffer, a reading in progress or no plates.
     */
    public final ActivityDialogHolder recomputeOverlay(Bitmap bitmap, int w, int h) {
        ActivityDialogHolder screen = this.currentScreen;
        if (screen == null) {
            return null;
        }
        List current = this.buildSettingsList();
        List prev = this.previousPlates;
        boolean equalsPrev = prev != null && prev.equals(current);
        // fp: настройки отличаются только словарём
        boolean fp = false;
        // fp ends true only when every index other than noIndex compares equal under uj.a; the
        // first index that differs jumps past the assignment. Example: only the dictionary at
        // index 6 changed, so fp is true.
        differs: {
            if (prev != null && !equalsPrev) {
                tj indices = a6.b(prev);
                allSame: {
                    // An empty list of indices goes straight to fp = true.
                    if (!((Object) indices instanceof Collection) || !((Collection) (Object) indices).isEmpty()) {
                        Iterator iterator = indices.iterator();
                        int index;
                        do {
                            sj indexIterator = (sj) iterator;
                            if (!indexIterator.c) {
                                break allSame;
                            }
                            index = indexIterator.nextInt();
                        } while (index == this.noIndex || uj.a(prev.get(index), current.get(index)));
                        break differs;
                    }
                }
                fp = true;
            }
        }

        // Cleared before the checks, so each snapshot is used for one comparison only.
        this.previousPlates = null;
        if ((!equalsPrev && !fp) || this.hardwareBuffer == null || screen.getMode() == ScanMode.READING
                || screen.getPlates().isEmpty()) {
            return null;
        }
        // The new overlay takes over the plates, mode and bubble hint of the old one.
        ActivityDialogHolder newScreen = this.createOverlay(bitmap, w, h, true);
        newScreen.setPlates(screen.getPlates());
        newScreen.setMode(screen.getMode());
        newScreen.setBubbleHint(screen.getBubbleHint());
        this.currentScreen = newScreen;

        // The log line names whether the rebuild followed a dictionary edit or a settings change.
        String ON_VAR = fp ? "правки словаря" : "настроек";
        Diagnostics.logInfo("PDDA", "окно после " + ON_VAR + ": " + screen.getPlates().size() + " рамок без повторного чтения");
        // After a dictionary edit, the plates are checked again in the background against the
        // current primary and second languages.
        if (fp) {
            Iterable roles = a6.d(new String[]{"primary", "second"});
            ArrayList languages = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(roles));

            for (String role : (Iterable<String>) roles) {
                String lang = LanguagePrefs.getLanguage(this.context, role);
                languages.add(new et(role, lang));
            }

            List plates = this.allPlates;
            boolean enabled = this.enabled;
            this.executor.execute(new UserDictTask(plates, this, languages, enabled, newScreen));
        }

        return newScreen;
    }

    /**
     * Removes each slot's pending unload and posts it again after the stored delay; a delay of -1
     * or an unbound slot leaves no timer. Example: 60 seconds posts after 60000 ms.
     */
    public final void rescheduleUnload() {
        Iterator conn = this.getSlots().iterator();

        TranslationServiceConnection slot;
        while (conn.hasNext()) {
            slot = (TranslationServiceConnection) conn.next();
            // The handler and context are taken from the slot's owner, which is this controller
            // for the three slots built here.
            OcrSessionController owner = slot.owner;
            Handler handler = owner.mainHandler;
            handler.removeCallbacks(slot.retryTask);
            int seconds = UnloadDelayOptions.getUnloadSeconds(owner.context);
            if (seconds != -1 && slot.bound) {
                handler.postDelayed(slot.retryTask, seconds * 1000L);
            }
        }

    }

    /**
     * Makes this plate the user's choice and loads it with the given model. Only one plate is
     * marked at a time, and any automatic load in progress is put back in the queue.
     */
    public final void swapPlate(ActivityDialogHolder screen, Entry plate, String role,
                                ModelKind model, boolean forced) {
        if (this.enabled) {
            // A plate no longer in allPlates is ignored.
            int index = this.allPlates.indexOf(plate);
            if (index >= 0) {
                Iterator prev = screen.getPlates().iterator();

                while (prev.hasNext()) {
                    ((Entry) prev.next()).selectedModel = null;
                }

                plate.selectedModel = model;
                // The old result is dropped so the overlay does not show it for the new model.
                plate.pendingResult = null;
                screen.invalidate();
                Entry prev2 = this.pendingPlate;
                n2 queue = this.plateQueue;
                // The interrupted automatic plate goes back to the front of the queue, unless it
                // is the plate being chosen.
                if (prev2 != null && prev2 != plate) {
                    queue.addFirst(prev2);
                }
                this.pendingPlate = null;

                // An enhanced load empties the queue, including a plate just put back, so no
                // automatic loads follow it.
                if (model == ModelKind.ENHANCED) {
                    queue.clear();
                }

                // A non-negative index keeps assignPrimaryPlate from starting other plates while
                // this one loads.
                this.currentIndex = index;
                this.selectionPending = false;
                this.loadPlate(plate, index, role, model, forced);
            }
        }
    }

    /**
     * Moves the overlay to its next mode. It needs an overlay and a buffer, and does nothing while
     * reading. With changeState true, calls less than 500 ms after the last accepted one are
     * ignored; for example a last action at 1200 and now 1600 gives 400 and is dropped.
     */
    public final void cycleMode(boolean changeState) {
        ActivityDialogHolder screen = this.currentScreen;
        if (screen != null) {
            HardwareBuffer buffer = this.hardwareBuffer;
            if (buffer != null) {
                long now = SystemClock.elapsedRealtime();
                if (!screen.getReading() && (!changeState || now - this.lastActionTime >= 500L)) {
                    this.lastActionTime = now;
                    screen.setBubbleHint((String) null);
                    Iterator plates;
                    // Choice is by the ordinal of the current mode; ordinal 1 does nothing.
                    switch (screen.getMode().ordinal()) {
                        case 0:
                            // Tells the slots the current session is over before reading again
                            // with the "accurate" engine, which takes a new number.
                            this.sendMessageToSlots(this.sessionId);
                            plates = screen.getPlates().iterator();

                            while (plates.hasNext()) {
                                ((Entry) plates.next()).selectedModel = null;
                            }

                            this.engineName = "accurate";
                            this.startReading(screen, buffer);
                            break;
                        case 1:
                            break;
                        case 2:
                            // Clears the hint and both cut points, then waits for a tap; a
                            // CutTimeoutTask is posted for 5 seconds later.
                            screen.hintPlate = null;
                            screen.cutA = null;
                            screen.cutB = null;
                            screen.invalidate();
                            screen.setMode(ScanMode.CUTTING);
                            screen.setBubbleHint(UiLanguageHelper.pickByUiLanguage(this.context, "Нажмите на надпись", "Tap the text"));
                            this.mainHandler.postDelayed(new CutTimeoutTask(this, screen, (byte) 0), 5000L);
                            break;
                        case 3:
                            // Ends the current session number, so late replies are ignored, then
                            // shows the saved plates again.
                            this.sendMessageToSlots(this.sessionId);
                            this.sessionId = SessionCounter.counter.incrementAndGet();
                            List saved = this.savedPlates;
                            if (saved != null) {
                                plates = saved.iterator();

                                while (plates.hasNext()) {
                                    ((Entry) plates.next()).selectedModel = null;
                                }

                                // allPlates gets a new copy of savedPlates, so changes to
                                // allPlates do not reach the saved list.
                                screen.showCutPlates(this.allPlates = new ArrayList<>(saved));
                            }

                            screen.setMessage((String) null);
                            screen.setMode(ScanMode.CUT);
                            break;
                        default:
                            // Any other ordinal throws.
                            throw new c9();
                    }

                }
            }
        }
    }

    // Снимок настроек, от которых зависит содержимое окна
    public final List buildSettingsList() {
        // The order of entries is fixed, because recomputeOverlay compares them by index and skips
        // index 6, the dictionary.
        Context ctx = this.context;
        String primary = LanguagePrefs.getLanguage(ctx, "primary");
        String second = LanguagePrefs.getLanguage(ctx, "second");
        Boolean flag = LanguagePrefs.getFlag(ctx);
        Boolean useBase;
        // A missing pref reads as 1, so both flags are true by default.
        if (PrefsStore.readIntPref(1, ctx, "use_base") == 1)
            useBase = true;
        else
            useBase = false;

        Boolean useEnhanced;
        if (PrefsStore.readIntPref(1, ctx, "use_enhanced") == 1)
            useEnhanced = true;
        else
            useEnhanced = false;

        // Read the same way as in startSession: a file that cannot be read gives "fast".
        File engineFile = new File(ctx.getFilesDir(), "ocr_engine");
        Object engine;
        try {
            engine = StringUtils.trim(FileUtils.readText(engineFile)).toString();
        } catch (Throwable result) {
            engine = new yw(result);
        }

        if (engine instanceof yw) {
            engine = "fast";
        }

        Map dictionary = UserDictionary.INSTANCE.loadDictionary(ctx);
        Long fingerprint = GlossaryLoader.getUpdateFingerprint(ctx);
        // Entries compare by value, so two snapshots are equal when every setting, the dictionary
        // and the glossary fingerprint match.
        return a6.d(new Object[]{primary, second, flag, useBase, useEnhanced,
                (String) engine, dictionary, fingerprint});
    }
}

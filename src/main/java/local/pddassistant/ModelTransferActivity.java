/*
 * Drives the screen that sends or receives models between two phones over Wi-Fi Direct, in one of
 * two modes chosen by isSender(). Every start path (startConnect for the code-based flow,
 * findPhones for code-free discovery) first passes input checks and checkPermissions, then claims
 * the shared WifiDirectTransfer singleton under its lock, fills its static fields (role, pairing
 * code, byte counters, status message) and hands a generation number to the background tasks it
 * starts. Those tasks and this activity share only those static fields. refreshUi reads them back
 * to set what is visible, the status text, the peer buttons and the progress. A main-thread
 * handler reposts pollTask between onResume and onPause.
 */
package local.pddassistant;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.hanzap.app.R;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import unnamed.AcceptTask;
import unnamed.ActionTask;
import unnamed.ApkPartZipper;
import unnamed.BooleanProvider;
import unnamed.ConnectTask2;
import unnamed.ContentLayout;
import unnamed.Defaults;
import unnamed.DialogClickListener2;
import unnamed.DownloadClickListener;
import unnamed.EmptyItems;
import unnamed.NumberRange;
import unnamed.ObjectUtils;
import unnamed.P2pTranslationTask;
import unnamed.Peer;
import unnamed.RandomUtil;
import unnamed.ResumeTask;
import unnamed.Scheduler;
import unnamed.SpeedEstimator;
import unnamed.SpeedFormatter;
import unnamed.StringUtils;
import unnamed.SwitchTask2;
import unnamed.ThemedViewFactory;
import unnamed.ThreadLocalRandomSource;
import unnamed.TransferActionTask;
import unnamed.TransferDirection;
import unnamed.TransferState;
import unnamed.TransferTask;
import unnamed.UiLanguageHelper;
import unnamed.WifiDirectTransfer;

/**
 * One activity class serves both directions. The mode comes from senderFlag, and every view is
 * built for both modes and then shown or hidden by refreshUi, so changing a mode-specific element
 * means touching both onCreate and refreshUi.
 */
public final class ModelTransferActivity extends Activity {
    /**
     * Used both as a zero padding value and as the visibility argument, where 0 equals
     * View.VISIBLE; the hidden case passes 8, which is View.GONE.
     */
    public static final int NO_VALUE = 0;
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult ignores any other
     * code, so both must keep using this constant.
     */
    private static final int REQ_PERMISSIONS = 51;

    /**
     * Bound to the main looper, so pollTask and anything else posted here runs on the UI thread
     * where views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds lastBytes, lastTime and speed between refreshUi calls. The speed and time-left text is
     * built from these in refreshUi, and the ActionTask passed in is what refreshUi later reads
     * back as its formatter.
     */
    public final SpeedEstimator speedEstimator =
            new SpeedEstimator(new ActionTask(this, (byte) 2));
    /**
     * The peer list last drawn into peerList. refreshUi compares the new list with it and rebuilds
     * the buttons only on a change, so repeated polling does not recreate them.
     */
    public List peers = EmptyItems.INSTANCE;
    /**
     * Either "find" or "start" while a permission request is pending. It survives recreation
     * through onSaveInstanceState and onCreate so the chosen action can be replayed once the user
     * answers.
     */
    public String pendingAction = null;

    /**
     * Lazily supplied mode flag read through isSender(). Every layout and visibility decision
     * branches on it.
     */
    public final BooleanProvider senderFlag =
            new BooleanProvider(new TransferActionTask(this, (byte) 0));
    public ThemedViewFactory ui;

    // Элементы экрана.
    public TextView codeView;
    /**
     * Sender-only four-digit entry. startConnect reads it trimmed and accepts exactly four
     * characters.
     */
    public EditText codeInput;
    public TextView startButton;
    public TextView findButton;
    /**
     * Container rebuilt by refreshUi with one button per discovered peer.
     */
    public LinearLayout peerList;
    public TextView nameHint;
    public TextView nameButton;
    public TextView cancelButton;
    public TextView status;
    public ProgressBar progress;
    public TextView amount;
    /**
     * Periodic task posted to handler in onResume and removed in onPause, so it never runs while
     * the screen is paused.
     */
    public final SwitchTask2 pollTask = new SwitchTask2(this, (byte) 9);

    /**
     * Casts whatever senderFlag supplies to Boolean; a null result would fail at unboxing.
     */
    public final boolean isSender() {
        return (Boolean) senderFlag.get();
    }

    /**
     * Starts a code-based transfer in the current mode. The sender joins the phone whose code was
     * typed, while the receiver draws a code and waits. Returns early, without refreshing, on bad
     * input or missing permissions; otherwise always ends with refreshUi, even when the locked
     * re-check finds a transfer already running.
     */
    public final void startConnect() {
        WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
        // Cheap check before validation, so that no permission or Wi-Fi prompt appears while a
        // transfer is already running.
        if (!WifiDirectTransfer.isBusy()) {
            if (isSender()) {
                EditText input = this.codeInput;
                if (input == null) {
                    ObjectUtils.throwUninitialized("codeInput");
                    throw null;
                }
                // Example: " 1234 " trims to "1234", length 4, and passes; "123" gets an inline
                // error and nothing starts. Only the length is checked here, because the input
                // field itself limits entry to digits and four characters.
                if (StringUtils.trim(input.getText().toString()).toString().length() != 4) {
                    input.setError(UiLanguageHelper.pickByUiLanguage(
                            this, "Введите 4 цифры", "Enter 4 digits"));
                    return;
                }
                // A sender with nothing to share stops here. The reason reaches the user only
                // through the shared status message.
                if (ApkPartZipper.collectApkParts(this, false).isEmpty()) {
                    WifiDirectTransfer.statusMessage =
                            UiLanguageHelper.pickByUiLanguage(this,
                                    "На этом телефоне нет моделей.", "There are no models on this phone.");
                    return;
                }
            }
            // When this returns false, either a permission request is pending, with pendingAction
            // set to "start", or a Wi-Fi dialog is showing. In both cases the user's answer
            // decides whether startConnect runs again.
            if (checkPermissions("start")) {
                // A break out of this label skips all setup but still reaches the refreshUi call
                // after the block.
                start:
                {
                    boolean sender = isSender();
                    if (sender) {
                        Context ctx = getApplicationContext();
                        EditText input = this.codeInput;
                        if (input == null) {
                            ObjectUtils.throwUninitialized("codeInput");
                            throw null;
                        }
                        String code = StringUtils.trim(input.getText().toString()).toString();
                        int gen;
                        // The busy checks and the claim of the transfer happen under one lock on
                        // the singleton. Two starts racing from different paths therefore cannot
                        // both pass the checks before state changes.
                        synchronized (task) {
                            // Short-circuit order matters: rejectIfBusy and reportBusy are called
                            // only when isBusy is false, and any one returning true aborts this
                            // start.
                            if (WifiDirectTransfer.isBusy() ||
                                    WifiDirectTransfer.rejectIfBusy(ctx) ||
                                    WifiDirectTransfer.reportBusy(ctx)) {
                                break start;
                            }
                            WifiDirectTransfer.cancelled = false;
                            WifiDirectTransfer.state = TransferState.CONNECTING;
                            gen = task.nextGeneration();
                        }
                        // The rest of the setup runs outside the lock; the state already set to
                        // CONNECTING marks the transfer as claimed.
                        WifiDirectTransfer.role = TransferDirection.SEND;
                        WifiDirectTransfer.pairingCode = code;
                        // In the code-based flow, peer discovery for the sender stays off;
                        // findPhones is the path that turns it on.
                        WifiDirectTransfer.discoveryAllowed = false;
                        // Counters are zeroed so refreshUi does not show the previous transfer's
                        // progress. With totalBytes at 0 the progress update is skipped entirely.
                        WifiDirectTransfer.transferredBytes = 0L;
                        WifiDirectTransfer.totalBytes = 0L;
                        WifiDirectTransfer.state = TransferState.CONNECTING;
                        String format = UiLanguageHelper.pickByUiLanguage(ctx,
                                "Подключаюсь к телефону с кодом %s…", "Connecting to the phone with code %s…");
                        Object[] formatArgs = {WifiDirectTransfer.pairingCode};
                        // Example: with code "4821" the English pattern yields "Connecting to the
                        // phone with code 4821…".
                        WifiDirectTransfer.statusMessage = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
                        // Below API 29 the sender work runs on a dedicated thread named
                        // "transfer-send"; from API 29 on it goes through a Wi-Fi Direct group set
                        // up on the main looper.
                        if (Build.VERSION.SDK_INT < 29) {
                            WifiDirectTransfer.transferThread = Scheduler.startThread(23, new TransferTask((byte) 1, gen, ctx), "transfer-send");
                        } else {
                            // The application context is stored because the saved manager, channel
                            // and context outlive this activity.
                            WifiDirectTransfer.appContext = ctx.getApplicationContext();
                            WifiP2pManager systemService = (WifiP2pManager) ctx.getSystemService(WifiP2pManager.class);
                            // initialize is called only when the service exists, so the channel
                            // stays null when the service does not.
                            WifiP2pManager.Channel channel = systemService != null ? systemService.initialize(ctx, Looper.getMainLooper(), null) : null;
                            boolean p2pReady = (systemService == null || channel == null) ? false : true;
                            // Both manager and channel must be present. Otherwise the attempt
                            // fails immediately under its own generation with a "no Wi-Fi Direct"
                            // message.
                            if (p2pReady) {
                                WifiDirectTransfer.p2pManager = systemService;
                                WifiDirectTransfer.p2pChannel = channel;
                                WifiDirectTransfer.recreateGroup(gen, ctx, channel, systemService);
                            } else {
                                task.setFailed(gen, UiLanguageHelper.pickByUiLanguage(ctx,
                                        "На этом телефоне нет Wi-Fi Direct.", "This phone has no Wi-Fi Direct."));
                            }
                        }
                    } else {
                        // Receiver branch: it claims the transfer the same way, but in WAITING
                        // state instead of CONNECTING.
                        Context ctx2 = getApplicationContext();
                        int gen2;
                        synchronized (task) {
                            if (WifiDirectTransfer.isBusy() ||
                                    WifiDirectTransfer.rejectIfBusy(ctx2) ||
                                    WifiDirectTransfer.reportBusy(ctx2)) {
                                break start;
                            }
                            WifiDirectTransfer.cancelled = false;
                            WifiDirectTransfer.state = TransferState.WAITING;
                            gen2 = task.nextGeneration();
                        }
                        WifiDirectTransfer.role = TransferDirection.RECEIVE;
                        // Range bounds 1000 and 9999 keep the receiver's code at four digits,
                        // matching the sender's length check in startConnect.
                        NumberRange codeRange = new NumberRange(1000, 9999, 1);
                        ThreadLocalRandomSource random = Defaults.RANDOM;
                        int randomCode;
                        try {
                            randomCode = RandomUtil.randomInRange(codeRange);
                        } catch (IllegalArgumentException e) {
                            // Any IllegalArgumentException from the random helper surfaces to the
                            // caller as NoSuchElementException with the same message.
                            throw new NoSuchElementException(e.getMessage());
                        }
                        // Example: a draw of 5307 becomes the code "5307" that codeView shows on
                        // this phone for the sender to type.
                        WifiDirectTransfer.pairingCode = String.valueOf(randomCode);
                        WifiDirectTransfer.transferredBytes = 0L;
                        WifiDirectTransfer.totalBytes = 0L;
                        WifiDirectTransfer.state = TransferState.WAITING;
                        WifiDirectTransfer.statusMessage = UiLanguageHelper.pickByUiLanguage(ctx2,
                                "Включаю Wi-Fi Direct…", "Turning on Wi-Fi Direct…");
                        // Built for every receiver start, but only the API 29+ branch uses it,
                        // wrapped in ConnectTask2.
                        TransferTask transferTask = new TransferTask((byte) 0, gen2, ctx2);
                        WifiDirectTransfer.discoveryAllowed = false;
                        // Below API 29 the receiver runs code-free. The code is cleared, so
                        // refreshUi hides codeView because its length is 0, and discovery is
                        // allowed so the sender can find this phone by name.
                        if (Build.VERSION.SDK_INT < 29) {
                            WifiDirectTransfer.pairingCode = "";
                            WifiDirectTransfer.discoveryAllowed = true;
                            // P2p is initialised only when checkLocationEnabled returns true for
                            // this generation.
                            if (task.checkLocationEnabled(ctx2, gen2)) {
                                task.initP2p(ctx2, gen2, new AcceptTask((byte) 1, gen2, ctx2));
                            }
                        } else {
                            task.initP2p(ctx2, gen2, new ConnectTask2(gen2, transferTask, ctx2));
                        }
                    }
                }
                // Runs after both a completed setup and a break from the locked re-check, so the
                // UI always reflects the current shared state.
                refreshUi();
            }
        }
    }

    /**
     * Sender-only, code-free flow: it claims the transfer as a SEND in CONNECTING state with
     * discovery enabled, so that refreshUi lists nearby phones as buttons. It uses the same outer
     * check, permission gate and locked claim as startConnect, with "find" as the pending action.
     */
    public final void findPhones() {
        WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
        if (!WifiDirectTransfer.isBusy()) {
            // Unlike startConnect, the model check here does not depend on the mode; only the
            // sender screen shows the find button.
            if (ApkPartZipper.collectApkParts(this, false).isEmpty()) {
                WifiDirectTransfer.statusMessage =
                        UiLanguageHelper.pickByUiLanguage(this,
                                "На этом телефоне нет моделей.", "There are no models on this phone.");
                return;
            }
            if (checkPermissions("find")) {
                Context ctx = getApplicationContext();
                start:
                {
                    int gen;
                    // Same locked check-then-claim as in startConnect; the generation taken here
                    // goes to checkLocationEnabled and AcceptTask.
                    synchronized (task) {
                        if (WifiDirectTransfer.isBusy() ||
                                WifiDirectTransfer.rejectIfBusy(ctx) ||
                                WifiDirectTransfer.reportBusy(ctx)) {
                            break start;
                        }
                        WifiDirectTransfer.cancelled = false;
                        WifiDirectTransfer.state = TransferState.CONNECTING;
                        gen = task.nextGeneration();
                    }
                    // A code-free send: the empty pairing code and discoveryAllowed true together
                    // are what let refreshUi show availableModels as peer buttons.
                    WifiDirectTransfer.role = TransferDirection.SEND;
                    WifiDirectTransfer.pairingCode = "";
                    WifiDirectTransfer.discoveryAllowed = true;
                    // Clears peers left from an earlier search before the new one starts.
                    WifiDirectTransfer.availableModels = EmptyItems.INSTANCE;
                    WifiDirectTransfer.transferredBytes = 0L;
                    WifiDirectTransfer.totalBytes = 0L;
                    WifiDirectTransfer.statusMessage = UiLanguageHelper.pickByUiLanguage(ctx,
                            "Ищу телефоны рядом… На другом телефоне должен быть открыт экран «Принять модели».",
                            "Looking for phones nearby… The other phone must show the “Receive models” screen.");
                    // When checkLocationEnabled returns false, nothing is initialised here, but
                    // the state stays CONNECTING from the claim above.
                    if (task.checkLocationEnabled(ctx, gen)) {
                        task.initP2p(ctx, gen, new AcceptTask((byte) 0, gen, ctx));
                    }
                }
                refreshUi();
            }
        }
    }

    /**
     * Shared by the back button and onBackPressed. While a transfer runs it asks before stopping,
     * and the negative button only closes the dialog; when idle it closes the screen directly.
     */
    public final void confirmStop() {
        if (WifiDirectTransfer.isBusy()) {
            new AlertDialog.Builder(this)
                    .setMessage(UiLanguageHelper.pickByUiLanguage(this,
                            "Прервать передачу? Уже переданные модели останутся.",
                            "Stop the transfer? The models already transferred stay."))
                    .setPositiveButton(UiLanguageHelper.pickByUiLanguage(this, "Прервать", "Stop"),
                            new DialogClickListener2(this, (byte) 1))
                    .setNegativeButton(UiLanguageHelper.pickByUiLanguage(this, "Продолжить", "Continue"), null)
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Returns true only when the needed runtime permission is granted and Wi-Fi is on. Otherwise
     * it starts a permission request or shows a Wi-Fi dialog and returns false, and the caller
     * waits for the user.
     */
    public final boolean checkPermissions(String action) {
        WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
        // From API 33 on, Wi-Fi Direct scanning uses NEARBY_WIFI_DEVICES; older versions use the
        // location permissions.
        String[] perms = Build.VERSION.SDK_INT >= 33
                ? new String[]{"android.permission.NEARBY_WIFI_DEVICES"}
                : new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // Only the first array entry is checked (0 means granted). Below API 33 that is fine
        // location, with coarse location requested alongside it.
        if (checkSelfPermission(perms[0]) != 0) {
            // Saved before the request, so onRequestPermissionsResult can replay the same action
            // after the user answers.
            this.pendingAction = action;
            requestPermissions(perms, REQ_PERMISSIONS);
            return false;
        }
        // A missing WifiManager is treated the same as Wi-Fi being off.
        WifiManager systemService = (WifiManager) getApplicationContext().getSystemService(WifiManager.class);
        if (systemService != null && systemService.isWifiEnabled()) {
            return true;
        }
        // The dialog asks the user to turn Wi-Fi on; what the positive button does lies in
        // DialogClickListener2. This method returns false either way, so the caller's action must
        // be started again.
        new AlertDialog.Builder(this)
                .setMessage(UiLanguageHelper.pickByUiLanguage(this,
                        "Включите Wi-Fi на обоих телефонах. Подключаться к какой-либо сети не нужно.",
                        "Turn on Wi-Fi on both phones. You do not need to join any network."))
                .setPositiveButton(UiLanguageHelper.pickByUiLanguage(this, "Включить", "Turn on"),
                        new DialogClickListener2(this, (byte) 0))
                .setNegativeButton(UiLanguageHelper.pickByUiLanguage(this, "Отмена", "Cancel"), null).show();
        return false;
    }

    /**
     * Builds the whole screen in code, for both modes at once, then lets refreshUi choose what
     * shows. A receiver auto-starts only on a fresh launch.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Restores an action that was waiting on a permission answer when the activity was
        // recreated.
        this.pendingAction = bundle != null ? bundle.getString("after_permission") : null;
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Assigned before any view is built; every later view helper reads it through this field.
        this.ui = new ThemedViewFactory(this);
        ThemedViewFactory k = this.ui;
        k.applySystemBars(this);
        // Flag 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while this screen is
        // shown.
        getWindow().addFlags(128);
        ThemedViewFactory k2 = this.ui;
        if (k2 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        ContentLayout content = k2.createBoundedContainer();
        ThemedViewFactory k3 = this.ui;
        if (k3 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        LinearLayout header = k3.createHorizontalLayout();
        ThemedViewFactory k4 = this.ui;
        if (k4 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Zero left and right padding with dp-scaled top and bottom; dp converts
        // density-independent units to pixels.
        header.setPadding(NO_VALUE, k4.dp(8.0f), NO_VALUE, k4.dp(10.0f));
        ThemedViewFactory k5 = this.ui;
        if (k5 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        String backLabel = UiLanguageHelper.pickByUiLanguage(this, "Назад", "Back");
        // The icon button's layout params are cast to LinearLayout.LayoutParams, so the helper
        // must return params of that type.
        View backButton = k5.createIconButton(R.drawable.ic_back, new TransferActionTask(this, (byte) 1), backLabel);
        ViewGroup.LayoutParams layoutParams = backButton.getLayoutParams();
        ((LinearLayout.LayoutParams) layoutParams).setMarginStart(NO_VALUE);
        header.addView(backButton);
        ThemedViewFactory k6 = this.ui;
        if (k6 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // The title is picked twice by mode: once for each language pair, then by UI language.
        String title = UiLanguageHelper.pickByUiLanguage(this,
                isSender() ? "Отдать модели" : "Принять модели",
                isSender() ? "Send the models" : "Receive the models");
        ThemedViewFactory k7 = this.ui;
        if (k7 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        TextView titleView = k6.createText(title, 30.0f, k7.textPrimary, true);
        ThemedViewFactory k8 = this.ui;
        if (k8 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        titleView.setPadding(k8.dp(14.0f), NO_VALUE, NO_VALUE, NO_VALUE);
        header.addView(titleView);
        content.addView(header);
        ThemedViewFactory k9 = this.ui;
        if (k9 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        ViewGroup card = k9.createCard();
        ThemedViewFactory k10 = this.ui;
        if (k10 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // The instruction caption has three variants: sender, receiver below API 29 (no code), and
        // receiver from API 29 on (shows a code).
        card.addView(k10.createCaption(isSender()
                ? UiLanguageHelper.pickByUiLanguage(this,
                "На другом телефоне откройте Hanzap → «Поделиться и отправить» → «Получить и передать модели» → «Принять модели по Wi-Fi» и введите здесь код с его экрана. Интернет и общая сеть не нужны — телефоны соединяются напрямую. Только между Android. Чтобы было быстрее, на время передачи отключите этот телефон от сети Wi-Fi, к которой он подключён (сам Wi-Fi не выключайте).",
                "On the other phone open Hanzap → “Share & send” → “Get and pass on the models” → “Receive models over Wi-Fi” and enter the code from its screen here. No internet or shared network needed — the phones connect directly. Android to Android only. For a faster transfer, disconnect this phone from any Wi-Fi network it is connected to for the duration (keep Wi-Fi itself on).")
                : Build.VERSION.SDK_INT < 29
                ? UiLanguageHelper.pickByUiLanguage(this,
                "На Android 9 код не нужен: на телефоне, который отдаёт модели, нажмите «Отдать модели по Wi-Fi» → «Найти телефон рядом» и выберите этот телефон, а здесь примите приглашение. Модели сразу встают на место, лишнего места не нужно. Не закрывайте Hanzap до конца передачи.",
                "On Android 9 no code is needed: on the phone that sends the models tap “Send models over Wi-Fi” → “Find a phone nearby” and choose this phone, then accept the invitation here. The models go straight into place, no extra space needed. Keep Hanzap open until the transfer ends.")
                : UiLanguageHelper.pickByUiLanguage(this,
                "Введите этот код на телефоне, который отдаёт модели (Hanzap → «Поделиться и отправить» → «Получить и передать модели» → «Отдать модели по Wi-Fi»). Модели сразу встают на место, лишнего места не нужно. Не закрывайте Hanzap до конца передачи.",
                "Enter this code on the phone that sends the models (Hanzap → “Share & send” → “Get and pass on the models” → “Send models over Wi-Fi”). The models go straight into place, no extra space needed. Keep Hanzap open until the transfer ends.")));
        ThemedViewFactory k11 = this.ui;
        if (k11 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Large centred code display for the receiver; refreshUi sets its text from the shared
        // pairing code.
        TextView codeText = k11.createText("", 56.0f, k11.accent, true);
        codeText.setGravity(17);
        codeText.setLetterSpacing(0.3f);
        ThemedViewFactory k12 = this.ui;
        if (k12 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        int codeTopPadding = k12.dp(16.0f);
        ThemedViewFactory k13 = this.ui;
        if (k13 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        codeText.setPadding(NO_VALUE, codeTopPadding, NO_VALUE, k13.dp(8.0f));
        // The field is set only after the view is configured; refreshUi must not run before this
        // point or it throws on the null check.
        this.codeView = codeText;
        card.addView(codeText);
        // Sender code entry, shown only in sender mode by refreshUi.
        EditText editText = new EditText(this);
        editText.setTextSize(32.0f);
        ThemedViewFactory k14 = this.ui;
        if (k14 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        editText.setTextColor(k14.textPrimary);
        editText.setGravity(17);
        editText.setLetterSpacing(0.3f);
        // Input type 2 is the numeric class, so a digit keyboard appears.
        editText.setInputType(2);
        // The length filter stops typing beyond four characters; startConnect still rejects fewer
        // than four.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        editText.setHint("0000");
        this.codeInput = editText;
        card.addView(editText);
        ThemedViewFactory k15 = this.ui;
        if (k15 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // For the receiver the start button acts as a retry. refreshUi shows it only after a
        // failure or when idle.
        String startLabelRu = isSender() ? "Подключиться и отдать" : "Ещё раз";
        String startLabelEn = isSender() ? "Connect and send" : "Again";
        // The same button runs the start action in both modes; the label text alone differs.
        TextView startView = k15.createButton(UiLanguageHelper.pickByUiLanguage(this, startLabelRu, startLabelEn), new TransferActionTask(this, (byte) 2));
        this.startButton = startView;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        ThemedViewFactory k16 = this.ui;
        if (k16 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        params.topMargin = k16.dp(12.0f);
        card.addView(startView, params);
        ThemedViewFactory k17 = this.ui;
        if (k17 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Code-free search entry, shown only to an idle sender.
        TextView findView = k17.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Найти телефон рядом (без кода)", "Find a phone nearby (no code)"), null,
                new TransferActionTask(this, (byte) 3));
        this.findButton = findView;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(-1, -2);
        ThemedViewFactory k18 = this.ui;
        if (k18 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        params2.topMargin = k18.dp(8.0f);
        card.addView(findView, params2);
        ThemedViewFactory k19 = this.ui;
        if (k19 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Holds one button per peer; the buttons are added in refreshUi.
        LinearLayout peersLayout = k19.createVerticalLayout(NO_VALUE);
        this.peerList = peersLayout;
        card.addView(peersLayout);
        ThemedViewFactory k20 = this.ui;
        if (k20 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Status line whose colour refreshUi sets from the transfer state.
        TextView statusView = ThemedViewFactory.createLabel(k20, "", 21.0f, NO_VALUE, 4);
        ThemedViewFactory k21 = this.ui;
        if (k21 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        int statusTopPadding = k21.dp(16.0f);
        ThemedViewFactory k22 = this.ui;
        if (k22 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        statusView.setPadding(NO_VALUE, statusTopPadding, NO_VALUE, k22.dp(4.0f));
        this.status = statusView;
        card.addView(statusView);
        ThemedViewFactory k23 = this.ui;
        if (k23 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Device-name help shown to a receiver below API 29, where the sender picks this phone by
        // its Wi-Fi Direct name.
        TextView nameHintView = k23.createCaption(UiLanguageHelper.pickByUiLanguage(this,
                "Имя этого телефона для других — в настройках телефона: Wi-Fi → Настройки Wi-Fi → Дополнительно → Wi-Fi Direct. Сменить его: там же меню ⋮ → «Переименовать устройство». На разных телефонах путь может немного отличаться.",
                "Other phones see this phone under its name in the phone settings: Wi-Fi → Wi-Fi preferences → Advanced → Wi-Fi Direct. To change it: on that screen, menu ⋮ → “Rename device”. The path may differ slightly between phones."));
        this.nameHint = nameHintView;
        card.addView(nameHintView);
        ThemedViewFactory k24 = this.ui;
        if (k24 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Its visibility always follows nameHint's, as refreshUi copies it.
        TextView nameButtonView = k24.createTextButton(UiLanguageHelper.pickByUiLanguage(this,
                "Открыть настройки Wi-Fi Direct", "Open Wi-Fi Direct settings"), null,
                new TransferActionTask(this, (byte) 4));
        this.nameButton = nameButtonView;
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(-1, -2);
        ThemedViewFactory k25 = this.ui;
        if (k25 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        params3.topMargin = k25.dp(8.0f);
        card.addView(nameButtonView, params3);
        // A horizontal progress style is needed for a determinate bar.
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // Progress is kept in tenths of a percent. Example: 250,000,000 of 1,000,000,000 bytes
        // gives 250 of 1000.
        progressBar.setMax(1000);
        ThemedViewFactory k26 = this.ui;
        if (k26 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Tinted with the theme accent so the bar matches codeView.
        progressBar.setProgressTintList(ColorStateList.valueOf(k26.accent));
        this.progress = progressBar;
        card.addView(progressBar);
        ThemedViewFactory k27 = this.ui;
        if (k27 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Shows the gigabyte amounts and, while sending, the speed and time left.
        TextView amountView = k27.createCaption("");
        this.amount = amountView;
        card.addView(amountView);
        ThemedViewFactory k28 = this.ui;
        if (k28 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // Shown only while a transfer is busy.
        TextView cancelView = k28.createTextButton(UiLanguageHelper.pickByUiLanguage(this, "Отменить", "Cancel"),
                null, new TransferActionTask(this, (byte) 5));
        this.cancelButton = cancelView;
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(-1, -2);
        ThemedViewFactory k29 = this.ui;
        if (k29 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        params4.topMargin = k29.dp(12.0f);
        card.addView(cancelView, params4);
        ThemedViewFactory k30 = this.ui;
        if (k30 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // The card is added with a bottom gap, then the whole content is placed in a scroll view
        // because the captions can outgrow the screen.
        k30.addWithBottomGap(content, card);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        scrollView.setVerticalScrollBarEnabled(false);
        setContentView(scrollView);
        // The first refresh after all view fields are set, so the initial visibility is right
        // before any start.
        refreshUi();
        // A null bundle means a fresh launch, not a recreation; only then does a receiver generate
        // a code straight away, and never while a transfer is already running.
        if (bundle == null && !isSender()) {
            WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
            if (!WifiDirectTransfer.isBusy()) {
                startConnect();
            }
        }
    }

    /**
     * Stops polling while the screen is not visible; the shared transfer state itself is left
     * running.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(this.pollTask);
    }

    /**
     * Handles the answer to the request made in checkPermissions. If the first permission was
     * granted it replays the saved action, otherwise it puts a per-version explanation into the
     * shared status message.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers for other request codes are left to the superclass.
        if (requestCode == REQ_PERMISSIONS) {
            String action = this.pendingAction;
            // Cleared before the replay; if the replay needs permission again, checkPermissions
            // stores the action anew.
            this.pendingAction = null;
            // An empty result array, which happens when the request is interrupted, counts as a
            // denial.
            Integer firstResult = grantResults.length == 0 ? null : Integer.valueOf(grantResults[0]);
            if (firstResult != null && firstResult.intValue() == 0) {
                // A null or unknown action grants nothing further; only the UI refresh below runs.
                if (ObjectUtils.equal(action, "find")) {
                    findPhones();
                } else if (ObjectUtils.equal(action, "start")) {
                    startConnect();
                }
            } else {
                // Below API 33 the message explains why location is asked for; from API 33 on it
                // names the nearby-devices permission.
                WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
                WifiDirectTransfer.statusMessage = Build.VERSION.SDK_INT >= 33
                        ? UiLanguageHelper.pickByUiLanguage(this,
                        "Без разрешения «Устройства поблизости» телефоны не найдут друг друга.",
                        "Without the “Nearby devices” permission the phones cannot find each other.")
                        : UiLanguageHelper.pickByUiLanguage(this,
                        "На этой версии Android для Wi-Fi Direct нужно разрешение на геолокацию: Hanzap не узнаёт и не хранит, где вы.",
                        "On this Android version Wi-Fi Direct needs the location permission: Hanzap does not learn or store where you are.");
            }
            // Runs after both grant and denial so that the status message shows.
            refreshUi();
        }
    }

    /**
     * Restarts polling and, for a code-free receiver still waiting, reposts the pending timeout
     * task on the shared main handler.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Balances the removeCallbacks in onPause, so exactly one polling chain runs while
        // visible.
        this.handler.post(this.pollTask);
        WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
        // All three conditions hold only for the receiver flow below API 29: RECEIVE role,
        // discovery allowed, and still waiting.
        if (WifiDirectTransfer.role == TransferDirection.RECEIVE &&
                WifiDirectTransfer.discoveryAllowed &&
                WifiDirectTransfer.state == TransferState.WAITING) {
            // When this shared field is null there is nothing to repost.
            P2pTranslationTask p2pTranslationTask = WifiDirectTransfer.pendingTimeoutTask;
            if (p2pTranslationTask != null) {
                WifiDirectTransfer.mainHandler.post(new ResumeTask(p2pTranslationTask, (byte) 5));
            }
        }
    }

    /**
     * Keeps a pending permission action across recreation; onCreate reads it back under the same
     * key.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        String action = this.pendingAction;
        if (action != null) {
            bundle.putString("after_permission", action);
        }
    }

    /**
     * Routed through confirmStop so that back cannot silently leave a running transfer.
     */
    @Override
    public final void onBackPressed() {
        confirmStop();
    }

    /**
     * Mirrors the shared WifiDirectTransfer fields into the views. It is called after each start
     * attempt and permission answer, and it is safe to call repeatedly because the peer buttons
     * are rebuilt only when their list changes.
     */
    public final void refreshUi() {
        TransferState transferState = TransferState.FAILED;
        TransferState transferState2 = TransferState.IDLE;
        WifiDirectTransfer task = WifiDirectTransfer.INSTANCE;
        // The shared transfer may belong to the other mode's screen. Example: a receive running
        // while the sender screen is open gives false here.
        boolean roleIsMine = WifiDirectTransfer.role == (isSender() ? TransferDirection.SEND : TransferDirection.RECEIVE);
        // A transfer of the other role is treated as IDLE, so this screen's buttons behave as if
        // nothing of its own were running.
        TransferState state = roleIsMine ? WifiDirectTransfer.state : transferState2;
        TextView codeLabel = this.codeView;
        if (codeLabel == null) {
            ObjectUtils.throwUninitialized("codeView");
            throw null;
        }
        // The code shows only for a receiver with a non-empty code of its own. The code-free
        // receiver below API 29 clears the code, so the view stays hidden.
        codeLabel.setVisibility(!isSender() && WifiDirectTransfer.pairingCode.length() > 0 && roleIsMine ? NO_VALUE : 8);
        TextView codeLabel2 = this.codeView;
        if (codeLabel2 == null) {
            ObjectUtils.throwUninitialized("codeView");
            throw null;
        }
        // The text is set even while hidden, so it is current as soon as the view appears.
        codeLabel2.setText(WifiDirectTransfer.pairingCode);
        EditText editText = this.codeInput;
        if (editText == null) {
            ObjectUtils.throwUninitialized("codeInput");
            throw null;
        }
        // The code entry belongs to the sender only.
        editText.setVisibility(isSender() ? NO_VALUE : 8);
        EditText editText2 = this.codeInput;
        if (editText2 == null) {
            ObjectUtils.throwUninitialized("codeInput");
            throw null;
        }
        // The typed code cannot change once a transfer is busy.
        editText2.setEnabled(!WifiDirectTransfer.isBusy());
        TextView startView = this.startButton;
        if (startView == null) {
            ObjectUtils.throwUninitialized("startButton");
            throw null;
        }
        // A sender may start whenever not busy. A receiver sees "Again" only when not busy and its
        // state is FAILED or IDLE, which includes another role's transfer mapped to IDLE.
        startView.setVisibility(!WifiDirectTransfer.isBusy() && (isSender() || state == transferState || state == transferState2) ? NO_VALUE : 8);
        TextView cancelView = this.cancelButton;
        if (cancelView == null) {
            ObjectUtils.throwUninitialized("cancel");
            throw null;
        }
        // Cancel is shown exactly while busy; it is the opposite of the start condition's busy
        // part.
        cancelView.setVisibility(WifiDirectTransfer.isBusy() ? NO_VALUE : 8);
        TextView findView = this.findButton;
        if (findView == null) {
            ObjectUtils.throwUninitialized("findButton");
            throw null;
        }
        // The code-free search is offered only to an idle sender.
        findView.setVisibility(isSender() && !WifiDirectTransfer.isBusy() ? NO_VALUE : 8);
        // The device-name help matters only for the code-free receiver below API 29, before a
        // transfer starts or after it fails.
        boolean showNameHint = !isSender() && Build.VERSION.SDK_INT < 29 &&
                (state == TransferState.WAITING || state == transferState2 || state == transferState);
        TextView nameHintView = this.nameHint;
        if (nameHintView == null) {
            ObjectUtils.throwUninitialized("nameHint");
            throw null;
        }
        nameHintView.setVisibility(showNameHint ? NO_VALUE : 8);
        TextView nameButtonView = this.nameButton;
        if (nameButtonView == null) {
            ObjectUtils.throwUninitialized("nameButton");
            throw null;
        }
        TextView nameHintView2 = this.nameHint;
        if (nameHintView2 == null) {
            ObjectUtils.throwUninitialized("nameHint");
            throw null;
        }
        // Copies nameHint's visibility, so the two are always shown together.
        nameButtonView.setVisibility(nameHintView2.getVisibility());
        // Peers show only during a code-free search by this screen: sender mode, own role,
        // discovery on and CONNECTING. In every other case the empty list clears the buttons.
        List models = (!isSender() || !roleIsMine || !WifiDirectTransfer.discoveryAllowed ||
                WifiDirectTransfer.state != TransferState.CONNECTING)
                ? EmptyItems.INSTANCE
                : WifiDirectTransfer.availableModels;
        // Rebuilds only when the list differs from the last one drawn, so the buttons are not
        // recreated on every poll.
        if (!ObjectUtils.equal(models, this.peers)) {
            this.peers = models;
            LinearLayout linearLayout = this.peerList;
            if (linearLayout == null) {
                ObjectUtils.throwUninitialized("peerList");
                throw null;
            }
            // Old buttons are removed before the new list is drawn, so peers never appear twice.
            linearLayout.removeAllViews();
            for (Peer peer : (Iterable<Peer>) models) {
                LinearLayout linearLayout2 = this.peerList;
                if (linearLayout2 == null) {
                    ObjectUtils.throwUninitialized("peerList");
                    throw null;
                }
                ThemedViewFactory k = this.ui;
                if (k == null) {
                    ObjectUtils.throwUninitialized("k");
                    throw null;
                }
                // Each button's action receives the Peer it was built for.
                TextView peerButton = k.createButton(peer.name, new DownloadClickListener(this, peer, (byte) 4));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                ThemedViewFactory k2 = this.ui;
                if (k2 == null) {
                    ObjectUtils.throwUninitialized("k");
                    throw null;
                }
                params.topMargin = k2.dp(8.0f);
                linearLayout2.addView(peerButton, params);
            }
        }
        TextView statusView = this.status;
        if (statusView == null) {
            ObjectUtils.throwUninitialized("status");
            throw null;
        }
        // Blank only when another role's transfer is active, that is, the role is not ours and the
        // raw shared state is not IDLE. Otherwise the shared message shows, including validation
        // and permission messages set while idle.
        statusView.setText(!roleIsMine && WifiDirectTransfer.state != transferState2 ? "" : WifiDirectTransfer.statusMessage);
        TextView statusView2 = this.status;
        if (statusView2 == null) {
            ObjectUtils.throwUninitialized("status");
            throw null;
        }
        int color;
        int ordinal = state.ordinal();
        ThemedViewFactory k3 = this.ui;
        if (k3 == null) {
            ObjectUtils.throwUninitialized("k");
            throw null;
        }
        // The states with ordinals 4 and 5 get their own status colours.
        if (ordinal == 4) {
            color = k3.successColor;
        } else if (ordinal == 5) {
            color = k3.errorColor;
        } else {
            color = k3.textPrimary;
        }
        statusView2.setTextColor(color);
        // The bar stays visible after DONE only if there was a known size to show.
        boolean showProgress = state == TransferState.SENDING ||
                (state == TransferState.DONE && WifiDirectTransfer.totalBytes > 0);
        ProgressBar progressBar = this.progress;
        if (progressBar == null) {
            ObjectUtils.throwUninitialized("progress");
            throw null;
        }
        progressBar.setVisibility(showProgress ? NO_VALUE : 8);
        TextView amountView = this.amount;
        if (amountView == null) {
            ObjectUtils.throwUninitialized("amount");
            throw null;
        }
        ProgressBar progressBar2 = this.progress;
        if (progressBar2 == null) {
            ObjectUtils.throwUninitialized("progress");
            throw null;
        }
        // The amount text always follows the progress bar's visibility.
        amountView.setVisibility(progressBar2.getVisibility());
        // Guards the division below; with totalBytes at 0 the bar and text keep their last values.
        if (WifiDirectTransfer.totalBytes > 0) {
            ProgressBar progressBar3 = this.progress;
            if (progressBar3 == null) {
                ObjectUtils.throwUninitialized("progress");
                throw null;
            }
            // Multiplied by 1000 before dividing so that integer division keeps tenths of a
            // percent.
            progressBar3.setProgress((int) ((WifiDirectTransfer.transferredBytes * 1000) / WifiDirectTransfer.totalBytes));
            String speedText = "";
            SpeedEstimator speedEstimator = this.speedEstimator;
            if (state == TransferState.SENDING) {
                long doneBytes = WifiDirectTransfer.transferredBytes;
                long allBytes = WifiDirectTransfer.totalBytes;
                ActionTask formatText = speedEstimator.formatter;
                long now = SystemClock.elapsedRealtime();
                long lastBytes = speedEstimator.lastBytes;
                // A negative lastBytes marks a reset estimator, and fewer bytes than last time
                // means a new transfer started. Either way the baseline restarts and no speed is
                // shown until a later sample.
                if (lastBytes < 0 || doneBytes < lastBytes) {
                    speedEstimator.lastBytes = doneBytes;
                    speedEstimator.lastTime = now;
                    speedEstimator.speed = 0.0d;
                } else {
                    // Elapsed milliseconds since the last sample, converted to seconds.
                    double seconds = (now - speedEstimator.lastTime) / 1000.0d;
                    // Samples closer than 0.9 s apart are skipped so a short interval does not
                    // give a noisy rate; the previous speed is shown meanwhile.
                    if (seconds >= 0.9d) {
                        double rate = (doneBytes - lastBytes) / seconds;
                        double previousRate = speedEstimator.speed;
                        // A speed of 0 means no earlier sample, so the first rate is taken as is.
                        // Example: previous 2,000,000 B/s and new 1,000,000 B/s blend to 0.7·2e6 +
                        // 0.3·1e6 = 1,700,000 B/s.
                        if (previousRate != 0.0d) {
                            rate = (previousRate * 0.7d) + (rate * 0.3d);
                        }
                        speedEstimator.speed = rate;
                        speedEstimator.lastBytes = doneBytes;
                        speedEstimator.lastTime = now;
                    }
                    double currentRate = speedEstimator.speed;
                    // Rates below 1 KiB/s, including the 0 after a reset, show no speed or
                    // estimate, which also avoids dividing by zero.
                    if (!(currentRate < 1024.0d)) {
                        // Example: 300,000,000 bytes left at 2,000,000 B/s gives 150 s.
                        long secondsLeft = (long) ((allBytes - doneBytes) / currentRate);
                        String timeLeft;
                        // Below a minute the seconds show as they are.
                        if (secondsLeft < 60) {
                            Object[] args = {Long.valueOf(secondsLeft)};
                            timeLeft = String.format((String) formatText.run("%d с", "%d s"), Arrays.copyOf(args, args.length));
                        } else if (secondsLeft < 3600) {
                            // Rounded to the nearest minute. Example: 150 s gives (150 + 30) / 60
                            // = 3 min.
                            Object[] args2 = {Long.valueOf((secondsLeft + 30) / 60)};
                            timeLeft = String.format((String) formatText.run("%d мин", "%d min"), Arrays.copyOf(args2, args2.length));
                        } else {
                            // Whole hours plus leftover minutes, which are truncated. Example:
                            // 3725 s gives 1 h and 125 / 60 = 2 min.
                            Object[] args3 = {Long.valueOf(secondsLeft / 3600), Long.valueOf((secondsLeft % 3600) / 60)};
                            timeLeft = String.format((String) formatText.run("%d ч %d мин", "%d h %d min"), Arrays.copyOf(args3, args3.length));
                        }
                        // The formatter chooses each pattern from its Russian and English pair,
                        // and SpeedFormatter turns the smoothed rate into text.
                        Object[] args4 = {SpeedFormatter.format(formatText, speedEstimator.speed), timeLeft};
                        speedText = String.format((String) formatText.run("%s · осталось ≈ %s", "%s · ≈ %s left"), Arrays.copyOf(args4, args4.length));
                    }
                }
            } else {
                // Returning lastBytes to -1 makes the next SENDING sample start a new baseline.
                speedEstimator.lastBytes = -1L;
                speedEstimator.speed = 0.0d;
            }
            TextView amountView2 = this.amount;
            if (amountView2 == null) {
                ObjectUtils.throwUninitialized("amount");
                throw null;
            }
            // Decimal gigabytes. Example: 1,500,000,000 of 3,000,000,000 bytes gives "1.50 of 3.00
            // GB".
            Object[] args5 = {Double.valueOf(WifiDirectTransfer.transferredBytes / 1.0E9d),
                    Double.valueOf(WifiDirectTransfer.totalBytes / 1.0E9d)};
            String amountText = String.format(UiLanguageHelper.pickByUiLanguage(this, "%.2f из %.2f ГБ", "%.2f of %.2f GB"), Arrays.copyOf(args5, args5.length));
            // The speed line is added only when an estimate exists, so the text stays one line
            // before the first valid sample.
            if (speedText.length() != 0) {
                amountText = amountText + '\n' + speedText;
            }
            amountView2.setText(amountText);
        }
    }
}

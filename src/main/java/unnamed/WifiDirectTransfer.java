/*
 * Moves model files between two phones over Wi-Fi Direct. One side forms or joins a P2P group, and
 * a TCP socket then carries four things in order: the sender's JSON offer, the receiver's JSON
 * reply naming the files it wants, each wanted file as raw bytes, and a JSON acknowledgement after
 * each file. Progress, state and status text live in static volatile fields that the UI reads.
 * Every run captures a generation number; once cancel() or a newer run changes it, isStale makes
 * the old worker stop touching shared state. Sockets, the P2P channel and the receiver are kept in
 * static fields so teardown can reach them from another thread.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Передача моделей между двумя телефонами по Wi-Fi Direct: обмен списком файлов
 * в JSON и затем сами файлы по сокету на порту 8765.
 */
public final class WifiDirectTransfer {
    /**
     * Progress counters. transferredBytes grows by each chunk under the INSTANCE lock. totalBytes
     * is set once, when a run enters SENDING, to the sum of the sizes being moved.
     */
    public static volatile long transferredBytes;
    public static volatile long totalBytes;
    /**
     * cancel() interrupts this thread, and rejectIfBusy refuses a new run while it is still alive.
     */
    public static volatile Thread transferThread;
    /**
     * The listening socket and the connected peer socket are stored here so cancel() can close
     * them from another thread. Closing them makes a blocked accept() or read() in the worker
     * throw.
     */
    public static volatile ServerSocket serverSocket;
    public static volatile Socket peerSocket;
    /**
     * Set by cancel(). While it is true, isStale reports every generation as stale.
     */
    public static volatile boolean cancelled;
    /**
     * Bumped under the instance lock by nextGeneration and cancel(). Each run compares against the
     * number it captured at start.
     */
    public static volatile int generation;

    /**
     * Set by initP2p and cleared by cleanupP2p. Both stay null when no channel is open.
     */
    public static WifiP2pManager p2pManager;

    public static WifiP2pManager.Channel p2pChannel;

    /**
     * Must be true for discoverPeersWithTimeout to start a discovery round.
     */
    public static volatile boolean discoveryAllowed;

    public static P2pStateReceiver stateReceiver;

    /**
     * Rebuilt on every call to discoverPeersWhileWaiting with the current generation, channel and
     * manager.
     */
    public static volatile P2pTranslationTask pendingTimeoutTask;

    /**
     * Application context kept for cleanupP2p, which takes no Context parameter but must
     * unregister the receiver.
     */
    public static Context appContext;

    public static final WifiDirectTransfer INSTANCE = new WifiDirectTransfer();

    public static volatile TransferDirection role = TransferDirection.RECEIVE;
    public static volatile TransferState state = TransferState.IDLE;
    /**
     * Shared code typed on both phones. It goes into the group network name and passphrase, and
     * into the "not found" messages.
     */
    public static volatile String pairingCode = "";
    public static volatile String statusMessage = "";

    public static volatile List availableModels = EmptyItems.INSTANCE;

    /** Имя этого телефона, которое показывается в подсказке ожидания. */
    public static volatile String localDeviceName = "";

    /**
     * All discovery callbacks and timeout tasks are posted here. cleanupP2p and
     * registerStateReceiver clear every pending one at once.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Метка отложенных задач обнаружения в mainHandler. */
    public static final Object lock = new Object();

    /**
     * Network id to remove in restoreWifiNetwork; -1 means there is nothing to remove.
     */
    public static volatile int savedNetworkId = -1;

    /** true, если запуск с этим номером уже устарел или передача отменена. */
    public static boolean isStale(int expectedGeneration) {
        // Example: a run captured generation 5, and cancel() then raises it to 6. From then on
        // this returns true for 5, so the old run's writes are skipped.
        return generation != expectedGeneration || cancelled;
    }

    /** Не даёт начать новую передачу, пока поток прежней ещё работает. */
    public static boolean rejectIfBusy(Context context) {
        // The volatile field is read once, so the null check and isAlive() test the same thread
        // object.
        Thread running = transferThread;
        if (running != null && running.isAlive()) {
            statusMessage = UiLanguageHelper.pickByUiLanguage(context,
                    "Прежняя передача ещё завершается. Попробуйте через несколько секунд.",
                    "The previous transfer is still finishing. Try again in a few seconds.");
            // The rejection is reported through the shared state instead of an exception. The
            // caller must check the return value and abort.
            state = TransferState.FAILED;
            return true;
        }
        return false;
    }

    /** Снимает приёмник состояния P2P, отложенные задачи и закрывает канал Wi-Fi Direct. */
    public static void cleanupP2p() {
        P2pStateReceiver rcv = stateReceiver;
        if (rcv != null) {
            // unregisterReceiver throws if the receiver is not registered. The error is swallowed
            // so the rest of the teardown still runs.
            try {
                Context ctx = appContext;
                if (ctx != null) ctx.unregisterReceiver(rcv);
            } catch (Throwable th) {
            }
        }
        stateReceiver = null;
        // Passing null removes every pending callback, including the discovery timeouts tagged
        // with lock.
        mainHandler.removeCallbacksAndMessages(null);
        // Each P2P call is guarded separately so one failure does not skip the others. Clearing
        // the fields afterwards makes a second cleanup call skip this block.
        if (p2pManager != null && p2pChannel != null) {
            try {
                p2pManager.cancelConnect(p2pChannel, null);
            } catch (Throwable th2) {
            }
            try {
                p2pManager.removeGroup(p2pChannel, null);
            } catch (Throwable th3) {
            }
            try {
                p2pChannel.close();
            } catch (Throwable th4) {
            }
            p2pManager = null;
            p2pChannel = null;
        }
    }

    /** Подсказка, что сделать на другом телефоне, пока этот ждёт приглашения. */
    public static String waitingMessage(Context context) {
        String format = UiLanguageHelper.pickByUiLanguage(context,
                "Ждём другой телефон. На нём: «Отдать модели по Wi-Fi» → «Найти телефон рядом» → выберите «%s». Потом примите приглашение на этом телефоне.",
                "Waiting for the other phone. On it: “Send models over Wi-Fi” → “Find a phone nearby” → choose “%s”. Then accept the invitation on this phone.");
        String name = localDeviceName;
        // An empty device name falls back to the localized "this phone". The one-element array is
        // the single argument for %s.
        return String.format(format,
                Arrays.copyOf(new Object[]{name.length() == 0
                        ? UiLanguageHelper.pickByUiLanguage(context, "этот телефон", "this phone")
                        : name}, 1));
    }

    /**
     * Replaces any earlier receiver and clears pending handler callbacks, then listens for
     * this-device and peer-list changes on the application context. Unregistering through the
     * application context matches the context used here for registration, so repeated calls do not
     * stack receivers.
     */
    public static void registerStateReceiver(Context context, WifiP2pManager manager, WifiP2pManager.Channel channel) {
        P2pStateReceiver old = stateReceiver;
        if (old != null) {
            try {
                context.getApplicationContext().unregisterReceiver(old);
            } catch (Throwable th) {
            }
        }
        stateReceiver = null;
        mainHandler.removeCallbacksAndMessages(null);
        P2pStateReceiver receiver = stateReceiver = new P2pStateReceiver(context, manager, channel);
        Context applicationContext = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.p2p.THIS_DEVICE_CHANGED");
        filter.addAction("android.net.wifi.p2p.PEERS_CHANGED");
        ReceiverRegistrar.register(applicationContext, receiver, filter, true, null);
    }

    /** Проверка загрузки моделей. Возвращает true, если сейчас нельзя начинать передачу. */
    public static boolean reportBusy(Context context) {
        String message;
        // Loading from a file is checked first. Only if that is not happening is the download
        // checker consulted; an idle downloader returns false without touching state.
        if (DownloadState.busy) {
            message = UiLanguageHelper.pickByUiLanguage(context,
                    "Сейчас загружаются модели из файла. Дождитесь конца и попробуйте снова.",
                    "Models are being loaded from a file. Wait until it finishes and try again.");
        } else {
            if (!DownloadStateChecker.isDownloadInProgress(context)) {
                return false;
            }
            message = UiLanguageHelper.pickByUiLanguage(context,
                    "Сейчас скачиваются модели. Дождитесь конца и попробуйте снова.",
                    "Models are being downloaded. Wait until it finishes and try again.");
        }
        statusMessage = message;
        state = TransferState.FAILED;
        return true;
    }

    /** Удаляет недокачанные файлы «.recv», если передача не идёт. */
    public static void deleteTempFiles(Context context) {
        // Skipped while a run is waiting, connecting or sending, so a .recv file that is still
        // being written is not removed.
        if (isBusy()) {
            return;
        }
        for (ApkSplitEntry entry : (List<ApkSplitEntry>) DownloadFiles.models) {
            // The temp name is the model path plus ".recv", the same name receiveFiles writes to.
            File tmp = new File(DownloadFiles.modelFile(context, entry).getPath() + ".recv");
            tmp.delete();
        }
    }

    /** Пытается подключиться к владельцу группы в течение 30 секунд. */
    public static Socket connectToHost(int gen, String ownerAddress) {
        // The loop gets 30 seconds in total. Each attempt may take up to 5 seconds to connect,
        // plus a 1-second pause after a failure. A peer that refuses quickly is retried about once
        // a second; one that times out each time gets roughly five attempts.
        long deadline = System.currentTimeMillis() + 30000L;
        while (!isStale(gen) && System.currentTimeMillis() < deadline) {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(ownerAddress, 8765), 5000);
                return s;
            } catch (Exception retry) {
                try {
                    s.close();
                } catch (Throwable th) {
                }
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ie) {
                    // An interrupt, for example from cancel(), ends the retries. The null result
                    // makes connectAndSend call setFailed, which does nothing if the run is
                    // already stale.
                    return null;
                }
            }
        }
        return null;
    }

    /** Запрашивает сведения о соединении и ждёт ответа не дольше 3 секунд. */
    public static WifiP2pInfo getConnectionInfo(WifiP2pManager manager, WifiP2pManager.Channel channel) {
        // The callback receives the monitor and both holders. The wait is skipped if done is
        // already set, and the holder is read under the same monitor. A null return means no
        // answer arrived within 3 seconds.
        Object monitor = new Object();
        ValueHolder result = new ValueHolder();
        FlagHolder done = new FlagHolder();
        manager.requestConnectionInfo(channel, new ConnectionInfoCallback(monitor, result, done));
        try {
            synchronized (monitor) {
                if (!done.value) {
                    monitor.wait(3000L);
                }
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored so runConnection's next Thread.sleep throws at once
            // and the loop returns.
            Thread.currentThread().interrupt();
            return null;
        }
        WifiP2pInfo info;
        synchronized (monitor) {
            info = (WifiP2pInfo) result.value;
        }
        return info;
    }

    public static final void discoverPeersWithTimeout(int gen, Context context, WifiP2pManager.Channel channel, WifiP2pManager manager) {
        // Runs only while this run is current, still connecting, and discovery is allowed. The
        // 30-second timeout task is posted without the lock token, so
        // removeCallbacksAndMessages(lock) does not remove it.
        if (!isStale(gen) && state == TransferState.CONNECTING && discoveryAllowed) {
            manager.discoverPeers(channel, new WifiP2pActionListener((byte) 0, gen, context));
            mainHandler.postDelayed(new DiscoveryTimeoutTask(gen, manager, channel, context, (byte) 1), 30000L);
        }
    }

    /** Удаляет временную сеть, сохранённую при подключении к группе, и возвращает обычный Wi-Fi. */
    public static void restoreWifiNetwork(Context context) {
        // The field is reset before anything else, so a second call finds -1 and does nothing.
        int id = savedNetworkId;
        if (id >= 0) {
            savedNetworkId = -1;
            try {
                WifiManager wm = context.getApplicationContext().getSystemService(WifiManager.class);
                if (wm != null) {
                    wm.removeNetwork(id);
                    wm.reconnect();
                }
            } catch (Throwable th) {
            }
        }
    }

    /** Телефон занят, если идёт ожидание, подключение или передача. */
    public static boolean isBusy() {
        // IDLE, DONE and FAILED all count as free.
        return state == TransferState.WAITING || state == TransferState.CONNECTING || state == TransferState.SENDING;
    }

    public static String modelLabel(Context context, ApkSplitEntry entry) {
        String fallbackLabel;
        String englishLabel;
        if (DownloadFiles.isBaseModel(entry)) {
            fallbackLabel = "базовая модель";
            englishLabel = "base model";
        } else {
            fallbackLabel = "расширенная модель";
            englishLabel = "extended model";
        }
        return UiLanguageHelper.pickByUiLanguage(context, fallbackLabel, englishLabel);
    }

    /** Пароль группы Wi-Fi Direct, построенный из кода. */
    public static String groupPassphrase(String deviceName) {
        return SchemaBuilder.concat("hanzap-", deviceName, "-models");
    }

    public static final void createGroup(int gen, TransferTask task, Context context, WifiP2pManager.Channel channel,
            WifiP2pManager manager, boolean useFiveGhz) {
        // Both phones compute the network name and passphrase from the same pairingCode, so only
        // the code has to be exchanged. This config also fixes the band choice from useFiveGhz and
        // turns off persistent mode.
        WifiP2pConfig config = new WifiP2pConfig.Builder().setNetworkName("DIRECT-hz-Hanzap-" + pairingCode)
                .setPassphrase(groupPassphrase(pairingCode))
                .setGroupOperatingBand(useFiveGhz ? 2 : 0).enablePersistentMode(false).build();
        // The listener receives every argument, including the band flag, so it can continue or
        // retry with the same settings.
        manager.createGroup(channel, config, new WifiDirectGroupListener(gen, task, context, channel, manager, useFiveGhz));
    }

    /** Ищет пиров, пока телефон ждёт; через минуту срабатывает задача таймаута. */
    public static final void discoverPeersWhileWaiting(int gen, Context context, WifiP2pManager.Channel channel,
            WifiP2pManager manager) {
        // Acts only while this run is current and WAITING. Only callbacks tagged with lock are
        // removed first, so calling again replaces the previous 60-second timeout instead of
        // adding a second one.
        if (!isStale(gen) && state == TransferState.WAITING) {
            mainHandler.removeCallbacksAndMessages(lock);
            pendingTimeoutTask = new P2pTranslationTask(gen, context, channel, manager);
            manager.discoverPeers(channel, new WifiP2pActionListener((byte) 1, gen, context));
            // Posted with lock as its token, which lets the next call cancel it.
            mainHandler.postAtTime(new DiscoveryTimeoutTask(gen, manager, channel, context, (byte) 0), lock,
                    SystemClock.uptimeMillis() + 60000L);
        }
    }

    /**
     * The four on*Failed methods differ only in which socket fields they clear and the code they
     * pass to FailureTask. They are also called from finally blocks after a successful run, which
     * is why DONE and FAILED are left untouched and only unfinished states become FAILED.
     */
    public static final void onReceiveFailed(int gen) {
        serverSocket = null;
        peerSocket = null;
        new Handler(Looper.getMainLooper()).post(new FailureTask(gen, (byte) 1));
        if (state != TransferState.DONE && state != TransferState.FAILED) {
            state = TransferState.FAILED;
        }
    }

    public static final void onSendFailed(int gen) {
        peerSocket = null;
        new Handler(Looper.getMainLooper()).post(new FailureTask(gen, (byte) 3));
        if (state != TransferState.DONE && state != TransferState.FAILED) {
            state = TransferState.FAILED;
        }
    }

    public static final void onConnectFailed(int gen) {
        peerSocket = null;
        new Handler(Looper.getMainLooper()).post(new FailureTask(gen, (byte) 0));
        if (state != TransferState.DONE && state != TransferState.FAILED) {
            state = TransferState.FAILED;
        }
    }

    public static final void onServerFailed(int gen) {
        serverSocket = null;
        peerSocket = null;
        new Handler(Looper.getMainLooper()).post(new FailureTask(gen, (byte) 2));
        if (state != TransferState.DONE && state != TransferState.FAILED) {
            state = TransferState.FAILED;
        }
    }

    /**
     * Unlike createGroup, this config sets no band or persistent mode. It is handed to the remove
     * listener together with the manager and channel.
     */
    public static final void recreateGroup(int gen, Context context, WifiP2pManager.Channel channel, WifiP2pManager manager) {
        WifiP2pConfig config = new WifiP2pConfig.Builder().setNetworkName("DIRECT-hz-Hanzap-" + pairingCode)
                .setPassphrase(groupPassphrase(pairingCode)).build();
        manager.removeGroup(channel, new P2pConnectListener(gen, manager, channel, config, context, (byte) 1));
    }

    /**
     * If the system has no P2P manager or the channel cannot be opened, the run fails and action
     * is never called. Otherwise the manager and channel are published to the static fields first,
     * so cleanupP2p can close them even if action fails partway.
     */
    public final void initP2p(Context context, int gen, BinaryOperation action) {
        appContext = context.getApplicationContext();
        WifiP2pManager manager = context.getSystemService(WifiP2pManager.class);
        WifiP2pManager.Channel channel = null;
        if (manager != null) {
            channel = manager.initialize(context, Looper.getMainLooper(), null);
        }
        if (manager == null || channel == null) {
            setFailed(gen, UiLanguageHelper.pickByUiLanguage(context, "На этом телефоне нет Wi-Fi Direct.",
                    "This phone has no Wi-Fi Direct."));
            return;
        }
        p2pManager = manager;
        p2pChannel = channel;
        action.apply(manager, channel);
    }

    /**
     * Ждёт образования группы и отправляет модели: владелец группы принимает
     * подключение на своём сокете, клиент подключается к владельцу.
     */
    public final void runConnection(Context context, WifiP2pManager manager, WifiP2pManager.Channel channel, int gen,
            boolean invitedPeer) {
        // An invited peer gets 180 seconds and any other run gets 60. Each pass waits up to 3
        // seconds for connection info and then sleeps 1 second, so the group state is polled
        // roughly every 1 to 4 seconds.
        long deadline = System.currentTimeMillis() + (invitedPeer ? 180000 : 60000);
        while (!isStale(gen) && System.currentTimeMillis() < deadline) {
            WifiP2pInfo info = getConnectionInfo(manager, channel);
            if (info != null && info.groupFormed) {
                // A group owner acts only when it was the invited peer. Otherwise it keeps polling
                // until the deadline.
                if (info.isGroupOwner) {
                    if (invitedPeer) {
                        try {
                            // try-with-resources closes the listening socket after one client,
                            // whether sending succeeds or throws.
                            try (ServerSocket ss = new ServerSocket()) {
                                if (!isStale(gen)) {
                                    // Published only after the stale check, so cancel() can close
                                    // it and break a blocked accept().
                                    serverSocket = ss;
                                    // Address reuse lets port 8765 be bound again soon after a
                                    // previous run closed it.
                                    ss.setReuseAddress(true);
                                    ss.bind(new InetSocketAddress(8765));
                                    ss.setSoTimeout(120000);
                                    Socket client = ss.accept();
                                    // Checked again because cancel() may have run while accept()
                                    // was blocked.
                                    if (isStale(gen)) {
                                        client.close();
                                    } else {
                                        peerSocket = client;
                                        try (Socket peer = client) {
                                            INSTANCE.sendFiles(context, peer, gen);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Errors caused by cancel() closing the sockets arrive after the
                            // generation has changed, so they are neither logged nor shown.
                            if (!isStale(gen)) {
                                Diagnostics.writeEntry('E', "PDDS", "передача: отправка (владелец группы)", e);
                                Log.e("PDDS", "передача: отправка (владелец группы)", e);
                                setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                                        "Связь прервалась. Держите телефоны рядом и попробуйте снова: уже переданные модели остались у получателя.",
                                        "The connection was lost. Keep the phones close and try again: the models already sent are kept on the other phone."));
                            }
                        } finally {
                            // The lock keeps this check and the failure hook from interleaving
                            // with cancel() changing the generation.
                            synchronized (this) {
                                if (!isStale(gen)) {
                                    onServerFailed(gen);
                                }
                            }
                        }
                        // Returns after a single accept attempt, successful or not, instead of
                        // polling again.
                        return;
                    }
                } else {
                    // The client side sends to the owner's address. connectAndSend does its own
                    // retries and failure reporting, so the poll loop ends here.
                    InetAddress ownerAddr = info.groupOwnerAddress;
                    if (ownerAddr != null) {
                        String hostAddress = ownerAddr.getHostAddress();
                        if (hostAddress != null) {
                            INSTANCE.connectAndSend(gen, context, hostAddress);
                            return;
                        }
                    }
                }
            }
            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ie) {
                return;
            }
        }
        // A stale run exits silently. A live one that ran out of time gets a message that depends
        // on the role, and then the P2P resources are released.
        if (isStale(gen)) {
            return;
        }
        setFailed(gen, invitedPeer
                ? UiLanguageHelper.pickByUiLanguage(context,
                        "Тот телефон не принял приглашение. Попробуйте снова и нажмите «Принять» на нём.",
                        "The other phone did not accept the invitation. Try again and tap “Accept” on it.")
                : String.format(UiLanguageHelper.pickByUiLanguage(context,
                        "Телефон с кодом %s не найден. Проверьте код, держите телефоны рядом и попробуйте снова.",
                        "No phone with code %s was found. Check the code, keep the phones close and try again."),
                        Arrays.copyOf(new Object[]{pairingCode}, 1)));
        cleanupP2p();
    }

    /** Отменяет текущую передачу: закрывает сокеты, останавливает поток и убирает временные файлы. */
    public final void cancel(Context context) {
        // The generation is bumped and cancelled is set under the same lock that workers use for
        // their stale checks. After this block no worker can still commit a state change for the
        // old run.
        synchronized (this) {
            generation++;
            cancelled = true;
            if (isBusy()) {
                state = TransferState.IDLE;
                statusMessage = "";
            }
        }
        // Closing the sockets unblocks any accept() or read() in the worker. Its exception then
        // meets a stale generation and stays silent.
        try {
            ServerSocket ss = serverSocket;
            if (ss != null) {
                ss.close();
            }
        } catch (Throwable th) {
        }
        try {
            Socket socket = peerSocket;
            if (socket != null) {
                socket.close();
            }
        } catch (Throwable th2) {
        }
        Thread t = transferThread;
        if (t != null) {
            t.interrupt();
        }
        cleanupP2p();
        restoreWifiNetwork(context);
        // State is reset again after teardown because deleteTempFiles skips deletion while
        // isBusy() is true.
        if (isBusy()) {
            state = TransferState.IDLE;
            statusMessage = "";
        }
        deleteTempFiles(context);
    }

    /** Установить состояние ошибки, только если этот запуск ещё актуальный. */
    public final void setFailed(int gen, String message) {
        // The message and state are written together under the lock, and only for a current run.
        synchronized (this) {
            if (!isStale(gen)) {
                statusMessage = message;
                state = TransferState.FAILED;
            }
        }
    }

    /** До Android 10 поиск телефонов рядом требует включённой геолокации. */
    public final boolean checkLocationEnabled(Context context, int gen) {
        // API levels below 29, before Android 10, need location turned on to discover peers. On
        // newer levels this always returns true.
        if (Build.VERSION.SDK_INT < 29) {
            LocationManager lm = context.getSystemService(LocationManager.class);
            if (lm != null && !lm.isLocationEnabled()) {
                setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                        "Включите на этом телефоне геолокацию (Местоположение): без неё Android 9 не ищет телефоны рядом. Где вы, Hanzap не узнаёт.",
                        "Turn on Location on this phone: without it Android 9 cannot find phones nearby. Hanzap does not learn where you are."));
                return false;
            }
        }
        return true;
    }

    /**
     * Starts a new run and returns its number for the worker to capture. It does not change
     * cancelled.
     */
    public final int nextGeneration() {
        int i;
        synchronized (this) {
            generation++;
            i = generation;
        }
        return i;
    }

    /** Выполнить действие, только если этот запуск всё ещё текущий. */
    public final Object runIfCurrent(int gen, Action action) {
        Object result;
        synchronized (this) {
            // The action runs while the lock is held, so cancel() cannot slip in between the stale
            // check and the action's effects. A stale run returns null.
            result = isStale(gen) ? null : action.call();
        }
        return result;
    }

    /**
     * Приём: читает список файлов отправителя, просит недостающие, принимает их
     * во временные файлы и ставит на место после проверки SHA-256.
     */
    public final void receiveFiles(Context context, Socket socket, int gen) throws IOException, InterruptedException,
            NoSuchAlgorithmException, JSONException {
        // A single read blocked for more than 60 seconds throws, and acceptAndReceive turns that
        // into a "connection lost" failure.
        socket.setSoTimeout(60000);
        InputStream rawInput = socket.getInputStream();
        BufferedInputStream bufferedInput = rawInput instanceof BufferedInputStream ? (BufferedInputStream) rawInput
                : new BufferedInputStream(rawInput, 1048576);
        DataInputStream din = new DataInputStream(bufferedInput);
        DataOutputStream dout = new DataOutputStream(socket.getOutputStream());
        // The header is read with readUTF, which carries a 2-byte length prefix, so the sender's
        // JSON must fit in 65535 encoded bytes.
        String header = din.readUTF();
        JSONObject request = new JSONObject(header);
        // The error is sent back before failing, so the sender can show its own "not Android"
        // message.
        if (!ObjectUtils.areEqual(request.optString("os"), "android")) {
            dout.writeUTF("{\"error\":\"os\"}");
            dout.flush();
            setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                    "Модели прислал не Android. Передавать можно только между телефонами одной системы.",
                    "The models came from a non-Android phone. Only phones of the same system can share models."));
            return;
        }
        JSONArray filesArray = request.getJSONArray("files");
        IndexRange indices = Ranges.until(0, filesArray.length());
        ArrayList<JSONObject> requested = new ArrayList<>(CollectionSizes.sizeOrDefault(indices));
        Iterator iterator = indices.iterator();
        while (true) {
            IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
            if (!rangeIterator.hasMore) {
                break;
            }
            requested.add(filesArray.getJSONObject(rangeIterator.nextInt()));
        }
        // Модели, которые отправитель предлагает, а здесь их файла нет или он неполный.
        ArrayList<ApkSplitEntry> missing = new ArrayList<>();
        // For each local model, the first offer with the same name, size and hash decides. A
        // complete local file, meaning a regular file of the exact size, is skipped; anything else
        // is missing. Example: a 2 GB model present as a 1.5 GB file is requested again. Local
        // models the sender does not offer are ignored.
        for (Object item : (Iterable) DownloadFiles.models) {
            ApkSplitEntry entry = (ApkSplitEntry) item;
            if (!requested.isEmpty()) {
                for (JSONObject offered : requested) {
                    if (ObjectUtils.areEqual(offered.optString("name"), entry.fileName)
                            && offered.optLong("size") == entry.fileSize
                            && ObjectUtils.areEqual(offered.optString("sha256"), entry.signature)) {
                        File file = DownloadFiles.modelFile(context, entry);
                        if (file.isFile() && file.length() == entry.fileSize) {
                            break;
                        }
                        missing.add(entry);
                        break;
                    }
                }
            }
        }
        if (missing.isEmpty()) {
            // Всё предложенное известно этой версии — значит, уже установлено; иначе версии разные.
            boolean completedSameBuild = true;
            // Here an offer counts as known if name and hash match. Size is not compared.
            for (JSONObject offered : requested) {
                boolean known = false;
                for (ApkSplitEntry model : (List<ApkSplitEntry>) DownloadFiles.models) {
                    if (model.fileName.equals(offered.optString("name"))
                            && model.signature.equals(offered.optString("sha256"))) {
                        known = true;
                        break;
                    }
                }
                if (!known) {
                    completedSameBuild = false;
                    break;
                }
            }
            // The empty want list tells the sender there is nothing to send, and the reason lets
            // it tell an installed match apart from a version mismatch.
            dout.writeUTF("{\"want\":[],\"reason\":\"" + (completedSameBuild ? "installed" : "version") + "\"}");
            dout.flush();
            synchronized (this) {
                if (!isStale(gen)) {
                    statusMessage = completedSameBuild
                            ? UiLanguageHelper.pickByUiLanguage(context, "Эти модели здесь уже установлены.",
                                    "These models are already installed here.")
                            : UiLanguageHelper.pickByUiLanguage(context,
                                    "Модели другой версии Hanzap. Обновите Hanzap на обоих телефонах до одной версии.",
                                    "The models are from another Hanzap version. Update Hanzap on both phones to the same version.");
                    state = completedSameBuild ? TransferState.DONE : TransferState.FAILED;
                }
            }
            return;
        }
        // Missing models are grouped by target folder, because each folder may sit on storage with
        // different free space.
        LinkedHashMap<File, List<ApkSplitEntry>> byDirectory = new LinkedHashMap<>();
        for (ApkSplitEntry entry : missing) {
            File parent = DownloadFiles.modelFile(context, entry).getParentFile();
            List<ApkSplitEntry> group = byDirectory.get(parent);
            if (group == null) {
                group = new ArrayList<>();
                byDirectory.put(parent, group);
            }
            group.add(entry);
        }
        // Нехватка места в каждой папке с запасом 200 МБ.
        ArrayList<Long> deficits = new ArrayList<>(byDirectory.size());
        for (Map.Entry<File, List<ApkSplitEntry>> dirEntry : byDirectory.entrySet()) {
            File dir = dirEntry.getKey();
            dir.mkdirs();
            long allSizes = 0L;
            for (ApkSplitEntry entry : dirEntry.getValue()) {
                allSizes += (long) entry.fileSize;
            }
            // Deficit per folder is the bytes needed plus the 200 MB margin minus usable space.
            // Example: 3 GB needed and 5 GB free gives about -1.8 GB, so there is no shortfall.
            deficits.add(Long.valueOf(allSizes + 209715200L - dir.getUsableSpace()));
        }
        Long deficit = null;
        // The largest deficit across folders decides. With no folders it stays null and counts as
        // 0.
        for (Long value : deficits) {
            if (deficit == null || deficit.compareTo(value) < 0) {
                deficit = value;
            }
        }
        long shortfall = deficit != null ? deficit.longValue() : 0L;
        if (shortfall > 0L) {
            dout.writeUTF("{\"error\":\"space\"}");
            dout.flush();
            setFailed(gen, String.format(UiLanguageHelper.pickByUiLanguage(context,
                    "Не хватает места: освободите ещё %.1f ГБ и попробуйте снова.",
                    "Not enough space: free up %.1f GB more and try again."),
                    Arrays.copyOf(new Object[]{Double.valueOf(shortfall / 1E09)}, 1)));
            return;
        }
        ArrayList<String> wantedNames = new ArrayList<>(CollectionSizes.sizeOrDefault(missing));
        for (ApkSplitEntry entry : missing) {
            wantedNames.add(entry.fileName);
        }
        dout.writeUTF(new JSONObject().put("want", new JSONArray(wantedNames)).toString());
        dout.flush();
        UnitValue started;
        // totalBytes is the sum of the expected sizes from local metadata, set together with
        // SENDING so the progress shown starts consistent.
        synchronized (this) {
            if (isStale(gen)) {
                started = null;
            } else {
                long sum = 0L;
                for (ApkSplitEntry entry : missing) {
                    sum += (long) entry.fileSize;
                }
                totalBytes = sum;
                state = TransferState.SENDING;
                started = UnitValue.INSTANCE;
            }
        }
        if (started == null) {
            return;
        }
        ArrayList<String> installed = new ArrayList<>();
        byte[] buf = new byte[1048576];
        for (ApkSplitEntry entry : missing) {
            UnitValue announced;
            synchronized (this) {
                if (isStale(gen)) {
                    announced = null;
                } else {
                    statusMessage = String.format(UiLanguageHelper.pickByUiLanguage(context, "Принимаю: %s",
                            "Receiving: %s"), Arrays.copyOf(new Object[]{modelLabel(context, entry)}, 1));
                    announced = UnitValue.INSTANCE;
                }
            }
            if (announced == null) {
                return;
            }
            File dest = DownloadFiles.modelFile(context, entry);
            // Data goes to the .recv file and replaces the real model only after its hash checks
            // out. A half-received file never takes the model's place.
            File tmpFile = new File(dest.getPath() + ".recv");
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            try (FileOutputStream writer = new FileOutputStream(tmpFile)) {
                long remaining = entry.fileSize;
                // Exactly fileSize bytes are read, because files follow each other on the stream
                // with no separator; reading more would eat into the next file. Example: a 2.5 MiB
                // file needs at least three reads of at most 1 MiB, 1 MiB and 0.5 MiB.
                while (remaining > 0L) {
                    if (isStale(gen)) {
                        throw new InterruptedException();
                    }
                    int read = din.read(buf, 0, (int) Math.min(1048576L, remaining));
                    // A stream that ends early throws EOFException, which acceptAndReceive reports
                    // as a lost connection.
                    if (read < 0) {
                        throw new EOFException();
                    }
                    writer.write(buf, 0, read);
                    digest.update(buf, 0, read);
                    long chunk = read;
                    remaining -= chunk;
                    UnitValue counted;
                    // The counter is guarded by the INSTANCE lock, and a stale run stops with
                    // InterruptedException instead of counting.
                    synchronized (INSTANCE) {
                        if (isStale(gen)) {
                            counted = null;
                        } else {
                            transferredBytes += chunk;
                            counted = UnitValue.INSTANCE;
                        }
                    }
                    if (counted == null) {
                        throw new InterruptedException();
                    }
                }
            }
            byte[] hash = digest.digest();
            StringBuilder got = new StringBuilder();
            for (byte b : hash) {
                // Builds the lowercase hex form of the digest to compare with entry.signature.
                got.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            boolean matches = got.toString().equals(entry.signature);
            Boolean result;
            synchronized (this) {
                if (isStale(gen)) {
                    result = null;
                } else {
                    // The rename happens under the lock, and only if the hash matched and the run
                    // is still current.
                    result = matches && tmpFile.renameTo(dest);
                }
            }
            // A cancelled run removes its temp file and stops without sending an acknowledgement.
            if (result == null) {
                tmpFile.delete();
                return;
            }
            boolean ok = result;
            if (!ok) {
                tmpFile.delete();
            } else {
                installed.add(modelLabel(context, entry));
            }
            // Each file gets its own acknowledgement. The sender waits for it before starting the
            // next file.
            dout.writeUTF("{\"ok\":" + ok + "}");
            dout.flush();
            Diagnostics.logInfo("PDDS", "передача: принят " + entry.fileName + ", " + (ok ? "проверен" : "НЕ сошёлся"));
            if (!ok) {
                setFailed(gen, UiLanguageHelper.pickByUiLanguage(context, "Файл повреждён при передаче. Попробуйте снова.",
                        "A file was damaged in transfer. Try again."));
                // Models installed before the bad file still trigger the same ProcessKiller call
                // as a full success.
                if (!installed.isEmpty()) {
                    ProcessKiller.killSubProcesses(context);
                }
                return;
            }
        }
        Boolean stillCurrent;
        synchronized (this) {
            stillCurrent = isStale(gen) ? null : Boolean.TRUE;
        }
        // ProcessKiller runs only if this run is still current after the last file.
        if (ObjectUtils.areEqual(stillCurrent, Boolean.TRUE)) {
            ProcessKiller.killSubProcesses(context);
        }
        synchronized (this) {
            if (!isStale(gen)) {
                statusMessage = String.format(UiLanguageHelper.pickByUiLanguage(context, "Готово. Установлено: %s.",
                        "Done. Installed: %s."), Arrays.copyOf(new Object[]{CollectionUtils.join(installed, ", ", null, 62)}, 1));
                state = TransferState.DONE;
            }
        }
    }

    /** Ждёт подключения отправителя до 15 минут и принимает модели. */
    public final void acceptAndReceive(Context context, int gen) {
        boolean accepted = false;
        try {
            try (ServerSocket ss = new ServerSocket()) {
                if (!isStale(gen)) {
                    serverSocket = ss;
                    ss.setReuseAddress(true);
                    ss.bind(new InetSocketAddress(8765));
                    // The accept timeout is 900,000 ms, which is 15 minutes.
                    ss.setSoTimeout(900000);
                    Socket client = ss.accept();
                    accepted = true;
                    if (isStale(gen)) {
                        client.close();
                    } else {
                        peerSocket = client;
                        try (Socket peer = client) {
                            INSTANCE.receiveFiles(context, peer, gen);
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (!isStale(gen)) {
                Diagnostics.writeEntry('E', "PDDS", "передача: приём", e);
                Log.e("PDDS", "передача: приём", e);
                // A timeout while waiting for a sender gets its own message; every other error is
                // shown as a lost connection.
                setFailed(gen, e instanceof SocketTimeoutException && !accepted
                        ? UiLanguageHelper.pickByUiLanguage(context, "Никто не подключился за 15 минут.",
                                "Nobody connected in 15 minutes.")
                        : UiLanguageHelper.pickByUiLanguage(context,
                                "Связь прервалась. Держите телефоны рядом и попробуйте снова: уже принятые модели остались.",
                                "The connection was lost. Keep the phones close and try again: the models already received are kept."));
            }
        } finally {
            // The failure hook only marks unfinished states, so a DONE result survives it. The
            // .recv cleanup afterwards removes leftovers unless a new run is already busy.
            synchronized (this) {
                if (!isStale(gen)) {
                    onReceiveFailed(gen);
                }
            }
            deleteTempFiles(context);
        }
    }

    public final void connectAndSend(int gen, Context context, String ownerAddress) {
        try {
            Socket socket = connectToHost(gen, ownerAddress);
            if (socket == null) {
                setFailed(gen, String.format(UiLanguageHelper.pickByUiLanguage(context,
                        "Телефон с кодом %s не отвечает. На нём должен быть открыт экран «Принять модели».",
                        "The phone with code %s does not answer. It must show the “Receive models” screen."),
                        Arrays.copyOf(new Object[]{pairingCode}, 1)));
            } else if (isStale(gen)) {
                // The run went stale while connecting, so the fresh socket is closed unused.
                socket.close();
            } else {
                peerSocket = socket;
                try (Socket peer = socket) {
                    INSTANCE.sendFiles(context, peer, gen);
                }
            }
        } catch (Exception e) {
            if (!isStale(gen)) {
                Diagnostics.writeEntry('E', "PDDS", "передача: отправка", e);
                Log.e("PDDS", "передача: отправка", e);
                setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                        "Связь прервалась. Держите телефоны рядом и попробуйте снова: уже переданные модели остались у получателя.",
                        "The connection was lost. Keep the phones close and try again: the models already sent are kept on the other phone."));
            }
        } finally {
            synchronized (this) {
                if (!isStale(gen)) {
                    onConnectFailed(gen);
                }
            }
        }
    }

    /** Отправка: сообщает список своих файлов и передаёт те, что попросил получатель. */
    public final void sendFiles(Context context, Socket socket, int gen) throws IOException, InterruptedException, JSONException {
        // The send side uses a 120-second read timeout, longer than the receiver's 60 seconds.
        // Output goes through a 1 MiB buffer, so each message and each file must be flushed
        // explicitly.
        socket.setSoTimeout(120000);
        InputStream rawInput = socket.getInputStream();
        DataInputStream din = new DataInputStream(rawInput);
        OutputStream rawOutput = socket.getOutputStream();
        BufferedOutputStream bufferedOutput = rawOutput instanceof BufferedOutputStream
                ? (BufferedOutputStream) rawOutput : new BufferedOutputStream(rawOutput, 1048576);
        DataOutputStream dout = new DataOutputStream(bufferedOutput);
        // Each item pairs a model entry with its file. The advertised size is the file's actual
        // length, not a stored value.
        ArrayList entries = ApkPartZipper.collectApkParts(context, false);
        ArrayList<JSONObject> offered = new ArrayList<>(CollectionSizes.sizeOrDefault(entries));
        for (Object item : entries) {
            Duo pair = (Duo) item;
            ApkSplitEntry entry = (ApkSplitEntry) pair.first;
            File file = (File) pair.second;
            offered.add(new JSONObject().put("name", entry.fileName).put("size", file.length()).put("sha256", entry.signature));
        }
        JSONArray filesArray = new JSONArray(offered);
        // The header carries a version field, the platform tag that the receiver checks, and the
        // offer list.
        dout.writeUTF(new JSONObject().put("v", 1).put("os", "android").put("files", filesArray).toString());
        dout.flush();
        String header = din.readUTF();
        JSONObject reply = new JSONObject(header);
        String error = reply.optString("error");
        // A receiver error ends the run here; the receiver has already shown its own detailed
        // message.
        if (ObjectUtils.areEqual(error, "space")) {
            setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                    "На другом телефоне не хватает места — на нём написано, сколько освободить.",
                    "The other phone does not have enough space — it shows how much to free up."));
            return;
        }
        if (ObjectUtils.areEqual(error, "os")) {
            setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                    "Другой телефон — не Android. Передавать можно только между телефонами одной системы.",
                    "The other phone is not Android. Only phones of the same system can share models."));
            return;
        }
        JSONArray wantArray = reply.optJSONArray("want");
        List wanted;
        // A reply without a want array is treated as an empty request.
        if (wantArray != null) {
            IndexRange indices = Ranges.until(0, wantArray.length());
            ArrayList<String> names = new ArrayList<>(CollectionSizes.sizeOrDefault(indices));
            wanted = names;
            Iterator iterator = indices.iterator();
            while (true) {
                IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                if (!rangeIterator.hasMore) {
                    break;
                }
                names.add(wantArray.getString(rangeIterator.nextInt()));
            }
        } else {
            wanted = null;
        }
        if (wanted == null) {
            wanted = EmptyItems.INSTANCE;
        }
        ArrayList requested = new ArrayList<>();
        // Keeps only the requested local parts, in this phone's own list order.
        for (Object item : entries) {
            if (wanted.contains(((ApkSplitEntry) ((Duo) item).first).fileName)) {
                requested.add(item);
            }
        }
        // An empty request is a failure only when the receiver reported a version mismatch.
        // Otherwise both sides already agree, and the completion task runs if the run is still
        // current.
        if (requested.isEmpty()) {
            if (ObjectUtils.areEqual(reply.optString("reason"), "version")) {
                setFailed(gen, UiLanguageHelper.pickByUiLanguage(context,
                        "У другого телефона другая версия Hanzap. Обновите Hanzap на обоих телефонах до одной версии.",
                        "The other phone has another Hanzap version. Update Hanzap on both phones to the same version."));
                return;
            }
            runIfCurrent(gen, new CompletionTask(context, (byte) 1));
            return;
        }
        UnitValue started;
        synchronized (this) {
            if (isStale(gen)) {
                started = null;
            } else {
                long sum = 0L;
                for (Object item : requested) {
                    // totalBytes comes from the actual lengths of the files about to be sent.
                    sum += ((File) ((Duo) item).second).length();
                }
                totalBytes = sum;
                state = TransferState.SENDING;
                started = UnitValue.INSTANCE;
            }
        }
        if (started == null) {
            return;
        }
        byte[] buf = new byte[1048576];
        for (Object item : requested) {
            Duo pair = (Duo) item;
            ApkSplitEntry part = (ApkSplitEntry) pair.first;
            File file = (File) pair.second;
            UnitValue announced;
            synchronized (this) {
                if (isStale(gen)) {
                    announced = null;
                } else {
                    statusMessage = String.format(UiLanguageHelper.pickByUiLanguage(context, "Отправляю: %s", "Sending: %s"),
                            Arrays.copyOf(new Object[]{modelLabel(context, part)}, 1));
                    announced = UnitValue.INSTANCE;
                }
            }
            if (announced == null) {
                return;
            }
            // Each file is streamed until end of file with no length prefix; the receiver relies
            // on the size it already knows.
            try (FileInputStream reader = new FileInputStream(file)) {
                while (true) {
                    if (isStale(gen)) {
                        throw new InterruptedException();
                    }
                    int read = reader.read(buf);
                    if (read < 0) {
                        break;
                    }
                    dout.write(buf, 0, read);
                    UnitValue counted;
                    synchronized (INSTANCE) {
                        if (isStale(gen)) {
                            counted = null;
                        } else {
                            transferredBytes += (long) read;
                            counted = UnitValue.INSTANCE;
                        }
                    }
                    if (counted == null) {
                        throw new InterruptedException();
                    }
                }
            }
            // The flush pushes the buffered tail of the file before blocking for the receiver's
            // acknowledgement.
            dout.flush();
            String replyLine = din.readUTF();
            // A false or missing ok means the receiver's hash check failed or its rename did not
            // succeed, and sending stops.
            if (!new JSONObject(replyLine).optBoolean("ok")) {
                setFailed(gen, UiLanguageHelper.pickByUiLanguage(context, "Файл повреждён при передаче. Попробуйте снова.",
                        "A file was damaged in transfer. Try again."));
                return;
            }
        }
        // Reached only after every requested file was acknowledged. The completion task runs only
        // if the run is still current.
        runIfCurrent(gen, new CompletionTask(context, (byte) 0));
    }
}

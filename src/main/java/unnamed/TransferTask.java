/*
 * Runs one step of a phone-to-phone Wi-Fi transfer, or an engine request check, chosen by the type
 * byte; code identifies the attempt the step belongs to. Type 0 shows the waiting message and,
 * while the attempt is not stale, schedules a type 2 task that receives. Type 1 joins the other
 * phone's group as an ordinary Wi-Fi network, polls until connected and then sends. Progress, the
 * pairing code and the saved network id live in static WifiDirectTransfer fields. isStale(code) is
 * checked before each step that would act on an attempt.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.Arrays;

import local.pddassistant.EngineService;

public final class TransferTask implements Action {
    /**
     * Values 0, 1 and 2 are transfer steps. Any other value, including the 3 set by the
     * EngineService constructor, takes the default branch, which casts context to EngineService
     * and throws ClassCastException if it is not one.
     */
    public final byte type;
    public final Context context;
    public final int code;

    public TransferTask(byte type, int code, Context context) {
        this.type = type;
        this.context = context;
        this.code = code;
    }

    /**
     * Builds the type 3 request check; the engine serves as the Context.
     */
    public TransferTask(int code, EngineService engine) {
        this.type = (byte) 3;
        this.code = code;
        this.context = engine;
    }

    @Override
    public final Object run() {
        int code = this.code;
        Context context = this.context;
        boolean changed = true;
        switch (this.type) {
            case 0:
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                // The status text is set before the staleness check, so even a stale attempt
                // updates it.
                WifiDirectTransfer.statusMessage = UiLanguageHelper.pickByUiLanguage(context, "Ждём другой телефон. Введите на нём этот код.", "Waiting for the other phone. Enter this code on it.");
                if (!WifiDirectTransfer.isStale(code)) {
                    // The receive step runs as its own type 2 task with the same code and context,
                    // and the handle returned by the scheduler is kept in
                    // WifiDirectTransfer.transferThread.
                    WifiDirectTransfer.transferThread = Scheduler.schedule(23, new TransferTask((byte) 2, code, context), "transfer-receive");
                }
                return Unit.INSTANCE;
            case 1:
                WifiDirectTransfer wifiDirectTransfer2 = WifiDirectTransfer.INSTANCE;
                Context applicationContext = context.getApplicationContext();
                WifiManager wifiManager = (WifiManager) applicationContext.getSystemService(WifiManager.class);
                // getSystemService can return null. That case is reported as a failure for this
                // code, and no connection is attempted.
                if (wifiManager == null) {
                    wifiDirectTransfer2.setFailed(code, UiLanguageHelper.pickByUiLanguage(context, "", "This phone has no Wi-Fi."));
                } else {
                    // WifiConfiguration expects an ASCII SSID and passphrase wrapped in double
                    // quotes, so both are quoted. The SSID is a fixed prefix followed by the
                    // pairing code, and the key is groupPassphrase of that same code.
                    String str = SchemaBuilder.join("\"", SchemaBuilder.concat("DIRECT-hz-Hanzap-", WifiDirectTransfer.pairingCode), "\"");
                    WifiConfiguration wifiConfiguration = new WifiConfiguration();
                    wifiConfiguration.SSID = str;
                    wifiConfiguration.preSharedKey = SchemaBuilder.join("\"", WifiDirectTransfer.groupPassphrase(WifiDirectTransfer.pairingCode), "\"");
                    int addNetwork = wifiManager.addNetwork(wifiConfiguration);
                    // addNetwork returns -1 when the platform rejects the configuration, so a
                    // negative id means failure.
                    if (addNetwork < 0) {
                        wifiDirectTransfer2.setFailed(code, UiLanguageHelper.pickByUiLanguage(context, "Не удалось подключиться к другому телефону.", "Could not connect to the other phone."));
                    } else {
                        WifiDirectTransfer.savedNetworkId = addNetwork;
                        wifiManager.enableNetwork(addNetwork, true);
                        wifiManager.reconnect();
                        Context appContext = Diagnostics.appContext;
                        Diagnostics.logInfo("", "передача: Android 9, подключаюсь к группе как к сети Wi-Fi");
                        // Sixty-second budget. With a one-second sleep between checks, that allows
                        // at most about 60 polls.
                        long deadline = System.currentTimeMillis() + 60000;
                        while (true) {
                            if (WifiDirectTransfer.isStale(code) || System.currentTimeMillis() >= deadline) {
                                break;
                            }
                            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                            // Connected means the reported SSID equals the quoted string built
                            // above and an IP address has been assigned. getSSID returns a UTF-8
                            // name wrapped in quotes, which is why the quoted form is compared.
                            if (connectionInfo != null && ObjectUtils.equal(connectionInfo.getSSID(), str) && connectionInfo.getIpAddress() != 0) {
                                // Sends first and restores the previous Wi-Fi setup afterwards,
                                // then returns without reaching the failure report below.
                                wifiDirectTransfer2.connectAndSend(code, context, "");
                                WifiDirectTransfer.restoreWifiNetwork(context);
                                return Unit.INSTANCE;
                            }
                            try {
                                Thread.sleep(1000L);
                            } catch (InterruptedException e) {
                                // An interrupt ends the wait just like a timeout and falls through
                                // to the same cleanup and failure path.
                                break;
                            }
                        }
                        // Restoring runs on every exit that is not a success: timeout, stale
                        // attempt or interrupt.
                        WifiDirectTransfer.restoreWifiNetwork(context);
                        // A stale attempt is cleaned up silently; only a current one reports that
                        // no phone was found.
                        if (!WifiDirectTransfer.isStale(code)) {
                            String pickByUiLanguage = UiLanguageHelper.pickByUiLanguage(context, "Телефон с кодом %s не найден. Проверьте код, держите телефоны рядом и попробуйте снова.", "No phone with code %s was found. Check the code, keep the phones close and try again.");
                            // Fills %s with the pairing code. Arrays.copyOf only produces another
                            // one-element argument array.
                            String format = String.format(pickByUiLanguage, Arrays.copyOf(new Object[]{WifiDirectTransfer.pairingCode}, 1));
                            wifiDirectTransfer2.setFailed(code, format);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                WifiDirectTransfer wifiDirectTransfer3 = WifiDirectTransfer.INSTANCE;
                wifiDirectTransfer3.acceptAndReceive(context, code);
                return Unit.INSTANCE;
            default:
                // Returns FALSE when the engine's counter still equals code and TRUE otherwise.
                // For example, code 5 with counter 5 gives false, and counter 6 gives true.
                if (code == ((EngineService) context).requestCounter.get()) {
                    changed = false;
                }
                return Boolean.valueOf(changed);
        }
    }
}

/*
 * Packs one deferred job as a kind code plus three untyped slots, and run() dispatches on the
 * kind. Kinds 0 to 3 drive a Wi-Fi Direct transfer for a session id through WifiDirectTransfer:
 * wait for a group and receive files, discover peers, or run a connection with a false or true
 * flag. Kind 4 sends a hardware-buffer snapshot and a string to an OCR service through Messenger,
 * for a request id. Wi-Fi kinds keep the Context, WifiP2pManager and Channel in the slots, and
 * kind 4 keeps the controller, buffer and string.
 */
package unnamed;

import android.content.Context;
import android.hardware.HardwareBuffer;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import java.net.InetAddress;
import java.net.Socket;

public final class P2pTranslationTask implements Action {
    public final byte kind;
    public final int id;
    public final Object payload;
    public final Object extra;
    public final Object owner;

    /**
     * Always builds kind 1, the peer-discovery job.
     */
    public P2pTranslationTask(int id, Context context, WifiP2pManager.Channel channel, WifiP2pManager wifiP2pManager) {
        this.kind = 1;
        this.id = id;
        this.payload = wifiP2pManager;
        this.extra = channel;
        this.owner = context;
    }

    /**
     * The kind comes from b, so this is the only constructor that can make kinds 0, 2 and 3.
     */
    public P2pTranslationTask(int id, Context context, WifiP2pManager wifiP2pManager, WifiP2pManager.Channel channel, byte b) {
        this.kind = b;
        this.owner = context;
        this.payload = wifiP2pManager;
        this.extra = channel;
        this.id = id;
    }

    /**
     * Builds kind 4, which run() handles in its default branch.
     */
    public P2pTranslationTask(int id, OcrSessionController controller, HardwareBuffer buffer, String str) {
        this.kind = 4;
        this.id = id;
        this.owner = controller;
        this.payload = buffer;
        this.extra = str;
    }

    @Override
    public Object run() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.owner;
                WifiP2pManager manager = (WifiP2pManager) this.payload;
                WifiP2pManager.Channel channel = (WifiP2pManager.Channel) this.extra;
                int sessionId = this.id;
                WifiDirectTransfer wifiDirectTransfer = WifiDirectTransfer.INSTANCE;
                // The wait is bounded at 900000 ms, the 15 minutes named in the timeout message.
                long deadline = System.currentTimeMillis() + 900000L;
                while (true) {
                    // A stale session stops quietly. Only a live session that reaches the deadline
                    // is marked failed.
                    if (WifiDirectTransfer.isStale(sessionId) || System.currentTimeMillis() >= deadline) {
                        if (!WifiDirectTransfer.isStale(sessionId)) {
                            wifiDirectTransfer.setFailed(sessionId, UiLanguageHelper.pickByUiLanguage(context, "Никто не подключился за 15 минут.", "Nobody connected in 15 minutes."));
                        }
                        break;
                    }
                    // Polls the group state. A null result or an unformed group falls through to
                    // the 1.5 s sleep and the next poll.
                    WifiP2pInfo info = WifiDirectTransfer.getConnectionInfo(manager, channel);
                    if (info != null && info.groupFormed) {
                        Context context2 = Diagnostics.appContext;
                        Diagnostics.logInfo("", "передача: группа собрана, этот телефон " + (info.isGroupOwner ? "" : ""));
                        // The group owner accepts the incoming connection and receives. A member
                        // instead connects to the owner's address.
                        if (info.isGroupOwner) {
                            wifiDirectTransfer.acceptAndReceive(context, sessionId);
                        } else {
                            InetAddress inetAddress = info.groupOwnerAddress;
                            String hostAddress = inetAddress != null ? inetAddress.getHostAddress() : null;
                            if (hostAddress != null) {
                                try {
                                    Socket connectToHost = WifiDirectTransfer.connectToHost(sessionId, hostAddress);
                                    if (connectToHost != null) {
                                        // The session may have gone stale while connecting. In
                                        // that case the socket is closed without receiving.
                                        if (WifiDirectTransfer.isStale(sessionId)) {
                                            connectToHost.close();
                                        } else {
                                            // Stored in the shared static peerSocket before files
                                            // are received.
                                            WifiDirectTransfer.peerSocket = connectToHost;
                                            try {
                                                WifiDirectTransfer.INSTANCE.receiveFiles(context, connectToHost, sessionId);
                                            } catch (Throwable error) {
                                                // On any failure the socket goes to
                                                // Closeables2.closeWithSuppressed together with the
                                                // original error, which is then rethrown. Exceptions
                                                // reach the catch below, and other Throwables
                                                // propagate after the finally block.
                                                try {
                                                    throw error;
                                                } catch (Throwable rethrown) {
                                                    Closeables2.closeWithSuppressed(connectToHost, error);
                                                    throw rethrown;
                                                }
                                            }
                                            connectToHost.close();
                                        }
                                    } else {
                                        // A null socket is reported as a failure without throwing.
                                        wifiDirectTransfer.setFailed(sessionId, UiLanguageHelper.pickByUiLanguage(context, "Отдающий телефон не отвечает. Попробуйте снова.", "The sending phone does not answer. Try again."));
                                    }
                                } catch (Exception e) {
                                    // Errors from a stale session are dropped. A live session's
                                    // error is logged to Diagnostics and Logcat and shown with a
                                    // message saying that models already received are kept.
                                    if (!WifiDirectTransfer.isStale(sessionId)) {
                                        Context context3 = Diagnostics.appContext;
                                        Diagnostics.writeEntry('E', "", "передача: приём (участник группы)", e);
                                        Log.e("", "передача: приём (участник группы)", e);
                                        wifiDirectTransfer.setFailed(sessionId, UiLanguageHelper.pickByUiLanguage(context, "Связь прервалась. Держите телефоны рядом и попробуйте снова: уже принятые модели остались.", "The connection was lost. Keep the phones close and try again: the models already received are kept."));
                                    }
                                } finally {
                                    // Runs on every outcome, success included. Under the
                                    // WifiDirectTransfer lock a still-live session goes to
                                    // onSendFailed, and then the temp files are deleted for the
                                    // context.
                                    synchronized (wifiDirectTransfer) {
                                        if (!WifiDirectTransfer.isStale(sessionId)) {
                                            WifiDirectTransfer.onSendFailed(sessionId);
                                        }
                                    }
                                    WifiDirectTransfer.deleteTempFiles(context);
                                }
                            }
                        }
                        // Once a group is formed, the loop ends after this single attempt whatever
                        // its outcome, including when no owner address was known.
                        break;
                    }
                    try {
                        Thread.sleep(1500L);
                    } catch (InterruptedException interrupted) {
                        break;
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 1:
                // The arguments here run id, context, channel, manager, which is not the slot
                // order.
                WifiDirectTransfer.discoverPeersWhileWaiting(this.id, (Context) this.owner, (WifiP2pManager.Channel) this.extra, (WifiP2pManager) this.payload);
                return UnitValue.INSTANCE;
            case 2: {
                Object context = this.owner;
                Object manager = this.payload;
                Object channel = this.extra;
                // Kinds 2 and 3 differ only in the final flag passed to runConnection.
                WifiDirectTransfer.INSTANCE.runConnection((Context) context, (WifiP2pManager) manager, (WifiP2pManager.Channel) channel, this.id, false);
                return UnitValue.INSTANCE;
            }
            case 3: {
                Object context = this.owner;
                Object manager = this.payload;
                Object channel = this.extra;
                WifiDirectTransfer.INSTANCE.runConnection((Context) context, (WifiP2pManager) manager, (WifiP2pManager.Channel) channel, this.id, true);
                return UnitValue.INSTANCE;
            }
            default: {
                int requestId = this.id;
                OcrSessionController controller = (OcrSessionController) this.owner;
                HardwareBuffer buffer = (HardwareBuffer) this.payload;
                String str = (String) this.extra;
                UnitValue unit = UnitValue.INSTANCE;
                Object result = null;

                // The message has what 1, the request id in arg1 and 0 in arg2. replyTo lets the
                // service answer through the controller's messenger.
                Message message = Message.obtain(null, 1, requestId, 0);
                message.replyTo = controller.messenger;
                // The bundle carries the buffer as a Parcelable and the string under "ocr". The
                // controller's showOverlay and enabled flags go under "screen" and "pro".
                Bundle bundle = new Bundle();
                bundle.putParcelable("buffer", buffer);
                bundle.putString("ocr", str);
                bundle.putBoolean("screen", controller.showOverlay);
                bundle.putBoolean("pro", controller.enabled);
                message.setData(bundle);

                try {
                    Messenger messenger = controller.ocrSlot.messenger;
                    // With no service messenger nothing is sent and result stays null.
                    if (messenger != null) {
                        messenger.send(message);
                        result = unit;
                    }
                } catch (Throwable error) {
                    // A send failure is captured as a FailureResult instead of being thrown, so
                    // run() returns normally.
                    result = new FailureResult(error);
                }
                Throwable failure = ResultUnwrapper.errorOf(result);
                // A failure is logged to Diagnostics and Logcat. If a screen is showing, a message
                // in the UI language is shown on it.
                if (failure != null) {
                    Context context = Diagnostics.appContext;
                    Diagnostics.writeEntry('E', "", "не удалось отправить снимок", failure);
                    Log.e("", "не удалось отправить снимок", failure);
                    ActivityDialogHolder screen = controller.currentScreen;
                    if (screen != null) {
                        screen.setMessage(UiLanguageHelper.pickByUiLanguage(controller.context, "Не удалось запустить перевод", "Could not start translation"));
                    }
                }
                // The unit value is returned whether or not the send succeeded.
                return unit;
            }
        }
    }
}

/*
 * Runs the sender and receiver ends of one transfer in a single process over loopback. The sender
 * reads models through a ContextWrapper whose external files directory lies under the cache's
 * "sender" folder, and the receiver writes into the app's own. Each run takes a new generation,
 * starts acceptAndReceive on its own thread, waits until that thread's server socket is bound,
 * then calls connectAndSend on the test thread. State, byte count and the cancel flag are static
 * fields that both ends and all tests share, so setUp resets them.
 */
package local.pddassistant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApkSplitEntry;
import unnamed.DownloadFiles;
import unnamed.TransferState;
import unnamed.WifiDirectTransfer;

/**
 * The Wi-Fi Direct transfer's TCP exchange on port 8765 (offer, want, bytes, ack per file)
 * between the app's sender and receiver over loopback. Forming the P2P group needs a device.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiTransferTest {
    private static final WifiDirectTransfer TRANSFER = WifiDirectTransfer.INSTANCE;
    private Application app;
    private Context otherPhone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The sending phone's own storage.
        File root = new File(app.getCacheDir(), "sender");
        // Only getExternalFilesDir is overridden, so files placed through otherPhone stay apart
        // from the receiver's.
        otherPhone = new ContextWrapper(app) {
            @Override
            public File getExternalFilesDir(String type) {
                return new File(root, type);
            }
        };
        // Static fields keep their values between tests in one JVM; without this reset a test
        // would start from the previous run's result.
        WifiDirectTransfer.state = TransferState.IDLE;
        WifiDirectTransfer.transferredBytes = 0;
        WifiDirectTransfer.cancelled = false;
    }

    @Test
    public void sendsTheModelsTheReceiverLacks() throws Exception {
        byte[] base = place(otherPhone, DownloadFiles.baseEntry, 1);
        // A different k gives the two files different contents.
        byte[] extended = place(otherPhone, DownloadFiles.extendedEntry, 2);
        transfer();
        assertEquals(TransferState.DONE, WifiDirectTransfer.state);
        assertArrayEquals(base, Files.readAllBytes(DownloadFiles.modelFile(app, DownloadFiles.baseEntry).toPath()));
        assertArrayEquals(extended, Files.readAllBytes(DownloadFiles.modelFile(app, DownloadFiles.extendedEntry).toPath()));
    }

    @Test
    public void sendsNothingWhenTheReceiverHasTheModelsAndRefusesDamagedFiles() throws Exception {
        place(otherPhone, DownloadFiles.baseEntry, 1);
        place(app, DownloadFiles.baseEntry, 1);
        transfer();
        assertEquals(TransferState.DONE, WifiDirectTransfer.state);
        // Both phones hold the same base file, so nothing is sent and the count stays 0.
        assertEquals(0, WifiDirectTransfer.transferredBytes);

        // Bytes made with 9 differ from the k=2 file that the first test sends successfully; the
        // receiver rejects them, leaving neither the model nor its ".recv" partial file.
        place(otherPhone, DownloadFiles.extendedEntry, 9);
        transfer();
        assertEquals(TransferState.FAILED, WifiDirectTransfer.state);
        File extended = DownloadFiles.modelFile(app, DownloadFiles.extendedEntry);
        assertFalse(extended.exists());
        assertFalse(new File(extended.getPath() + ".recv").exists());
    }

    @Test
    public void theReceiverAnswersAnOfferFromAnotherSystemWithAnError() throws Exception {
        int gen = TRANSFER.nextGeneration();
        Thread receiver = receive(gen);
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 8765), 5000);
            // An offer declaring another OS gets the error reply, and the receiver ends in FAILED.
            new DataOutputStream(socket.getOutputStream()).writeUTF("{\"v\":1,\"os\":\"ios\",\"files\":[]}");
            assertEquals("{\"error\":\"os\"}", new DataInputStream(socket.getInputStream()).readUTF());
        }
        receiver.join(10000);
        assertEquals(TransferState.FAILED, WifiDirectTransfer.state);
    }

    // Both phones' ends of one run: the receiver listens, the sender connects to the group owner.
    private void transfer() throws Exception {
        int gen = TRANSFER.nextGeneration();
        Thread receiver = receive(gen);
        TRANSFER.connectAndSend(gen, otherPhone, "127.0.0.1");
        // Bounded join; the next assertion fails if the receiver is still running.
        receiver.join(15000);
        assertFalse(receiver.isAlive());
    }

    private Thread receive(int gen) throws Exception {
        // Cleared first so the wait below sees this receiver's socket, not one left from an
        // earlier run.
        WifiDirectTransfer.serverSocket = null;
        Thread receiver = new Thread(() -> TRANSFER.acceptAndReceive(app, gen));
        receiver.start();
        // At most 500 rounds of 10 ms before the socket is taken as ready.
        for (int i = 0; i < 500 && (WifiDirectTransfer.serverSocket == null || !WifiDirectTransfer.serverSocket.isBound()); i++) {
            Thread.sleep(10);
        }
        return receiver;
    }

    private static byte[] place(Context context, ApkSplitEntry entry, int k) throws Exception {
        byte[] bytes = new byte[(int) entry.fileSize];
        // Byte i is i*31+k truncated to 8 bits, e.g. i=1 and k=2 gives 33.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + k);
        File file = DownloadFiles.modelFile(context, entry);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return bytes;
    }
}

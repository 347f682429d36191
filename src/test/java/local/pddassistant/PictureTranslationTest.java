/*
 * Drives TranslateActivity through Robolectric for each way a picture can arrive: a camera photo
 * written through the app's photo provider, a gallery pick, a shared image, and the last shot that
 * MainActivity reopens at start. Pictures are built in memory as JPEG bytes, written to the cache
 * directory and handed to the activity as result data or intent extras. await then polls while
 * idling the main looper until the decode thread's UI step has run. overlayOf expects the signer
 * check to refuse this build and show its warning, so read goes past that check through
 * EngineServiceTest and waits for the accurate engine's plates; settle lets EngineServiceTest
 * settle its engines after each test.
 */
package local.pddassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ActionRunnable;
import unnamed.ActivityDialogHolder;
import unnamed.CaptureManager;
import unnamed.Entry;
import unnamed.ScanMode;

/** TranslateActivity for a camera or gallery photo, a shared picture and the restored last shot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageDecoder reads content and file URIs only there
@Config(shadows = EngineServiceTest.ScreenBuffers.class) // EngineServiceTest's sandbox: the engine's JNI libraries load in one class loader only
public class PictureTranslationTest {
    /**
     * The Robolectric application; its cache directory holds the picture files, the camera photo
     * and the last-shot files that these tests write and check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Encodes a blank ARGB_8888 bitmap, so a test controls only the picture's size; the
     * full-screen share case depends on width and height matching the display exactly.
     */
    private static byte[] jpeg(int width, int height) {
        return jpeg(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /**
     * Compresses at quality 90 into an in-memory stream; the bytes are then written to a cache
     * file or through the photo provider.
     */
    private static byte[] jpeg(Bitmap picture) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** The photo's session read behind the signer check, with the engine bound as the system binds it. */
    private static List<Entry> read(TranslateActivity activity, int plates) {
        // The engine is hosted before the session reads, so the instance the read used can be
        // inspected afterwards.
        EngineService engine = EngineServiceTest.host(OcrService.class);
        // Session start stops at the signer check (see overlayOf); this lets the same session read
        // anyway.
        EngineServiceTest.readBehindTheSignerCheck(activity.session);
        // Done only when the screen has stopped reading and the session holds exactly the expected
        // number of plates; on timeout the screen's message becomes the failure text.
        EngineServiceTest.until(() -> !activity.session.currentScreen.getReading()
                && EngineServiceTest.plates(activity.session).size() == plates, activity.session.currentScreen::getMessage);
        assertNotNull("read by the accurate reader", engine.configHolder);
        return EngineServiceTest.plates(activity.session);
    }

    /**
     * Writes the bytes to a cache file under the caller's name and returns a file URI; two calls
     * with one name overwrite each other.
     */
    private Uri pictureFile(String name, byte[] bytes) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file);
    }

    /** Waits (bounded) for the decode thread and the UI step after it. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds; each round idles the main looper so
        // work posted after the background decode can run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop, so a condition met on the final round still passes and
        // a real timeout fails with a message.
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ActivityDialogHolder overlayOf(TranslateActivity activity) throws InterruptedException {
        ViewGroup content = activity.findViewById(android.R.id.content);
        await(() -> content.getChildCount() > 0);
        // The overlay must be the content view's first child; any other view there fails the cast.
        ActivityDialogHolder overlay = (ActivityDialogHolder) content.getChildAt(0);
        // The signer check in startSession refuses this copy: the warning, and no reading starts.
        assertTrue(overlay.getMessage(), overlay.getMessage().contains("изменённая копия"));
        assertNotSame(ScanMode.READING, overlay.getMode());
        return overlay;
    }

    /**
     * Any alert dialog satisfies this, so a test that expects another error resets
     * ShadowAlertDialog first, or an earlier dialog would end the wait at once.
     */
    private static void awaitError() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @After
    public void settle() {
        EngineServiceTest.settleEngines();
    }

    private TranslateActivity open(Intent intent) {
        // setup runs the lifecycle through resume, so when this returns the activity has handled
        // its intent and issued any pick or capture request.
        return Robolectric.buildActivity(TranslateActivity.class, intent).setup().get();
    }

    @Test
    public void cameraButtonTakesAPhotoIntoPhotoProviderAndShowsItsOverlay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ActionRunnable(main, (byte) 17).perform(); // "Camera"
        // MainActivity only starts TranslateActivity with the camera action; the test launches
        // that intent itself below.
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals("com.hanzap.app.TRANSLATE_CAMERA", camera.getAction());

        ActivityController<TranslateActivity> screen = Robolectric.buildActivity(TranslateActivity.class, camera).setup();
        TranslateActivity activity = screen.get();
        // TranslateActivity asks a camera app for a full-size photo into a URI it provides.
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(Uri.parse("content://com.hanzap.app.photo/camera.jpg"), output);
        // The camera app writes its photo through the granted URI.
        try (OutputStream out = app.getContentResolver().openOutputStream(output, "w")) {
            out.write(jpeg(EngineServiceTest.text("限时优惠", "出口")));
        }
        // The provider maps that URI to camera.jpg in the cache directory, which is the file the
        // activity later decodes.
        assertTrue(new File(app.getCacheDir(), "camera.jpg").length() > 0);
        // the camera app covered the screen while it took the photo
        screen.pause().stop();
        // The result is delivered to the stopped activity, as happens on a device once the camera
        // returns.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // The overlay appears only after the photo has been decoded; source and engine then show
        // it is treated as a photo for the accurate engine.
        overlayOf(activity);
        assertEquals("photo", activity.overlayCallback.source);
        assertEquals("accurate", activity.session.engineName);
        // last_shot.pid holds the id of the process that saved the shot, so waiting for it comes
        // before checking the shot file.
        File pid = new File(app.getCacheDir(), "last_shot.pid");
        await(pid::exists);
        assertTrue("saved as the last shot", CaptureManager.lastShotFile(app).isFile());

        // The accurate reader gives each sign its text and its own box, the first above the second.
        List<Entry> signs = read(activity, 2);
        assertEquals("限时优惠", signs.get(0).text);
        assertEquals("出口", signs.get(1).text);
        // bottom below top orders the two boxes vertically, and an empty second box fails even if
        // the order holds.
        assertTrue(signs.toString(), signs.get(0).bounds.bottom < signs.get(1).bounds.top && !signs.get(1).bounds.isEmpty());
    }

    @Test
    public void galleryAndCameraEndOnCancelAndShowAnErrorForNoOrBadPictures() throws Exception {
        Intent camera = new Intent(app, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_CAMERA");
        TranslateActivity cancelled = open(camera);
        // A cancelled camera result finishes the activity instead of showing an error.
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        new ActionRunnable(main, (byte) 18).perform(); // "Gallery"
        Intent gallery = shadowOf(main).getNextStartedActivity();
        assertEquals("com.hanzap.app.TRANSLATE_GALLERY", gallery.getAction());
        TranslateActivity picked = open(gallery);
        ShadowActivity.IntentForResult pick = shadowOf(picked).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.getAction());
        // The picture is drawn from an empty string, so no text can be found; the session is
        // expected to end with zero plates and the not-found message.
        shadowOf(picked).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(pictureFile("p.jpg", jpeg(EngineServiceTest.text("")))));
        overlayOf(picked);
        assertEquals("photo", picked.overlayCallback.source);
        assertEquals("accurate", picked.session.engineName);
        read(picked, 0);
        assertEquals("Китайского текста не нашёл", picked.session.currentScreen.getMessage());

        TranslateActivity empty = open(gallery);
        // RESULT_OK without data gives no URI to decode, which shows an error dialog.
        shadowOf(empty).receiveResult(shadowOf(empty).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        awaitError();

        TranslateActivity bad = open(gallery);
        // Cleared first so the wait below needs a new dialog from the bad file, not the one from
        // the empty result.
        ShadowAlertDialog.reset();
        shadowOf(bad).receiveResult(shadowOf(bad).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(pictureFile("bad.jpg", "not a picture".getBytes(StandardCharsets.UTF_8))));
        awaitError();
        // An undecodable file leaves the content view without an overlay; only the dialog is
        // shown.
        assertNull(((ViewGroup) bad.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void sharedScreenshotIsReadAsShareAndAFullScreenOneSkipsAccurateMode() throws Exception {
        // setPackage limits resolution to this app, so the check below finds its own share target
        // and no other app's.
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").setPackage(app.getPackageName())
                .putExtra(Intent.EXTRA_STREAM, pictureFile("s.jpg", jpeg(30, 20)));
        // The share sheet finds the app's "Translate" target for a picture.
        assertEquals(TranslateActivity.class.getName(),
                app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
        TranslateActivity activity = open(share);
        overlayOf(activity);
        assertEquals("share", activity.overlayCallback.source);
        assertEquals("accurate", activity.session.engineName);

        // getRealSize includes system bars, so the second picture matches the whole screen.
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        TranslateActivity full = open(new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, pictureFile("f.jpg", jpeg(screen.x, screen.y))));
        overlayOf(full);
        assertEquals("share", full.overlayCallback.source);
        // A picture the size of the screen is taken as a screenshot: accurate mode is skipped and
        // the engine saved in settings is used.
        assertFalse(full.overlayCallback.accurate);
        assertEquals("the saved engine", "fast", full.session.engineName);

        ShadowAlertDialog.reset();
        // ACTION_SEND without EXTRA_STREAM has nothing to decode and ends in an error dialog.
        open(new Intent(Intent.ACTION_SEND).setType("image/png"));
        awaitError();
    }

    /**
     * Plants a last shot aged by the given milliseconds and writes the pid file, or deletes it
     * when pid is null; MainActivity's restore check reads both.
     */
    private void lastShot(long age, String pid) throws Exception {
        File shot = CaptureManager.lastShotFile(app);
        Files.write(shot.toPath(), jpeg(30, 20));
        // Backdating the modification time is how the age is set; restore judges the shot by this
        // time against the current clock.
        shot.setLastModified(System.currentTimeMillis() - age);
        File pidFile = new File(app.getCacheDir(), "last_shot.pid");
        if (pid == null) pidFile.delete();
        else try (FileOutputStream out = new FileOutputStream(pidFile)) {
            out.write(pid.getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Drains every activity MainActivity started during setup and returns the first
     * TranslateActivity intent, or null when none was started.
     */
    private Intent restoreOnStart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent started;
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            if (TranslateActivity.class.getName().equals(started.getComponent().getClassName())) return started;
        }
        return null;
    }

    @Test
    public void appStartRestoresARecentShotWhoseProcessDied() throws Exception {
        // Integer.MAX_VALUE as the saved pid names a process that is not running, so the shot
        // counts as left behind by a dead process.
        lastShot(60_000L, String.valueOf(Integer.MAX_VALUE));
        Intent restore = restoreOnStart();
        assertEquals("com.hanzap.app.TRANSLATE_RESTORE", restore.getAction());
        // Masks just these two task flags, so other flags on the intent don't affect the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK,
                restore.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));

        TranslateActivity activity = open(restore);
        overlayOf(activity);
        File shot = CaptureManager.lastShotFile(app);
        assertTrue("the shot is kept", shot.isFile());
        // Opening the restore touches the file, so its age starts again from now.
        assertTrue("and touched", System.currentTimeMillis() - shot.lastModified() < 30_000L);
        // The pid file now names this process, marking the shot as shown by a live process.
        assertEquals(String.valueOf(android.os.Process.myPid()),
                new String(Files.readAllBytes(new File(app.getCacheDir(), "last_shot.pid").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void noRestoreForAnOldShotOrALiveProcessButAMissingPidRestores() throws Exception {
        // 31 minutes is past the restore window while the 60 seconds used elsewhere is inside it,
        // so the cut-off lies between the two.
        lastShot(31 * 60_000L, String.valueOf(Integer.MAX_VALUE));
        assertNull(restoreOnStart());
        assertFalse("an old shot is cleared", CaptureManager.lastShotFile(app).exists());

        // The test JVM's own pid names a running process, so nothing is restored.
        lastShot(60_000L, String.valueOf(ProcessHandle.current().pid()));
        assertNull("its process still shows it", restoreOnStart());

        // With no pid file the shot counts as orphaned and is restored.
        lastShot(60_000L, null);
        assertNotNull(restoreOnStart());

        CaptureManager.lastShotFile(app).delete();
        // A restore intent with no shot file has nothing to show and finishes at once.
        TranslateActivity nothing = open(new Intent(app, TranslateActivity.class).setAction("com.hanzap.app.TRANSLATE_RESTORE"));
        assertTrue(nothing.isFinishing());
    }
}

/*
 * Hosts the translation overlay for a picture that is not taken by the accessibility service: a
 * photo from the camera (TRANSLATE_CAMERA) or the gallery (TRANSLATE_GALLERY), an image shared to
 * the app (SEND image/*), the last translation restored after the process died
 * (TRANSLATE_RESTORE) and the current screen while screen sharing runs (TRANSLATE_CAST, from the
 * notification and the Quick Settings tile). Pictures are decoded off the UI thread
 * (DownloadClickListener 8) and recognised by BackgroundTask 8; a cast frame goes through
 * DownloadClickListener 9. The overlay's gear opens Settings with closing set, and onResume then
 * rebuilds the overlay; leaving the screen any other way, except for the camera or gallery,
 * finishes it.
 */
package local.pddassistant;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;

import java.io.File;

import unnamed.Action;
import unnamed.BinaryOperation;
import unnamed.CaptureManager;
import unnamed.Diagnostics;
import unnamed.DownloadClickListener;
import unnamed.FrameCallback;
import unnamed.OcrSessionController;
import unnamed.OverlayCallback;
import unnamed.ScreenFrameGrabber;
import unnamed.UiLanguageHelper;
import unnamed.Unit;

public final class TranslateActivity extends Activity {
    /** Flags of the intents that start this screen from the app's own tasks. */
    public static final int FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    public OcrSessionController session;
    /** Set before Settings opens from the overlay, so onStop keeps the screen and onResume rebuilds it. */
    public boolean closing;
    /** Set while the camera or gallery covers this screen, so onStop keeps it for the result. */
    private boolean awaitingResult;
    public OverlayCallback overlayCallback;
    /** The screen frame shown for TRANSLATE_CAST, kept for the rebuild after Settings. */
    public Bitmap castFrame;
    public int bubbleX;
    public int bubbleY;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The round button starts 64 dp in from the right edge at mid-height, as in the cast
        // overlay; the overlay reports each move and the next picture opens with it there.
        bubbleX = dm.widthPixels - (int) (64.0F * dm.density);
        bubbleY = dm.heightPixels / 2;
        session = new OcrSessionController(this, new Action() {
            @Override
            public Object run() {
                finish();
                return Unit.INSTANCE;
            }
        }, new BinaryOperation() {
            @Override
            public Object apply(Object x, Object y) {
                bubbleX = ((Number) x).intValue();
                bubbleY = ((Number) y).intValue();
                return Unit.INSTANCE;
            }
        });
        session.settingsListener = new DownloadClickListener(session, this, (byte) 10);
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            // A recreated screen has lost its picture; it is opened again from its source.
            finish();
        }
    }

    public final void handleIntent(Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action == null) {
            finish();
            return;
        }
        switch (action) {
            case "com.hanzap.app.TRANSLATE_CAMERA": {
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, PhotoProvider.CAMERA_URI)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivityForResult(capture, REQUEST_CAMERA);
                    awaitingResult = true;
                } catch (ActivityNotFoundException e) {
                    showError(UiLanguageHelper.pickByUiLanguage(this, "Нет приложения камеры", "No camera app found"));
                }
                return;
            }
            case "com.hanzap.app.TRANSLATE_GALLERY": {
                Intent pick = Build.VERSION.SDK_INT >= 33
                        ? new Intent(MediaStore.ACTION_PICK_IMAGES)
                        : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                try {
                    startActivityForResult(pick, REQUEST_GALLERY);
                    awaitingResult = true;
                } catch (ActivityNotFoundException e) {
                    showError(UiLanguageHelper.pickByUiLanguage(this, "Не удалось открыть галерею", "Could not open the gallery"));
                }
                return;
            }
            case Intent.ACTION_SEND: {
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (uri == null) {
                    uri = intent.getData();
                }
                if (uri == null) {
                    showError(UiLanguageHelper.pickByUiLanguage(this, "Не удалось открыть картинку", "Could not open the picture"));
                    return;
                }
                decode(uri);
                return;
            }
            case "com.hanzap.app.TRANSLATE_RESTORE": {
                File shot;
                synchronized (CaptureManager.INSTANCE) {
                    shot = CaptureManager.lastShotFile(this);
                }
                if (!shot.isFile()) {
                    finish();
                    return;
                }
                decode(Uri.fromFile(shot));
                return;
            }
            case "com.hanzap.app.TRANSLATE_CAST":
                requestCastFrame();
                return;
            default:
                finish();
        }
    }

    /** Decodes the picture on a background thread; BackgroundTask 8 then shows the overlay. */
    public final void decode(Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DownloadClickListener(TranslateActivity.this, uri, (byte) 8).run();
            }
        }, "translate-decode").start();
    }

    /**
     * Asks the running screen capture for its newest frame. The frame is copied on the cast
     * thread and shown through DownloadClickListener 9 on the UI thread.
     */
    public final void requestCastFrame() {
        CastService service = CastService.instance;
        if (!CastService.running || service == null) {
            showError(UiLanguageHelper.pickByUiLanguage(this, "Трансляция экрана выключена. Включите её в Hanzap.",
                    "Screen sharing is off. Turn it on in Hanzap."));
            return;
        }
        FrameCallback callback = new FrameCallback() {
            @Override
            public void onFrame(Bitmap bitmap) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) {
                            if (bitmap != null) {
                                bitmap.recycle();
                            }
                            return;
                        }
                        if (bitmap == null) {
                            showError(UiLanguageHelper.pickByUiLanguage(TranslateActivity.this,
                                    "Не удалось получить снимок экрана", "Could not get the screen picture"));
                            return;
                        }
                        castFrame = bitmap;
                        new DownloadClickListener(TranslateActivity.this, bitmap, (byte) 9).run();
                    }
                });
            }
        };
        synchronized (ScreenFrameGrabber.lock) {
            ScreenFrameGrabber.frameCallback = callback;
        }
        service.handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (ScreenFrameGrabber.lock) {
                    if (ScreenFrameGrabber.frameCallback == callback && ScreenFrameGrabber.latestImage != null) {
                        ScreenFrameGrabber.deliverPendingFrame();
                    }
                }
            }
        });
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        awaitingResult = false;
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        if (requestCode == REQUEST_CAMERA) {
            decode(PhotoProvider.CAMERA_URI);
        } else if (requestCode == REQUEST_GALLERY) {
            Uri uri = data != null ? data.getData() : null;
            if (uri == null) {
                showError(UiLanguageHelper.pickByUiLanguage(this, "Не удалось открыть картинку", "Could not open the picture"));
                return;
            }
            decode(uri);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();
        if (closing) {
            // Back from Settings: the overlay is rebuilt with the changed settings.
            closing = false;
            Bitmap frame = castFrame;
            OverlayCallback callback = overlayCallback;
            if (frame != null) {
                new DownloadClickListener(this, frame, (byte) 9).run();
            } else if (callback != null) {
                callback.run();
            }
        }
    }

    @Override
    protected final void onStop() {
        super.onStop();
        if (!closing && !awaitingResult && !isChangingConfigurations() && !isFinishing()) {
            finish();
        }
    }

    @Override
    protected final void onDestroy() {
        OcrSessionController controller = session;
        if (controller != null) {
            controller.reset();
            controller.release();
        }
        super.onDestroy();
    }

    public final void showError(String message) {
        Diagnostics.logInfo("PDDA", message);
        if (isFinishing() || isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }

    public final OcrSessionController getSession() {
        return session;
    }

    public final OcrSessionController getOcrSession() {
        return session;
    }

    /** The round button's x position, handed to recognition as the overlay's start position. */
    public final int getWidth() {
        return bubbleX;
    }

    /** The round button's y position. */
    public final int getHeight() {
        return bubbleY;
    }

    public final int getRotation() {
        return bubbleX;
    }

    public final int getFlags() {
        return bubbleY;
    }
}

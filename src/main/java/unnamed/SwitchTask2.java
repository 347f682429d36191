/*
 * Runs one of many small deferred jobs, chosen by the label byte given at construction, and casts
 * subject to the type that branch expects. Several branches reschedule this same instance on a
 * handler or on the animation loop, so one object keeps polling until its own stop condition
 * holds. Other branches make a single call, such as dismissing a dialog, showing a toolbar
 * overflow menu, migrating model files or completing a task. The label and the subject type must
 * match, or the cast in run fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.mlkit.nl.translate.internal.TranslateJni;
import com.google.mlkit.nl.translate.internal.TranslatorImpl;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;

import local.pddassistant.ButtonsActivity;
import local.pddassistant.MainActivity;
import local.pddassistant.ModelExchangeActivity;
import local.pddassistant.ModelShareService;
import local.pddassistant.ModelTransferActivity;
import local.pddassistant.SettingsActivity;

public final class SwitchTask2 implements Runnable {
    public final Object subject;
    /**
     * label selects the branch taken by run, and subject must be of the type that branch casts to;
     * both are fixed once built.
     */
    public final byte label;

    public SwitchTask2(Object obj, byte b) {
        this.label = b;
        this.subject = obj;
    }

    /**
     * Keeps only the call as subject and fixes label 17; the manager argument is not stored.
     */
    public SwitchTask2(ApiManager manager, PendingCall call) {
        this.label = (byte) 17;
        this.subject = call;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Default repost delay in milliseconds for the polling branches, lowered to 1000 when they
        // see active work.
        long j = 5000;
        // Shared flag: case 11 uses it for active download work, and case 19 uses it for whether a
        // native handle was present.
        boolean z = false;
        switch (this.label) {
            case 0:
                ListAutoScroller taskState = (ListAutoScroller) this.subject;
                ViewHolderHost holder = taskState.view;
                VolumeEnvelope o = taskState.scroller;
                // Once running is cleared, nothing is reposted, which ends the animation-frame
                // chain.
                if (taskState.running) {
                    // On the first frame the envelope timing is reset to now, with a fadeStart of
                    // -1 meaning no fade has begun.
                    if (taskState.firstFrame) {
                        taskState.firstFrame = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        o.startTime = currentAnimationTimeMillis;
                        o.fadeStart = -1L;
                        o.stopTime = currentAnimationTimeMillis;
                        o.mixRatio = 0.5f;
                    }
                    // The loop ends when a fade has begun and fadeStart plus fadeDuration has
                    // passed, or when isFinished returns false.
                    if ((o.fadeStart > 0 && AnimationUtils.currentAnimationTimeMillis() > o.fadeStart + o.fadeDuration) || !taskState.isFinished()) {
                        taskState.running = false;
                    } else {
                        // A cancel touch event (action 3) is sent once so the host drops any touch
                        // in progress before scrolling; the event is recycled right after use.
                        if (taskState.cancelTouch) {
                            taskState.cancelTouch = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            holder.onTouchEvent(obtain);
                            obtain.recycle();
                        }
                        // A stopTime of zero means the start step never ran, which is reported by
                        // the exception below.
                        if (o.stopTime != 0) {
                            long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                            float o2 = o.getVolume(currentAnimationTimeMillis2);
                            long elapsed = currentAnimationTimeMillis2 - o.stopTime;
                            o.stopTime = currentAnimationTimeMillis2;
                            // The factor 4v - 4v² peaks at 1 when the volume v is 0.5 and is 0 at
                            // v of 0 or 1. For example, 16 ms elapsed, v 0.5 and sustainLevel 2
                            // give a delta of 32, truncated to int.
                            int i = (int) (elapsed * (o2 * 4.0f + -4.0f * o2 * o2) * o.sustainLevel);
                            ScrollHelper.scrollBy(taskState.target, i);
                            Field field = AnimationCache.cachedField;
                            // Reposting on the next animation frame keeps scrolling each frame
                            // until a stop condition above holds.
                            ViewPoster.postOnAnimation(holder, this);
                            return;
                        }
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    return;
                }
                return;
            case 1:
                ButtonsActivity buttonsActivity = (ButtonsActivity) this.subject;
                ArrayList buttons = buttonsActivity.buttons;
                int buttonCount = buttons.size();
                // Every button animation is advanced by 66 ms, matching the repost interval below.
                for (int index = 0; index < buttonCount; index++) {
                    AnimatedDrawable animatedDrawable = (AnimatedDrawable) buttons.get(index);
                    animatedDrawable.setFrameTime(animatedDrawable.frameTime + 66);
                }
                ButtonSampleView buttonSampleView = buttonsActivity.buttonPreview;
                // buttonPreview must be set before this runs; otherwise an uninitialized-property
                // error is thrown.
                if (buttonSampleView == null) {
                    ObjectUtils.throwUninitializedProperty("sample");
                    throw null;
                }
                AnimatedDrawable icon = buttonSampleView.getIcon();
                if (icon != null) {
                    icon.setFrameTime(icon.frameTime + 66);
                }
                // Ticking continues every 66 ms only until hideDeadline on the uptime clock; after
                // that the chain stops.
                if (SystemClock.uptimeMillis() < buttonsActivity.hideDeadline) {
                    buttonsActivity.handler.postDelayed(this, 66);
                    return;
                }
                return;
            case 2:
                // Each pass evicts at most one connection or waits until the next one could
                // expire; the loop returns only when no connections remain.
                while (true) {
                    IdleConnectionPool idleConnectionPool = (IdleConnectionPool) this.subject;
                    long nanoTime = System.nanoTime();
                    long delay;
                    compute: {
                        QueuedTask longestIdle;
                        // The scan runs under the pool's lock so the connection set cannot change
                        // while it is counted.
                        synchronized (idleConnectionPool) {
                            long j2 = Long.MIN_VALUE;
                            longestIdle = null;
                            int i2 = 0;
                            int i3 = 0;
                            for (QueuedTask queuedTask : (ArrayDeque<QueuedTask>) idleConnectionPool.connections) {
                                // A positive cleanup result counts the connection as in use; the
                                // rest are idle, and the one idle longest is remembered.
                                if (idleConnectionPool.cleanup(queuedTask, nanoTime) > 0) {
                                    i3++;
                                    continue;
                                }
                                i2++;
                                long j3 = nanoTime - queuedTask.idleSince;
                                if (j3 > j2) {
                                    j2 = j3;
                                    longestIdle = queuedTask;
                                }
                            }
                            delay = idleConnectionPool.keepAliveNanos;
                            // Nothing is evicted while the longest idle time is below
                            // keepAliveNanos and the idle count is within maxIdle.
                            if (j2 < delay && i2 <= idleConnectionPool.maxIdle) {
                                if (i2 > 0) {
                                    // The wait lasts only until the longest-idle connection
                                    // reaches keepAlive; for example, keepAlive 300e9 ns and 120e9
                                    // ns idle give a wait of 180e9 ns.
                                    delay -= j2;
                                    break compute;
                                }
                                // With only in-use connections, a full keepAlive period is waited
                                // before checking again.
                                if (i3 > 0) {
                                    break compute;
                                }
                                // For an empty pool, clearing the scheduled flag lets a later
                                // caller start cleanup again, and -1 ends the loop.
                                idleConnectionPool.cleanupScheduled = false;
                                delay = -1L;
                                break compute;
                            }
                            // Otherwise the longest-idle connection is removed under the lock.
                            idleConnectionPool.connections.remove(longestIdle);
                        }
                        // The socket is closed after the lock is released, and a delay of 0 makes
                        // the loop scan again at once.
                        Charsets2.closeQuietly(longestIdle.socket);
                        delay = 0L;
                    }
                    if (delay == -1L) {
                        return;
                    }
                    if (delay > 0L) {
                        // wait takes milliseconds plus leftover nanoseconds, so 1,500,000 ns
                        // becomes 1 ms and 500,000 ns.
                        long millis = delay / 1000000L;
                        long nanos = delay - 1000000L * millis;
                        // An interrupt only cuts the wait short, and the loop then scans again.
                        synchronized (((IdleConnectionPool) this.subject)) {
                            try {
                                ((IdleConnectionPool) this.subject).wait(millis, (int) nanos);
                            } catch (InterruptedException e) {
                            }
                        }
                    }
                }
            // The listener is notified with a null dialog argument.
            case 3:
                ((DialogHolder) this.subject).listener.onDismiss(null);
                return;
            case 4:
                holder = (ViewHolderHost) this.subject;
                holder.drawableState = null;
                holder.drawableStateChanged();
                return;
            case 5:
                // Running with this label always fails with an IllegalStateException.
                throw new IllegalStateException("FragmentManager has not been attached to a host.");
            case 6:
                MainActivity mainActivity = (MainActivity) this.subject;
                // Overlay permission is polled every 500 ms until the wall-clock startedAt
                // deadline passes; after that the chain stops silently.
                if (Settings.canDrawOverlays(mainActivity)) {
                    // Once permission is granted, the deadline is zeroed and MainActivity is
                    // started with clear-top and single-top flags (603979776), which reuses the
                    // existing instance.
                    mainActivity.startedAt = 0L;
                    mainActivity.startActivity(new Intent(mainActivity, MainActivity.class).addFlags(603979776));
                    return;
                } else if (System.currentTimeMillis() < mainActivity.startedAt) {
                    mainActivity.handler.postDelayed(this, 500);
                    return;
                } else {
                    return;
                }
            case 7:
                // Repolls after 1 s while refreshControls reports activity, otherwise after the
                // default 5 s; nothing here ends the chain.
                if (((ModelExchangeActivity) this.subject).refreshControls()) {
                    j = 1000;
                }
                ((ModelExchangeActivity) this.subject).handler.postDelayed(this, j);
                return;
            case 8:
                long currentTimeMillis = System.currentTimeMillis();
                ApkPartZipper apkPartZipper = ApkPartZipper.INSTANCE;
                // Idle time is measured from the later of the last cache time and the service
                // start.
                long max = Math.max(ApkPartZipper.cachedCrcTime, ((ModelShareService) this.subject).startTime);
                // The service stays alive while cached files remain or within 300000 ms of that
                // time, checking every 15 s. For example, if it started 6 minutes ago with no
                // later cache time and no files, it stops itself.
                if (ApkPartZipper.cachedFileCount > 0 || currentTimeMillis - max <= 300000) {
                    ((ModelShareService) this.subject).handler.postDelayed(this, 15000);
                    return;
                } else {
                    ((ModelShareService) this.subject).stopSelf();
                    return;
                }
            case 9:
                ModelTransferActivity modelTransferActivity = (ModelTransferActivity) this.subject;
                int counter = ModelTransferActivity.NO_VALUE;
                // The UI is refreshed and the task reposts every 300 ms, with no stop condition in
                // this branch.
                modelTransferActivity.refreshUi();
                modelTransferActivity.handler.postDelayed(this, 300);
                return;
            case 10:
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.subject;
                androidx.lifecycle.a registry = lifecycleHolder.registry;
                // ON_PAUSE is dispatched only when no pause count remains, and ON_STOP only after
                // that pause and when no start count remains, so stop never comes before pause.
                if (lifecycleHolder.resumedCount == 0) {
                    lifecycleHolder.pauseSent = true;
                    registry.d(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleHolder.startedCount == 0 && lifecycleHolder.pauseSent) {
                    registry.d(LifecycleEvent.ON_STOP);
                    lifecycleHolder.stopSent = true;
                    return;
                }
                return;
            case 11:
                SettingsActivity settingsActivity = (SettingsActivity) this.subject;
                boolean verifying = SettingsActivity.verifying;
                settingsActivity.refreshState();
                // Polling is fast (1 s) while a download id is set, a model archive import runs or
                // verification is running; otherwise it runs every 5 s.
                if (((SettingsActivity) this.subject).getDownloadId() != -1) {
                    z = true;
                } else {
                    boolean active = DownloadState.busy;
                    if (DownloadState.busy || SettingsActivity.verifying) {
                        z = true;
                    }
                }
                if (z) {
                    j = 1000;
                }
                ((SettingsActivity) this.subject).uiHandler.postDelayed(this, j);
                return;
            case 12:
                // Nothing happens if the toolbar has no menu view or presenter yet (appcompat's
                // public showOverflowMenu checks both).
                ((Toolbar) this.subject).showOverflowMenu();
                return;
            case 13:
                // The holder is handed to its own dispatcher, wrapped as label 16 work, instead of
                // being run on this thread.
                final PlateHolder plateHolder = (PlateHolder) this.subject;
                ((Dispatcher) plateHolder.dispatcher).execute(new MultiWrapper(plateHolder, (byte) 16));
                return;
            case 14:
                ((ClientRequest) this.subject).processPending();
                return;
            case 15:
                MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.subject;
                Controller controller = ((ClientRequest) multiTypeHolder.value).controller;
                controller.stopWithReason(controller.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 16:
                ((ClientRequest) this.subject).errorSink.report(new ErrorCode(4));
                return;
            case 17:
                throw null;
            case 18:
                ModelMigrator modelMigrator = (ModelMigrator) this.subject;
                Context context = modelMigrator.context;
                // Models are moved from the legacy folder in no-backup storage into directories
                // supplied by modelDirs. The legacy tree is then deleted and the callback
                // completed.
                File file = new File(context.getNoBackupFilesDir(), "com.google.firebase.ml.translate.models");
                File[] listFiles = file.listFiles();
                if (listFiles != null) {
                    for (File file2 : listFiles) {
                        // Only entries named as two parts joined by '+' are handled; the -1 limit
                        // keeps empty parts, so "a+" still yields two.
                        String[] split = file2.getName().split("\\+", -1);
                        if (split.length == 2) {
                            try {
                                String str = split[0];
                                if (str != null) {
                                    // Both parts must decode as URL-safe Base64 with no padding or
                                    // wrapping (flag 11); a decode failure skips the entry, and
                                    // the decoded bytes are not kept.
                                    Base64.decode(str, 11);
                                }
                                String str2 = split[1];
                                if (str2 != null) {
                                    Base64.decode(str2, 11);
                                }
                            } catch (IllegalArgumentException unused) {
                                continue;
                            }
                            if (file2.isDirectory()) {
                                File[] listFiles2 = file2.listFiles();
                                if (listFiles2 != null) {
                                    for (File file3 : listFiles2) {
                                        String name = file3.getName();
                                        // Names that do not look like "xx_yy" skip to the failed check below
                                        checked: {
                                            int length;
                                            try {
                                                NameList defaultNames = NameMatcher.DEFAULT_NAMES;
                                                // A child name must be two or three lowercase
                                                // letters, an underscore, then two or three
                                                // lowercase letters, such as en_ru. Other names fall
                                                // through to the throw-and-catch below and are
                                                // skipped.
                                                if (!name.matches("[a-z]{2,3}_[a-z]{2,3}")) {
                                                    break checked;
                                                }
                                                length = name.split("_", -1).length;
                                            } catch (IllegalArgumentException unused) {
                                                continue;
                                            }
                                            // Only directories whose name splits into exactly two
                                            // parts on the underscore are migrated.
                                            if (length == 2 && file3.isDirectory()) {
                                                File modelDir;
                                                try {
                                                    if (false) {
                                                        throw (ModelDirectoryException) null;
                                                    }
                                                    // If the target directory cannot be obtained, the
                                                    // failure is logged and that child is skipped.
                                                    modelDir = modelMigrator.modelDirs.getModelDir(name, false);
                                                } catch (ModelDirectoryException e) {
                                                    Log.e("TranslateMigrator", "Error creating model directory for ".concat(name), e);
                                                    continue;
                                                }
                                                NameList fileNames = NameMatcher.filesFor(name);
                                                int fileCount = fileNames.count;
                                                // Each expected file is moved only if the target
                                                // does not exist yet. Any source copy still present
                                                // afterwards is deleted, so an existing target wins
                                                // over the legacy file.
                                                for (int i5 = 0; i5 < fileCount; i5++) {
                                                    String text = (String) fileNames.get(i5);
                                                    File file5 = new File(file3, text);
                                                    File file6 = new File(modelDir, text);
                                                    if (file5.exists()) {
                                                        if (!file6.exists() && !file5.renameTo(file6)) {
                                                            Log.e("MlKitLegacyMigration", "Error moving model file " + file5 + " to " + file6);
                                                        }
                                                        if (file5.exists() && !file5.delete()) {
                                                            Log.e("MlKitLegacyMigration", "Error deleting model file ".concat(String.valueOf(file5)));
                                                        }
                                                    }
                                                }
                                                // The legacy child is removed whether or not every
                                                // file moved.
                                                ModelMigrator.deleteRecursively(file3);
                                            }
                                            continue;
                                        }
                                        try {
                                            throw new IllegalArgumentException("Model name expected to be matching [a-z]{2,3}_[a-z]{2,3}");
                                        } catch (IllegalArgumentException unused) {
                                        }
                                    }
                                    // The whole legacy entry is deleted after all its children are
                                    // handled.
                                    ModelMigrator.deleteRecursively(file2);
                                }
                            }
                        }
                    }
                    ModelMigrator.deleteRecursively(file);
                }
                // The callback completes with null even when the legacy folder is absent or some
                // moves failed.
                modelMigrator.callback.complete(null);
                return;
            case 19:
                TranslatorImpl translatorImpl = (TranslatorImpl) this.subject;
                translatorImpl.g.l();
                // getAndSet(null) takes the native handle exactly once, so a second run finds null
                // and the state check throws instead of releasing twice.
                NativeResource translateJni = (TranslateJni) translatorImpl.c.getAndSet(null);
                if (translateJni != null) {
                    z = true;
                }
                Checks.checkState(z);
                translateJni.release(translatorImpl.e);
                return;
            default:
                // Any other label completes the holder's task source with a null result.
                TaskExecutor executor = TaskExecutors.DEFAULT;
                ((CompletionHolder) this.subject).taskSource.setResult(null);
                return;
        }
    }
}

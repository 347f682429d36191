/*
 * Runs a started, foreground-only service that downloads one piece of an ApkSplitEntry on a
 * background thread named "piece". onStartCommand checks the intent extras, finds the entry by id,
 * reuses the shared DownloadState2 when the same entry is requested again, and goes foreground
 * with a progress notification before PieceDownloadTask starts. Static volatile fields share the
 * current download, thread, connection, stop flag and an id counter across threads. onDestroy
 * interrupts every thread this instance has started.
 */
package local.pddassistant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ApkSplitEntry;
import unnamed.DownloadFiles;
import unnamed.DownloadState2;
import unnamed.ModelTaskKind;
import unnamed.ObjectUtils;
import unnamed.P2pConfigFactory;
import unnamed.PieceDownloadTask;
import unnamed.UiLanguageHelper;

public final class PieceService extends Service {
	/**
	 * Guards the downloadId increment so that concurrent starts each get a distinct id.
	 */
	public static final ModelTaskKind lock = new ModelTaskKind((byte) 6);
	/**
	 * Reset to false by every onStartCommand before any checks run.
	 */
	public static volatile boolean stopRequested;
	public static volatile DownloadState2 currentDownload;
	public static volatile HttpURLConnection activeConnection;
	public static volatile Thread currentThread;
	public static volatile long downloadId;
	/**
	 * Every thread this instance starts is added here so onDestroy can interrupt it. Nothing is
	 * ever removed.
	 */
	public final ArrayList threads = new ArrayList();

	@Override
	public final IBinder onBind(final Intent intent) {
		return null;
	}

	@Override
	public final void onDestroy() {
		Iterator iterator = this.threads.iterator();
		
		while(iterator.hasNext()) {
			Thread thread = (Thread)iterator.next();
			thread.interrupt();
		}
		
		super.onDestroy();
	}

	@Override
	public final int onStartCommand(final Intent intent, final int n, final int n2) {
		Object item;
		NotificationManager systemService;
		DownloadState2 currentDownload2;
		File file;
		PieceDownloadTask pieceDownloadTask;
		Thread thread;
		// The stop flag is cleared even when the intent is then rejected.
		PieceService.stopRequested = false;
		// A null intent, or a missing url or entry extra, ends the call with 2 and starts no
		// thread.
		if (intent == null) {
			return 2;
		}
		final String stringExtra = intent.getStringExtra("url");
		if (stringExtra == null) {
			return 2;
		}
		// A missing start or size extra defaults to 0. A size of 0 keeps the notification progress
		// at 0.
		final long longExtra = intent.getLongExtra("start", 0L);
		final long longExtra2 = intent.getLongExtra("size", 0L);
		final String stringExtra2 = intent.getStringExtra("entry");
		if (stringExtra2 == null) {
			return 2;
		}
		final String stringExtra3 = intent.getStringExtra("title");
		String s;
		if ((s = stringExtra3) == null) {
			s = "";
		}
		// Linear search that takes the first entry whose id equals the entry extra, or null when
		// none matches.
		Iterator entries = DownloadFiles.entries.iterator();
		while(true) {
			if (entries.hasNext()) {
				item = entries.next();
				if (!((ApkSplitEntry)item).fileName.equals(stringExtra2)) {
					continue;
				}
				break;
			}
			item = null;
			break;
		}
		
		ApkSplitEntry entry = (ApkSplitEntry)item;
		if (entry == null) {
			return 2;
		}
		
		Thread currentThread2 = currentThread;
		// A live thread already working on the same entry id means the request is a duplicate, so
		// the call returns without starting another thread.
		if (currentThread2 != null && currentThread2.isAlive()) {
			DownloadState2 currentDownload3 = currentDownload;
			String currentId = null;
			if (currentDownload3 != null) {
				currentId = currentDownload3.entryId;
			}
			
			if (ObjectUtils.areEqual(currentId, stringExtra2)) {
				return 3;
			}
		}
		
		// Progress state is kept only when it belongs to the same entry. Otherwise a fresh
		// DownloadState2 replaces the shared one.
		DownloadState2 currentDownload4 = currentDownload;
		if (currentDownload4 != null) {
			currentDownload2 = null;
			if (currentDownload4.entryId.equals(stringExtra2)) {
				currentDownload2 = currentDownload4;
			}
		} else {
			currentDownload2 = null;
		}
		
		if (currentDownload2 == null) {
			currentDownload2 = new DownloadState2(stringExtra2);
			PieceService.currentDownload = currentDownload2;
		}
		
		systemService = this.getSystemService(NotificationManager.class);
		// The channel must exist before startForeground, because the notification is built for the
		// "models" channel.
		systemService.createNotificationChannel(new NotificationChannel("models", UiLanguageHelper.pickByUiLanguage(this, "Загрузка моделей", "Model download"), NotificationManager.IMPORTANCE_LOW));
		if (Build.VERSION.SDK_INT >= 29) {
			P2pConfigFactory.startForegroundTyped(this, PieceService.buildProgressNotification(this, s, longExtra2, 0L));
		} else {
			this.startForeground(41, PieceService.buildProgressNotification(this, s, longExtra2, 0L));
		}
		
		file = DownloadFiles.targetFile(this, entry);
		final long id;
		// Example: if the previous id was 4, this start gets 5, which lets a task tell that a
		// newer download has superseded it.
		synchronized (PieceService.lock) {
			PieceService.downloadId += 1L;
			id = PieceService.downloadId;
		}
		
		pieceDownloadTask = new PieceDownloadTask(longExtra2, currentDownload2, this, file, stringExtra2, n2, id, stringExtra, longExtra, systemService, s);
		thread = new Thread(pieceDownloadTask, "piece");
		this.threads.add(thread);
		PieceService.currentThread = thread;
		thread.start();
		return 3;
	}

	public static final Notification buildProgressNotification(final PieceService pieceService, final String s, final long n, final long n2) {
		Notification build;
		// Progress is in thousandths of size: with a size of 2,000,000 and 500,000 bytes done it
		// shows 250 of 1000. Tapping the notification opens SettingsActivity with scroll_to_models
		// set.
		build = new Notification.Builder(pieceService, "models").setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(s).setProgress(1000, (n > 0L) ? ((int)(n2 * 1000L / n)) : 0, false).setOngoing(true).setContentIntent(PendingIntent.getActivity(pieceService, 0, new Intent(pieceService, SettingsActivity.class).putExtra("scroll_to_models", true), 67108864)).build();
		build.getClass();
		return build;
	}
}

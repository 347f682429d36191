/*
 * Downloads one byte range of a remote resource into a local file using HTTP Range requests, and
 * resumes from however many bytes the file already holds. The loop ends when the piece is full,
 * when the thread is interrupted, or when PieceService.downloadId no longer equals sessionToken,
 * which lets a newer session cancel this one. File-length reads and appends happen while holding
 * PieceService.lock. Progress goes to the shared status object and to a notification. Attempts
 * that fail without growing the file are retried with a growing delay until five in a row.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import local.pddassistant.PieceService;

public final class PieceDownloadTask implements Runnable {
    public final String title;
    public final File file;
    public final String url;
    /**
     * The piece's absolute start in the remote resource. The local file holds only this piece, so
     * its length is the progress within the piece.
     */
    public final long offset;
    public final long totalLength;
    public final long sessionToken;
    public final String pieceName;
    public final DownloadState2 status;
    public final NotificationManager notificationManager;
    public final PieceService service;

    /**
     * Passed to stopSelf so that only this start request of the service is stopped.
     */
    public final int startId;

    public PieceDownloadTask(long total, DownloadState2 st, PieceService srv, File f, String name, int sid, long session, String u, long off, NotificationManager nm, String t) {
        totalLength = total;
        status = st;
        service = srv;
        file = f;
        pieceName = name;
        startId = sid;
        sessionToken = session;
        url = u;
        offset = off;
        notificationManager = nm;
        title = t;
    }

    @Override
    public void run() {
        int failures = 0;
        long size = 0;
        long lastNotified = 0;

        while (!Thread.currentThread().isInterrupted() && PieceService.downloadId == sessionToken) {
            synchronized (PieceService.lock) {
                size = file.length();
            }
            // A file longer than the piece is treated as exactly full, so it reads as complete.
            if (size > totalLength) {
                size = totalLength;
            }
            status.progress = size;

            if (size >= totalLength) {
                status.state = TaskState.DONE;
                break;
            }

            Object dRes;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                PieceService.activeConnection = conn;
                // true only when the whole piece has been written
                boolean completed = false;
                try {
                    try {
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(30000);
                        // The Range end is inclusive. For example, offset 1000, size 200 and
                        // totalLength 500 request bytes=1200-1499.
                        long filePos = offset + size;
                        conn.setRequestProperty("Range", "bytes=" + filePos + "-" + (offset + totalLength - 1));
                        conn.setRequestProperty("User-Agent", "Examplesoft (android)");

                        int colon = conn.getResponseCode();
                        // Only 206 is accepted. A plain 200 would mean the range was ignored and
                        // the whole resource would be appended.
                        if (colon != HttpURLConnection.HTTP_PARTIAL) {
                            String fac = "ответ " + colon;
                            throw new IllegalArgumentException(fac.toString());
                        }

                        String cr = conn.getHeaderField("Content-Range");
                        // The server must start exactly at the requested byte. Otherwise the
                        // appended data would land at the wrong place in the piece.
                        if (cr == null || !cr.startsWith("bytes " + filePos + "-")) {
                            throw new IllegalArgumentException("не тот кусок");
                        }

                        status.state = TaskState.RUNNING;
                        InputStream in = conn.getInputStream();
                        Throwable inError = null;
                        try {
                            // Opened in append mode so that bytes from earlier attempts are kept.
                            FileOutputStream out = new FileOutputStream(file, true);
                            Throwable outError = null;
                            try {
                                byte[] buf = new byte[65536];
                                long got = size;
                                while (got < totalLength) {
                                    if (Thread.currentThread().isInterrupted() || PieceService.downloadId != sessionToken) {
                                        break;
                                    }
                                    // Each read is capped at the bytes still missing, so the file
                                    // never grows past totalLength. For example, with 1000 bytes
                                    // left, at most 1000 are read.
                                    int want = (int) Math.min(65536, totalLength - got);
                                    int n = in.read(buf, 0, want);
                                    if (n < 0) {
                                        break;
                                    }

                                    ModelTaskKind owner = PieceService.lock;
                                    synchronized (owner) {
                                        // The session is checked again while holding the lock, so
                                        // a change seen here stops the write before any of its
                                        // bytes reach the file.
                                        if (PieceService.downloadId != sessionToken) {
                                            break;
                                        }
                                        out.write(buf, 0, n);
                                        got += n;
                                    }

                                    status.progress = got;
                                    // Notifies after each further 0.5% of the piece. For
                                    // 10,000,000 bytes that is every read that pushes progress
                                    // more than 50,000 past the last notice. Below 200 bytes the
                                    // threshold is 0, so every read notifies.
                                    if (got - lastNotified > totalLength / 200) {
                                        lastNotified = got;
                                        Notification note = PieceService.buildProgressNotification(service, title, totalLength, got);
                                        notificationManager.notify(41, note);
                                    }
                                }
                                // Stays false after end of stream, an interruption or a session
                                // change that came before the piece was full.
                                completed = got >= totalLength;
                            } catch (Throwable t) {
                                outError = t;
                                throw t;
                            } finally {
                                Closeables2.closeWithSuppressed(out, outError);
                            }
                        } catch (Throwable t) {
                            inError = t;
                            throw t;
                        } finally {
                            Closeables2.closeWithSuppressed(in, inError);
                        }
                    } finally {
                        // The shared field is cleared only if it still points at this connection,
                        // so a connection stored by another task is left alone.
                        if (PieceService.activeConnection == conn) {
                            PieceService.activeConnection = null;
                        }
                    }
                } finally {
                    conn.disconnect();
                }
                dRes = completed;
            } catch (Throwable e) {
                // Any Throwable is turned into a failure value, so the retry logic below still
                // runs.
                dRes = new FailureResult2(e);
            }

            Throwable e = ResultUnwrapper.exceptionOf(dRes);
            if (e != null) {
                String line = "кусок " + pieceName + ": обрыв"
                        + " на " + file.length() + " из " + totalLength;
                Diagnostics.writeEntry('W', "PDDS", line, e);
                Log.w("PDDS", line, e);
            }

            Boolean okValue = false;
            if (dRes instanceof FailureResult2) {
                // A failure is turned into false, so ok is false both after an exception and after
                // an incomplete transfer.
                dRes = okValue;
            }
            boolean ok = (Boolean) dRes;

            if (Thread.currentThread().isInterrupted() || PieceService.downloadId != sessionToken) {
                break;
            }

            // Any growth of the file resets the failure count. Only attempts that add no bytes and
            // do not finish count toward the limit of five.
            if (file.length() > size) {
                failures = 0;
            } else if (!ok) {
                failures++;
            }

            if (failures >= 5) {
                status.state = TaskState.FAILED;
                break;
            }

            if (!ok) {
                status.state = TaskState.WAITING;
                // The back-off is linear: 5, 10, 15 and then 20 seconds. A failed attempt that
                // still grew the file has failures at 0, so it retries with no wait.
                long wait = 5000L * failures;
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException ie) {
                    break;
                }
            }
        }
        Context ctx = Diagnostics.appContext;
        TaskState state = status.state;
        long have = file.length();
        Diagnostics.logInfo("PDDS", "кусок " + pieceName + ": " + state + ", " + have + " из " + totalLength);
        // The service is stopped only while this session is still current, so a newer download
        // keeps its foreground state.
        if (PieceService.downloadId == sessionToken) {
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
            service.stopSelf(startId);
        }
    }
}

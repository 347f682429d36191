/*
 * The state of one archive-piece download that PieceService runs: the entry's file name, the
 * worker's TaskState and the bytes of the piece written so far. PieceService, PieceDownloadTask
 * and the settings screen share one instance through PieceService.currentDownload, from several
 * threads, so the mutable fields are volatile.
 */
package unnamed;

public final class DownloadState2 {
    public final String entryId;
    public volatile TaskState state;
    public volatile long progress;

    public DownloadState2(String entryId) {
        this.entryId = entryId;
        this.state = TaskState.RUNNING;
    }
}

/*
 * Copies five optional values out of a ClientArgs, casting them to Long, Image2 or Boolean. A
 * value of another type fails with ClassCastException at construction.
 */
package unnamed;

public final class DraftState {
    public final Long updateTime;
    public final Image2 syncStatus;
    public final Boolean pinned;
    public final Boolean hidden;
    public final Boolean synced;

    public DraftState(ClientArgs clientArgs) {
        this.updateTime = (Long) clientArgs.updateTime;
        this.syncStatus = (Image2) clientArgs.syncStatus;
        this.pinned = (Boolean) clientArgs.pinned;
        this.hidden = (Boolean) clientArgs.hidden;
        this.synced = (Boolean) clientArgs.synced;
    }
}

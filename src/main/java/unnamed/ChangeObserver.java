/*
 * Watches the content of a cursor for changes and tells the adapter.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public class ChangeObserver extends ContentObserver {
    public final CursorAdapter adapter;

    public ChangeObserver(CursorAdapter adapter) {
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public boolean deliverSelfNotifications() {
        return true;
    }
}

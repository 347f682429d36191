/*
 * A cursor adapter over search suggestions: rows are inflated from layoutId, the suggestions are
 * queried from the provider at uri while view (the search view) is shown, and the adapter is told
 * when its data set changes.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ObserverTarget extends CursorAdapter {
    public int layoutId;
    public LayoutInflater inflater;
    public View view;
    public Uri uri;

    // The suggestions for text from the provider at base: its search_suggest_query path, at most 50.
    public Cursor query(Uri base, String text) {
        if (base == null) {
            return null;
        }
        Uri queryUri = base.buildUpon().appendPath("search_suggest_query").appendPath(text)
                .appendQueryParameter("limit", "50").build();
        return this.view.getContext().getContentResolver().query(queryUri, null, null, null, null);
    }
}

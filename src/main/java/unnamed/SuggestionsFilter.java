/*
 * Filter behind search suggestions: performFiltering runs the suggestion query for the adapter's
 * uri on the filter's worker thread, and publishResults swaps the resulting cursor into the
 * adapter. cursorAdapter must be set, and must also be an ObserverTarget, before any filtering
 * runs.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionsFilter extends Filter {
    public CursorAdapter cursorAdapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return this.cursorAdapter.convertToString((Cursor) obj);
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        ObserverTarget observerTarget = (ObserverTarget) this.cursorAdapter;
        View view = observerTarget.view;
        // A null constraint is queried as "".
        String charSequence2 = charSequence == null ? "" : charSequence.toString();
        Cursor cursor = null;
        // The query runs only while the view and its window are both visible (0 is View.VISIBLE);
        // a hidden view yields an empty result.
        if (view.getVisibility() == 0 && view.getWindowVisibility() == 0) {
            try {
                Cursor query = observerTarget.query(observerTarget.uri, charSequence2);
                if (query != null) {
                    // Calling getCount here makes the cursor do its loading on this background
                    // thread rather than later on the UI thread.
                    query.getCount();
                    cursor = query;
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
            return filterResults;
        }
        filterResults.count = 0;
        filterResults.values = null;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        CursorAdapter cursorAdapter = this.cursorAdapter;
        Cursor cursor = cursorAdapter.cursor;
        Object obj = filterResults.values;
        // With no new cursor, or the same one, the adapter is left unchanged, so an empty or
        // failed query keeps the suggestions already shown.
        if (obj == null || obj == cursor) {
            return;
        }
        cursorAdapter.changeCursor((Cursor) obj);
    }
}

/*
 * Relays focus changes from an inner view to the SearchView's optional query-text focus listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SearchView mSearchView;

    public SearchFocusListener(SearchView searchView) {
        this.mSearchView = searchView;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        SearchView searchView = this.mSearchView;
        View.OnFocusChangeListener onFocusChangeListener = searchView.mOnQueryTextFocusChangeListener;
        if (onFocusChangeListener != null) {
            // The SearchView itself is passed as the source, not the view whose focus changed;
            // nothing happens when no listener is set.
            onFocusChangeListener.onFocusChange(searchView, hasFocus);
        }
    }
}

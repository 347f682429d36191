/*
 * TextWatcher that acts only in onTextChanged. It pushes the current text of the SearchView's p
 * field into that view's fields and calls; the before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

// Keeps the search view's query and buttons in step with the text being typed.
public final class SearchTextWatcher implements TextWatcher
{
    public final SearchView searchView;

    public SearchTextWatcher (SearchView searchView)
    {
        this.searchView = searchView;
    }

    @Override
    public final void onTextChanged (CharSequence s, int start, int before, int count)
    {
        SearchView searchView = this.searchView;
        // The text is read from searchView.p rather than from s. It is stored in V, and whether it
        // is non-empty is passed to t.
        CharSequence newQuery = searchView.p.getText();
        searchView.V = newQuery;
        boolean hasText = !TextUtils.isEmpty (newQuery);
        searchView.t (hasText);
        // 8 and 0 are View.GONE and View.VISIBLE. w is shown, and u hidden, only when U is set, N
        // is clear and the text is empty. In every other case w is hidden and u keeps its
        // visibility.
        int visibility = 8;
        if (searchView.U && !searchView.N && !hasText) {
            searchView.u.setVisibility (8);
            visibility = 0;
        }
        searchView.w.setVisibility (visibility);
        searchView.p();
        searchView.s();
        s.toString();
    }

    @Override
    public final void afterTextChanged (Editable s)
    {
    }

    @Override
    public final void beforeTextChanged (CharSequence s, int start, int count, int after)
    {
    }
}

/*
 * Holds the search bar and its text view as public final fields assigned once by the constructor;
 * searchBar is typed as a plain View, so any view class fits it.
 */
package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_search_bar: the views with ids.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    public final View searchBar;
    public final TextView searchTv;

    protected SearchBarBinding(Object bindingComponent, View root, int localFieldCount, View searchBar, TextView searchTv) {
        super(bindingComponent, root, localFieldCount);
        this.searchBar = searchBar;
        this.searchTv = searchTv;
    }
}

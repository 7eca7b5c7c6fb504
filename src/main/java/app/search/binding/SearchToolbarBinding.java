/*
 * Holds the search view, the toolbar and the back button of a search toolbar layout. A subclass
 * constructor supplies all three once.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchToolbarBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView backButton;

    protected SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SearchView searchView, androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.backButton = backButton;
    }
}

/*
 * Holds the search view, toolbar and navigation image of a search toolbar layout for a subclass
 * binding. The constructor passes the first three arguments to ViewDataBinding and stores the
 * views in the declared order: search view, toolbar, then icon.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class SearchToolbarBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SearchView searchView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.ImageView navigationIcon;

    protected SearchToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.SearchView searchView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageView navigationIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.navigationIcon = navigationIcon;
    }

}

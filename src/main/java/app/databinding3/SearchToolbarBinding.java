/*
 * Holds a SearchView, a Toolbar and a navigation ImageView that a subclass finds by id, plus a
 * searchActive variable whose setter each subclass must implement.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of SearchToolbarBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class SearchToolbarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.SearchView searchView;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.ImageView toolbarNavigationIv;
    /**
     * Boxed and null until a subclass assigns it, so a caller of getSearchActive must handle null
     * before unboxing.
     */
    protected Boolean mSearchActive;
    public Boolean getSearchActive() { return mSearchActive; }

    protected SearchToolbarBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.appcompat.widget.SearchView searchView
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.ImageView toolbarNavigationIv) {
        super(bindingComponent, root, localFieldCount);
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.toolbarNavigationIv = toolbarNavigationIv;
    }

    public abstract void setSearchActive(Boolean searchActive);
}

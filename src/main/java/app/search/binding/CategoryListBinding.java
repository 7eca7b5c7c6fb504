/*
 * Holds direct references to the loading placeholder view and the category RecyclerView of one
 * inflated layout. A subclass constructor hands them in once, so callers reach them without
 * repeated view lookups.
 */
package app.search.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CategoryListBinding extends ViewDataBinding {

    public final android.view.View loadingItems;
    public final androidx.recyclerview.widget.RecyclerView searchesCategoryRv;

    /**
     * The local field count goes straight to ViewDataBinding. Both views are stored as passed, so
     * their non-null status depends on the subclass.
     */
    protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View loadingItems, androidx.recyclerview.widget.RecyclerView searchesCategoryRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingItems = loadingItems;
        this.searchesCategoryRv = searchesCategoryRv;
    }
}

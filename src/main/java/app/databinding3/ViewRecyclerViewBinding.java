/*
 * Offers final fields for two plain Views around a RecyclerView, set once through the protected
 * constructor. Since headerView and footerView share a type, a subclass that swaps those arguments
 * would still compile but would cross the references.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Consists of - 2 views and 1 recycler
 */
public abstract class ViewRecyclerViewBinding extends ViewDataBinding {

    public final View headerView;
    public final RecyclerView recyclerView;
    public final View footerView;

    protected ViewRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headerView, RecyclerView recyclerView, View footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }
}

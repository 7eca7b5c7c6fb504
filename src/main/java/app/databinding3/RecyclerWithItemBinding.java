/*
 * Holds a RecyclerView, a divider and the nested binding of an included icon-and-text layout. A
 * concrete subclass supplies them once at construction.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.IconTextBinding;

public abstract class RecyclerWithItemBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View divider;
    /**
     * A nested IconTextBinding; the included layout's views are reached through it.
     */
    public final IconTextBinding includedItem;

    protected RecyclerWithItemBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View divider
        , IconTextBinding includedItem
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.includedItem = includedItem;
    }
}

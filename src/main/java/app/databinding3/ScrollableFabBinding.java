/*
 * Gives typed access to a scrolling layout: a title, two ExtendedFloatingActionButtons, a
 * nested-scroll host, a NestedScrollView, a divider, two RecyclerViews and one nested binding for
 * an included layout. A concrete subclass passes them to the constructor, which stores them in
 * final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableFabBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton primaryFab;
    public final com.dornerio.tbapp.libs.utils.NestedScrollableHost scrollHost;
    public final android.view.View divider;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * A nested ButtonTwoTextBinding, not a view; the included layout's views are reached through
     * it.
     */
    public final ButtonTwoTextBinding includedItem;
    /**
     * This parameter has the same type as primaryFab, so swapping the two in a subclass's call
     * would compile and silently exchange the buttons. The same holds for listView and gridView.
     */
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton secondaryFab;
    public final androidx.recyclerview.widget.RecyclerView listView;
    public final androidx.recyclerview.widget.RecyclerView gridView;

    protected ScrollableFabBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleView
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton primaryFab
        , com.dornerio.tbapp.libs.utils.NestedScrollableHost scrollHost
        , android.view.View divider
        , androidx.core.widget.NestedScrollView scrollView
        , ButtonTwoTextBinding includedItem
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton secondaryFab
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.recyclerview.widget.RecyclerView gridView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.primaryFab = primaryFab;
        this.scrollHost = scrollHost;
        this.divider = divider;
        this.scrollView = scrollView;
        this.includedItem = includedItem;
        this.secondaryFab = secondaryFab;
        this.listView = listView;
        this.gridView = gridView;
    }
}

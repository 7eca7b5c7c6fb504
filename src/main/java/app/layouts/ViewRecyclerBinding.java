/*
 * Holds a header View and a RecyclerView in final fields. A subclass passes both in, header first,
 * and this type keeps them for callers.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRecyclerBinding extends ViewDataBinding {
    public final View headerView;
    public final RecyclerView recyclerView;

    protected ViewRecyclerBinding(Object bindingComponent, View view, int localFieldCount, View headerView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.headerView = headerView;
        this.recyclerView = recyclerView;
    }
}

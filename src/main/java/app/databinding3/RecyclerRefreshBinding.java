/*
 * Three final references are set once by the protected constructor. listContainer is a nested
 * ToolbarScreenBinding, not a view, so its own views are reached through it rather than as direct
 * fields here; the class declares no data variables.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Abstract holder for a list inside a SwipeRefreshLayout, with a nested ToolbarScreenBinding for
 * the surrounding container layout.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToolbarScreenBinding listContainer;
    
    protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, ToolbarScreenBinding listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.listContainer = listContainer;
    }
    
}

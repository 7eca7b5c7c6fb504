package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.ProgressBinding;

/**
 * Views of the attempted live tests list (layout fragment_attempted_live_test): the included
 * empty state, a divider, the included progress bar and the list.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final EmptyStateBase toolbar;
    public final View divider;
    public final ProgressBinding bindingHost;
    public final RecyclerView recyclerView;

    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyStateBase toolbar, View divider, ProgressBinding bindingHost, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.divider = divider;
        this.bindingHost = bindingHost;
        this.recyclerView = recyclerView;
    }
}

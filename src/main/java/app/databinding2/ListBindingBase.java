/*
 * Keeps a list screen's RecyclerView and three included-layout bindings, EmptyStateBinding,
 * RetryLayoutBinding and ProgressBinding, in public final fields. They are set once after
 * ViewDataBinding receives the component, root and local field count. Each included layout is held
 * as its own binding object rather than as a plain view.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class ListBindingBase extends ViewDataBinding {
    public final EmptyStateBinding progressIndicator;
    public final RecyclerView recyclerView;
    public final RetryLayoutBinding emptyStateView;
    public final ProgressBinding errorView;
    protected ListBindingBase(Object bindingComponent, View root, int localFieldCount
        , EmptyStateBinding progressIndicator, RecyclerView recyclerView, RetryLayoutBinding emptyStateView
        , ProgressBinding errorView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.emptyStateView = emptyStateView;
        this.errorView = errorView;
    }
}

/*
 * Holds the test list layout's empty state, loading layout, progress binding and RecyclerView as
 * public final fields, assigned once from a subclass constructor that forwards the local field
 * count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of TestListBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TestListBaseBinding extends ViewDataBinding {
    public final android.view.View emptyState;
    public final android.view.View loadingLayout;
    /**
     * Typed as ProgressBinding rather than as a View, unlike the other three fields.
     */
    public final app.layouts.ProgressBinding progressBinding;
    public final androidx.recyclerview.widget.RecyclerView testlistRv;

    protected TestListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyState
            , android.view.View loadingLayout
            , app.layouts.ProgressBinding progressBinding
            , androidx.recyclerview.widget.RecyclerView testlistRv) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.loadingLayout = loadingLayout;
        this.progressBinding = progressBinding;
        this.testlistRv = testlistRv;
    }
}

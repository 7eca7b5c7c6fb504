/*
 * Holds a recycler list and four included-layout bindings for error, toolbar, no-network and
 * progress states. A subclass passes them in once through the protected constructor, and callers
 * read them from the public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;

public abstract class DalteViaOverviewUseCase extends ViewDataBinding {

    /**
     * ObreDexDiscountOfferCouponUseCase casts its mapped slots in this order: errorState, toolbar,
     * no-network, progress, then the list.
     */
    protected DalteViaOverviewUseCase(Object component, View root, int index
            , EmptyStateBinding errorState
            , ToolbarSearchBinding toolbarBackArrow
            , RetryLayoutBinding noNetworkState
            , ProgressBinding progressBar
            , RecyclerView recyclerView
            ) {
        super(component, root, index);
        this.errorState = errorState;
        this.toolbarBackArrow = toolbarBackArrow;
        this.noNetworkState = noNetworkState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
    // errorState
    public final EmptyStateBinding errorState;
    // toolbarBackArrow
    public final ToolbarSearchBinding toolbarBackArrow;
    // noNetworkState
    public final RetryLayoutBinding noNetworkState;
    // progressBar
    public final ProgressBinding progressBar;
    // recyclerView
    public final RecyclerView recyclerView;
}

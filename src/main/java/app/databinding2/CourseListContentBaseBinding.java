/*
 * Holds the views of a list screen: a recycler list plus four included bindings for error,
 * no-network, progress and toolbar states. A subclass passes them in once through the protected
 * constructor, and they stay readable as public final fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;

public abstract class CourseListContentBaseBinding extends ViewDataBinding {

    /**
     * The order differs from DalteViaOverviewUseCase, which takes errorState first, so subclass
     * casts must follow this order.
     */
    protected CourseListContentBaseBinding(Object component, View root, int index
            , androidx.recyclerview.widget.RecyclerView itemsList
            , EmptyStateBinding errorState
            , RetryLayoutBinding noNetworkState
            , ProgressBinding progressBar
            , ToolbarSearchBinding toolbarBackArrow
            ) {
        // Each argument is stored exactly as given; none is checked for null, so a missing view
        // only surfaces when a caller uses the field.
        super(component, root, index);
        this.itemsList = itemsList;
        this.errorState = errorState;
        this.noNetworkState = noNetworkState;
        this.progressBar = progressBar;
        this.toolbarBackArrow = toolbarBackArrow;
    }
    // itemsList
    public final androidx.recyclerview.widget.RecyclerView itemsList;
    // errorState
    public final EmptyStateBinding errorState;
    // noNetworkState
    public final RetryLayoutBinding noNetworkState;
    // progressBar
    public final ProgressBinding progressBar;
    // toolbarBackArrow
    public final ToolbarSearchBinding toolbarBackArrow;
}

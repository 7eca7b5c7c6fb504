/*
 * Exposes a RecyclerView together with three nested bindings for the included layouts of a list
 * section. The fields keep the types the constructor gives them: itemsHeader holds an
 * EmptyStateBinding, itemsFooter a RetryLayoutBinding and emptyState a ProgressBinding. All are
 * assigned as passed after ViewDataBinding is initialised.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class RecyclerSectionBinding extends ViewDataBinding {

    public final EmptyStateBinding itemsHeader;
    public final RetryLayoutBinding itemsFooter;
    public final ProgressBinding emptyState;
    public final RecyclerView recyclerView;

    protected RecyclerSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EmptyStateBinding itemsHeader
        , RetryLayoutBinding itemsFooter
        , ProgressBinding emptyState
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsHeader = itemsHeader;
        this.itemsFooter = itemsFooter;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

}

/*
 * Holds the views of a list screen: a RecyclerView plus the bindings of three included layouts,
 * one for a no-network empty state, one for an error with retry and one for a progress indicator.
 * The constructor sets up ViewDataBinding, then stores each reference a subclass passes in, one
 * final field apiece.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class ItemListBaseBinding extends ViewDataBinding {

    @NonNull
    public final EmptyStateBinding emptyStateNoNetwork;
    @NonNull
    public final RetryLayoutBinding emptyStateError;
    @NonNull
    public final ProgressBinding progressBar;
    @NonNull
    public final RecyclerView itemList;

    protected ItemListBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final EmptyStateBinding emptyStateNoNetwork, final RetryLayoutBinding emptyStateError, final ProgressBinding progressBar, final RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateNoNetwork = emptyStateNoNetwork;
        this.emptyStateError = emptyStateError;
        this.progressBar = progressBar;
        this.itemList = itemList;
    }
}

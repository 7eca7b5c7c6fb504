/*
 * Holds typed references to a list screen's pieces: a RecyclerView, a two-button bar's binding,
 * and the bindings of three included layouts for a no-network empty state, an error state with
 * retry, and a progress indicator. A subclass finds these views and passes them in. The
 * constructor first hands the binding component, root view and observed-field count to
 * ViewDataBinding, then stores each reference in a final field.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class AsmNavBaseBinding extends ViewDataBinding {

    @NonNull
    public final EmptyStateBinding emptyStateNoNetwork;
    @NonNull
    public final RetryLayoutBinding emptyStateError;
    @NonNull
    public final ProgressBinding progressBar;
    @NonNull
    public final RecyclerView asmNavList;
    @NonNull
    public final TwoButtonBindingBase submitTestButton;

    protected AsmNavBaseBinding(@NonNull final Object bindingComponent, @NonNull final View root, final int localFieldCount, final EmptyStateBinding emptyStateNoNetwork, final RetryLayoutBinding emptyStateError, final ProgressBinding progressBar, final RecyclerView asmNavList, final TwoButtonBindingBase submitTestButton) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateNoNetwork = emptyStateNoNetwork;
        this.emptyStateError = emptyStateError;
        this.progressBar = progressBar;
        this.asmNavList = asmNavList;
        this.submitTestButton = submitTestButton;
    }
}

/*
 * Holds an empty-state screen for subclasses to fill in: a FrameLayout, a plain no-data View, and
 * three nested bindings for the error, no-network and progress states. Because the last three are
 * binding objects rather than views, the subclass must register them and forward invalidation and
 * execution to them.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    /**
     * Fully qualified because app.layouts.EmptyStateBinding is a different class from
     * app.doubt.databinding.EmptyStateBinding, which shares the simple name.
     */
    public final app.layouts.EmptyStateBinding errorState;
    public final View noDataView;
    public final RetryLayoutBinding noNetworkState;
    public final ProgressBinding progressBar;

    protected EmptyStateBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                    FrameLayout frameLayout,
                                    app.layouts.EmptyStateBinding errorState,
                                    View noDataView,
                                    RetryLayoutBinding noNetworkState,
                                    ProgressBinding progressBar
                                    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.errorState = errorState;
        this.noDataView = noDataView;
        this.noNetworkState = noNetworkState;
        this.progressBar = progressBar;
    }
}

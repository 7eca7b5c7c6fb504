package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_pyp_sections: the views with ids.
 */
public abstract class PypLoadingBinding extends ViewDataBinding {
    public final android.view.View emptyStateErrorContainer;
    public final android.view.View emptyStateNoNetworkContainer;
    public final android.view.View progressBarContainer;
    public final android.widget.TextView retry;

    protected PypLoadingBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View emptyStateErrorContainer
            , android.view.View emptyStateNoNetworkContainer
            , android.view.View progressBarContainer
            , android.widget.TextView retry) {
        super(bindingComponent, root, localFieldCount);
        this.emptyStateErrorContainer = emptyStateErrorContainer;
        this.emptyStateNoNetworkContainer = emptyStateNoNetworkContainer;
        this.progressBarContainer = progressBarContainer;
        this.retry = retry;
    }
}

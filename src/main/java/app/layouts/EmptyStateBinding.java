/*
 * Keeps references to an empty-state layout: its LinearLayout root, a message TextView and a
 * MaterialButton. A subclass passes them in once, and they are exposed as final fields.
 */
package app.layouts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public final LinearLayout emptyStateRoot;
    public final TextView emptyStateText;
    public final MaterialButton retryButton;

    /**
     * The root view itself is one of the stored fields here.
     */
    protected EmptyStateBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout emptyStateRoot, TextView emptyStateText, MaterialButton retryButton) {
        super(bindingComponent, view, localFieldCount);
        this.emptyStateRoot = emptyStateRoot;
        this.emptyStateText = emptyStateText;
        this.retryButton = retryButton;
    }
}

/*
 * Exposes a FrameLayout and an optional ToolbarActivityBinding that a subclass supplies.
 * contentBinding is marked nullable, so callers must check it before use; frameContainer is marked
 * non-null.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @Nullable
    public final ToolbarActivityBinding contentBinding;

    /**
     * Both values are stored as given; no null check is made here.
     */
    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer,
                                    @Nullable ToolbarActivityBinding contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.contentBinding = contentBinding;
    }
}

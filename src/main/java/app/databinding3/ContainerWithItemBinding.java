/*
 * Abstract binding base that keeps a layout's ConstraintLayout container and a nested
 * EmptyStateBinding as public final fields, filled once by the constructor for subclasses and
 * callers to read.
 */
package app.databinding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerWithItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final EmptyStateBinding itemBinding;

    protected ContainerWithItemBinding(Object bindingComponent, View view, int localFieldCount,
                                       ConstraintLayout constraintLayout,
                                       EmptyStateBinding emptyStateBinding) {
        super(bindingComponent, view, localFieldCount);
        this.container = constraintLayout;
        this.itemBinding = emptyStateBinding;
    }
}

/*
 * Binding base for a layout whose one bound child is a ComposeView; a subclass supplies that view
 * through the constructor, and callers reach it through the final field.
 */
package app.databinding3;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeContainerBinding extends ViewDataBinding {
    protected ComposeContainerBinding(Object bindingComponent, View view, int localFieldCount,
            ComposeView composeView) {
        super(bindingComponent, view, localFieldCount);
        this.composeView = composeView;
    }

    public final ComposeView composeView;

}

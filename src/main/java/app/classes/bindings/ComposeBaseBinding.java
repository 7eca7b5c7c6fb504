package app.classes.bindings;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Holder for a layout that wraps one ComposeView.
 */
public abstract class ComposeBaseBinding extends ViewDataBinding{
    protected ComposeBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  ComposeView composeView) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    /**
     * Set once in the constructor and never reassigned.
     */
    public final ComposeView composeView;
}

/*
 * Keeps a layout's single ComposeView in a public final field, assigned once after ViewDataBinding
 * receives the binding component, root and local field count.
 */
package app.databinding2;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBindingBase extends ViewDataBinding {
    public final ComposeView composeView;
    protected ComposeBindingBase(Object bindingComponent, View root, int localFieldCount
        , ComposeView composeView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }
}

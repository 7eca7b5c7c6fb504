/*
 * Abstract footer binding holding a single ComposeView; the constructor forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFooterBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeFooterBaseBinding(Object bindingComponent, View view, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, view, localFieldCount);
        this.composeView = composeView;
    }
}

/*
 * Abstract binding whose one view is a ComposeView, stored in a public final field after the
 * standard ViewDataBinding setup.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeBaseBinding(Object bindingComponent, View view, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, view, localFieldCount);
        this.composeView = composeView;
    }
}

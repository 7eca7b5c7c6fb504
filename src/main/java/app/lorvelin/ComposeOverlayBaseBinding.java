/*
 * Abstract base for the overlay binding; it keeps its ComposeView in a public final field once
 * ViewDataBinding's constructor has run.
 */
package app.lorvelin;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeOverlayBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;

    protected ComposeOverlayBaseBinding(Object bindingComponent, View view, int localFieldCount, ComposeView composeView) {
        super(bindingComponent, view, localFieldCount);
        this.composeView = composeView;
    }
}

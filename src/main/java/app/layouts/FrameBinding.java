/*
 * Exposes a single FrameLayout container from a layout; a subclass supplies the view and this
 * class stores it in a final field.
 */
package app.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;

    protected FrameBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameContainer) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameContainer;
    }
}

package app.testseries.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Base of ContainerLayoutBindingImpl: a layout holding one frame (id container) that a screen
 * fills with its content.
 */
public abstract class AbstractFrameBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected AbstractFrameBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}

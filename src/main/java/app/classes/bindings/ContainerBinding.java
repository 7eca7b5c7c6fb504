/*
 * Holds a single FrameLayout handle for a layout whose one captured view is a container; the
 * constructor only forwards the base arguments and stores it.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {
    public final FrameLayout container;

    protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}

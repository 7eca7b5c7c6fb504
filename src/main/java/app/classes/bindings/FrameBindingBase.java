/*
 * Holds a single FrameLayout from the layout as a public final field, set once by a subclass
 * constructor after the root and local field count go to ViewDataBinding.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout frameLayout;

    protected FrameBindingBase(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }

}

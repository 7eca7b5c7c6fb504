/*
 * Abstract binding base that hands the binding component, root view and local field count to
 * ViewDataBinding and exposes one FrameLayout as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameBinding(Object bindingComponent, View view, int localFieldCount,
                           FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.frameLayout = frameLayout;
    }
}

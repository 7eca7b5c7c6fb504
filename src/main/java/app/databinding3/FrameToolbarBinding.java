/*
 * Abstract binding base that holds a FrameLayout and a nested ToolbarActivityBinding, both set
 * once by the constructor and exposed as public final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameToolbarBinding extends ViewDataBinding {

    public final FrameLayout frame;

    public final ToolbarActivityBinding toolbar;

    protected FrameToolbarBinding(
            Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout,
            ToolbarActivityBinding toolbarActivityBinding) {
        super(bindingComponent, view, localFieldCount);
        this.frame = frameLayout;
        this.toolbar = toolbarActivityBinding;
    }
}

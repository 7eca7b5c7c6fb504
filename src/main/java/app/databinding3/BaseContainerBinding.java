package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ContainerBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BaseContainerBinding extends ViewDataBinding {
    public final ImageView backIV;
    public final FrameLayout container;

    protected BaseContainerBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView backIV
            , FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.backIV = backIV;
        this.container = container;
    }
}

package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of GreenTickBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class GreenTickParentBinding extends ViewDataBinding {
    public final android.widget.TextView detailTv;
    public final android.widget.ImageView greenTickIv;

    protected GreenTickParentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView detailTv
            , android.widget.ImageView greenTickIv) {
        super(bindingComponent, root, localFieldCount);
        this.detailTv = detailTv;
        this.greenTickIv = greenTickIv;
    }
}

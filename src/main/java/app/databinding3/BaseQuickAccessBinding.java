package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of QuickAccessBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BaseQuickAccessBinding extends ViewDataBinding {
    public final TextView iconNameTv;
    public final ImageView quickAccessIconIv;

    protected BaseQuickAccessBinding(Object bindingComponent, View root, int localFieldCount
            , TextView iconNameTv
            , ImageView quickAccessIconIv) {
        super(bindingComponent, root, localFieldCount);
        this.iconNameTv = iconNameTv;
        this.quickAccessIconIv = quickAccessIconIv;
    }
}

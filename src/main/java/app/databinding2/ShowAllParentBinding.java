package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ShowAllBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class ShowAllParentBinding extends ViewDataBinding {
    public final android.widget.TextView showAllTv;

    protected ShowAllParentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView showAllTv) {
        super(bindingComponent, root, localFieldCount);
        this.showAllTv = showAllTv;
    }
}

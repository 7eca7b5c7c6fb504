package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of RecyclerCardBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class RecyclerCardParentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recycler;

    protected RecyclerCardParentBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
    }
}

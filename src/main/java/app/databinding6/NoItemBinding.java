package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_no_saved_item: its layout holds no views with ids and no variables.
 */
public abstract class NoItemBinding extends ViewDataBinding {
    protected NoItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

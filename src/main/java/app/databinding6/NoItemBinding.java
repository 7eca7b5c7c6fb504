package app.databinding6;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_no_saved_item: the views with ids, no variables.
 */
public abstract class NoItemBinding extends ViewDataBinding {
    public final TextView subtitleTv;

    protected NoItemBinding(Object bindingComponent, View root, int localFieldCount, TextView subtitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleTv = subtitleTv;
    }
}

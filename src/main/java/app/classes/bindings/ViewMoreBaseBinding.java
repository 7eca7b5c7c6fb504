package app.classes.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holder for the single view-more text view used by ViewMoreBinding.
 */
public abstract class ViewMoreBaseBinding extends ViewDataBinding{

    public final TextView viewMore;

    protected ViewMoreBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView viewMore) {
        super(bindingComponent, root, localFieldCount);
        this.viewMore = viewMore;
    }




}

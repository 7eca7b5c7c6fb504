/*
 * Holds final references to a label TextView and a divider View. A concrete subclass passes them
 * in after the base ViewDataBinding constructor has run.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelViewBinding extends ViewDataBinding {

    public final TextView labelView;
    public final View divider;

    protected LabelViewBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView labelView
        , View divider
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.divider = divider;
    }
}

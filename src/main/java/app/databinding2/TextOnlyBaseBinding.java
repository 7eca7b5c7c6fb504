package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of DescriptionBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TextOnlyBaseBinding extends ViewDataBinding {
    public final TextView descriptionTv;

    protected TextOnlyBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView descriptionTv) {
        super(bindingComponent, root, localFieldCount);
        this.descriptionTv = descriptionTv;
    }
}

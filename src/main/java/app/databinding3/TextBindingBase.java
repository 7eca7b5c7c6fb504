package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of AvailTimeBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class TextBindingBase extends ViewDataBinding {
    public final android.widget.TextView availTimeTv;

    protected TextBindingBase(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView availTimeTv) {
        super(bindingComponent, root, localFieldCount);
        this.availTimeTv = availTimeTv;
    }
}

package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout filter_only_overtime: the views with ids.
 */
public abstract class OvertimeToggleBinding extends ViewDataBinding {

    protected OvertimeToggleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

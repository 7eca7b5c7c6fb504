package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_previous_year_paper: the views with ids.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

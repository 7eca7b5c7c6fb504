package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_solution_attempt_status_filters: the views with ids.
 */
public abstract class FilterBinding extends ViewDataBinding {

    protected FilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

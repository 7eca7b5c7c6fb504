package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_item: the views with ids.
 */
public abstract class ScholarshipTestItemBinding extends ViewDataBinding {

    protected ScholarshipTestItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

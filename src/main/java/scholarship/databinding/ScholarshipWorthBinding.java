package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_worth_placeholder_item: the views with ids.
 */
public abstract class ScholarshipWorthBinding extends ViewDataBinding {

    protected ScholarshipWorthBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

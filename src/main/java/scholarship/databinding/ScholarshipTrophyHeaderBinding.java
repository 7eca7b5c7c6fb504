package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout tb_select_scholarship_test_heading: the views with ids.
 */
public abstract class ScholarshipTrophyHeaderBinding extends ViewDataBinding {

    protected ScholarshipTrophyHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_heading: the views with ids.
 */
public abstract class ScholarshipTrophyBinding extends ViewDataBinding {

    protected ScholarshipTrophyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

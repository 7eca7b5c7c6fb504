package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_register_item: its layout holds no views with ids and no variables.
 */
public abstract class ScholarshipRegisterBinding extends ViewDataBinding {
    protected ScholarshipRegisterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

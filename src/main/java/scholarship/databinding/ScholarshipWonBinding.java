package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_won_card: the views with ids.
 */
public abstract class ScholarshipWonBinding extends ViewDataBinding {

    protected ScholarshipWonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

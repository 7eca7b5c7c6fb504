package scholarship.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout scholarship_test_detail_fragment: the views with ids.
 */
public abstract class ScholarshipListBinding extends ViewDataBinding {
    public final android.widget.TextView retry;

    protected ScholarshipListBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView retry) {
        super(bindingComponent, root, localFieldCount);
        this.retry = retry;
    }
}

package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_sections_summary_dialog: the views with ids.
 */
public abstract class SectionsSummaryBinding extends ViewDataBinding {

    protected SectionsSummaryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_submit_bottomsheet_layout: the views with ids.
 */
public abstract class SubmitBottomSheetBinding extends ViewDataBinding {

    protected SubmitBottomSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

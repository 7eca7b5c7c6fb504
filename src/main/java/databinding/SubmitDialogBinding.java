package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_asm_test_submit_dialog: the views with ids.
 */
public abstract class SubmitDialogBinding extends ViewDataBinding {

    protected SubmitDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_asm_resume_test_confirmation_dialog: the views with ids.
 */
public abstract class TestPauseDialogBinding extends ViewDataBinding {

    protected TestPauseDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

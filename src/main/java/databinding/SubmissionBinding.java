package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_asm_test_submission_animation_dialog: the views with ids.
 */
public abstract class SubmissionBinding extends ViewDataBinding {

    protected SubmissionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

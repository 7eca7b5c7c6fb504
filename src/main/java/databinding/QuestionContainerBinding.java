package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_asm_test_question_layout: the views with ids.
 */
public abstract class QuestionContainerBinding extends ViewDataBinding {

    protected QuestionContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

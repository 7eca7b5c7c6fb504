package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout asm_test_question_header: the views with ids.
 */
public abstract class QuestionHeaderBinding extends ViewDataBinding {

    protected QuestionHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

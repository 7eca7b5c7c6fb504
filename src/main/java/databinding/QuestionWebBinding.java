package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_question_reattempt: the views with ids.
 */
public abstract class QuestionWebBinding extends ViewDataBinding {

    protected QuestionWebBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_subject_question_description: the views with ids.
 */
public abstract class WebViewQuestionBinding extends ViewDataBinding {

    protected WebViewQuestionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Holds one text view from its layout as a final field set by the protected constructor;
 * QuestionNumberBindingImpl supplies it from mapped slot 1.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base of layout/item_test_analysis2_strengths_weaknesses_question_item: one question's
 * numbered circle.
 */
public abstract class QuestionNumberBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView questionNumber;

    protected QuestionNumberBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextView questionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionNumber = questionNumber;
    }
}

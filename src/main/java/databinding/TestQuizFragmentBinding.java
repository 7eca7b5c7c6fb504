package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_type_quiz_view_pager_layout: the views with ids.
 */
public abstract class TestQuizFragmentBinding extends ViewDataBinding {
    public final android.widget.TextView questionNumberT;
    public final android.widget.TextView taqCountTvToolbar;

    protected TestQuizFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView questionNumberT
            , android.widget.TextView taqCountTvToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.questionNumberT = questionNumberT;
        this.taqCountTvToolbar = taqCountTvToolbar;
    }
}

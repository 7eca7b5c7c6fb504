package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_test_question_navigation: the views with ids.
 */
public abstract class AsmNavBinding extends ViewDataBinding {

    protected AsmNavBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

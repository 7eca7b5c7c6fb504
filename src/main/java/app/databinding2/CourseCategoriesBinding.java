package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of CourseCategoriesBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class CourseCategoriesBinding extends ViewDataBinding {
    public final android.widget.FrameLayout courseCategoriesContentRv;

    protected CourseCategoriesBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout courseCategoriesContentRv) {
        super(bindingComponent, root, localFieldCount);
        this.courseCategoriesContentRv = courseCategoriesContentRv;
    }
}

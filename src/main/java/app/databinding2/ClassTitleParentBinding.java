package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ClassTitleBindingImpl: the views its layout holds, by id, and its variables.
 */
public abstract class ClassTitleParentBinding extends ViewDataBinding {
    public final android.widget.TextView classTitleTv;

    protected ClassTitleParentBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView classTitleTv) {
        super(bindingComponent, root, localFieldCount);
        this.classTitleTv = classTitleTv;
    }
}

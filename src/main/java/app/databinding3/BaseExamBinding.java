package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of ExamActivityBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BaseExamBinding extends ViewDataBinding {
    public final FrameLayout examActivityFl;
    public final ToolbarActivityBinding toolbarDefault;

    protected BaseExamBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout examActivityFl
            , ToolbarActivityBinding toolbarDefault) {
        super(bindingComponent, root, localFieldCount);
        this.examActivityFl = examActivityFl;
        this.toolbarDefault = toolbarDefault;
    }
}

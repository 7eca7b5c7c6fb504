/*
 * Holds the course name, module name and view-course button of one layout as public final fields,
 * set once by a subclass constructor that forwards the local field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of CourseCardBinding5: the views its layout holds, by id, and its variables.
 */
public abstract class TextAndButtonBinding extends ViewDataBinding {
    public final android.widget.TextView courseNameTv;
    public final android.widget.TextView moduleNameTv;
    public final com.google.android.material.button.MaterialButton viewCourseTv;

    /**
     * Views must be passed in parameter order; the two TextViews can be swapped without a compile
     * error.
     */
    protected TextAndButtonBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView courseNameTv
            , android.widget.TextView moduleNameTv
            , com.google.android.material.button.MaterialButton viewCourseTv) {
        super(bindingComponent, root, localFieldCount);
        this.courseNameTv = courseNameTv;
        this.moduleNameTv = moduleNameTv;
        this.viewCourseTv = viewCourseTv;
    }
}

package app.databinding3;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of CourseBuyBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ClassApi extends ViewDataBinding {
    public final TextView courseBuyTv;
    public final TextView courseNameTv;

    protected ClassApi(Object bindingComponent, View root, int localFieldCount
            , TextView courseBuyTv
            , TextView courseNameTv) {
        super(bindingComponent, root, localFieldCount);
        this.courseBuyTv = courseBuyTv;
        this.courseNameTv = courseNameTv;
    }
}

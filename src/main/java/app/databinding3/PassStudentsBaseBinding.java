package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of PassStudentsBinding: the views its layout holds, by id, and its variables.
 */
public abstract class PassStudentsBaseBinding extends ViewDataBinding {
    public final android.widget.TextView passText;
    public final com.dornerio.tbapp.customviews.StudentsImgsCircleView studensCircle;

    protected PassStudentsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView passText
            , com.dornerio.tbapp.customviews.StudentsImgsCircleView studensCircle) {
        super(bindingComponent, root, localFieldCount);
        this.passText = passText;
        this.studensCircle = studensCircle;
    }
}

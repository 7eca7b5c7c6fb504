package app.lorvelin;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * Empty-state row of the enrolled courses list, with its call-to-action button.
 */
public abstract class EmptyEnrolledCourseBinding extends ViewDataBinding {
    public final Button actionButton;

    protected EmptyEnrolledCourseBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
    }
}

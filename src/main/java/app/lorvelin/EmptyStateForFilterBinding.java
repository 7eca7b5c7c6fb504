package app.lorvelin;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Empty-state row shown when a course filter matches nothing.
 */
public abstract class EmptyStateForFilterBinding extends ViewDataBinding {

    protected EmptyStateForFilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

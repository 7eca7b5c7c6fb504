package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_registration_not_possible: the views with ids.
 */
public abstract class AlmostThereBinding extends ViewDataBinding {

    protected AlmostThereBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout custom_snackbar_undo: its layout holds no views with ids and no variables.
 */
public abstract class SnackbarBinding extends ViewDataBinding {
    protected SnackbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding6;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout custom_snackbar_undo: the views with ids, no variables.
 */
public abstract class SnackbarBinding extends ViewDataBinding {
    public final ImageView undoIv;

    protected SnackbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView undoIv) {
        super(bindingComponent, root, localFieldCount);
        this.undoIv = undoIv;
    }
}

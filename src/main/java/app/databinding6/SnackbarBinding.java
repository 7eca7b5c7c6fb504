/*
 * Holds the undo icon, undo text and message of a snackbar layout as public final fields, assigned
 * once from constructor arguments in that order; localFieldCount passes straight to
 * ViewDataBinding.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout custom_snackbar_undo: the views with ids, no variables.
 */
public abstract class SnackbarBinding extends ViewDataBinding {
    public final ImageView undoIv;
    public final TextView undoTv;
    public final TextView snackbarMessage;

    protected SnackbarBinding(Object bindingComponent, View root, int localFieldCount, ImageView undoIv,
            TextView undoTv, TextView snackbarMessage) {
        super(bindingComponent, root, localFieldCount);
        this.undoIv = undoIv;
        this.undoTv = undoTv;
        this.snackbarMessage = snackbarMessage;
    }
}

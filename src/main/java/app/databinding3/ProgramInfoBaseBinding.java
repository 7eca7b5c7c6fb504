/*
 * Holds the four views a subclass finds by id and passes them, with the binding component, root
 * and count of observed fields, to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of DialogBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ProgramInfoBaseBinding extends ViewDataBinding {
    public final ProgressBar customLoader;
    public final TextView descriptionTv;
    public final TextView negativeButtonTv;
    public final Button positiveButtonBtn;

    protected ProgramInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar customLoader
            , TextView descriptionTv
            , TextView negativeButtonTv
            , Button positiveButtonBtn) {
        // Each field is final and assigned only here, so a subclass must pass the views in this
        // parameter order; nothing is checked for null.
        super(bindingComponent, root, localFieldCount);
        this.customLoader = customLoader;
        this.descriptionTv = descriptionTv;
        this.negativeButtonTv = negativeButtonTv;
        this.positiveButtonBtn = positiveButtonBtn;
    }
}

/*
 * Holds the five views of the target dialog layout as public final fields, set once by a subclass
 * constructor that looks them up and forwards the local field count to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of TargetDialogBinding: the views its layout holds, by id, and its variables.
 */
public abstract class TargetDialogBaseBinding extends ViewDataBinding {
    public final android.view.View dividerLl;
    public final android.widget.TextView noMb;
    public final android.widget.TextView targetNameTv;
    public final android.widget.ImageView targetsIv;
    public final android.widget.TextView yesMb;

    /**
     * Subclasses must pass views in this parameter order; the three TextView parameters can be
     * swapped without a compile error.
     */
    protected TargetDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.view.View dividerLl
            , android.widget.TextView noMb
            , android.widget.TextView targetNameTv
            , android.widget.ImageView targetsIv
            , android.widget.TextView yesMb) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLl = dividerLl;
        this.noMb = noMb;
        this.targetNameTv = targetNameTv;
        this.targetsIv = targetsIv;
        this.yesMb = yesMb;
    }
}

/*
 * Keeps a layout's top and bottom ConstraintLayouts, an image and a label text in public final
 * fields. They are assigned once after ViewDataBinding receives the binding component, root and
 * local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLayoutBindingBase extends ViewDataBinding {
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final ImageView imageView;
    public final TextView labelView;
    /**
     * Both ConstraintLayout parameters share a type, so passing them swapped compiles; the order
     * must be top, then bottom.
     */
    protected TwoLayoutBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView imageView, TextView labelView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.imageView = imageView;
        this.labelView = labelView;
    }
}

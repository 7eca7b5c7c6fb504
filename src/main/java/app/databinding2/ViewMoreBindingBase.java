/*
 * Keeps a "view more" block's image, three texts and a MaterialButton in public final fields. They
 * are set once after ViewDataBinding gets the binding component, root and local field count.
 * Subclasses pass the views in this parameter order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewMoreBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView headingView;
    public final TextView subHeadingView;
    public final TextView footerView;
    public final MaterialButton actionButton;
    /**
     * Three TextView parameters sit side by side, so passing them in a different order would
     * compile but fill the wrong fields.
     */
    protected ViewMoreBindingBase(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView, TextView headingView, TextView subHeadingView, TextView footerView, MaterialButton actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.headingView = headingView;
        this.subHeadingView = subHeadingView;
        this.footerView = footerView;
        this.actionButton = actionButton;
    }
}

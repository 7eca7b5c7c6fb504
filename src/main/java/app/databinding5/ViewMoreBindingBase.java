/*
 * Holds the single view-more icon of a view-more item, which a subclass passes in and which stays
 * fixed after construction; rootView goes straight to ViewDataBinding.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ViewMoreBindingBase extends ViewDataBinding {

    public final ImageView viewMoreIcon;

    protected ViewMoreBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView viewMoreIcon) {
        super(bindingComponent, root, localFieldCount);
        this.viewMoreIcon = viewMoreIcon;
    }

}

/*
 * Gives a layout with one image inside a root ConstraintLayout typed, final access to both views;
 * all binding behaviour is left to ViewDataBinding and to the subclass that fills the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBindingBase extends ViewDataBinding {
    public final ImageView imageIv;
    public final ConstraintLayout rootLayout;

    protected ImageRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageIv, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageIv = imageIv;
        this.rootLayout = rootLayout;
    }
}

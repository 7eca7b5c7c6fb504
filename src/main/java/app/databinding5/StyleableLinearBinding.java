/*
 * Declares a layout of a LinearLayout container and an ImageView icon, bound to a
 * StyleableViewModel. A subclass stores the model through setViewModel into mViewModel, which
 * getViewModel returns, and supplies the two views through the constructor.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel;

public abstract class StyleableLinearBinding extends ViewDataBinding {
    protected com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel mViewModel;

    public final LinearLayout container;

    public final ImageView icon;

    public StyleableViewModel getViewModel() { return mViewModel; }

    protected StyleableLinearBinding(Object com2, View root, int fieldCount, LinearLayout container2, ImageView icon2) {
        super(com2, root, fieldCount);
        this.container = container2;
        this.icon = icon2;
    }

    public abstract void setViewModel(StyleableViewModel styleableViewModel);
}

/*
 * Holds the series image view as a public final field, set once by a subclass constructor after
 * the root and local field count go to ViewDataBinding.
 */
package app.classes.bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class SeriesImageBindingBase extends ViewDataBinding {

    // views
    public final ImageView ivSeries;

    protected SeriesImageBindingBase(Object bindingComponent, View root, int localFieldCount
            , ImageView ivSeries
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivSeries = ivSeries;
    }

}

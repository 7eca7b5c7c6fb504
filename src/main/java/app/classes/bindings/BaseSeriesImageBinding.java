/*
 * Holds a single final reference to an image view; a subclass passes it in after finding it in the
 * inflated layout.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Extends ViewDataBinding so the binding machinery (root tag, rebind scheduling) comes with it.
 */
public abstract class BaseSeriesImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSeries;

    protected BaseSeriesImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivSeries
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSeries = ivSeries;
    }

}

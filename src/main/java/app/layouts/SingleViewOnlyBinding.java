/*
 * Stores one View in a final field. It has the same shape as SingleViewBinding under a separate
 * type.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewOnlyBinding extends ViewDataBinding {
    public final View rootView;

    protected SingleViewOnlyBinding(Object bindingComponent, View view, int localFieldCount, View rootView) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = rootView;
    }
}

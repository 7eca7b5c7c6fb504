/*
 * Holds one View reference, set once by a subclass; the shown subclass stores the layout's root
 * here.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View rootView;

    protected SingleViewBinding(Object bindingComponent, View view, int localFieldCount, View rootView) {
        super(bindingComponent, view, localFieldCount);
        this.rootView = rootView;
    }
}

/*
 * Holds a single final LinearLayout reference that a subclass sets through the constructor. No
 * dirty-flag or binding logic lives here.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearContainerBinding extends ViewDataBinding {

    public final android.widget.LinearLayout containerLayout;
    protected LinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
    }
}

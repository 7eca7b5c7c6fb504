/*
 * Abstract ViewDataBinding base with no views of its own; it only forwards component, root and
 * observed-field count to the superclass.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class BaseLayoutBinding extends ViewDataBinding {
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

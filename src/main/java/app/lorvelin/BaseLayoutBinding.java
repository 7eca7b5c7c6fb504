/*
 * Base binding with no typed view fields; it only forwards the component, the root and the local
 * field count to ViewDataBinding.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLayoutBinding extends ViewDataBinding {
    protected BaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

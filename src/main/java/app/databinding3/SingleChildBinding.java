/*
 * Declares a base binding holding one included StatusBadgeBinding, set by the protected
 * constructor after the component, root and field count go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleChildBinding extends ViewDataBinding {

    public final StatusBadgeBinding includedLayout;

    protected SingleChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StatusBadgeBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedLayout = includedLayout;
    }

}

/*
 * Abstract binding that exposes one TextView as a public final field, set once by the constructor
 * after forwarding to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class SingleTextBinding extends ViewDataBinding {
    public final android.widget.TextView textView;

    protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}

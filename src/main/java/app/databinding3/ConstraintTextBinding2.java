/*
 * Abstract binding exposing a ConstraintLayout container and a TextView, both assigned once by the
 * protected constructor, which forwards the binding component, root and field count to
 * ViewDataBinding.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintTextBinding2 extends ViewDataBinding {
    
    public final ConstraintLayout container;
    public final TextView text;
    
    protected ConstraintTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.text = text;
    }
    
}

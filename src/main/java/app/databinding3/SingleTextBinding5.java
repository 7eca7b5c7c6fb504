/*
 * Abstract binding exposing one TextView, assigned once by the protected constructor; it has no
 * variables or setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding5 extends ViewDataBinding {
    
    public final TextView text;
    
    protected SingleTextBinding5(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
    
}

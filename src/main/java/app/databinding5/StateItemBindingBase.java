/*
 * Holds the icon and state text views of a state item, which a subclass supplies through the
 * constructor; the references never change after construction.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StateItemBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final TextView stateText;

    protected StateItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView stateText) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.stateText = stateText;
    }

}

/*
 * Holds typed references to a button and two text views as final fields, assigned once in the
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final TextView secondaryText;
    public final TextView primaryText;

    /**
     * Takes primaryText before secondaryText, the reverse of the field order, so subclasses must
     * pass the two TextViews in parameter order.
     */
    protected ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , TextView primaryText
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.secondaryText = secondaryText;
        this.primaryText = primaryText;
    }
}

/*
 * Exposes a layout's container view, action button and subtitle text as public final fields. A
 * subclass sets them once through the protected constructor, after the ViewDataBinding base has
 * taken the binding component, root view and count of observed fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout fragment_registration_not_possible: the views with ids.
 */
public abstract class AlmostThereBinding extends ViewDataBinding {

    public final View container;
    public final Button actionButton;
    public final TextView subtitleText;

    protected AlmostThereBinding(Object bindingComponent, View root, int localFieldCount,
            View container, Button actionButton, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }
}

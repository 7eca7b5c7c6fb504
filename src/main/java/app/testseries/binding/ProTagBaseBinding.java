/*
 * Abstract base that exposes four views of the pro-tag section as public final fields: a left
 * icon, a container layout, a divider and a title. The subclass assigns them once through the
 * constructor, which forwards localFieldCount to ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProTagBaseBinding extends ViewDataBinding {
    public final android.widget.ImageView leftIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.view.View divider;

    public final android.widget.TextView titleText;

    protected ProTagBaseBinding(Object bindingComponent, View root, int localFieldCount
          , android.widget.ImageView leftIcon
          , androidx.constraintlayout.widget.ConstraintLayout container
          , android.view.View divider
          , android.widget.TextView titleText
) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.container = container;
        this.divider = divider;
        this.titleText = titleText;
    }

}

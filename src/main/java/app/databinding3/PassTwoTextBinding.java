/*
 * Holds final references to two ConstraintLayouts, a root and a footer, and to title and subtitle
 * text views. A concrete subclass passes them in after ViewDataBinding is initialized.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PassTwoTextBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout footer;

    protected PassTwoTextBinding(Object _bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView subtitleView
        , ConstraintLayout footer
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footer = footer;
    }
}

/*
 * Holds final references to a title TextView, a divider View and an AppCompatTextView action. A
 * concrete subclass passes them in once at construction.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndViewBinding extends ViewDataBinding {

    public final TextView titleView;
    public final View divider;
    public final AppCompatTextView actionView;

    protected TextAndViewBinding(Object _bindingComponent, View root, int localFieldCount
        , TextView titleView
        , View divider
        , AppCompatTextView actionView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.actionView = actionView;
    }
}

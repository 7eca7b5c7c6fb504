/*
 * Holds two text views and a bindable ModuleClickListener for a two-line item. The getter returns
 * the stored listener, and the abstract setter leaves storing the value to a subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.course.listener.ModuleClickListener;

public abstract class TwoTextBinding extends ViewDataBinding {
    public ModuleClickListener getActionListener() { return mActionListener; }

    @Bindable
    protected ModuleClickListener mActionListener;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * primaryText and secondaryText are both TextView, so their order here alone decides which
     * field gets which view.
     */
    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText,
                             TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Accepts null; this class never writes mActionListener itself.
     */
    public abstract void setActionListener(@Nullable ModuleClickListener moduleClickListener);
}

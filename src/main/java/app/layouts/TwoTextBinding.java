/*
 * Holds two TextViews from a layout as final fields, firstText and secondText, assigned in that
 * order from a subclass's constructor call.
 */
package app.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    protected TwoTextBinding(Object bindingComponent, View view, int localFieldCount, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}

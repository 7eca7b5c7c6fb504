/*
 * Abstract binding that exposes four TextViews as public final fields, each assigned once by a
 * subclass constructor.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBindingBase extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * All four view parameters are TextViews. Swapping two arguments still compiles and silently
     * binds the wrong view, so the caller's order alone decides each field.
     */
    protected FourTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}

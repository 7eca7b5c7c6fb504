/*
 * Abstract data binding for a card that holds a button, a constraint layout and a nested
 * SingleViewOnlyBinding. A concrete subclass looks up these views and passes them to the
 * constructor, which stores them in public final fields that callers use directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewOnlyBinding;

public abstract class ButtonCardBinding2 extends ViewDataBinding {
    protected ButtonCardBinding2(Object bindingComponent, View root, int localFieldCount, Button innerButton, ConstraintLayout constraintLayout19, SingleViewOnlyBinding separatorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.innerButton = innerButton;
        this.constraintLayout19 = constraintLayout19;
        this.separatorLayout = separatorLayout;
    }
  @NonNull
    public final Button innerButton;
  @NonNull
    public final ConstraintLayout constraintLayout19;
  @NonNull
    public final SingleViewOnlyBinding separatorLayout;
}

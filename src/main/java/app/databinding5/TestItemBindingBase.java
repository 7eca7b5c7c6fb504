/*
 * Keeps the five view references of a test row. A subclass constructor supplies them and they are
 * fixed afterwards. It adds no binding behavior of its own and leaves executeBindings and the rest
 * to the subclass.
 */
package app.databinding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TestItemBindingBase extends ViewDataBinding {

    public final View bottomDivider;
    public final ImageView gotoIcon;
    public final ImageView titleIcon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Assigns each argument without checks, so argument order alone decides which view each field
     * refers to.
     */
    protected TestItemBindingBase(Object bindingComponent, View root, int localFieldCount, View bottomDivider, ImageView gotoIcon, ImageView titleIcon, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.gotoIcon = gotoIcon;
        this.titleIcon = titleIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

}

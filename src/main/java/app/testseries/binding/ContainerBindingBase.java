/*
 * Abstract binding that exposes a root ConstraintLayout and a title TextView as public final
 * fields, set once by a subclass constructor.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBindingBase extends ViewDataBinding {
    public final ConstraintLayout root;
    public final TextView title;

    protected ContainerBindingBase(Object bindingComponent, View view, int localFieldCount, ConstraintLayout root, TextView title) {
        // super must run first, so both fields are still null while it runs.
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.title = title;
    }
}

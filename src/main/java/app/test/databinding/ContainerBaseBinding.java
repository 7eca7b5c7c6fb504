/*
 * Abstract binding base holding one LinearLayout reference, assigned once by a subclass
 * constructor that also hands the binding component, root view and count to ViewDataBinding.
 */
package app.test.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    protected ContainerBaseBinding(
            Object dataBindingComponent,
            View view,
            int variableCount,
            LinearLayout container) {
        super(dataBindingComponent, view, variableCount);

        this.container = container;
    }
}

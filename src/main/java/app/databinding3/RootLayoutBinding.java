/*
 * Holds two views that a subclass finds by id and passes up, a ConstraintLayout and a
 * RelativeLayout; both are final and set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of UnstableStreamBinding: the views its layout holds, by id, and its variables.
 */
public abstract class RootLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout unstableStreamLayout;
    public final RelativeLayout relativeContainer;

    protected RootLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout unstableStreamLayout
            , RelativeLayout relativeContainer) {
        // The count of observed fields goes to ViewDataBinding unchanged; the views are stored
        // only after the base is built.
        super(bindingComponent, root, localFieldCount);
        this.unstableStreamLayout = unstableStreamLayout;
        this.relativeContainer = relativeContainer;
    }
}

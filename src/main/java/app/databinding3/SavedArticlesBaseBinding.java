/*
 * Stores three views that a subclass finds by id, a filter LinearLayout, a container
 * ConstraintLayout and a RecyclerView, as final public fields set once in the constructor.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of SavedArticlesBinding: the views its layout holds, by id, and its variables.
 */
public abstract class SavedArticlesBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout applyFilterLL;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.recyclerview.widget.RecyclerView savedArticlesRV;

    protected SavedArticlesBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.LinearLayout applyFilterLL
            , androidx.constraintlayout.widget.ConstraintLayout container
            , androidx.recyclerview.widget.RecyclerView savedArticlesRV) {
        // The argument order must match the parameters; each view is kept as passed, with no null
        // check.
        super(bindingComponent, root, localFieldCount);
        this.applyFilterLL = applyFilterLL;
        this.container = container;
        this.savedArticlesRV = savedArticlesRV;
    }
}

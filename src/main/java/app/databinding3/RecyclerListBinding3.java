/*
 * Holds final references to a RecyclerView and a divider View. A concrete subclass supplies both
 * after the base constructor runs.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding3 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final View divider;

    protected RecyclerListBinding3(Object _bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , View divider
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.divider = divider;
    }
}

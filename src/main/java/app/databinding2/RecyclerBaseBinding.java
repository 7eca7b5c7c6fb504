/*
 * Exposes one RecyclerView as a final field, set by the subclass constructor after the
 * ViewDataBinding base receives the root and field count.
 */
package app.databinding2;

import android.view.View;

public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

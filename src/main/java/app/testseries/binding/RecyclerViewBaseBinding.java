/*
 * Abstract base binding whose only view is a RecyclerView, stored once from the subclass
 * constructor as a public final field; localFieldCount passes through to ViewDataBinding.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected RecyclerViewBaseBinding(Object bindingComponent, View root, int localFieldCount
          , androidx.recyclerview.widget.RecyclerView recyclerView
) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}

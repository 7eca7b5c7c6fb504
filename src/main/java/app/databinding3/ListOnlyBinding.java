/*
 * Holds a single final reference to a RecyclerView, which a concrete subclass passes in after
 * ViewDataBinding setup.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListOnlyBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    protected ListOnlyBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

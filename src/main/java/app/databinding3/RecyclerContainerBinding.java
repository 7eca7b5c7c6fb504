/*
 * Binding base for a layout with a container view and a RecyclerView; the constructor stores both,
 * and a subclass supplies them after finding them in the view tree.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContainerBinding extends ViewDataBinding {
    protected RecyclerContainerBinding(Object bindingComponent, View view, int localFieldCount,
            View container, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public final View container;

    public final RecyclerView recyclerView;

}

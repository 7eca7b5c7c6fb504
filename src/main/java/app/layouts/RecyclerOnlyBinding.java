/*
 * Stores a single RecyclerView passed in by a subclass. It has the same shape as
 * RecyclerListBinding under a different type, and nothing else in the layout is exposed.
 */
package app.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerOnlyBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

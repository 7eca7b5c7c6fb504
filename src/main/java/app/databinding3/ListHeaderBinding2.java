/*
 * Exposes a RecyclerView and a nested EmptyStateBaseBinding from another package to subclasses,
 * both set once in the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.doubt.databinding.EmptyStateBaseBinding;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
    /**
     * A binding object, not a View; its views are reached through its own fields.
     */
    public final EmptyStateBaseBinding loadingView;
    public final RecyclerView recyclerView;

    protected ListHeaderBinding2(Object component, View root, int flags, EmptyStateBaseBinding loader, RecyclerView list) {
        super(component, root, flags);
        this.loadingView = loader;
        this.recyclerView = list;
    }
}

/*
 * Holds a RecyclerView, a footer View and the binding of an included layout typed
 * SingleChildBinding, all supplied once by a subclass through the protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerEmptyStateBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * A nested binding object rather than a view, so its own views are reached through that
     * binding's fields.
     */
    @NonNull
    public final SingleChildBinding emptyState;

    @NonNull
    public final android.view.View footerView;

    protected RecyclerEmptyStateBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull SingleChildBinding emptyState, @NonNull android.view.View footerView) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.emptyState = emptyState;
        this.footerView = footerView;
    }
}

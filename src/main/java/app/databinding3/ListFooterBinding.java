/*
 * Exposes a nested TitleIconBinding, a RecyclerView and a plain View of a list layout to
 * subclasses, each set once in the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends ViewDataBinding {
    public final TitleIconBinding headerBinding;
    public final RecyclerView itemsRecyclerView;
    /**
     * Typed as plain View, so callers can use only View methods on it without a cast.
     */
    public final View emptyView;

    protected ListFooterBinding(Object component, View root, int flags, TitleIconBinding header, RecyclerView list, View empty) {
        super(component, root, flags);
        this.headerBinding = header;
        this.itemsRecyclerView =  list;
        this.emptyView = empty;
    }
}

/*
 * Exposes a RecyclerView, a View and progressRow as final fields; progressRow holds a
 * ToolbarTitleBinding object rather than a view. A subclass fills all three through the protected
 * constructor, and the other arguments go unchanged to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Recycler, view and a toolbar binding
 */
public abstract class RecyclerProgressRowBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final View dividerView;
    public final ToolbarTitleBinding progressRow;

    protected RecyclerProgressRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, View dividerView, ToolbarTitleBinding progressRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.dividerView = dividerView;
        this.progressRow = progressRow;
    }
}

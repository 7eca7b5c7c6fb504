/*
 * Gives typed access to a RecyclerView, two plain views and the nested binding of an included
 * toolbar layout. A concrete subclass passes each one to the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecyclerTwoViewBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.view.View leftView;
    public final android.view.View rightView;
    /**
     * A nested ToolbarTitleBinding, not a view; the toolbar's own views are reached through it.
     */
    public final ToolbarTitleBinding includedToolbar;

    protected RecyclerTwoViewBinding(Object _bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View leftView
        , android.view.View rightView
        , ToolbarTitleBinding includedToolbar
        ) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.includedToolbar = includedToolbar;
    }
}

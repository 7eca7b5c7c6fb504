/*
 * Holds one final reference to a RecyclerView, assigned once by the subclass constructor and
 * shared with callers for the binding's lifetime.
 */
package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemsListBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView itemsRecycler;
    protected ItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView itemsRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemsRecycler = itemsRecycler;
    }
}

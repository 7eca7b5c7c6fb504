/*
 * Declares a base binding holding a divider View and a RecyclerView, stored as final fields by the
 * protected constructor after the component, root and field count go to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewRecyclerBinding extends ViewDataBinding {

    public final View dividerView;
    public final RecyclerView recyclerView;

    protected ViewRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View dividerView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.recyclerView = recyclerView;
    }

}

/*
 * Holds a RecyclerView and a SwipeRefreshLayout, the swipe-to-refresh container. Both come from a
 * concrete subclass's constructor call and are kept in final fields, so callers skip id lookups.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBaseBinding2 extends ViewDataBinding {

    public final RecyclerView recyclerView;


    public final SwipeRefreshLayout refreshLayout;

    protected RefreshListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}

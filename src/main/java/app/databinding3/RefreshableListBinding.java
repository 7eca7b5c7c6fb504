/*
 * Abstract binding base for a refreshable list that holds an empty view, a SwipeRefreshLayout and
 * a RecyclerView, each assigned once by the constructor in that argument order and exposed as
 * public final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {

    public final View emptyView;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView list;

    protected RefreshableListBinding(
            Object bindingComponent, View view, int localFieldCount, View view2, SwipeRefreshLayout swipeRefreshLayout,
            RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.emptyView = view2;
        this.refreshLayout = swipeRefreshLayout;
        this.list = recyclerView;
    }
}

/*
 * Holds a layout's recycler view, loading view and swipe-to-refresh container as final fields, set
 * once through the protected constructor.
 */
package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of BlogDrariRoBinding: the views its layout holds, by id, and its variables.
 */
public abstract class BlogDrariRoBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView blogDrariroRecyclerview;
    public final android.view.View loadingItems;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefreshContainer;

    /**
     * The order is recycler view, loading view, refresh container. A subclass must pass its views
     * in that order, since the loading view is typed only as View.
     */
    protected BlogDrariRoBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.recyclerview.widget.RecyclerView blogDrariroRecyclerview
            , android.view.View loadingItems
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefreshContainer) {
        super(bindingComponent, root, localFieldCount);
        this.blogDrariroRecyclerview = blogDrariroRecyclerview;
        this.loadingItems = loadingItems;
        this.pullToRefreshContainer = pullToRefreshContainer;
    }
}

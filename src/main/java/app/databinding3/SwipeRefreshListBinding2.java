/*
 * Abstract data binding for a RecyclerView wrapped in a SwipeRefreshLayout stored as container. A
 * concrete subclass passes both in, and callers reach the refresh layout and the list through
 * these public final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SwipeRefreshListBinding2 extends ViewDataBinding {
    protected SwipeRefreshListBinding2(Object bindingComponent, View root, int localFieldCount, SwipeRefreshLayout container, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recycler = recycler;
    }
  @NonNull
    public final SwipeRefreshLayout container;
  @NonNull
    public final RecyclerView recycler;
}

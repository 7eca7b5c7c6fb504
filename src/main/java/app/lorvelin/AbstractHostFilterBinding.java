/*
 * Holds a courses recycler, a filter recycler and a nested scrollable host, each set once from
 * views the subclass has located.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class AbstractHostFilterBinding extends ViewDataBinding {

    public final RecyclerView coursesRv;
    public final RecyclerView filterRv;
    public final NestedScrollableHost host;

    /**
     * Both recycler parameters share a type, so swapping coursesRv and filterRv at a call site
     * compiles but binds the wrong lists.
     */
    protected AbstractHostFilterBinding(Object bindingComponent, View root, int localFieldCount,
     RecyclerView coursesRv, RecyclerView filterRv, NestedScrollableHost host) {

        super(bindingComponent, root, localFieldCount);

        this.coursesRv = coursesRv;
        this.filterRv = filterRv;
        this.host = host;
    }

}

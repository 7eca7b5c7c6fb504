/*
 * Holds a RecyclerView and its enclosing NestedScrollableHost as public final fields, set once by
 * the constructor, for subclasses such as HorizontalCardBinding that find them in their layouts.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final NestedScrollableHost host;

    protected RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
        RecyclerView recyclerView
            , NestedScrollableHost host) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.host = host;
    }

}

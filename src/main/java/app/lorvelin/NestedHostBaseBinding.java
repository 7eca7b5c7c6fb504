/*
 * Abstract binding that exposes a horizontal RecyclerView and a NestedScrollableHost as public
 * final fields, set once by the constructor after ViewDataBinding's setup.
 */
package app.lorvelin;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public abstract class NestedHostBaseBinding extends ViewDataBinding {
    public final RecyclerView horizontalRecycler;
    public final NestedScrollableHost hostView;

    protected NestedHostBaseBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView horizontalRecycler, NestedScrollableHost hostView) {
        super(bindingComponent, view, localFieldCount);
        this.horizontalRecycler = horizontalRecycler;
        this.hostView = hostView;
    }
}

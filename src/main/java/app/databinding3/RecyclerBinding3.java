/*
 * Abstract binding base that exposes a single RecyclerView, set once by the constructor, for
 * subclasses and callers to configure.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {

    public final RecyclerView list;

    protected RecyclerBinding3(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.list = recyclerView;
    }
}

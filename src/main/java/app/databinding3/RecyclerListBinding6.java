/*
 * Abstract data binding for a list screen with a RecyclerView, a loader view and a nested
 * IconTextBinding5 named message, which is a child binding rather than a plain view. A concrete
 * subclass supplies all three.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding6 extends ViewDataBinding {
    protected RecyclerListBinding6(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler, IconTextBinding5 message, View loader) {
        super(bindingComponent, root, localFieldCount);
        this.recycler = recycler;
        this.message = message;
        this.loader = loader;
    }
  @NonNull
    public final RecyclerView recycler;
  @NonNull
    public final IconTextBinding5 message;
  @NonNull
    public final View loader;
}

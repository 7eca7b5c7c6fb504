/*
 * Abstract data binding holding a RecyclerView list and a nested TitleIconBinding2 named title,
 * which is itself a binding. Both come from a concrete subclass and are stored as final fields.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerWithToolbarBinding extends ViewDataBinding {
    protected RecyclerWithToolbarBinding(Object bindingComponent, View root, int localFieldCount, TitleIconBinding2 title, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.list = list;
    }
  @NonNull
    public final TitleIconBinding2 title;
  @NonNull
    public final RecyclerView list;
}

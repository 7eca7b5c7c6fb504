/*
 * Abstract data binding pairing a RecyclerView list with a title view, an empty-state view and a
 * nested ButtonCardBaseBinding named action. A subclass passes these in, and they stay fixed as
 * public final fields for the binding's life.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerWithHeaderBinding extends ViewDataBinding {
    protected RecyclerWithHeaderBinding(Object bindingComponent, View root, int localFieldCount, View title, RecyclerView list, ButtonCardBaseBinding action, View emptyState) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.list = list;
        this.action = action;
        this.emptyState = emptyState;
    }
  @NonNull
    public final View title;
  @NonNull
    public final RecyclerView list;
  @NonNull
    public final ButtonCardBaseBinding action;
  @NonNull
    public final View emptyState;
}

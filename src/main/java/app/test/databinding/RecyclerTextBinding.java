/*
 * Abstract base holding a RecyclerView, a TextView and a divider View, which a subclass supplies
 * once through the constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textView;

    /**
     * The order is list, text, divider, which differs from the field declaration order; callers
     * must match it.
     */
    protected RecyclerTextBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, TextView textView, View dividerView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.dividerView = dividerView;
    }
}

/*
 * Keeps one RecyclerView in a final field, passed by a concrete subclass through the protected
 * constructor once ViewDataBinding has the binding component and root.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerPlainBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    protected RecyclerPlainBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView itemList) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
    }
}

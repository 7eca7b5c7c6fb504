/*
 * Abstract data binding base for a RecyclerView screen with an optional included layout, exposed
 * as its own SingleChildBinding.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding9 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Nullable, so the included layout can be absent, and callers must check for null before
     * touching its views.
     */
    @Nullable
    public final SingleChildBinding includedItem;

    protected RecyclerListBinding9(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SingleChildBinding includedItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedItem = includedItem;
    }
}

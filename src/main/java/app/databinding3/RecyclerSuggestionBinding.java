/*
 * Holds a RecyclerView plus three nested bindings from app.layouts, typed EmptyStateBinding,
 * RetryLayoutBinding and ProgressBinding, each for an included layout. A subclass passes all four
 * once through the protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layouts.EmptyStateBinding;

public abstract class RecyclerSuggestionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemList;

    /**
     * This field and the two below are binding objects, not views, so their views are reached
     * through each binding's own fields.
     */
    @NonNull
    public final EmptyStateBinding headerView;

    @NonNull
    public final app.layouts.RetryLayoutBinding footerView;

    @NonNull
    public final app.layouts.ProgressBinding suggestionView;

    protected RecyclerSuggestionBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount, @NonNull androidx.recyclerview.widget.RecyclerView itemList, @NonNull EmptyStateBinding headerView, @NonNull app.layouts.RetryLayoutBinding footerView, @NonNull app.layouts.ProgressBinding suggestionView) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.headerView = headerView;
        this.footerView = footerView;
        this.suggestionView = suggestionView;
    }
}

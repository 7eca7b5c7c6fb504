package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_search_bar: the views with ids.
 */
public abstract class SearchBarBinding extends ViewDataBinding {

    protected SearchBarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_subject_grid: the views with ids.
 */
public abstract class TitleCountBinding extends ViewDataBinding {

    protected TitleCountBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

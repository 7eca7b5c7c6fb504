package app.databinding6;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_subject_grid_parent_rv: the views with ids.
 */
public abstract class SavedItemSubjectBinding extends ViewDataBinding {

    protected SavedItemSubjectBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout free_course_feature_item: the views with ids.
 */
public abstract class UniqueFeatureCardBinding extends ViewDataBinding {

    protected UniqueFeatureCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

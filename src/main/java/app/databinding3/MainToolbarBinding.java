package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout activity_theme: the views with ids.
 */
public abstract class MainToolbarBinding extends ViewDataBinding {

    protected MainToolbarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

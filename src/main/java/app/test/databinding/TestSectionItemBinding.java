package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_nav_drawer_section: the views with ids.
 */
public abstract class TestSectionItemBinding extends ViewDataBinding {

    protected TestSectionItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

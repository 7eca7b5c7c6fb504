package app.test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout item_sections_summary_title: the views with ids.
 */
public abstract class SectionBreakBinding extends ViewDataBinding {

    protected SectionBreakBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

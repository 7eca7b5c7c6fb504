package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of a test series section page (layout test_series_section_fragment): its list.
 */
public abstract class SuperSectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected SuperSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

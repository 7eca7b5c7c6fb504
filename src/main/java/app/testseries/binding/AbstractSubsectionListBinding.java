/*
 * Exposes the layout's one RecyclerView as a public final field, so code holding the binding
 * reaches the list without an id lookup.
 */
package app.testseries.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of test_series_section_item_subsections: the horizontal list of exam categories.
 */
public abstract class AbstractSubsectionListBinding extends ViewDataBinding {
    public final RecyclerView subsectionList;

    /**
     * The list view comes from a subclass constructor and is stored once; the field cannot be
     * reassigned afterwards.
     */
    protected AbstractSubsectionListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView subsectionList) {
        super(bindingComponent, root, localFieldCount);
        this.subsectionList = subsectionList;
    }
}

/*
 * Holds a RecyclerView and four bindings of included layouts, each as a final field set once in
 * the constructor. Field names and types pair as follows: sectionHeader holds the
 * EmptyStateBinding, sectionFooter the ToolbarSearchBinding, sectionEmpty the RetryLayoutBinding
 * and sectionAction the ProgressBinding, so code must go by the type rather than the name.
 */
package app.databinding2;

import android.view.View;

import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;

public abstract class SectionListBaseBinding extends androidx.databinding.ViewDataBinding {
    public final ProgressBinding sectionAction;
    public final RetryLayoutBinding sectionEmpty;
    public final ToolbarSearchBinding sectionFooter;
    public final app.layouts.EmptyStateBinding sectionHeader;
    public final androidx.recyclerview.widget.RecyclerView sectionList;

    protected SectionListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView sectionList
        , app.layouts.EmptyStateBinding sectionHeader
        , ToolbarSearchBinding sectionFooter
        , RetryLayoutBinding sectionEmpty
        , ProgressBinding sectionAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.sectionAction = sectionAction;
        this.sectionEmpty = sectionEmpty;
        this.sectionFooter = sectionFooter;
        this.sectionHeader = sectionHeader;
        this.sectionList = sectionList;
    }
}

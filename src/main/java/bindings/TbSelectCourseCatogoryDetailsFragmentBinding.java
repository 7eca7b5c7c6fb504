/*
 * Binds a fragment layout made of a RecyclerView plus four included layouts and hands all five to
 * the SectionListBaseBinding constructor. mapBindings fills a six-slot array: 0 is the root, 1 is
 * section_list, and 2 through 5 are the included layouts' bindings. The four included bindings are
 * linked to this one as children, and each lifecycle call is passed on to them. invalidateAll
 * invalidates them too, hasPendingBindings counts their pending work, and executeBindings runs
 * them after clearing the local flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.SectionListBaseBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout tb_select_course_catogory_details_fragment: the views of SectionListBaseBinding in its order, no variables.
 */
public class TbSelectCourseCatogoryDetailsFragmentBinding extends SectionListBaseBinding {
    /**
     * Sized 6 to match the binding array's length.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers the four includes under the root (index 0), pairing each layout name with its
        // slot and resource in list order: empty_state_error goes to 2,
        // toolbar_back_arrow_textview to 3, empty_state_no_network to 4 and progress_bar to 5.
        sIncludes.setIncludes(0, new String[] {"empty_state_error", "toolbar_back_arrow_textview", "empty_state_no_network", "progress_bar"}, new int[] {2, 3, 4, 5}, new int[] {R.layout.empty_state_error, R.layout.toolbar_back_arrow_textview, R.layout.empty_state_no_network, R.layout.progress_bar});
        sViewsWithIds.put(R.id.section_list, 1);
    }

    private long mDirtyFlags = -1L;

    public TbSelectCourseCatogoryDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TbSelectCourseCatogoryDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts rely on the slot numbers given in setIncludes, so the two must change
        // together. For example, slot 3 holds the toolbar_back_arrow_textview include and is cast
        // to ToolbarSearchBinding.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (app.layouts.EmptyStateBinding) bindings[2],
                (ToolbarSearchBinding) bindings[3],
                (RetryLayoutBinding) bindings[4],
                (ProgressBinding) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Linking the children before invalidateAll means that their later rebind requests go
        // through this binding.
        setContainedBinding(this.sectionHeader);
        setContainedBinding(this.sectionFooter);
        setContainedBinding(this.sectionEmpty);
        setContainedBinding(this.sectionAction);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Each child is invalidated as well, so one call marks the whole tree dirty.
        sectionHeader.invalidateAll();
        sectionFooter.invalidateAll();
        sectionEmpty.invalidateAll();
        sectionAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any one child with pending work makes the whole binding report true, even when its own
        // flag is 0.
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (sectionFooter.hasPendingBindings()) {
            return true;
        }
        if (sectionEmpty.hasPendingBindings()) {
            return true;
        }
        if (sectionAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The children run in the same order as they were linked, after this binding's own flag is
        // cleared.
        executeBindingsOn(sectionHeader);
        executeBindingsOn(sectionFooter);
        executeBindingsOn(sectionEmpty);
        executeBindingsOn(sectionAction);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

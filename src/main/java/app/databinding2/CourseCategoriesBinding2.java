/*
 * Binds a course-categories screen made of a root container, a recycler list and four included
 * layouts for no-network, error, progress and toolbar states. Construction maps the views into six
 * slots, hands five of them to the parent and registers the four included bindings as contained
 * children. The screen has no variables of its own. Each pass through executeBindings therefore
 * only clears its dirty flag and then runs the four children's bindings. invalidateAll and
 * hasPendingBindings cover the same four children along with this binding's own flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import app.layouts.ToolbarSearchBinding;
import com.dornerio.tbapp.ui.R;

public class CourseCategoriesBinding2 extends SectionListBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three arrays line up by position under slot 0, the root. Slot 1 is the
        // empty_state_no_network layout, slot 2 the error layout, slot 3 the progress bar and slot
        // 4 the toolbar. The 6 sizes the table for all six slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar", "toolbar_back_arrow_textview"},
            new int[]{1, 2, 3, 4},
            new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar, R.layout.toolbar_back_arrow_textview});
        sViewsWithIds = new SparseIntArray();
        // The recycler list is found by its id and takes slot 5, the last of the six slots mapped
        // below.
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.course_categories_content_rv, 5);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public CourseCategoriesBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CourseCategoriesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the parent's parameter order rather than slot order; for example, slot
        // 1, the no-network include, goes in as the RetryLayoutBinding argument.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[5]
            , (EmptyStateBinding) bindings[2]
            , (ToolbarSearchBinding) bindings[4]
            , (RetryLayoutBinding) bindings[1]
            , (ProgressBinding) bindings[3]);
        // Marking each included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(sectionHeader);
        setContainedBinding(sectionFooter);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(sectionEmpty);
        setContainedBinding(sectionAction);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this){
            // Bit 0x10 replaces the all-ones start value from the field initializer. No code in
            // this class sets or tests single bits, so any nonzero value just means a pass is due.
            mDirtyFlags = 0x10L;
        }
        sectionEmpty.invalidateAll();
        sectionHeader.invalidateAll();
        sectionAction.invalidateAll();
        sectionFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true at the first dirty source it finds. It checks this binding's own flag first
        // and then each included binding in turn, and returns false only when all five are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionEmpty.hasPendingBindings()) {
            return true;
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        if (sectionAction.hasPendingBindings()) {
            return true;
        }
        if (sectionFooter.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared under the lock before the children run. An invalidateAll
            // arriving during the pass therefore sets it again and leaves a pass pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(sectionEmpty);
        ViewDataBinding.executeBindingsOn(sectionHeader);
        ViewDataBinding.executeBindingsOn(sectionAction);
        ViewDataBinding.executeBindingsOn(sectionFooter);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

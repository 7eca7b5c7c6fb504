/*
 * Builds this screen's binding by mapping the inflated view tree once into an array of slots and
 * casting each slot into a field of the parent class. A dirty-flag word, guarded by the instance
 * lock, records whether a rebind is pending. No variables or observed fields exist, so a rebind
 * only clears that word and runs the included toolbar's bindings. The toolbar binding is
 * registered as a contained child, and invalidation and pending checks pass through to it as well.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class AllContentBindingImpl extends AllContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Five slots in total: slot 0 is the root, slot 2 holds the toolbar include declared here,
        // and slots 1, 3 and 4 come from the id table below.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"toolbar_test_question_reattempt"},
            new int[]{2}, new int[]{R.layout.toolbar_test_question_reattempt});
        viewIds = new SparseIntArray();
        viewIds.put(com.dornerio.study_module.R.id.include9, 1);
        viewIds.put(com.dornerio.study_module.R.id.pitch_compose_view, 3);
        viewIds.put(com.dornerio.study_module.R.id.all_content_rv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public AllContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) 
                return true;
        }
        if (includedToolbar.hasPendingBindings()) 
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value makes hasPendingBindings true; requestRebind then schedules
            // executeBindings, which resets the word to 0.
            dirtyFlags = 2;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }

    private AllContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (app.layouts.TextIconBaseBinding) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        invalidateAll();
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

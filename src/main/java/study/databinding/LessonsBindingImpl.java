/*
 * Maps the lessons layout into six slots: slot 0 is the root, slot 1 is a linear layout found by
 * its layout tag, and slots 2 to 5 are the views listed in the id table. The parent receives four
 * of them and two stay private here. Rebind state is one dirty word guarded by the instance lock;
 * with no variables or observed fields, executeBindings only clears it.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class LessonsBindingImpl extends LessonsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dornerio.study_module.R.id.includeNetworkStates, 2);
        viewIds.put(com.dornerio.study_module.R.id.lessonsRv, 3);
        viewIds.put(com.dornerio.study_module.R.id.lessonShimmer, 4);
        viewIds.put(com.dornerio.study_module.R.id.topicsNavigationBtn, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout networkStates;

    private long dirtyFlags = -1L;

    public LessonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the four ids below plus the root and the tagged network-state layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) 
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Slot to field: slot 2 is includeNetworkStates, 4 the shimmer, 3 the list and 5 the button,
     * matching the id table rather than argument order.
     */
    private LessonsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.networkStates = (android.widget.LinearLayout) bindings[1];
        // Clears the tag that mapping used to find slot 1.
        this.networkStates.setTag(null);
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

/*
 * Maps the course tab screen into eight slots; slot 4 holds a nested binding for an included
 * shimmer layout and the rest are views. The included binding is registered as a contained child.
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, so parent and child
 * stay in step. A lock-guarded dirty word records this binding's own pending state; with no
 * variables, a rebind only clears it before running the child's bindings.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class StudyCourseTabBindingImpl extends StudyCourseTabBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        // Eight slots: 0 and 1 are the root layouts, 2 is the tagged tab container, 3 and 5 to 7
        // come from the id table, and 4 is the shimmer include declared here inside the root.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"shimmer_study_course_tab_fragment"},
            new int[]{4}, new int[]{com.dornerio.study_module.R.layout.shimmer_study_course_tab_fragment});
        viewIds = new SparseIntArray();
        viewIds.put(com.dornerio.study_module.R.id.loadingItems, 3);
        viewIds.put(com.dornerio.study_module.R.id.studyCourseTabAbl, 5);
        viewIds.put(com.dornerio.study_module.R.id.studyCourseTl, 6);
        viewIds.put(com.dornerio.study_module.R.id.studyCourseVp, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout studyCourseRoot;

    private long dirtyFlags = -1L;

    public StudyCourseTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(loadingItemsInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) 
                return true;
        }
        // This check runs outside the lock, after this binding's own word is found to be zero;
        // pending work in the child alone keeps the answer true.
        if (loadingItemsInclude.hasPendingBindings()) 
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        loadingItemsInclude.invalidateAll();
        requestRebind();
    }

    private StudyCourseTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1
            , (ShimmerIncludeBinding) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[7]
            );
        // Registers the include as a child of this binding before the tags are cleared and the
        // first rebind is requested.
        setContainedBinding(loadingItemsInclude);
        this.coordinatorRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);
        this.studyCourseRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.studyCourseRoot.setTag(null);
        this.tabContainer.setTag(null);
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

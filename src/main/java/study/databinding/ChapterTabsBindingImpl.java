/*
 * Maps this tabbed screen's view tree into five slots. It hands the tab strip, pager and loading
 * view to the parent class and keeps the root and a frame container privately. No variables or
 * observed fields exist, so the dirty word only tracks whether a first or forced rebind is still
 * pending, and executeBindings just clears it.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class ChapterTabsBindingImpl extends ChapterTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dornerio.study_module.R.id.loading_items, 2);
        viewIds.put(com.dornerio.study_module.R.id.chapterTl, 3);
        viewIds.put(com.dornerio.study_module.R.id.chapterVp, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout chapterContainer;

    private long dirtyFlags = -1L;

    public ChapterTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of size 5 indexed by slot; slot 0 is the root and slots 2
        // to 4 follow the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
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

    private ChapterTabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in the id table, so it is filled from the tag on that view in the
        // layout; that tag is then cleared, like the root's.
        this.chapterContainer = (android.widget.FrameLayout) bindings[1];
        this.chapterContainer.setTag(null);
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

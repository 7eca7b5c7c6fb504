/*
 * Binds an exam screen whose root is a scroll view, with a constraint layout holding an included
 * empty-view layout plus shimmer, loader, recycler and space views. It takes no variables, and its
 * only binding work is running the included binding. Invalidation and pending state pass through
 * to that binding as well.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class ExamScreenBinding extends ExamBaseBinding {

    /**
     * Seven slots: 0 scroll view, 1 constraint layout, 2 shimmer, 3 loader, 4 include, 5 recycler,
     * 6 space.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    private static final android.util.SparseIntArray sViewsWithIds;
    private final androidx.core.widget.NestedScrollView scrollView;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // The view in slot 1 contains the include, whose binding goes to slot 4.
        sIncludes.setIncludes(1, new String[]{"layout_exam_screen_empty_view"}, new int[]{4},
                new int[]{R.layout.layout_exam_screen_empty_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.exam_fragment_loader, 3);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.space2, 6);
    }

    public ExamScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ExamScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, yet onFieldChange below still returns
        // false for any change.
        super(bindingComponent, root, 1
            , (EmptyStateBinding3) bindings[4]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.legacy.widget.Space) bindings[6]
            );
        // Routes the included binding's rebind requests through this binding.
        setContainedBinding(this.headerLayout);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include must be invalidated too, since this screen's own pass does nothing but run
        // it.
        this.headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This is the whole pass: it runs the include's pending bindings.
        executeBindingsOn(this.headerLayout);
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

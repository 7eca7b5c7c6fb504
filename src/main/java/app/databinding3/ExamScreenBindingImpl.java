/*
 * Binds a layout that embeds an included empty-state layout next to a loader view, a RecyclerView
 * and a ShimmerFrameLayout, all handed to ShimmerListBinding3. mapBindings fills seven slots using
 * both static tables: slot 4 receives the included layout's binding object, and slots 3, 5 and 6
 * receive the views found by id. Rebinding cascades to the include. invalidateAll invalidates
 * emptyState too, executeBindings runs emptyState's pending bindings right after clearing its own
 * flag, and hasPendingBindings is true when either side has work.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.R;

/**
 * Consist of shimmer list, list and an included empty state
 */
public class ExamScreenBindingImpl extends ShimmerListBinding3 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are seven slots in all. setIncludes says that the view in slot 1 contains one
        // include of layout_exam_screen_empty_view, and that the include's binding goes into slot
        // 4.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"layout_exam_screen_empty_view"}
                , new int[]{4}
                , new int[]{R.layout.layout_exam_screen_empty_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exam_fragment_loader, 3);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.shimmer, 6);
    }
    private final ConstraintLayout rootLayout;
    private final LinearLayout loaderLayout;
    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public ExamScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExamScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EmptyStateBinding3) bindings[4]
                , (View) bindings[3]
                , (RecyclerView) bindings[5]
                , (ShimmerFrameLayout) bindings[6]
        );
        // Registering emptyState as contained routes its own rebind requests through this binding,
        // so parent and include are refreshed together.
        setContainedBinding(emptyState);
        this.scrollView = (NestedScrollView) bindings[0];
        scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        this.loaderLayout = (LinearLayout) bindings[2];
        loaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only compares against 0, so the value 2 marks pending work
            // exactly as 1 does in bindings without an include.
            mDirtyFlags = 2;
        }
        emptyState.invalidateAll();
        requestRebind();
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

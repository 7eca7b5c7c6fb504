/*
 * Maps the course list layout into CourseListBinding, including one included layout whose views
 * belong to a child EmptyBaseBinding. The include is declared on slot 1, the ShimmerFrameLayout,
 * and places the child binding in slot 4; the constructor registers it as a contained binding.
 * Every state method also reaches the child: executeBindings runs it, hasPendingBindings asks it,
 * and invalidateAll invalidates it, so the included part stays in step with the outer binding.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.tb_super.R;

public class CourseListBindingImpl extends CourseListBinding {
    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // Eleven slots: 0 is the root, 1 is the shimmer container hosting the include, and 4 is
        // the included binding. The ids below fill slots 2, 3 and 5 to 10.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
            1, new String[] {
                "super_course_shimmer"
            },
            new int[] {
                4
            },
            new int[] {
                R.layout.super_course_shimmer
            });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include_loader, 2);
        viewsWithIds.put(R.id.empty_view, 3);
        viewsWithIds.put(R.id.card_cv, 5);
        viewsWithIds.put(R.id.rv_host, 6);
        viewsWithIds.put(R.id.filter_rv, 7);
        viewsWithIds.put(R.id.filter_blurr, 8);
        viewsWithIds.put(R.id.enrollCourseRecyclerView, 9);
        viewsWithIds.put(R.id.courseRecyclerView, 10);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public CourseListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
        // Runs after this binding's flag is cleared, so the child's pending work is done in the
        // same pass.
        ViewDataBinding.executeBindingsOn(shimmerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
        }
        // The child is checked outside this binding's lock; a pending child makes the parent
        // report pending too.
        if (shimmerBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses value 2 rather than 1; any nonzero value makes hasPendingBindings report true
            // until executeBindings clears it.
            dirtyFlags = 2L;
        }
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    private CourseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CardView)bindings[5], (RecyclerView)bindings[10], (View)bindings[3], (RecyclerView)bindings[9], (View)bindings[8], (RecyclerView)bindings[7], (View)bindings[2], (EmptyBaseBinding)bindings[4], (NestedScrollableHost)bindings[6], (ShimmerFrameLayout)bindings[1]);
        // Registers the included binding as contained by this one. This must follow the super
        // call, because that call is what assigns shimmerBinding.
        this.setContainedBinding(this.shimmerBinding);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

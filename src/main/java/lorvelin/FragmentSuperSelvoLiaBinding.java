/*
 * Binds a course-list layout to CourseListBinding. Nine id-tagged views and one included shimmer
 * layout fill an eleven-slot array, with the include's binding at slot 8. The included binding
 * becomes contained, and all three lifecycle methods cover both bindings in turn. Invalidating,
 * checking for pending work or running a pass here therefore also reaches the shimmer binding.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.lorvelin.CourseListBinding;
import app.lorvelin.EmptyBaseBinding;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout fragment_super_purchased_course: the views of CourseListBinding in its order, no variables.
 */
public class FragmentSuperSelvoLiaBinding extends CourseListBinding {
    /**
     * 11 matches the bindings array. The include named super_course_shimmer goes inside the root
     * at slot 8, the one slot missing from sViewsWithIds, so a plain view and the include never
     * share a slot.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"super_course_shimmer"}, new int[] {8}, new int[] {R.layout.super_course_shimmer});
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.course_list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.enroll_course_list, 4);
        sViewsWithIds.put(R.id.filter_blur, 5);
        sViewsWithIds.put(R.id.filter_list, 6);
        // include_loader maps to a plain View at slot 7, not to a binding; only slot 8 holds an
        // included binding.
        sViewsWithIds.put(R.id.include_loader, 7);
        sViewsWithIds.put(R.id.scroll_host, 9);
        sViewsWithIds.put(R.id.shimmer_view, 10);
    }

    private long mDirtyFlags = -1L;

    public FragmentSuperSelvoLiaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSuperSelvoLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 5 and 7 are cast only to View, so the base accepts any widget type for them.
        // Slot 8 must be an EmptyBaseBinding and slot 9 a NestedScrollableHost, or the cast
        // throws.
        super(bindingComponent, root, 0,
                (CardView) bindings[1],
                (RecyclerView) bindings[2],
                (View) bindings[3],
                (RecyclerView) bindings[4],
                (View) bindings[5],
                (RecyclerView) bindings[6],
                (View) bindings[7],
                (EmptyBaseBinding) bindings[8],
                (NestedScrollableHost) bindings[9],
                (ShimmerFrameLayout) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Makes shimmerBinding rebind through this binding's pass rather than on its own schedule.
        setContainedBinding(this.shimmerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidating the shimmer binding as well makes its next pass rebind fully instead of
        // finding nothing dirty.
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty shimmer binding keeps the whole layout pending even after this binding's flag is
        // 0.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the shimmer binding's pending pass inside this one, after this binding's own flag
        // is cleared.
        executeBindingsOn(shimmerBinding);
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

/*
 * Binds a course list row whose root and five child views are handed to PlanCardBinding. The
 * public constructor walks the inflated view tree once through mapBindings. The private
 * constructor then casts each slot to the type the parent expects and marks the binding dirty, so
 * the first frame runs executeBindings. The layout has no variables or observed fields, so a
 * rebind does nothing but clear mDirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CourseItemBinding2 extends PlanCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider_item_course, 1);
        sViewsWithIds.put(R.id.course_icon, 2);
        sViewsWithIds.put(R.id.course_heading, 3);
        sViewsWithIds.put(R.id.course_sub_heading, 4);
        sViewsWithIds.put(R.id.next_link_icon, 5);
    }

    /**
     * A nonzero value means a rebind is pending. It starts with all bits set, so the binding
     * counts as dirty even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CourseItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CourseItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes to the parent as a ConstraintLayout, and planContainer below is the
        // parent's field. The casts must match the view types at their slots.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (AppCompatImageView) bindings[5]
        );
        // Clears the binding tag that inflation left on the root, so the view's tag is free for
        // other use.
        this.planContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because invalidateAll can be called off the main thread while
        // executeBindings runs on it, and both write mDirtyFlags.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable ID is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

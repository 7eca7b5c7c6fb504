/*
 * Binds the course card layout to CourseCardBinding. mapBindings collects the MaterialCardView
 * root and seven id-mapped views into an eight-slot array, and the private constructor reorders
 * the slots to match the base constructor's parameters. The root is kept privately as cardView.
 * With no variables or observable fields, the dirty flag is the only state, and a rebind just
 * clears it.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_tb_super.R;

public class CourseCardBindingImpl extends CourseCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;
    static {
        // Slot numbers follow the order the ids are listed here, from 1 to 7, not the order of the
        // base constructor's arguments.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.image_parent_cv, 1);
        viewsWithIds.put(R.id.course_image_iv, 2);
        viewsWithIds.put(R.id.course_name_tv, 3);
        viewsWithIds.put(R.id.instructor_name_tv, 4);
        viewsWithIds.put(R.id.course_details_tv, 5);
        viewsWithIds.put(R.id.divider, 6);
        viewsWithIds.put(R.id.lessons_list_rv, 7);
    }
    private long dirtyFlags = -1L;
    private final MaterialCardView cardView;

    public CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private CourseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the id map above; for example, courseDetailsTv comes from slot
        // 5, the course_details_tv view, and lessonsListRv comes from slot 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (CardView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[7]
            );
        // Slot 0 is the root; a root that is not a MaterialCardView fails this cast.
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Runs under the same lock as invalidateAll and hasPendingBindings, so a flag set from
            // another thread is not lost half-way.
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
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

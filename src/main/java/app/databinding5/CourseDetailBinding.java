/*
 * Binds a course-detail layout whose root is a ConstraintLayout. The public constructor has
 * ViewDataBinding.mapBindings collect five view slots, and the private constructor casts each slot
 * to its view type and passes four of them to the superclass. No variables are bound, so a rebind
 * only clears the dirty flag and setVariable declines every id.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_course.R;

public class CourseDetailBinding extends CourseDescriptionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is not listed and holds
     * the root layout.
     */
    @Nullable private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public CourseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock that invalidateAll uses makes
            // hasPendingBindings report false once the empty rebind has run.
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    private CourseDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView)bindings[1], (View)bindings[3], (TextView)bindings[4]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.course_name_textview, 1);
        viewsWithIds.put(R.id.course_detail_pointer_rv, 2);
        viewsWithIds.put(R.id.horizontal_div, 3);
        viewsWithIds.put(R.id.short_desc_tv, 4);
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

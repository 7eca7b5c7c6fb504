/*
 * Binds the expired-course layout. mapBindings fills a five-slot array, slot 0 with the root and
 * slots 1 to 4 with id-mapped views, and the private constructor casts each one and passes it to
 * ExpiredCourseBinding. Unlike most bindings here, the root goes up as the public
 * expiredCourseParent field instead of a private one. Nothing is data-bound, so rebinding only
 * clears the dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

public class ExpiredCourseBindingImpl extends ExpiredCourseBinding  {

    /**
     * No included layouts are declared, so include16 is found only by its id and mapped as an
     * ordinary View in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.include16, 1);
        viewsWithIds.put(R.id.expired_course_tv, 2);
        viewsWithIds.put(R.id.explore_courses_tv, 3);
        viewsWithIds.put(R.id.new_batch_mb, 4);
    }

    public ExpiredCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ExpiredCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            , (MaterialButton) bindings[4]
            );
        // Works only because the superclass constructor has already stored slot 0 in
        // expiredCourseParent; this line clears that root's tag.
        this.expiredCourseParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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

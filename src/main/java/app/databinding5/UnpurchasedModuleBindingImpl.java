/*
 * Builds the unpurchased module row binding. The static table gives slots 1 to 7, and mapBindings
 * fills eight slots, with the root in slot 0. The private constructor casts each slot into the
 * base fields. setVariable routes the bundle id to setBundle, which only stores the value. The
 * layout has no expressions, so executeBindings just clears the flags.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public class UnpurchasedModuleBindingImpl extends UnpurchasedModuleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.item_cl, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.assignment_name_tv, 3);
        sViewsWithIds.put(R.id.assignemnt_type, 4);
        sViewsWithIds.put(R.id.assignemnt_deadline_status, 5);
        sViewsWithIds.put(R.id.assignemnt_status, 6);
        sViewsWithIds.put(R.id.seen_iv, 7);
    }

    public UnpurchasedModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBundle(UnpurchasedCourseModuleListBundle bundle) {
        // Stores the bundle without setting dirty bits, notifying, or requesting a rebind.
        // getBundle returns it.
        this.mBundle = bundle;
    }

    @Override
    protected void executeBindings() {
        // A pass clears the flags, so hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 4 and schedules a pass; no other bit is ever set in this class.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private UnpurchasedModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, assignemnt_deadline_status sits at 5, so
        // bindings[5] becomes assignemnDeadlineStatus, and seen_iv at 7 becomes seenIv.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ImageView) bindings[7]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the bundle id. Any other id returns false, and the bundle stays
        // unchanged.
        if (BR.bundle == variableId) {
            setBundle((UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

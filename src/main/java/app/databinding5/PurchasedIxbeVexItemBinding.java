/*
 * Concrete binding for a purchased-course row layout whose parent is
 * PurchasedDoubtClassSecondaryBinding. mapBindings fills a twelve-slot array, with the root layout
 * at slot zero and eleven id-mapped views in slots one to eleven. The private constructor passes
 * those slots on in the parent's parameter order. The presenter and bundle setters only store
 * their values, setVariable handles just the bundle id, and executeBindings clears the pending
 * flag without touching any view.
 */
package app.databinding5;

import app.valtara.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

public class PurchasedIxbeVexItemBinding extends PurchasedDoubtClassSecondaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must agree with the indices the private constructor reads. For
        // example, live_course_title_tv goes to slot 3, and bindings[3] is the seventh view
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.item_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.imageView7, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.live_course_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.module_tag, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.live_tag, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.download_state_view, 6);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.live_course_date_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.reschedule_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.barrier1, 9);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.seen_iv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.bottom_divider, 11);
    }
    /**
     * Every bit is set until the constructor's invalidateAll overwrites the flag with 8; a nonzero
     * value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public PurchasedIxbeVexItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(java.lang.Object Presenter) {
        // Only stores the value and marks nothing dirty. setVariable has no branch for it, so it
        // must be called directly.
        this.mPresenter = Presenter;
    }

    @Override
    public void setBundle(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, then requestRebind schedules executeBindings, which
                // resets the flag to zero.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    private PurchasedIxbeVexItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[9]
            , (View) bindings[11]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ImageView) bindings[10]
            );
        // Slot zero is the root ConstraintLayout. Its mapping tag is cleared once mapping is done,
        // and setRootTag then records this binding on the root view.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}

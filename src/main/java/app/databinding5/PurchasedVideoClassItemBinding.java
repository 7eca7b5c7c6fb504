/*
 * Concrete binding for a purchased video-class row, built on PurchasedVideoClassSecondaryBinding.
 * mapBindings fills a ten-slot array, with the root ConstraintLayout at slot zero and nine
 * id-mapped views in slots one to nine. The private constructor passes those slots to the parent
 * in its parameter order. The presenter and bundle setters only store values, setVariable
 * recognises only the bundle id, and executeBindings clears the pending flag without writing to
 * any view.
 */
package app.databinding5;

import app.valtara.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class PurchasedVideoClassItemBinding extends PurchasedVideoClassSecondaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These slots must match the indices the private constructor reads. For example,
        // bottom_divider at slot 9 becomes the first view argument, and video_class_title_tv at
        // slot 3 becomes the last.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.item_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.imageView7, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.video_class_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.module_tag, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.download_state_view, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.video_class_date_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.reschedule_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.seen_iv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.bottom_divider, 9);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flag with 8; nonzero
     * means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public PurchasedVideoClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(java.lang.Object Presenter) {
        // Only stores the value and marks nothing dirty. setVariable has no branch for it, so
        // callers must use this method directly.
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
                // Assigns instead of ORing, and the scheduled executeBindings sets the flag back
                // to zero.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    private PurchasedVideoClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[9]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        // The root at slot zero has its mapping tag cleared, then setRootTag records this binding
        // on the root view for later lookup.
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
        return false;
    }
}

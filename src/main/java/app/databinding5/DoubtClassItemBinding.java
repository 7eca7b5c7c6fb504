/*
 * Concrete binding for the doubt-class row layout; it locates the views and stores variable values
 * but writes nothing to the views. mapBindings walks the inflated tree into a fourteen-slot array,
 * with the root at slot zero and the thirteen id-mapped views after it. The private constructor
 * hands those slots to the parent in its field order. The dirty flag only records whether a rebind
 * is pending, because executeBindings clears it and binds nothing.
 */
package app.databinding5;

import app.valtara.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public class DoubtClassItemBinding extends AbstractDoubtClassItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to the array slot that mapBindings fills. The private constructor
        // reads the same slot numbers, so the two tables must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.item_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.imageView7, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.doubt_class_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.module_tag, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.live_tag, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.download_state_view, 6);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.doubt_class_date_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.barrier1, 8);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.reschedule_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.seen_iv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.module_list_reschedule_tv, 11);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.bottom_divider, 12);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.status_tv, 13);
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 16. Any
     * nonzero value makes hasPendingBindings report true.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout2;

    public DoubtClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Adding a view id requires raising 14 as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public void setListener(ModuleClickListener Listener) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so no view
        // changes as a result of this call.
        this.mListener = Listener;
    }

    @Override
    public void setModuleBundle(java.lang.Object ModuleBundle) {
        this.mModuleBundle = ModuleBundle;
    }

    @Override
    public void setBundle(SelvoLiaModuleBundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    public void setItemData(java.lang.Object itemData) {
        this.mItemData = itemData;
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
                // sets the flag back to zero.
                mDirtyFlags = 16;
        }
        requestRebind();
    }

    private DoubtClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Slots are taken in the parent's parameter order. For example, barrier1 was mapped to
        // slot 8, so bindings[8] cast to Barrier is the first view argument, and itemCl from slot
        // 1 is the seventh.
        super(bindingComponent, root, 0
            , (Barrier) bindings[8]
            , (View) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[13]
            );
        this.mRootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapBindings to find it; setRootTag then stores this
        // binding on the root view so it can be looked up later.
        this.mRootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the listener and bundle ids are recognised. Any other id, including moduleBundle,
        // returns false and stores nothing.
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.bundle == variableId) {
            setBundle((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

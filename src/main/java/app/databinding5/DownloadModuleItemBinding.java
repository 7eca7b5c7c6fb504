/*
 * Binds a module list row layout to an UnpurchasedCourseModuleListBundle while writing nothing to
 * its views. mapBindings fills a 13-slot array, and the private constructor passes those views to
 * UnpurchasedModuleBindingBase in that type's parameter order. setVariable routes BR.bundle to
 * setBundle. The dirty flags exist only so hasPendingBindings can report an outstanding rebind;
 * executeBindings just clears them.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle;

public class DownloadModuleItemBinding extends UnpurchasedModuleBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 has no entry because the constructor takes it as itemLayout. For example,
        // R.id.item_cl goes to slot 1 and is passed on as moduleTagLayout.
        sViewsWithIds.put(R.id.item_cl, 1);
        sViewsWithIds.put(R.id.imageView7, 2);
        sViewsWithIds.put(R.id.live_course_title_tv, 3);
        sViewsWithIds.put(R.id.module_tag, 4);
        sViewsWithIds.put(R.id.live_tag, 5);
        sViewsWithIds.put(R.id.download_state_view, 6);
        sViewsWithIds.put(R.id.live_course_date_tv, 7);
        sViewsWithIds.put(R.id.live_course_reshedule_date_tv, 8);
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.demo_tag_tv, 10);
        sViewsWithIds.put(R.id.reminder_iv, 11);
        sViewsWithIds.put(R.id.bottom_divider, 12);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll sets it to 0x4, and the first
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public DownloadModuleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBundle(UnpurchasedCourseModuleListBundle bundle) {
        this.mBundle = bundle;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private DownloadModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the tag on itemLayout before setRootTag attaches this binding to root.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value for BR.bundle that is not a bundle throws
        // ClassCastException on the cast.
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

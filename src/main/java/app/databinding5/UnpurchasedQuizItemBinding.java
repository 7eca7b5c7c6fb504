/*
 * Concrete binding for the unpurchased-quiz row layout, built on UnpurchasedQuizSecondaryBinding.
 * mapBindings fills a seven-slot array: slot zero is the root ConstraintLayout, and slots one to
 * six hold the id-mapped views. The private constructor passes all seven views, root included, to
 * the parent. setBundle only stores the value and setVariable routes the bundle id to it. The
 * dirty flag only records a pending rebind, which executeBindings clears.
 */
package app.databinding5;

import app.valtara.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class UnpurchasedQuizItemBinding extends UnpurchasedQuizSecondaryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.item_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.imageView7, 2);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.quiz_title_tv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.quiz_date_tv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.type_text, 5);
        sViewsWithIds.put(com.dornerio.tbapp.base_course.R.id.bottom_divider, 6);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flag with 4.
     */
    private long mDirtyFlags = -1L;

    public UnpurchasedQuizItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setBundle(com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle bundle) {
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
                // zeroes the flag again.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    private UnpurchasedQuizItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The root at slot zero goes to the parent as its first view, so no separate root field is
        // kept here. item_cl from slot 1 is the fourth argument.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[6]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // rootLayout is the parent's field, filled from slot zero; its mapping tag is cleared
        // before setRootTag registers this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the bundle id is recognised; every other id returns false.
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.unpurchasedModuleList.UnpurchasedCourseModuleListBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

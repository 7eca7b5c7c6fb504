/*
 * Binds a notice card layout to ProfileCardBinding: a ConstraintLayout root with five TextViews,
 * an ImageView and an inner ConstraintLayout. The public constructor maps eight slots by id and
 * passes them to the private constructor, which hands them on in the superclass's parameter order,
 * tags the root with this binding and marks it dirty. The layout has no variables, so
 * executeBindings only clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Notice-card binding whose root, slot 0, is passed to the superclass as constraintLayout6.
 */
public class TestPassNoticeBinding extends ProfileCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_to_add_days, 1);
        sViewsWithIds.put(R.id.text_for_days, 2);
        sViewsWithIds.put(R.id.days_left, 3);
        sViewsWithIds.put(R.id.test_pass_notice_subtitle_tv, 4);
        sViewsWithIds.put(R.id.imgPassSate, 5);
        sViewsWithIds.put(R.id.test_pass_notice_cta_tv, 6);
        // Slots 1 to 7 here, plus the root at slot 0, give the 8 passed to mapBindings.
        sViewsWithIds.put(R.id.coupon_applied_tv, 7);
    }

    // Dirty Flags
    private long mDirtyFlags = -1L;
    public TestPassNoticeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Returns true from construction until the first executeBindings, because invalidateAll in the
     * constructor leaves the flag at 1.
     */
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
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private TestPassNoticeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // constraintLayout6 is the root view; its tag is cleared for setRootTag.
        this.constraintLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Builds a RecyclerLayoutBaseBinding for the question list. mapBindings fills a three-slot array,
 * the question-number text and the RecyclerView are cast into the base constructor, and the root
 * ConstraintLayout is kept here. The layout has no variables, so the dirty flag only tells whether
 * the rebind requested by invalidateAll has run.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.test.R;

public class QuestionListBinding2 extends RecyclerLayoutBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only two child views are mapped: ques_no_tv to slot 1 and ques_rv to slot 2, and the base
     * constructor receives them in that order.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.ques_no_tv, 1);
        sViewIds.put(R.id.ques_rv, 2);
    }

    private final ConstraintLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public QuestionListBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 covers the root in slot 0 and the two child slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    private QuestionListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout's view types; ques_rv must be a RecyclerView or
        // construction can throw ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The base class has no field for the root in slot 0, so it is kept privately, and its tag
        // is cleared once mapBindings has read it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so a rebind only resets the flag.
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
            // Sets the single pending bit before requestRebind schedules executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

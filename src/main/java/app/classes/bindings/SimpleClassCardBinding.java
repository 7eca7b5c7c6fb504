/*
 * Builds a BaseSimpleClassCardBinding from an inflated card layout whose root is a
 * MaterialCardView. The constructor collects the root and nine id-marked views into a ten-slot
 * array, passes the nine to the base in its parameter order, and keeps the root only to clear its
 * tag. With no variables or observed fields, a rebind only clears the one-bit dirty flag that
 * invalidateAll sets and hasPendingBindings reads.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleClassCardBinding extends BaseSimpleClassCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 in layout order; slot 0 is the root card and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_select, 1);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_title, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_name, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_date_month, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_time, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_reminder, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_all_class, 8);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_teacher, 9);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public SimpleClassCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: one root slot plus the nine mapped ids. A map entry at 10 or above
        // would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SimpleClassCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base order, not slot order: 1, 9, 2, 8, 7, 5, 4, 6, 3. For example, slot 9
        // (iv_teacher) is the second argument, ivTeacher, and slot 3 (tv_title) is the last,
        // tvTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The root card is held privately; the base class does not expose it.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Frees the root's tag for callers after lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set after the all-ones field initializer, narrowing the pending state to the
                // invalidate-all bit.
                mDirtyFlags = 0x1L;
        }
        // Posts the pass instead of running it inline, so repeated invalidations before the next
        // frame cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change leads to a rebind.
        return false;
    }
}

/*
 * Binds the active-user pass layout: a ConstraintLayout root at slot 0 holds one included layout
 * at slot 1 and five views found by id at slots 2 to 6. The public constructor maps the inflated
 * tree into a 7-slot array. The private constructor casts each slot, hands it to the base class
 * and links the included binding as a child. No variables or observable fields are declared, so
 * binding work only clears this object's dirty flag and forwards to the included layout.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class ActiveUserPassBinding extends PaymentInfoBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. setIncludes records that the root contains
        // active_user_pass_layout_payment, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"active_user_pass_layout_payment"},
                new int[] {1},
                new int[] {R.layout.active_user_pass_layout_payment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleHeadingTv, 2);
        sViewsWithIds.put(R.id.imageView23, 3);
        sViewsWithIds.put(R.id.exam_counts, 4);
        sViewsWithIds.put(R.id.mock_test_count, 5);
        sViewsWithIds.put(R.id.pyp_count, 6);
    }
    // views
    private final ConstraintLayout mBoundView0;

    public ActiveUserPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActiveUserPassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count. Arguments follow the base constructor's parameter order, not
        // slot order, so slot 4 (exam_counts) is passed before slot 3.
        super(bindingComponent, root, 1
                , (PassBinding) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.setContainedBinding(includedLayout);
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 shifted left by the single local field, the bit just above any field bit. It
            // replaces the -1 from field initialization before any binding runs.
            this.mDirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }


    // dirty flag
    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

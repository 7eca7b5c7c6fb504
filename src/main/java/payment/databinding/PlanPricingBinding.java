/*
 * Binds the plan-pricing screen: a root ConstraintLayout holds a toolbar view, three included
 * state layouts, a RecyclerView and a bottom bar of price texts with a pay button. The public
 * constructor maps 12 slots. The private one casts them into the base class, links the three
 * included bindings as children and clears the root tag. No variables or observable fields exist,
 * so executeBindings, hasPendingBindings and invalidateAll only track one dirty flag and forward
 * to the three children.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;

public class PlanPricingBinding extends PlanPricingBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // All three includes sit directly under the root at slot 0: no-network at slot 2, error at
        // 3, progress at 4. Id lookups fill the remaining slots, 1 and 5 to 11.
        sIncludes.setIncludes(0,
                new String[] {"empty_state_no_network", "empty_state_error", "progress_bar"},
                new int[] {2, 3, 4},
                new int[] {R.layout.empty_state_no_network,
                        R.layout.empty_state_error,
                        R.layout.progress_bar});
        sViewsWithIds = new SparseIntArray();
        // These ids come from the payment module's R, while the layouts above come from the
        // imported R.
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.toolbar_actionbar, 1);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.recycler, 5);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.bottom_layout, 6);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.monthly_tv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.new_price_tv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.old_price_tv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.off_tv, 10);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.pay_btn, 11);
    }
    // views
    private final ConstraintLayout mBoundView0;

    public PlanPricingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PlanPricingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count. Arguments follow the base constructor's parameters, so slot
        // 6 (bottom_layout) comes first and slot 1 (toolbar_actionbar) last.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[6]
                , (EmptyStateBinding) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (RetryLayoutBinding) bindings[2]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (ProgressBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.view.View) bindings[1]
        );
        // Each included binding is linked as a child before invalidateAll at the end of the
        // constructor, so its first rebind request already has this binding as parent.
        this.setContainedBinding(emptyStateErrorLayout);
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.setContainedBinding(emptyStateNoNetworkLayout);
        this.setContainedBinding(progressBarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyStateNoNetworkLayout);
        ViewDataBinding.executeBindingsOn(emptyStateErrorLayout);
        ViewDataBinding.executeBindingsOn(progressBarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyStateNoNetworkLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyStateErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (progressBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 shifted left by the three local fields. Children are invalidated in the same
            // order that executeBindings runs them: no-network, error, progress.
            this.mDirtyFlags = 8;
        }
        emptyStateNoNetworkLayout.invalidateAll();
        emptyStateErrorLayout.invalidateAll();
        progressBarLayout.invalidateAll();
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

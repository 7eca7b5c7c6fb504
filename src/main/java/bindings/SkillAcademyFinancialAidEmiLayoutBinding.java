/*
 * Binds a layout with an included divider. Ten views are found by id, the divider layout's binding
 * is created into slot 1, and twelve slot values are passed to the base class. The divider is
 * registered as a contained binding, and invalidateAll, hasPendingBindings and executeBindings
 * each also act on it, so the pair behaves as one binding.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding2.EmiPaymentBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout skill_academy_financial_aid_emi_layout: the views of EmiPaymentBaseBinding in its order, no variables.
 */
public class SkillAcademyFinancialAidEmiLayoutBinding extends EmiPaymentBaseBinding {
    /**
     * Thirteen slots; the include is declared on the root (index 0), and its binding fills slot 1
     * from the divider layout resource.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"divider_horizontal"}, new int[] {1}, new int[] {R.layout.divider_horizontal});
        // Ids start at slot 2 because slot 1 holds the divider binding.
        sViewsWithIds.put(R.id.emi_interest_tv, 2);
        sViewsWithIds.put(R.id.financial_aid_iv, 3);
        sViewsWithIds.put(R.id.frequency_tv, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.header_row, 6);
        sViewsWithIds.put(R.id.pay_in_emi_layout, 8);
        sViewsWithIds.put(R.id.pay_in_emi_tv, 9);
        sViewsWithIds.put(R.id.pay_low_tv, 10);
        sViewsWithIds.put(R.id.price_row, 11);
        sViewsWithIds.put(R.id.price_tv, 12);
    }

    /**
     * All bits are set at first; invalidateAll narrows this to 0x1 during construction.
     */
    private long mDirtyFlags = -1L;

    public SkillAcademyFinancialAidEmiLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private SkillAcademyFinancialAidEmiLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (app.layouts.SingleViewBinding) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (payment.databinding.CheckoutBinding) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (android.widget.TextView) bindings[9],
                (android.widget.TextView) bindings[10],
                (android.widget.LinearLayout) bindings[11],
                (android.widget.TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Links the divider to this binding so that its rebind requests are routed through the
        // parent.
        setContainedBinding(this.divider);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the divider as well; without this, a full rebind would leave the included
        // layout's flags unchanged.
        divider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the divider is dirty.
        if (divider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Executes the divider's bindings after this binding's own flag is cleared.
        executeBindingsOn(divider);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

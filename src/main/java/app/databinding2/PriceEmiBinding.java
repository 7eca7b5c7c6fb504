/*
 * Binds a layout that includes a separate EMI layout, and is the only binding in this package that
 * drives a nested binding. The static blocks register that include and the id-to-slot map for
 * slots 3 to 9. The public constructor maps a 10-slot array, and the private constructor casts
 * slot 2 to EmiPaymentBaseBinding. executeBindings, hasPendingBindings and invalidateAll each
 * forward to the inherited footerBinding, so the included layout is refreshed, checked and
 * invalidated together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public
class PriceEmiBinding extends CourseInfoCardBindingBase {
    

    private static final ViewDataBinding.IncludedLayouts includeLayoutIds;
    private static final SparseIntArray viewIdToIndex;
    
    static {
        // Sized 10 to match the binding count passed to mapBindings.
        includeLayoutIds = new ViewDataBinding.IncludedLayouts(10);
        // the EMI layout is included at binding index 2 inside the layout at index 1
        includeLayoutIds.setIncludes(1, new String[]{"skill_academy_financial_aid_emi_layout"}, new int[]{2}, new int[]{com.dornerio.tbapp.select.R.layout.skill_academy_financial_aid_emi_layout});
    }
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.rupee_iv, 3);
        viewIdToIndex.put(R.id.total_price_tv, 4);
        viewIdToIndex.put(R.id.price_ll, 5);
        viewIdToIndex.put(R.id.price_tv, 6);
        viewIdToIndex.put(R.id.inclusive_text_tv, 7);
        viewIdToIndex.put(R.id.middle_cl, 8);
        viewIdToIndex.put(R.id.emi_cv, 9);
    }
    
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout4;

    private final ConstraintLayout bottomLayout;

    public PriceEmiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            // 10 is the highest slot, 9 for emi_cv, plus one; slot 2 receives the nested binding
            // rather than a plain view.
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includeLayoutIds, viewIdToIndex));
        
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // Runs the nested binding's pending work inside this pass, after this binding's own flags
        // are cleared.
        ViewDataBinding.executeBindingsOn(footerBinding);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            
        }
        // A pending nested binding also counts as pending here, so executePendingBindings on this
        // binding reaches the included layout.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 1 (value 2) rather than 1; any nonzero value makes hasPendingBindings
            // report true.
            dirtyFlags = 2;
        }
        footerBinding.invalidateAll();
        requestRebind();
    }

    private PriceEmiBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
        final Object[] bindings) {
        // A local field count of 1, not 0, makes the ViewDataBinding base allocate one
        // field-observer slot.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (EmiPaymentBaseBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Makes this binding the container of the nested one, so a rebind the nested binding
        // requests is routed through this binding.
        setContainedBinding(footerBinding);
        setRootTag(root);
        invalidateAll();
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

/*
 * Binds the bottom sheet layout and the terms list included in it. mapBindings fills eight slots,
 * inflating the include into its own binding in slot 1. The private constructor passes slots 1 to
 * 7 to the base class. The included binding then follows this one: invalidation, the pending
 * check, the lifecycle owner and each binding pass are all forwarded to it.
 */
package referralbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.referral.R;

/**
 * Binding of layout term_and_condition_bottomsheet: a root LinearLayout holding the info block
 * (slot 2, with its views in slots 3 to 7) and the terms list include (slot 1).
 */
public class TermAndConditionBottomsheetBindingImpl extends TermAndConditionBottomsheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits under the root, slot 0, and fills slot 1 with its own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The three arrays run in parallel as include tag, slot and layout resource, with one
        // entry per include.
        sIncludes.setIncludes(0,
            new String[] {"layout_referral_terms_list"},
            new int[] {1},
            new int[] {R.layout.layout_referral_terms_list});
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 the include; the count 8
        // covers slots 0 to 7.
        sViewsWithIds.put(R.id.referral_info_layout, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.description_one_tv, 4);
        sViewsWithIds.put(R.id.description_two_tv, 5);
        sViewsWithIds.put(R.id.view_terms_tv_cta, 6);
        sViewsWithIds.put(R.id.cta_iv, 7);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TermAndConditionBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TermAndConditionBottomsheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, but onFieldChange returns false for any field.
        super(bindingComponent, root, 1
            , (ReferralTermsListBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // The included list must be registered so that it rebinds with this binding.
        setContainedBinding(this.termAndConditionRecyclerDataView);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marking the include dirty too makes both bindings rebind in the next pass.
        termAndConditionRecyclerDataView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending when this binding's bit is set or when the included list reports pending
        // bindings.
        return termAndConditionRecyclerDataView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so both bindings observe with one lifecycle.
        termAndConditionRecyclerDataView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(termAndConditionRecyclerDataView);
    }
}

/*
 * Resolves a layout that nests one included layout, and passes its views and the included binding
 * to ContestSectionBindingBase. The include sits inside the view at slot 1; its binding fills slot
 * 2 and is cast to CheckoutBinding. The remaining ids fill slots 3 to 8 of a nine-slot array. The
 * inherited section binding is registered as a child, so invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flag and then pass through to it.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class EmiHowItWorksBindingImpl extends ContestSectionBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in total. The include is declared on view 1, with the layout name, the target
        // slot 2 and the layout resource given as parallel one-entry arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] {"emi_how_it_works"},
                new int[] {2}, new int[] {com.dornerio.tbapp.payment.R.layout.emi_how_it_works});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.close_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.upper_cl, 4);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.pay_in_parts_tv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.pay_in_parts_subtitle_tv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.understand_cl, 7);
        sViewsWithIds.put(com.dornerio.tbapp.payment.R.id.understand_tv, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Parent of the included layout, read from slot 1; the only thing done with it here is
     * clearing its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;

    public EmiHowItWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EmiHowItWorksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, where the layouts without an include pass 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (CheckoutBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Marks the included binding as contained by this one, which is how the library expects
        // bindings of included layouts to be attached to their parent.
        setContainedBinding(section);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 rather than 0x1: the bit sits one place above the single local field
                // slot declared to the base constructor.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full invalidate refreshes the included layout
        // too.
        section.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flag is zero.
        if (section.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, after this binding's own flag has
        // been cleared.
        ViewDataBinding.executeBindingsOn(section);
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

/*
 * Resolves the test pass card layout into the TestPassCardBinding fields, including the binding of
 * one included layout. The include is declared on the root at slot 0 and its binding fills slot 1;
 * the twelve ids below fill slots 2 to 13 of a fourteen-slot array. After the base constructor
 * runs, the included binding is registered as contained. From then on, invalidateAll,
 * hasPendingBindings and executeBindings each act first on this binding's flag and then on the
 * child. No variables are bound, so the card's own rebind only clears its flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class TestPassCardBindingImpl extends TestPassCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots. setIncludes(0, ...) places the include directly under the root, with one
        // name, one target slot (1) and one layout id in parallel arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"include_test_pass_offer_timer_layout"},
                new int[] {1}, new int[] {R.layout.include_test_pass_offer_timer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.cardStartsFrom, 3);
        sViewsWithIds.put(R.id.imageView8, 4);
        sViewsWithIds.put(R.id.test_pass_card_title_tv, 5);
        sViewsWithIds.put(R.id.test_pass_price_per_month_tv, 6);
        sViewsWithIds.put(R.id.test_pass_card_unlock_tv, 7);
        sViewsWithIds.put(R.id.test_pass_click_button, 8);
        sViewsWithIds.put(R.id.know_more_cta, 9);
        sViewsWithIds.put(R.id.coupon_applied_tv, 10);
        sViewsWithIds.put(R.id.referralStripLayout, 11);
        sViewsWithIds.put(R.id.icon_iv, 12);
        sViewsWithIds.put(R.id.referralInfo_TV, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    private long dirtyFlags = -1L;

    public TestPassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private TestPassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, where cards with no include pass 0. The included
        // binding at slot 1 is cast to ExpandableRowBindingBase, so the included layout must
        // produce a binding of that type or construction throws.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (payment.databinding.ExpandableRowBindingBase) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Space) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Registers the field the base constructor has just set as this binding's contained child;
        // this call must come after super, because the final field is unset until then.
        setContainedBinding(includeTestPassOfferTimerLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 sits one place above the single local field slot declared to super; any
                // non-zero value still reads as pending.
                dirtyFlags = 0x2L;
        }
        // A full invalidation cascades into the included layout, so both are refreshed on the next
        // pass.
        includeTestPassOfferTimerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout alone keeps this binding reporting pending work.
        if (includeTestPassOfferTimerLayout.hasPendingBindings()) {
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
        ViewDataBinding.executeBindingsOn(includeTestPassOfferTimerLayout);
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

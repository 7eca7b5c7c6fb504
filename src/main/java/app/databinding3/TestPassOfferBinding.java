/*
 * Connects the include_test_pass_card views, including an included offer timer row, to
 * PassDetailBinding. One walk by mapBindings fills fourteen slots: slot 0 is the root, slot 1
 * receives the included row's binding from the includes table, and slots 2 to 13 come from the id
 * table. The included binding is driven through this one: invalidateAll, hasPendingBindings and
 * executeBindings each forward to it after handling this binding's own mDirtyFlags. As a result, a
 * rebind of the card also rebinds the row.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout include_test_pass_card: the pass card that TestPassIncludeBinding includes as
 * its PassDetailBinding content, with the offer timer row included as its expandable row.
 */
public class TestPassOfferBinding extends PassDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included offer timer row; slots 2 to 13 are the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include lives under slot 0, the root; its view is matched by the
        // include_test_pass_offer_timer_layout layout id, and the resulting binding is stored in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"include_test_pass_offer_timer_layout"}, new int[] {1}, new int[] {com.dornerio.tbapp.R.layout.include_test_pass_offer_timer_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.logo, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.close_icon, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.validity_text, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.details_layout, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.spacer, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.price_text, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.discount_text, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.action_layout, 10);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.buy_button, 11);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.old_price_text, 12);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.footnote_text, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TestPassOfferBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots match the IncludedLayouts size above; a slot number of 14 or more in
        // either table would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TestPassOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives bit 0x1 to the include, so full refresh uses 0x2.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (payment.databinding.ExpandableRowBindingBase) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Makes the included row follow this binding's lifecycle.
        setContainedBinding(expandableRow);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is left clear because onFieldChange never reports a change from the include.
            mDirtyFlags = 0x2L;
        }
        // The row is invalidated too, so a full refresh of the card also redraws the included row.
        expandableRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the row alone is enough to report the card as pending, so the library
        // still runs executeBindings for the row's sake.
        return expandableRow.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the row's pending bindings only after this binding's flags are cleared, outside the
        // lock.
        ViewDataBinding.executeBindingsOn(expandableRow);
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

/*
 * Turns an inflated card layout into a binding and hands the layout's eleven id'd views to the
 * base class. Because the layout has no variables, the only state it keeps is a dirty flag. The
 * public constructor has mapBindings fill a 12-slot array from the view tree, using the static id
 * table. The private constructor casts slots 1 to 11 into the base constructor, clears the root's
 * tag, registers the binding on the root and marks it dirty. A rebind only clears the flag, since
 * nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_installment_cost_emi_standalone: the ScheduleCardBaseBinding views, ids from the base's field names.
 */
public class PurchaseCardBinding extends ScheduleCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        // Slot numbers here must match the bindings[] indexes that the private constructor casts.
        // For example, title_view lands in slot 1, so it becomes the first view passed to the
        // base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.title_view, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.first_card_view, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.divider_view, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.first_container, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.spacer_view, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.second_container, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.subtitle_view, 7);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.third_container, 8);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.second_card_view, 9);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.value_view, 10);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.footer_view, 11);
    }

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * narrows it to the single 0x1 bit. A value of 0 means bound.
     */
    private long mDirtyFlags = -1L;

    public PurchaseCardBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0, plus the eleven ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PurchaseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.Space) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under a keyed tag, so it can be fetched from the
        // view later.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the first pass runs without a caller
        // asking for it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

/*
 * Binds a layout whose eleven looked-up views, from card_view to badge_icon, land in slots 1 to 11
 * of a twelve-slot array and go to ProjectCardBaseBinding in that order. Unlike the other bindings
 * here, it declares the include table as an explicit null and qualifies every id with the select
 * package. Rebinding writes nothing to the views: invalidateAll, hasPendingBindings and
 * executeBindings only manage the dirty flag.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ProjectCardBaseBinding;

/**
 * Binding of layout item_demo_module: the ProjectCardBaseBinding views, ids from the base's field names.
 */
public class NotesItemBinding extends ProjectCardBaseBinding {

    /**
     * With no include table, mapBindings fills slots only from sViewsWithIds and the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.card_view, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.icon_view, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.title_view, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.action_button, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.subtitle_view, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.skill_section, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.count_view, 7);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.chip_layout, 8);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.price_view, 9);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.discount_view, 10);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.badge_icon, 11);
    }

    private long mDirtyFlags = -1L;

    public NotesItemBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is slot 0 for the root plus the eleven ids; the casts below index the same slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private NotesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the runtime type of the object in its slot, otherwise construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (app.layouts.SingleViewBinding) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the one dirty bit this binding uses; requestRebind then schedules
            // executeBindings.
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
        // Returns false for all ids, so no variable can be set through this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is handled.
        return false;
    }
}

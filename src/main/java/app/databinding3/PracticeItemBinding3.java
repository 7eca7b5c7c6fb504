/*
 * Creates the card binding from a 7-slot mapBindings array and hands every slot, the root
 * included, to ButtonCardOverlayBinding, which owns the view fields. This class keeps only its
 * dirty flag. The constructor clears the root's tag, stores itself on the root and requests the
 * first rebind. After that, invalidateAll, hasPendingBindings and executeBindings move mDirtyFlags
 * between 0x1 and 0.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding for a card layout with a cover rootLayout, an image, two text views and two buttons; it
 * binds no variables, so rebinding only clears the dirty flag.
 */
public class PracticeItemBinding3 extends ButtonCardOverlayBinding {

    /**
     * Null because the layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot in the bindings array that mapBindings fills for that view id;
        // slot 0 is the root rootLayout.
        sViewsWithIds.put(R.id.practice_item_cv, 1);
        sViewsWithIds.put(R.id.skipped_order_iv, 2);
        sViewsWithIds.put(R.id.name_header_tv, 3);
        sViewsWithIds.put(R.id.questions_count_tv, 4);
        sViewsWithIds.put(R.id.ignore_btn, 5);
        sViewsWithIds.put(R.id.okay_btn, 6);
    }
    /**
     * All bits set at first; the constructor's invalidateAll call overwrites it with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PracticeItemBinding3(DataBindingComponent bindingComponent, View root) {
        // 7 covers slot 0 for the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PracticeItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot 0, the root ConstraintLayout, is passed to the superclass, so this class
        // declares no root field. Slot 5 (ignore_btn) goes first and must be a MaterialButton.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            );
        // rootLayout is not declared in this class; it is the inherited field, and this call
        // throws if that field is null.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind once the root tag is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0; any non-zero value reads as pending.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

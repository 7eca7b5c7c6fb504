/*
 * Binds the views of the attempt-limit card. The public constructor has
 * ViewDataBinding.mapBindings walk the root into a seven-slot array, and the private constructor
 * casts each slot into the CardBaseBinding2 constructor. The layout declares no variables, so the
 * dirty-flag methods only track whether a requested rebind has run yet.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.test.R;

/**
 * Binding for the attempt-limit dialog card. Its root ConstraintLayout is passed up to the base as
 * contentLayout, so this class keeps no field of its own.
 */
public class AttemptLimitBinding extends CardBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so ids
     * start at 1; for example resume_btn lands in slot 5 and is passed on as a MaterialButton.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.cross_iv, 1);
        sViewIds.put(R.id.card_cv, 2);
        sViewIds.put(R.id.max_attemptable_exceeded_heading, 3);
        sViewIds.put(R.id.textView12, 4);
        sViewIds.put(R.id.resume_btn, 5);
        sViewIds.put(R.id.submit_btn, 6);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public AttemptLimitBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 must exceed the largest index in sViewIds (6), otherwise mapBindings has no slot
        // for submit_btn.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewIds));
    }
    /**
     * Arguments follow the base constructor's parameter order, not slot order, so every cast must
     * match its parameter; a wrong index can throw ClassCastException when the layout is inflated.
     */
    private AttemptLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[4]
            );
        // contentLayout is set by the super call above, so it can only be used after it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values are bound from variables, so running the bindings only clears the flag,
            // and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // 1L sets the single pending bit; any nonzero value, including the initial -1, counts
            // as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field can report a change.
        return false;
    }
}

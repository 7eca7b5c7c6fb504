/*
 * Binds a chip filter layout whose root is a MaterialCardView. Six id-mapped views (a
 * ConstraintLayout holding three Chips, a RecyclerView and a ProgressBar) land in slots 1 to 6 and
 * are passed to ChipFilterBaseBinding. The constructor then marks a rebind as pending. With no
 * variables or observed fields, later passes only clear the dirty flag.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.test.R;

public class StrengthChipsBindingImpl extends ChipFilterBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three chips take slots 2, 3 and 4 in the order strong, avg, weak.
        sViewsWithIds.put(R.id.chips_cl, 1);
        sViewsWithIds.put(R.id.strong_chip, 2);
        sViewsWithIds.put(R.id.avg_chip, 3);
        sViewsWithIds.put(R.id.weak_chip, 4);
        sViewsWithIds.put(R.id.items_rv, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public StrengthChipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the card root at 0 and the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StrengthChipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameters, not slot order: avg_chip (3), container
        // (1), list (5), progress (6), strong_chip (2), weak_chip (4). All three chips are Chip,
        // so mixing up 2, 3 and 4 would still compile.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.Chip) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.google.android.material.chip.Chip) bindings[2]
            , (com.google.android.material.chip.Chip) bindings[4]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root's tag is needed only while mapping, so it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field initializer has run after super(); this sets 0x1 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set under the lock before requestRebind, so the pass it schedules
                // sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is reported as handled and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never request a rebind.
        return false;
    }
}

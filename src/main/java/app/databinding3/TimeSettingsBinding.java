/*
 * Maps a three-slot layout whose root is a MaterialCardView into ButtonTextBinding. Slot 1 is a
 * TextView and slot 2 a MaterialButton, both found by id, and the root is kept in a private field.
 * No variables or includes exist, so binding only sets and clears a dirty flag.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TimeSettingsBinding extends ButtonTextBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.textView21, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.btnGotoTimeSettings, 2);
    }
    private final com.google.android.material.card.MaterialCardView cardView;

    public TimeSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third view argument is null because this layout supplies only two mapped views. Code
        // using this binding through the superclass must not assume that third view exists.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            , null
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        // The root's inflation tag is cleared before setRootTag stores this binding on the root.
        this.cardView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * invalidateAll sets 0x1 and executeBindings resets the value to 0. Any nonzero value counts
     * as pending.
     */
    private long dirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass for a later frame, so repeated invalidations lead to
        // one executeBindings.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

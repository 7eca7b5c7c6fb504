/*
 * Binds a layout made of a root ConstraintLayout and one LinearLayout located by id, passing both
 * to TooltipBaseBinding in that order. Nothing in the layout is bound to data, so the methods only
 * keep a dirty flag that is set by invalidateAll and cleared by executeBindings.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class FaqListBindingImpl extends TooltipBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the LinearLayout has a mapped id, at slot 1, and with slot 0 for the root,
        // mapBindings needs 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faq_list_ll, 1);
    }

    /**
     * All bits are set initially, so a rebind counts as pending until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public FaqListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flags completes the pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Guarded by the same lock as the writes, so the check sees the most recent flag
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Asks the library to schedule executeBindings once the flag is set.
        requestRebind();
    }


    private FaqListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // Slot 0 is the root layout and slot 1 is the LinearLayout, matching the id table above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[1]
            );
        // The root is reached through the inherited rootLayout field. Its tag is cleared, and
        // setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change triggers a rebind.
        return false;
    }
}

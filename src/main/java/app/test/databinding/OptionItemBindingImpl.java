/*
 * Binds an option item layout whose root is a ConstraintLayout. Five id-mapped views (a number
 * TextView, a NestedScrollableHost, a WebView, a second TextView and an expand ImageView) are
 * resolved into slots 1 to 5 and passed to WebContentBaseBinding. The first rebind is queued at
 * construction. Later passes only clear a dirty flag, since nothing is bound.
 */
package app.test.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.test.R;

public class OptionItemBindingImpl extends WebContentBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // mapBindings places the view with each id at the listed slot, and the constructor reads
        // the slots back by the same numbers.
        sViewsWithIds.put(R.id.option_number, 1);
        sViewsWithIds.put(R.id.host_view, 2);
        sViewsWithIds.put(R.id.option_value_wv, 3);
        sViewsWithIds.put(R.id.option_view, 4);
        sViewsWithIds.put(R.id.expand_iv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OptionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers the root in slot 0 and the five ids above. A missing id leaves its slot
        // null, and the matching base field then holds null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order (slots 5, 2, 1, 3, 4), not the map
        // order. Both TextViews share a type, so swapping slots 1 and 4 would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's marker tag is needed only during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock before requestRebind guarantees the scheduled
                // pass sees pending work.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as accepted without being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all that a pass does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no change triggers a rebind.
        return false;
    }
}

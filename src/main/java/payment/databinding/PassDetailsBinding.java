/*
 * Maps a pass-details layout into PassDetailsBaseBinding. Four views found by id and the root fill
 * a five-slot array, which the constructor casts into the base fields and a private root field.
 * Rebinding only clears one dirty flag, since there are no includes or variables.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class PassDetailsBinding extends PassDetailsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title layout at slot 1 becomes the base class's rootLayout, while slot 0, the real
        // root, is held in rootLayout23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.testbook_pass_iv, 2);
        sViewsWithIds.put(R.id.activated_tv, 3);
        sViewsWithIds.put(R.id.pass_details_tv, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout23;
    // dirty flags
    private long mDirtyFlags = -1L;

    public PassDetailsBinding(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }
    private PassDetailsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Order is activated text (slot 3), details text (slot 4), logo (slot 2), title layout
        // (slot 1).
        super(component, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.rootLayout23 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is reset; views located by id are left untouched.
        this.rootLayout23.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
                // Sets 1L; the next executeBindings has nothing to evaluate and simply zeroes the
                // word.
                mDirtyFlags = 1L;
        }
        requestRebind();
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

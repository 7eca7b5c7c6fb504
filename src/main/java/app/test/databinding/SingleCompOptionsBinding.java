/*
 * Binds a layout whose ConstraintLayout root wraps one LinearLayout with an id to
 * ContainerBaseBinding. Two slots are mapped, root at 0 and the LinearLayout at 1, and the private
 * constructor passes slot 1 to the base class. There are no variables or observed fields, so a
 * bind pass only clears the dirty flag.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class SingleCompOptionsBinding extends ContainerBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * All bits stay set until the first executeBindings, so the binding starts out pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.single_comp_options_layout, 1);
    }

    public SingleCompOptionsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent
            , @NonNull final View root) {
        // Asks for two slots: the root plus the single id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private SingleCompOptionsBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slot 1 must hold a LinearLayout, or the cast fails during construction.
        super(bindingComponent
                , root
                , 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind once the views and the root tag are set.
        invalidateAll();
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

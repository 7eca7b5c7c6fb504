/*
 * Ties the inflated layout to its join button for JoinButtonBinding and tracks a single dirty bit.
 * The public constructor maps the root and the button, and the private one casts slot 1 to Button.
 * invalidateAll then requests a rebind whose executeBindings pass only resets the bit, so
 * hasPendingBindings stays false until the next invalidateAll.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.JoinButtonBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_landing_overview_purchase_button: the views of JoinButtonBinding in its order, no variables.
 */
public class LayoutSyriLinOverviewPurchaseButtonBinding extends JoinButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.join_button, 1);
    }

    private long mDirtyFlags = -1L;

    public LayoutSyriLinOverviewPurchaseButtonBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root in slot 0 and join_button in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutSyriLinOverviewPurchaseButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Button) bindings[1]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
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

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

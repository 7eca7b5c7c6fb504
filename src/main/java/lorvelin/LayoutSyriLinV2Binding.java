/*
 * Ties the inflated layout to a ComposeView, a TabLayout and a ViewPager2 for TabbedPagerBinding,
 * and tracks one dirty bit. mapBindings fills slots 1 to 3 from the id map, and the private
 * constructor casts them by full type name. invalidateAll schedules the first rebind, and
 * executeBindings only clears the bit, since no expressions are bound.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.lorvelin.TabbedPagerBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_super_landing_v2: the views of TabbedPagerBinding in its order, no variables.
 */
public class LayoutSyriLinV2Binding extends TabbedPagerBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // customer_glu_entry_point maps to slot 1, the ComposeView argument; tabs and view_pager
        // follow in slots 2 and 3.
        sViewsWithIds.put(R.id.customer_glu_entry_point, 1);
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutSyriLinV2Binding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutSyriLinV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.compose.ui.platform.ComposeView) bindings[1],
                (com.google.android.material.tabs.TabLayout) bindings[2],
                (androidx.viewpager2.widget.ViewPager2) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the views are in place before the first rebind is requested.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

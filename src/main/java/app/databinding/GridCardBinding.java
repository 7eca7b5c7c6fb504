/*
 * Binds a tabbed card layout: a CardView root holding a scroll host, a ViewPager2 and a TabLayout,
 * with no data variables. mapBindings fills four slots: the root at 0, courses_fl at 1, the pager
 * at 2 and the tab layout at 3. The private constructor passes them to the superclass as host,
 * tabs, pager and card. A rebind only clears a dirty flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;

public class GridCardBinding extends TabsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.courses_fl, 1);
        viewIdIndex.put(R.id.gridCardWithBorderVp, 2);
        viewIdIndex.put(R.id.gridCardWithBorderTl, 3);
    }

    public GridCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdIndex));
    }
    private GridCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order differs from the slots: the TabLayout (slot 3) comes before the ViewPager2
        // (slot 2), and the root comes last. courses_fl must be a NestedScrollableHost or its cast
        // throws.
        super(bindingComponent, root, 0
            , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // card holds the root, so this clears the root's layout tag before setRootTag attaches
        // this binding.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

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
            dirtyFlags = 1;
        }
        // Asks the library to schedule executeBindings, which here only zeroes the flag.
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

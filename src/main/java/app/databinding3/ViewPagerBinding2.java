/*
 * Binds a layout whose root is a single ViewPager2 and nothing else. With INCLUDES and VIEW_IDS
 * both null, mapBindings fills one slot, the root, which becomes the pager field. The flag methods
 * only track whether a bind is pending, and executeBindings just clears the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerBinding2 extends ViewPagerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because there are no id-mapped views; the only slot is the root.
     */
    private static final SparseIntArray VIEW_IDS = null;

    private long mDirtyFlags = -1L;

    public ViewPagerBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot: index 0, the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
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
                // Any nonzero value is enough for hasPendingBindings to report true until the next
                // pass.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewPager2) bindings[0]
        );
        // Clears the root's tag after it is stored as pager.
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

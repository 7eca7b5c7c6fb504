/*
 * Builds the tests tab binding over a six-slot view array. The root linear layout takes slot 0,
 * the tagged scroll host takes slot 1, and four ID'd views fill slots 2 to 5. The constructor
 * passes all six to the parent in its parameter order. No variables are bound, so the dirty flag
 * only tracks a requested rebind.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerio.tbapp.search.R;

public class TestsTabBindingImpl extends TestsTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is left out of the table because the scroll host is found by its binding tag, not
        // an ID. The numbering therefore starts at 2.
        sViewsWithIds.put(R.id.loading_items, 2);
        sViewsWithIds.put(R.id.tests_tab_fl, 3);
        sViewsWithIds.put(R.id.tests_tl, 4);
        sViewsWithIds.put(R.id.tests_vp, 5);
    }

    private long mDirtyFlags = -1L;
    public TestsTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TestsTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The order is placeholder, host, outer layout, frame, tabs, pager. The root in slot 0
        // feeds testsTabLayout, not the first parameter.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (com.dornerio.tbapp.libs.utils.NestedScrollableHost) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.FrameLayout) bindings[3]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[5]
                );
        // Both tagged views clear their mapping tags. Missing either would leave a stale tag on
        // that view.
        this.testsTabHost.setTag(null);
        this.testsTabLayout.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

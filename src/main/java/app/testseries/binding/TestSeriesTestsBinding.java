/*
 * Holds the views of a tabbed tests screen: a TabLayout, a ViewPager2, a loading view, and a
 * ComposeView panel inside a LinearLayout and a FrameLayout. It also tracks whether a rebind is
 * pending. The public constructor maps six slots. The private constructor passes all of them to
 * the superclass. Two slots are located by tag, and their tags are then cleared through superclass
 * fields.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.base_test_series_module.R;

public class TestSeriesTestsBinding extends TabsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public TestSeriesTestsBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for six slots. The ids cover only slots 2 to 5, so slots 0 and 1 are found by tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private TestSeriesTestsBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // customerGlu_entry_point_live_panel (slot 5) goes first as ComposeView, loading_items (2)
        // as a plain View, then the slot 0 LinearLayout, the slot 1 FrameLayout, tests_tl (3) and
        // tests_vp (4).
        super(bindingComponent, root, 0, (ComposeView) objects[5], (View) objects[2], (LinearLayout) objects[0], (FrameLayout) objects[1], (TabLayout) objects[3], (ViewPager2) objects[4]);
        this.tabsContainer.setTag(null);
        // Both tag-found views have their mapping tags cleared. Leaving one out would leave its
        // tag on the view.
        this.frameLayout.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_items, 2);
        sViewsWithIds.put(R.id.tests_tl, 3);
        sViewsWithIds.put(R.id.tests_vp, 4);
        sViewsWithIds.put(R.id.customerGlu_entry_point_live_panel, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are supported, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Builds an AbstractTabsViewPagerBinding that nests a toolbar binding. mapBindings fills four
 * slots: the root, the included toolbar's binding, the tabs and the view pager. The include is
 * tied in with setContainedBinding and every state call is forwarded to it: invalidateAll also
 * invalidates the toolbar, hasPendingBindings is true if either binding has work, and
 * executeBindings runs the toolbar's bindings after clearing this binding's own flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.base_test_series_module.R;

/**
 * Binding of layout fragment_test_series_analysis_landing: the included toolbar over the tabs and
 * the view pager.
 */
public class TabsViewPagerBinding extends AbstractTabsViewPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the view in slot 0 (the root), and its binding goes into slot 1;
        // the layout id tells mapBindings which binding to create there.
        sIncludes.setIncludes(0, new String[] {"include_toolbar_right_icon"}, new int[] {1}, new int[] {R.layout.include_toolbar_right_icon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TabsViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root, the include, the tabs and the view pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabsViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives bit 0x1 to the include, so full refresh uses 0x2.
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (ToolbarRightIconBinding) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // toolbar is a base-class field set by the super call, so it must come after that call;
        // registering it makes the toolbar a child of this binding.
        setContainedBinding(toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Unlike the single-bit layouts, 0x1 here belongs to the include, so a full refresh
            // sets 0x2 to leave that bit free.
            mDirtyFlags = 0x2L;
        }
        // A full refresh reaches the include too, and the toolbar schedules its own pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's own flags clear, the answer comes from the include.
        return toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, in this same pass, instead of waiting for its
        // own scheduled one.
        ViewDataBinding.executeBindingsOn(toolbar);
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

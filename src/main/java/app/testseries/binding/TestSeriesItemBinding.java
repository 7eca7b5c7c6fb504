/*
 * Binds a test-series list item. mapBindings fills eleven slots, with the root ConstraintLayout at
 * 0 and ten ids at 1 to 10. The private constructor passes them to TestSeriesBaseBinding in that
 * class's parameter order. No variables or observed fields exist, so the binding only records
 * through mDirtyFlags whether a rebind is pending.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class TestSeriesItemBinding extends TestSeriesBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test_series_progress, 1);
        sViewsWithIds.put(R.id.test_icon_iv, 2);
        sViewsWithIds.put(R.id.test_title_tv, 3);
        sViewsWithIds.put(R.id.test_total_count_tv, 4);
        sViewsWithIds.put(R.id.language_info, 5);
        sViewsWithIds.put(R.id.imageView2, 6);
        sViewsWithIds.put(R.id.free_tests_count_tv, 7);
        sViewsWithIds.put(R.id.divider_horizontal, 8);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_ll, 9);
        sViewsWithIds.put(R.id.syllabus_info_tooltip_tv, 10);
    }
    private long mDirtyFlags = -1L;

    public TestSeriesItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, because the highest index in sViewsWithIds is 10 and slot 0 holds the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending; 2 is only ever compared with zero in this
            // class.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private TestSeriesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so the slot written in each position decides
        // which field gets which view; for example, rootLayout is slot 0 and horizontalDivider is
        // slot 8.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        // rootLayout is slot 0, the root view, so clearing its tag removes the layout tag
        // mapBindings read before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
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

/*
 * Binds a layout to the icon and title fields of TitleTextBase. mapBindings fills three slots (the
 * root, then the icon and title_text ids), and the private constructor passes slots 1 and 2 up.
 * The layout declares no variables or observable fields, so the binding only tracks one dirty bit
 * that invalidateAll sets and executeBindings clears.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_empty_enrolled_tests: the TitleTextBase views, ids from the base's field names.
 */
public class SeriesInfoBinding extends TitleTextBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot order here, icon in 1 and title in 2, must match the cast order in the private
        // constructor.
        sViewsWithIds.put(com.dornerio.tbapp.base_test_series_module.R.id.icon, 1);
        sViewsWithIds.put(com.dornerio.tbapp.base_test_series_module.R.id.title_text, 2);
    }

    private long mDirtyFlags = -1L;

    public SeriesInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the root slot plus the two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SeriesInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Until the scheduled pass runs, hasPendingBindings reports true.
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
            // Nonzero means invalidateAll ran with no executeBindings since; there is no included
            // binding to ask as well.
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

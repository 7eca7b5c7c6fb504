/*
 * Builds a CategoryTypeBinding from an inflated tile. mapBindings fills a five-slot array, with
 * the root in slot 0 and the four views with ids in slots 1 to 4. The private constructor then
 * casts each slot to its view type in that order. With no variables, invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear a flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * CategoryTypeBinding for test_series_target_type_category_view: the root and the views below by id; no variables.
 */
public class CategoryTypeBindingImpl extends CategoryTypeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor. For example, test_info_tv
     * at 3 is read back as bindings[3] and cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.category_type_cl, 1);
        sViewsWithIds.put(R.id.category_type_name_tv, 2);
        sViewsWithIds.put(R.id.test_info_tv, 3);
        sViewsWithIds.put(R.id.triangle_iv, 4);
    }

    /**
     * -1 sets every bit, so a fresh binding reports pending bindings until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1;

    public CategoryTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CategoryTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, after its layout tag was cleared, so the binding can be
        // looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

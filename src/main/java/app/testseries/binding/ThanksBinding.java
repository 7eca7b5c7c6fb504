/*
 * Binds the thanks layout. mapBindings fills four slots, with the root ConstraintLayout at 0 and
 * the three text ids at 1 to 3. The private constructor passes the texts to ThanksBaseBinding and
 * keeps the root itself. Without variables or observed fields, the dirty-flag methods only record
 * that a rebind is pending, and executeBindings clears that without touching any view.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class ThanksBinding extends ThanksBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thanks_title_tv, 1);
        sViewsWithIds.put(R.id.thanks_subtitle_tv, 2);
        sViewsWithIds.put(R.id.continue_tv, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootContainer;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ThanksBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the highest id index is 3, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ThanksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is title, subtitle, continue, and slots 1, 2, 3 hold those views.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.mRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag mapBindings used to find the root, then setRootTag stores this binding
        // on the root view instead.
        this.mRootContainer.setTag(null);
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

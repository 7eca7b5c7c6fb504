/*
 * Binds the result layout to ResultBinding's fields without any variables or observed data. The id
 * table gives six views slots 1 to 6 and the root slot 0, and mapBindings fills the seven-slot
 * array. The private constructor casts the slots into the base class's alphabetical parameter
 * order. invalidateAll and executeBindings only set and clear a dirty flag that hasPendingBindings
 * reports.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class ResultBindingImpl extends ResultBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.result_container, 1);
        sViewsWithIds.put(R.id.result_image, 2);
        sViewsWithIds.put(R.id.result_header_tv, 3);
        sViewsWithIds.put(R.id.result_subheader_tv, 4);
        sViewsWithIds.put(R.id.result_check, 5);
        sViewsWithIds.put(R.id.result_show, 6);
    }
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private ResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // result_check is mapped to slot 5, so bindings[5] is the first argument, and
        // result_container at slot 1 is the second.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned and the root tagged, so the scheduled rebind
        // sees a complete binding.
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

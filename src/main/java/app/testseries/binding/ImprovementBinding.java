/*
 * Turns an inflated improvement card into its binding. mapBindings finds the six views listed in
 * sViewsWithIds in one pass and stores them in slots 1 to 6, after the root in slot 0. The private
 * constructor casts them to the types AbstractImprovementBinding expects. The card declares no
 * variables, so the dirty-flag methods only record whether the empty executeBindings has run.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

/**
 * AbstractImprovementBinding for layout_norvera_mocktest: the root and the views below by id; no variables.
 */
public class ImprovementBinding extends AbstractImprovementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order here is also the argument order of the super call. For example,
     * courses_recycler_view is slot 4 and arrives as the RecyclerView argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.about_goal_heading, 1);
        sViewsWithIds.put(R.id.about_goal_price, 2);
        sViewsWithIds.put(R.id.know_more, 3);
        sViewsWithIds.put(R.id.courses_recycler_view, 4);
        sViewsWithIds.put(R.id.view_all_container, 5);
        sViewsWithIds.put(R.id.view_all_courses_text, 6);
    }

    private long mDirtyFlags = -1;

    public ImprovementBinding(DataBindingComponent bindingComponent, View root) {
        // The size 7 is the root plus the six mapped views; any new id needs it raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ImprovementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Resets the flag from -1 to 1 and requests a rebind, which the first executeBindings then
        // clears to 0.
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

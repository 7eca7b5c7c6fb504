/*
 * Holds the views of a card layout with one text and two choice texts, and tracks whether a data
 * binding rebind is pending. The public constructor has mapBindings walk the inflated view tree
 * into a four-slot array. The private constructor passes slots 1 to 3 to the three-text superclass
 * and keeps slot 0 as the card. There are no variables or observed fields, so executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;

public class BranchChoiceBinding extends ThreeTextBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final com.google.android.material.card.MaterialCardView card;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the first
     * executeBindings. It is only touched under the instance lock because Java does not guarantee
     * that writes to a plain long are atomic or visible across threads.
     */
    private long mDirtyFlags = -1L;

    public BranchChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for four slots: ids 1 to 3 come from sViewsWithIds, and slot 0 is found through the
        // view's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

    private BranchChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Argument order decides each superclass field. no_tv_btn is slot 2 and goes first, so it
        // becomes titleTv. tv (slot 1) becomes subtitleTv, and yes_tv_btn (slot 3) becomes
        // valueTv.
        super(bindingComponent, root, 0, (TextView) objects[2], (TextView) objects[1], (TextView) objects[3]);
        this.card = (MaterialCardView)objects[0];
        // Slot 0 has no id entry and is located by its tag, which is cleared once the card is
        // captured.
        this.card.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv, 1);
        sViewsWithIds.put(R.id.no_tv_btn, 2);
        sViewsWithIds.put(R.id.yes_tv_btn, 3);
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

/*
 * Holds the congrats layout's views for FourTextBindingBase. mapBindings fills a five-slot array
 * with the root ConstraintLayout at 0 and four text views at 1 to 4. The private constructor
 * passes the text views up and keeps the root itself. The binding has no variables or observed
 * fields, so it only tracks a pending flag that invalidateAll sets and executeBindings clears.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class CongratsBinding extends FourTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.congrats_title_tv, 1);
        sViewsWithIds.put(R.id.congrats_subtitle_tv, 2);
        sViewsWithIds.put(R.id.contact_tv, 3);
        sViewsWithIds.put(R.id.continue_tv, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootContainer;
    private long mDirtyFlags = -1L;

    public CongratsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four ids in sViewsWithIds, whose largest index is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before a frame collapse into one pass.
        requestRebind();
    }

    private CongratsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the slots in the order 2, 1, 3, 4, and that order decides which
        // base field gets each text view.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        // Slot 0 is kept here because the super call passes only the four text views.
        this.mRootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

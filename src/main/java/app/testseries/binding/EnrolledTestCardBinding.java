/*
 * Concrete binding for the enrolled-test card. mapBindings fills six slots, with the
 * MaterialCardView root at 0 and the background, icon, title, progress bar and progress text at 1
 * to 5. The private constructor passes slots 1 to 5 to EnrolledTestBaseBinding in that order. With
 * no variables or observed fields, the remaining methods only keep mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;

public class EnrolledTestCardBinding extends EnrolledTestBaseBinding {

    /**
     * Root card from slot 0, held here because the super call takes no argument for it.
     */
    private final MaterialCardView rootCard;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardBg, 1);
        sViewsWithIds.put(R.id.enrolled_test_iv, 2);
        sViewsWithIds.put(R.id.enrolled_test_tv, 3);
        sViewsWithIds.put(R.id.test_progress_pb, 4);
        sViewsWithIds.put(R.id.test_progress_tv, 5);
    }
    /**
     * Starts as -1 so hasPendingBindings is true before the first executeBindings; only zero
     * versus non-zero is ever tested.
     */
    private long mDirtyFlags = -1L;

    public EnrolledTestCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private EnrolledTestCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[5]
                );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs once even though
        // it changes no view.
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

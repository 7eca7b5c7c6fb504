/*
 * Binds a three-slot layout to ButtonRowBinding. mapBindings places the text view and the
 * MaterialButton from the id table into slots 1 and 2, and the private constructor keeps the
 * MaterialCardView from slot 0 for itself. There are no variables or observed fields, so rebinding
 * only moves mDirtyFlags between 1 after invalidateAll and 0 after executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class PhoneAccessBindingImpl extends ButtonRowBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView21, 1);
        sViewsWithIds.put(R.id.btnAllowPhoneAccess, 2);
    }
    private final MaterialCardView cardView;

    /**
     * All bits are set at first. The constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public PhoneAccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PhoneAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's third view parameter receives null rather than a view from this layout.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (TextView) bindings[1]
                , null
        );
        this.cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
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

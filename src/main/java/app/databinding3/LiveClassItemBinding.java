/*
 * Concrete binding for a live class item layout with no variables. It maps a five-slot view array,
 * passes slots 1 to 4 to the superclass and keeps the root ConstraintLayout. The dirty flag only
 * records whether a rebind is still due.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.R;

public class LiveClassItemBinding extends ButtonTextLayoutBinding {

    /**
     * This item has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_class_tag_tv, 1);
        sViewsWithIds.put(R.id.class_start_status_tv, 2);
        sViewsWithIds.put(R.id.avail_time_tv, 3);
        sViewsWithIds.put(R.id.invite_btn, 4);
    }

    private final ConstraintLayout mRootLayout;
    /**
     * -1 keeps the binding pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public LiveClassItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes,
                        sViewsWithIds));
    }

    private LiveClassItemBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Slots go in the superclass's parameter order, not id order: available time, start
        // status, invite button, then tag text.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[1]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and true again after each
        // invalidateAll.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to a plain nonzero 1; executeBindings binds nothing and only clears it.
            this.mDirtyFlags = 1;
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

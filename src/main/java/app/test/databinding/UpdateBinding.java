/*
 * Binds a layout of eight views, the root plus seven ids, to UpdateBaseBinding from a
 * ViewDataBinding.mapBindings array. The root ConstraintLayout in slot 0 is kept in the private
 * rootLayout11, separate from the parent's public rootLayout. No variables or observed fields
 * exist, so the only binding work is the mDirtyFlags bookkeeping.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class UpdateBinding extends UpdateBaseBinding {


    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * update_iv through update_now_tv take slots 1 to 7, hence the count 8 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.update_iv, 1);
        viewIdMap.put(R.id.update_close_iv, 2);
        viewIdMap.put(R.id.update_cv, 3);
        viewIdMap.put(R.id.update_tv, 4);
        viewIdMap.put(R.id.update_subtitle_tv, 5);
        viewIdMap.put(R.id.update_now_cl, 6);
        viewIdMap.put(R.id.update_now_tv, 7);
    }

    /**
     * Holds the root from slot 0; the parent's rootLayout field receives the update_now_cl view
     * instead.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout11;

    public UpdateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIdMap));
    }

    private UpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position the parent receives: iconView slot 2 (update_close_iv), cardView slot 3,
        // closeIcon slot 1 (update_iv), rootLayout slot 6 (update_now_cl), titleText slot 7
        // (update_now_tv), subtitleText slot 5, and nowText slot 4 (update_tv).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout11.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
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
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

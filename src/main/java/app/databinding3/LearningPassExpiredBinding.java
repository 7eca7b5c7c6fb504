/*
 * Binds a static layout whose root CoordinatorLayout holds a ConstraintLayout, an image and three
 * text views. The constructor maps them into six slots, hands them to the parent binding's fields
 * and schedules one bind. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class LearningPassExpiredBinding extends ImageCoordinatorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id maps to a slot in the array that mapBindings fills. Slot 0 is the root, so
        // these five ids take slots 1 to 5, and the count passed below is 6.
        sViewsWithIds.put(R.id.pass_expired_cl, 1);
        sViewsWithIds.put(R.id.locked_iv, 2);
        sViewsWithIds.put(R.id.pass_expired_tv, 3);
        sViewsWithIds.put(R.id.renew_description_tv, 4);
        sViewsWithIds.put(R.id.renew_pass_tv, 5);
    }

    public LearningPassExpiredBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LearningPassExpiredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. The image
        // from slot 2 comes first, then the ConstraintLayout from slot 1, then the root from slot
        // 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds PostEnrollmentBinding's layout, whose root includes a second layout with its own binding.
 * The constructor maps four slots and passes the included view, the child binding and the
 * RecyclerView to the base class. It then registers the child and marks both bindings dirty.
 * invalidateAll, hasPendingBindings and executeBindings each also act on the child, so one call
 * covers both layouts.
 */
package payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PostEnrollmentBindingImpl extends PostEnrollmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The include is a direct child of the root (slot 0), and its binding is stored in slot 2.
        // include2 and the RecyclerView take slots 1 and 3 around it.
        INCLUDES.setIncludes(0, 
            new String[] {"include_refer_your_friend_post_payment"},
            new int[] {2},
            new int[] {com.dornerio.tbapp.payment.R.layout.include_refer_your_friend_post_payment});
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.include2, 1);
        VIEW_IDS.put(com.dornerio.tbapp.payment.R.id.select_course_post_purchase_rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostEnrollmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }
    private PostEnrollmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, where the bindings in this package without an include pass zero.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (payment.databinding.ReferEarnBindingBase) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.referFriendBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means a full refresh also rebinds the included layout.
        referFriendBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (referFriendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flag is cleared, so the child's views refresh in the same
        // pass.
        executeBindingsOn(referFriendBinding);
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

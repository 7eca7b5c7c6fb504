/*
 * Builds a BannerRegisterBinding whose content comes from two included layouts, each with its own
 * child binding. mapBindings fills a three-slot array with the root in slot 0 and the two included
 * bindings in slots 1 and 2, as declared in includeMap. invalidateAll, hasPendingBindings and
 * executeBindings act on this object's own dirty flag and then forward to both children, so a
 * rebind of the parent also rebinds the includes.
 */
package scholarship.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.scholarship_module.R;

public class BannerRegisterBindingImpl extends BannerRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Three slots cover the root plus the two includes. setIncludes attaches both includes
        // under the view at index 0 and gives them slots 1 and 2, together with their layout
        // resources.
        includeMap = new ViewDataBinding.IncludedLayouts(3);
        includeMap.setIncludes(
            0, new String[] {"scholarship_test_banner_item", "scholarship_test_register_item"},
            new int[] {1, 2},
            new int[] {R.layout.scholarship_test_banner_item, R.layout.scholarship_test_register_item});
        viewIdMap = null;
    }

    public BannerRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeMap, viewIdMap));
    }
    private BannerRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ScholarshipRegisterBinding) bindings[2]
            , (RegisterItemBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers each child binding with this parent, so the children become part of this
        // binding's tree.
        setContainedBinding(this.bannerItem);
        setContainedBinding(this.registerItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent flag is cleared before the children are executed; the register item runs
        // first, then the banner.
        executeBindingsOn(registerItem);
        executeBindingsOn(bannerItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (registerItem.hasPendingBindings()) {
            return true;
        }
        if (bannerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so 4 makes hasPendingBindings return true. Both
            // children are invalidated before the rebind request, so they are pending as well.
            mDirtyFlags = 4;
        }
        registerItem.invalidateAll();
        bannerItem.invalidateAll();
        requestRebind();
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

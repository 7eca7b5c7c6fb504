/*
 * Binds a layout in which an image overlays an included warning placeholder, with no data
 * variables. mapBindings fills four slots: the root at 0, include13 at 1, the included
 * ButtonTwoTextViewsBinding at 2 and imageView27 at 3. The included binding is made a child of
 * this one. Each pending check, rebind and invalidateAll goes through to it, so both refresh
 * together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public class LicenseExpiryWarningBinding extends ImageOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Index 0 means the include is a direct child of the root, and its binding lands in slot
        // 2.
        sIncludes.setIncludes(0,
                new String[]{"license_expiry_warning_placeholder"},
                new int[]{2},
                new int[]{R.layout.license_expiry_warning_placeholder});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include13, 1);
        sViewsWithIds.put(R.id.imageView27, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LicenseExpiryWarningBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Flushes the included binding in the same pass, because its own rebind requests come
        // through this binding.
        executeBindingsOn(includedItem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Using 2 rather than 1 makes no difference to the checks in this class, which test
            // only for nonzero.
            mDirtyFlags = 2L;
        }
        includedItem.invalidateAll();
        requestRebind();
    }

    private LicenseExpiryWarningBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        super(_bindingComponent, _root, 1
                , (ImageView) bindings[3]
                , (View) bindings[1]
                , (ButtonTwoTextViewsBinding) bindings[2]
        );
        this.setContainedBinding(this.includedItem);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(_root);
        // Called last, after all fields are set, so the first rebind sees complete references
        // including the included binding.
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

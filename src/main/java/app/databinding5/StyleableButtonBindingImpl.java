/*
 * Binds a button's text to StyleableViewModel.getStringId. setViewModel stores the model, sets
 * dirty bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock, then sets the text whenever either bit is present. Both views
 * are found without an id table, so mapBindings takes a null table and two slots.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.valtara.BR;
import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.models.masterclassmodule.StyleableViewModel;

public class StyleableButtonBindingImpl extends StyleableButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No view needs an id entry. The root fills slot 0, and the button fills slot 1 through its
     * binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 2.
     */
    private long mDirtyFlags = -1;

    public StyleableButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(StyleableViewModel viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            // ORs in bit 1, so a pending full invalidation (bit 2) is kept.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setter running during the
            // pass sets fresh bits for the next pass.
            this.mDirtyFlags = 0;
        }
        String stringId = null;
        StyleableViewModel viewModel2 = this.mViewModel;
        // Mask 3 covers both the model bit and the invalidation bit. For example, flags 1 give 1 &
        // 3 = 1, and flags 2 give 2 & 3 = 2, so either one refreshes the text.
        long textDirtyFlags = dirtyFlags & 3;
        // With a null model, stringId stays null, and null is still passed to setText below.
        if (!(textDirtyFlags == 0 || viewModel2 == null)) {
            stringId = viewModel2.getStringId();
        }
        if (textDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.button, stringId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment to 2, dropping any pending bit 1. The pass still sets the text,
            // because mask 3 includes bit 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private StyleableButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root and the button are taken from slots 0 and 1. Both tags are then cleared once
        // mapping is done.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialButton) bindings[1]);
        this.root.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the viewModel id and routes it through setViewModel, so the dirty bit and
        // the rebind still happen.
        if (BR.viewModel == variableId) {
            setViewModel((StyleableViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

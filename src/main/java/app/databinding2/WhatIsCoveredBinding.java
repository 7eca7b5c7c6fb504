/*
 * Binds a layout that wraps a FrameLayout container inside a root ConstraintLayout and exposes the
 * container through FrameBaseBinding. No data variables exist, so setVariable returns false for
 * every id and executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

public class WhatIsCoveredBinding extends FrameBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The container's id maps it to slot 1; the root holds slot 0 without an entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.what_is_covered_content_fragment_container, 1);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;
    public WhatIsCoveredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WhatIsCoveredBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag links the root view to this binding,
        // and invalidateAll then marks the first pass pending.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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

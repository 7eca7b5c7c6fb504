/*
 * Binds a layout whose only view, the root, is a ComposeView, and stores it in
 * ComposeHostBinding's composeView field. mapBindings fills a one-slot array, and the private
 * constructor passes slot 0 up and calls invalidateAll for the first pass. No data variables
 * exist, so the flag methods only set, clear and report a single dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeBannerBindingImpl extends ComposeHostBinding  {

    public ComposeBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With both tables null, there are no ids to match, and the single slot is filled from the
        // root's binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ComposeBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
            );
        // Clears the layout tag used to find the view; setRootTag then records this binding on the
        // root so the binding can be recovered from the view.
        this.composeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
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

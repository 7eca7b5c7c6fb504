/*
 * Exposes the curriculum layout's root, a ComposeView, as composeView. The binding has no
 * variables, so its passes touch no view and only flip a dirty flag.
 */
package databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout layout_download_curriculum: the views with ids, no variables.
 */
public class DownloadCurriculumBinding extends ViewDataBinding {
    /**
     * Begins at -1, so a pending pass is reported until the first executeBindings resets the flag
     * to 0.
     */
    private long mDirtyFlags = -1L;

    /** The root: the curriculum download button is drawn in it. */
    public final ComposeView composeView;

    public DownloadCurriculumBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot for the root, with no includes and no ids with views, hence both tables
        // are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private DownloadCurriculumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Fails with a ClassCastException unless the root is a ComposeView.
        this.composeView = (ComposeView) bindings[0];
        this.composeView.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first, empty pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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

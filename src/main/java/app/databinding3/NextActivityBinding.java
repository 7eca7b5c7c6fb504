package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_next_activity_overlay: the views with ids, no variables.
 */
public class NextActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.next_module_name_tv, 1);
        sViewsWithIds.put(R.id.removeNextActivityOverlayIv, 2);
        sViewsWithIds.put(R.id.startNextActivity_btn, 3);
    }
    public final android.widget.TextView nextModuleNameTv;
    public final android.widget.ImageView removeNextActivityOverlayIv;
    public final com.google.android.material.button.MaterialButton startNextActivityBtn;
    private long mDirtyFlags = -1L;

    public NextActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NextActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nextModuleNameTv = (android.widget.TextView) bindings[1];
        this.removeNextActivityOverlayIv = (android.widget.ImageView) bindings[2];
        this.startNextActivityBtn = (com.google.android.material.button.MaterialButton) bindings[3];
        ((View) bindings[0]).setTag(null);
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

/*
 * Binds a layout whose root ConstraintLayout holds an image, two text views and a MaterialButton,
 * passing those four views to the ButtonCardBinding parent and keeping the root here. No variables
 * are declared, so the dirty flag only marks a pending rebind. invalidateAll sets it and requests
 * one, and executeBindings clears it without changing any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.select.R;

public class ViewMoreBinding extends ButtonCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_more_btn, 1);
        sViewsWithIds.put(R.id.textView44, 2);
        sViewsWithIds.put(R.id.textView43, 3);
        sViewsWithIds.put(R.id.imageView27, 4);
    }

    public ViewMoreBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root in slot 0 and the four ids above in slots 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes,
                sViewsWithIds));
    }

    private ViewMoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes the views in reverse slot order, 4 down to 1. The two text views share
        // a type, so swapping slots 2 and 3 would still compile but exchange the fields.
        super(bindingComponent, view, 0, (ImageView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2],
                (MaterialButton) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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

/*
 * Builds a DownloadBinding from an inflated layout. mapBindings fills a four-slot array, the three
 * child views are cast into the base constructor, and the root ConstraintLayout is kept here. No
 * variables exist, so binding only clears the dirty flag set by invalidateAll.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;

public class DownloadBindingImpl extends DownloadBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run in the reverse of the base parameter order: pdf_iv is slot 1 but the last
     * argument, and download_iv is slot 3 but the first.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.pdf_iv, 1);
        sViewIds.put(R.id.download_tv, 2);
        sViewIds.put(R.id.download_iv, 3);
    }

    private final ConstraintLayout mRootLayout;
    // dirty flag
    private long mDirtyFlags = -1;

    public DownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 covers the root in slot 0 plus slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    private DownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type in the layout and the parameter position;
        // swapping slots 1 and 3 would type-check, because both are ImageView, yet the icons would
        // be assigned to the wrong fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        // The root in slot 0 has no base field, so it is kept here, and its tag is cleared after
        // mapping.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, because no expressions are bound.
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
            // Marks a pending rebind; any nonzero flag makes hasPendingBindings return true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

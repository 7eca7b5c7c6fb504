/*
 * Binds a title row, a root ConstraintLayout with a TextView and an ImageView, onto
 * ImageTextBaseBinding with no data variables. setVariable rejects every id and executeBindings
 * only clears the dirty flag, so text and image are set on the exposed views directly. The code
 * matches TbSelectTitleBinding line for line, with the same ids and slots.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

public class TbSelectTitleAltBinding extends ImageTextBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTbSelect, 1);
        sViewsWithIds.put(R.id.imageViewTbSelect, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;
    public TbSelectTitleAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 and the two ids at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TbSelectTitleAltBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The image (slot 2) is passed before the title (slot 1), following the constructor's
        // argument order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

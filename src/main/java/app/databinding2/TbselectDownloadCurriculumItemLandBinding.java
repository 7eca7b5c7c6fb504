/*
 * Binds the landscape form of a curriculum row. Like the portrait binding, it fills eight slots
 * from the view tree and passes slot 0, the root, as a ConstraintLayout ahead of seven views cast
 * to fixed types. It then clears the root's tag, registers itself on the root and invalidates.
 * Since no variables exist, rebinding clears the dirty flag and nothing more.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout tbselect_download_curriculum_item: (layout-land) the ItemRowBaseBinding views, ids from the base's field names.
 */
public class TbselectDownloadCurriculumItemLandBinding extends ItemRowBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        // The landscape layout must carry the same seven ids on widgets of the cast types. A slot
        // cast to a different widget type would fail with ClassCastException in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.end_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.end_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.separator, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.left_layout, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.right_layout, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.image_iv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.text_tv, 7);
    }

    private long mDirtyFlags = -1L;

    public TbselectDownloadCurriculumItemLandBinding(DataBindingComponent bindingComponent, View root) {
        // 8 equals 1 root slot plus 7 id slots. Raising the id count means raising this number
        // too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TbselectDownloadCurriculumItemLandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // rootLayout is read from the base after super returns, so it holds the view passed there
        // as slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and queues a rebind for later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

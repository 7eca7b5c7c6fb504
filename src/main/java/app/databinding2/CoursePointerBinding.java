/*
 * Binds one pointer row: the title of a CourseDetailPointerItem goes to titleView, while the image
 * and root layout are only held as fields. setItem or setVariable stores the item, sets dirty bit
 * 0 and asks for a rebind. executeBindings later reads and clears the flags under the lock and
 * writes the title. invalidateAll sets bit 1 instead, and either bit leads to the same text
 * update.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import com.dornerio.tbapp.select.R;

import app.valtara.BR;

public class CoursePointerBinding extends PointerItemBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the image has an id entry; the root (slot 0) and title (slot 1) are found by
        // binding tag, which is why both tags are cleared in the constructor.
        sViewsWithIds.put(R.id.course_pointer_iv, 2);
    }
    // bit 0: item changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public CoursePointerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoursePointerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setItem(com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem item) {
        // The item is stored before the flag is set, so a pass that sees the flag reads the new
        // item.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a setItem arriving mid-pass leaves a fresh
            // flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem item = this.mItem;
        // Mask 0x3 covers both bits: after invalidateAll (0x2) or setItem (0x1) the title is
        // rebound, while flags of 0 touch nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves itemTitle null, and that null is still written to the title.
            if(item != null) {
                    itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitle);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

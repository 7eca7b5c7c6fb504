/*
 * Collects the image_iv ImageView and the root_layout ConstraintLayout from an inflated view tree
 * and passes them to the ImageRowBindingBase constructor in slot order. No variable or observed
 * field is accepted, so nothing is written to the views. The single dirty flag is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.ImageRowBindingBase;
import com.dornerio.tbapp.R;

/**
 * Binding of layout tbselect_custom_groups_item: the views of ImageRowBindingBase in its order, no variables.
 */
public class TbselectCustomGroupsItemBinding extends ImageRowBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the image and slot 2 the ConstraintLayout. The order matches the constructor's
        // casts.
        sViewsWithIds.put(R.id.image_iv, 1);
        sViewsWithIds.put(R.id.root_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public TbselectCustomGroupsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The length 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TbselectCustomGroupsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the requested rebind finds the binding fully
        // built.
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
            // A cleared flag of 0 turns hasPendingBindings false until the next invalidateAll.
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

/*
 * Gives typed access to the first image, second image and label text of an inflated root, with no
 * data bound into them. mapBindings fills a four-slot array, the private constructor passes slots
 * 1 to 3 to the superclass, and invalidateAll then requests a rebind. That rebind's
 * executeBindings only resets mDirtyFlags.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding3.ImagePairBaseBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout exam_pass_title_item: the views of ImagePairBaseBinding in its order, no variables.
 */
public class PassTitleItemBinding extends ImagePairBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.first_image, 1);
        sViewsWithIds.put(R.id.second_image, 2);
        sViewsWithIds.put(R.id.label_text, 3);
    }

    private long mDirtyFlags = -1L;

    public PassTitleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PassTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A cast throws ClassCastException if the view found for an id is of another type; an id
        // that is not found leaves its slot null, which casts without error.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write apart from the read in hasPendingBindings and the reset in
        // executeBindings.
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

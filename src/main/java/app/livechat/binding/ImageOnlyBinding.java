/*
 * Wraps an inflated emoji cell: the constructor maps the view tree once into a two-slot array,
 * hands the ImageView in slot 1 to the base class, and marks the binding dirty. The layout has no
 * variables, so a rebind only clears the flag, and the image is set by the caller through emojiIv.
 */
package app.livechat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.R;

/**
 * Binding of layout item_emoji: the views of ImageOnlyBaseBinding in its order, no variables.
 */
public class ImageOnlyBinding extends ImageOnlyBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // mapBindings stores the view with id emoji_iv in slot 1, and the constructor reads the
        // ImageView from that slot.
        sViewsWithIds.put(R.id.emoji_iv, 1);
    }

    private long mDirtyFlags = -1L;

    public ImageOnlyBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 2: slot 0 for the root, slot 1 for emoji_iv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ImageOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executePendingBindings, which then calls executeBindings to
        // clear the flag.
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

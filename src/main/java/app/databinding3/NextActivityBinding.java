/*
 * Binds the landscape next-activity overlay's name text, close image and start button to
 * IconTextButtonBinding's fields, with no variables. mapBindings fills four slots, the root plus
 * three id'd views. The constructor passes slots 1 to 3 up in id order and calls invalidateAll.
 * The single dirty bit that sets is what hasPendingBindings reports until executeBindings clears
 * it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

/**
 * Binding of layout layout_next_activity_overlay (land; the portrait variant is NextModuleBinding): on
 * IconTextButtonBinding, as course_video_fragment's bindings take it; no variables.
 */
public class NextActivityBinding extends IconTextButtonBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the cast order in the private constructor: the text, then the
        // image, then the button.
        sViewsWithIds.put(R.id.next_module_name_tv, 1);
        sViewsWithIds.put(R.id.removeNextActivityOverlayIv, 2);
        sViewsWithIds.put(R.id.startNextActivity_btn, 3);
    }
    private long mDirtyFlags = -1L;

    public NextActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NextActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]);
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
            // Returns true from construction until the first pass runs.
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
        // No variable ids exist, so any set is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the 10-second next-activity overlay's start button and cancel text to TextButtonBinding's
 * fields. mapBindings fills three slots, and the constructor passes them up in the base's order,
 * which differs from the id table. invalidateAll then sets the one dirty bit that
 * hasPendingBindings reports until executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout layout_next_activity_overlay_10sec (portrait; the land variant is
 * NextActivityOverlayBinding): on TextButtonBinding, as course_video_fragment's bindings take it.
 */
public class NextActivityOverlayBinding2 extends TextButtonBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.startNextActivity_btn_10sec, 1);
        sViewsWithIds.put(R.id.cancelNextActivityOverlay, 2);
    }

    private long mDirtyFlags = -1L;

    public NextActivityOverlayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NextActivityOverlayBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the text first, so slot 2 (cancelNextActivityOverlay) is passed before
        // slot 1 (startNextActivity_btn_10sec). Swapping them would put the button into the text
        // field or fail the MaterialButton cast.
        super(bindingComponent, root, 0, (TextView) bindings[2], (MaterialButton) bindings[1]);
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
        // Refuses every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

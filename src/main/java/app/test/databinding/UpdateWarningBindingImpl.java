/*
 * Holds the seven views of one layout (two images, two material buttons, three texts), looked up
 * by id when the binding is built, with no variables or observable fields. The public constructor
 * collects the views into a slot array and passes them to the superclass in slot order. It then
 * marks the binding dirty. executeBindings only clears that mark.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_update_webview: the views of RatingDialogBinding in its order, no variables.
 */
public class UpdateWarningBindingImpl extends RatingDialogBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take 1
     * to 7 and mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.close_image, 1);
        sViewsWithIds.put(R.id.first_button, 2);
        sViewsWithIds.put(R.id.message_text, 3);
        sViewsWithIds.put(R.id.second_button, 4);
        sViewsWithIds.put(R.id.star_image, 5);
        sViewsWithIds.put(R.id.rating_text, 6);
        sViewsWithIds.put(R.id.hint_text, 7);
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x1. Any
     * non-zero value counts as a pending rebind.
     */
    private long mDirtyFlags = -1L;

    public UpdateWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UpdateWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are passed. The casts follow the slot numbers in sViewsWithIds,
        // so swapping two puts without swapping these casts hands the wrong view to a field.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (MaterialButton) bindings[2],
                (TextView) bindings[3],
                (MaterialButton) bindings[4],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // The root's own tag is cleared first, then the binding is stored on the root.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only clears the flags, so hasPendingBindings reports
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the item_img_title_view_all layout to ChipBinding's five view fields and keeps a one-bit
 * dirty flag. The layout has no variables or observed fields, so a rebind only clears that flag.
 * The public constructor maps the tagged views into a six-slot array. The private one casts slots
 * 1 to 5 into the base constructor, tags the root with this binding and schedules the first
 * rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.google.android.material.chip.Chip;

/**
 * Binding of layout item_img_title_view_all: the views of ChipBinding in its order, no variables.
 */
public class FreeTestChipBindingImpl extends ChipBinding {
    /**
     * Maps each layout id to an array slot. Slot 0 is kept for the root, so the five ids fill
     * slots 1 to 5 and mapBindings is asked for 6 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chip, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(R.id.text_one, 4);
        sViewsWithIds.put(R.id.text_two, 5);
    }

    /**
     * Field initializers run after the super constructor returns, so this -1 is in place before
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FreeTestChipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FreeTestChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Chip) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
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

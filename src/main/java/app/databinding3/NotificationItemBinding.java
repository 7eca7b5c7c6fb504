/*
 * Binds a notification row: a ConstraintLayout root with a divider, icon, header, description,
 * time, three button texts, a delete icon, an overlay frame and a progress bar. Each is found by
 * id into a twelve-slot array, and the private constructor passes them to the superclass, clears
 * the root's tag, sets the root tag and invalidates. No values are bound: executeBindings only
 * zeroes the dirty flag that invalidateAll sets to 0x1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class NotificationItemBinding extends ProgressFrameBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Overwritten with 0x1 during construction, so the binding is pending until its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    private final ConstraintLayout root;

    static {
        // Eleven ids fill slots 1 to 11; with the root at 0 the array needs the 12 given to
        // mapBindings.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.icon_iv, 2);
        sViewsWithIds.put(R.id.header_tv, 3);
        sViewsWithIds.put(R.id.description_tv, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.single_btn_tv, 6);
        sViewsWithIds.put(R.id.first_btn_tv, 7);
        sViewsWithIds.put(R.id.second_btn_tv, 8);
        sViewsWithIds.put(R.id.delete_iv, 9);
        sViewsWithIds.put(R.id.delete_overlay_fl, 10);
        sViewsWithIds.put(R.id.delete_progress, 11);
    }

    public NotificationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 9 (delete_iv) is
        // first and slot 1 (divider) is fifth. A slot moved to a parameter of another type fails
        // its cast at construction.
        super(bindingComponent, root, 0, (ImageView) bindings[9], (FrameLayout) bindings[10],
                (ProgressBar) bindings[11], (TextView) bindings[4], (View) bindings[1], (TextView) bindings[7],
                (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[6],
                (TextView) bindings[5]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Must come after the tag is cleared and the fields are set, so the root maps to a fully
        // built binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a progress panel under a ConstraintLayout root. The panel has a progress bar, three text
 * views, three image views, a NetworkCircularImageView for the user image and a tooltip
 * LinearLayout. No variables are declared. After mapBindings fills the ten-slot array, the private
 * constructor casts each slot into ProfileBaseBinding's parameter order, tags the root and calls
 * invalidateAll; the binding pass that follows only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.ui.NetworkCircularImageView;

public class ProgressInfoBinding extends ProfileBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine ids take slots 1 to 9 and the root takes slot 0, which is why the array below has
        // 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_info, 1);
        sViewsWithIds.put(R.id.class_progress_pb, 2);
        sViewsWithIds.put(R.id.user_image, 3);
        sViewsWithIds.put(R.id.user_image_tip, 4);
        sViewsWithIds.put(R.id.my_progress, 5);
        sViewsWithIds.put(R.id.course_progress, 6);
        sViewsWithIds.put(R.id.flag_iv, 7);
        sViewsWithIds.put(R.id.progress_info_tooltip_ll, 8);
        sViewsWithIds.put(R.id.progress_info_info_tooltip_tv, 9);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public ProgressInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProgressInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order: slot 2, the progress bar, comes first,
        // and the user image at slot 3 sits eighth. A slot holding a view of another type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0, (ProgressBar) bindings[2],
                (TextView) bindings[6], (ImageView) bindings[7], (TextView) bindings[5],
                (ImageView) bindings[1], (TextView) bindings[9],
                (LinearLayout) bindings[8], (NetworkCircularImageView) bindings[3], (ImageView) bindings[4]
        );
        // invalidateAll at the end of the constructor replaces this with 0x1.
        mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Pending from construction until executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

/*
 * Binds a layout with eight looked-up views, from root_layout through footer_tv, into slots 1 to 8
 * of a nine-slot array. They are passed to CourseDetailBinding in slot order with casts to
 * ConstraintLayout, MaterialCardView, ImageView, TextView and CoordinatorLayout. Nothing is bound
 * from data: the constructor marks the binding dirty, and executeBindings merely clears that mark.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.CourseDetailBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout lead_success_dialog_fragment: the views of CourseDetailBinding in its order, no variables.
 */
public class LeadSuccessDialogFragmentBinding extends CourseDetailBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the base constructor's parameter order, so adding or reordering a
        // view means renumbering here, resizing the array passed to mapBindings and updating the
        // casts together.
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.image_iv, 3);
        sViewsWithIds.put(R.id.icon_iv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.content_cl, 6);
        sViewsWithIds.put(R.id.coordinator_layout, 7);
        sViewsWithIds.put(R.id.footer_tv, 8);
    }

    private long mDirtyFlags = -1L;

    public LeadSuccessDialogFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LeadSuccessDialogFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (MaterialCardView) bindings[2],
                (ImageView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[6],
                (CoordinatorLayout) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after the views are handed to the
        // base and the root tag is set.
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
        // No fields are observed, so no change is ever reported.
        return false;
    }
}

/*
 * Connects the seven id'd views of free_course_feature_item to CardImageBinding. mapBindings fills
 * an eight-slot array from the id table, and the private constructor casts slots 1 to 7 to the
 * base's parameter types in order. No variables are bound, so executeBindings only clears
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout free_course_feature_item: the views of CardImageBinding in its order, no variables.
 */
public class UniqueFeatureCardBindingImpl extends CardImageBinding {
    /**
     * Slot numbers here must match the cast order in the private constructor; swapping two entries
     * of the same type would hand the base the wrong view without any error.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.card_view, 2);
        sViewsWithIds.put(R.id.icon_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.subtitle_text, 6);
        sViewsWithIds.put(R.id.price_text, 7);
    }

    private long mDirtyFlags = -1L;

    public UniqueFeatureCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root in slot 0 and the seven id'd views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private UniqueFeatureCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (MaterialCardView) bindings[2],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7]);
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
        // The local field count is 0, so no observable fields are registered and no field change
        // calls for a rebind.
        return false;
    }
}

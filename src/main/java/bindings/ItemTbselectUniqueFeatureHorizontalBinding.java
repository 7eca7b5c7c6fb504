/*
 * Finds four views of a feature item layout, a title text, a description text, a card and an icon
 * image, and passes them to UniqueFeatureBindingBase's constructor. It also implements
 * setFeatures, which stores the value in the inherited mFeatures field and requests a rebind.
 * executeBindings never reads that field; it only resets the dirty flag, so the views are not
 * filled from the stored value by this class. The view casts follow slot order, so sViewsWithIds
 * and the constructor must change together.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.UniqueFeatureBindingBase;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures;

/**
 * Binding of layout item_tbselect_unique_feature_horizontal: the views of UniqueFeatureBindingBase in its order; the variables are kept for the code that reads them.
 */
public class ItemTbselectUniqueFeatureHorizontalBinding extends UniqueFeatureBindingBase {
    /**
     * Slot order is title 1, description 2, card 3 and icon 4, matching the TextView, TextView,
     * MaterialCardView and ImageView casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.description_view, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.icon_view, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemTbselectUniqueFeatureHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers the four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemTbselectUniqueFeatureHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (MaterialCardView) bindings[3],
                (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, which resets the flag to 0.
        invalidateAll();
    }

    @Override
    public void setFeatures(TBSelectUniqueFeatures features) {
        // The value goes into mFeatures, which the superclass declares; this method leaves
        // mDirtyFlags unchanged, so hasPendingBindings is not affected by this call.
        this.mFeatures = features;
        // Asks for a rebind, which runs executeBindings; that method ignores mFeatures and only
        // clears the flag.
        requestRebind();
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
        // Returning false means a variable cannot be set through the generic id path; setFeatures
        // is the only way to store a value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

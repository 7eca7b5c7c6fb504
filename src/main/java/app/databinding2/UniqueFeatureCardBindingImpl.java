/*
 * Fills a feature card's description and title TextViews from a TBSelectUniqueFeatures object read
 * from UniqueFeatureBinding's uniqueFeature field. The public constructor maps six views. The
 * private constructor passes four of them up, keeps the root and the description view in private
 * fields and clears the tags on the views executeBindings writes. invalidateAll sets a dirty bit
 * and schedules a rebind. executeBindings takes and clears the flags under the lock, then reads
 * two int values from the object and passes them to setText(int), which treats them as string
 * resource ids.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures;
import com.dornerio.tbapp.select.R;

public class UniqueFeatureCardBindingImpl extends UniqueFeatureBinding  {

    public UniqueFeatureCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 are absent from sViewsWithIds and are found by their binding tags; slots 3
        // to 5 are found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means an invalidateAll that arrives after
        // this point leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local lets both getters see the same object even if the
        // field is reassigned during this pass.
        TBSelectUniqueFeatures features = uniqueFeature;
        int featuresDesc = 0;
        int featuresTitle = 0;

        // Both getters are skipped when features is null, so the two values stay 0 in that case.
        if (((dirtyFlags & 0x3L) != 0) && (features != null)) {
            // read features.desc;
            featuresDesc = features.getDesc();
            // read features.title;
            featuresTitle = features.getTitle();
        }
        // Example: after invalidateAll, the flags are 0x2, and 0x2 & 0x3 = 0x2, which is nonzero,
        // so both texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

            this.descriptionView.setText(featuresDesc);
            this.titleTv.setText(featuresTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only 0x2, which still falls inside the 0x3 mask tested in executeBindings, so a
            // full invalidation rewrites both texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private UniqueFeatureCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is not passed up; it is kept below as this class's own descriptionView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // This assigns the private field declared in this class, which is the view executeBindings
        // writes the description into.
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set; the constructor's invalidateAll then leaves 0x2, which is still pending.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView descriptionView;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unique_feature_card, 3);
        sViewsWithIds.put(R.id.uniqueFeatureIv, 4);
        sViewsWithIds.put(R.id.imageView26, 5);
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

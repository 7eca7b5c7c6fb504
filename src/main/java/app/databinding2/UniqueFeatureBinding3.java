/*
 * Binds a unique-feature row: the title and desc of a TBSelectUniqueFeatures object go to
 * titleView and descriptionView, while the card and image are only held as fields. setFeatures
 * stores the object, sets bit 0 and requests a rebind; invalidateAll sets bit 1. executeBindings
 * takes and zeroes the flags under the lock and, if either bit is set, writes both texts in one
 * step.
 */
package app.databinding2;

import android.view.View;

import com.dornerio.tbapp.select.R;

import app.valtara.BR;

public class UniqueFeatureBinding3 extends UniqueFeatureBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 3 and 4; the root and the two text views at slots 0 to 2 are found by
        // layout tag and have those tags cleared in the constructor.
        sViewsWithIds.put(R.id.unique_feature_card, 3);
        sViewsWithIds.put(R.id.uniqueFeatureIv, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // bit 0: features changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public UniqueFeatureBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UniqueFeatureBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.card.MaterialCardView) bindings[3]
                , (android.widget.ImageView) bindings[4]
        );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void setFeatures(com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures features) {
        this.mFeatures = features;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.features);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The getters return ints, which setText(int) treats as string resource ids; both start at
        // 0 and keep that value when features is null.
        int featuresDesc = 0;
        int featuresTitle = 0;
        com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures features = this.mFeatures;
        // Mask 0x3: flags of 0x1 after setFeatures or 0x2 after invalidateAll both lead to reading
        // the getters, while flags of 0 skip them.
        if ((dirtyFlags & 0x3L) != 0) {
            if(features != null) {
                    featuresDesc = features.getDesc();
                    featuresTitle = features.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleView.setText(featuresTitle);
            this.descriptionView.setText(featuresDesc);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.features is accepted; the cast throws ClassCastException if a non-null object of
        // another type is passed under that id.
        if (BR.features == variableId) {
            setFeatures((com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

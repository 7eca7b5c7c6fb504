/*
 * Binds a TestSeriesUniqueFeatures value to a feature layout's title and description texts.
 * setFeatures, or setVariable with BR.features, stores the value, sets dirty bit 0x1, notifies
 * listeners and requests a rebind; invalidateAll instead sets bit 0x2. executeBindings snapshots
 * and clears the flags under the lock. When either bit is set, it reads the title and description
 * from the value and writes them into the two TextViews. The card and icon are only located, never
 * written.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesUniqueFeatures;
import app.valtara.BR;

public class UniqueFeatureBindingImpl extends UniqueFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card and icon are mapped by id. Slots 1 and 2, the title and description texts,
        // are filled by mapBindings from the views' tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.unique_feature_card, 3);
        sViewsWithIds.put(R.id.uniqueFeatureIv, 4);
    }
    private final ConstraintLayout rootLayout;
    private final TextView descriptionTv;
    private long mDirtyFlags = -1;

    public UniqueFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    public void setFeatures(TestSeriesUniqueFeatures Features) {
        this.features = Features;
        synchronized (this) {
            // OR keeps any bit already set, such as 0x2 from invalidateAll, so pending work from
            // both sources survives until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.features);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int liveData_desc = 0;
        TestSeriesUniqueFeatures features = this.features;
        int liveData_title = 0;

        // Masking with 0x3 covers both sources. After setFeatures the flags are 0x1 and the result
        // is 1; after the constructor's invalidateAll they are 0x2 and the result is 2. Either
        // nonzero result rebinds.
        long dirtyFlagsOr0x3 = ((dirtyFlags) & (0x3L));
        if (dirtyFlagsOr0x3 != 0) {
            if (features != null) {
                // read features.desc
                liveData_desc = features.getDesc();
                // read features.title
                liveData_title = features.getTitle();
            }
        }
        if (dirtyFlagsOr0x3 != 0) {
            // The values are ints, so TextView.setText(int) treats them as string resource ids
            // rather than literal text.
            this.title.setText(liveData_title);
            this.descriptionTv.setText(liveData_desc);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    private UniqueFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (MaterialCardView) bindings[3]
                , (ImageView) bindings[4]
        );
        this.title.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionTv = (TextView) bindings[2];
        this.descriptionTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.features == variableId) {
            setFeatures((TestSeriesUniqueFeatures) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

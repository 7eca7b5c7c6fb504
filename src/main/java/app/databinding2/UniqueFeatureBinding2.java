/*
 * Binds one TBSelectUniqueFeatures value to a card by passing its int title and description to
 * TextView.setText(int), which treats them as string resource ids. setFeatures, reached directly
 * or through setVariable, stores the value in the inherited mFeatures and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings snapshots and clears the flags under the binding's
 * lock, then updates both texts when either bit is present.
 */
package app.databinding2;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures;
import com.dornerio.tbapp.select.R;


public class UniqueFeatureBinding2 extends UniqueFeatureBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the card and the image have ids. The two TextViews occupy slots 1 and 2 because they
    // hold expressions and are found by their binding tags.
    sViewsWithIds.put(R.id.unique_feature_card, 3);
    sViewsWithIds.put(R.id.uniqueFeatureIv, 4);
  }
  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public UniqueFeatureBinding2(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private UniqueFeatureBinding2(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (MaterialCardView) bindings[3]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a setFeatures that arrives mid-bind sets a
      // fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TBSelectUniqueFeatures features = this.mFeatures;
    int featuresDesc = 0;
    int featuresTitle = 0;

    // For example, after setFeatures alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so both
    // values are read. They stay 0 if features is null.
    if ((dirtyFlags & 0x3L) != 0) {


        if (features != null) {
            // read features.desc
            featuresDesc = features.getDesc();
            // read features.title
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
      // Assigning rather than OR-ing is enough, because 0x2 alone passes the 0x3 test in
      // executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setFeatures(TBSelectUniqueFeatures Features) {
    this.mFeatures = Features;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.features);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value of another type for this id fails the cast with
        // ClassCastException.
        if (BR.features == variableId) {
            setFeatures((TBSelectUniqueFeatures) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a program features section whose root is a MaterialCardView. mapBindings fills seven
 * slots: slot 0 is the root, and slots 1 to 6 come from ids for three ConstraintLayouts, a
 * MaterialCardView, an ImageView and a TextView. The private constructor passes the six id-mapped
 * views to the superclass and keeps the root privately. The binding has no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ProgramFeaturesBinding2 extends BaseProgramFeaturesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Three of these ids are ConstraintLayouts, so the slot numbers alone decide which superclass
    // field each one reaches.
    sViewsWithIds.put(R.id.program_features_upper_cl, 1);
    sViewsWithIds.put(R.id.bottom_program_info_cl, 2);
    sViewsWithIds.put(R.id.job_detail_image_container_cv, 3);
    sViewsWithIds.put(R.id.image_view_container, 4);
    sViewsWithIds.put(R.id.program_features_iv, 5);
    sViewsWithIds.put(R.id.program_features_tv, 6);
  }

  private final com.google.android.material.card.MaterialCardView mboundView0;
  /**
   * -1 has every bit set, so a new instance reports pending until the first bind.
   */
  private long mDirtyFlags = -1;

  public ProgramFeaturesBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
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
        // 1 equals 1 shifted left by the local field count of 0 passed to super.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ProgramFeaturesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to fields as follows: 2 to upperLayout (bottom_program_info_cl), 4 to bottomLayout
    // (image_view_container), 3 to imageCard, 5 to featuresIcon, 6 to featuresText, and 1 to
    // infoLayout (program_features_upper_cl).
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag that mapBindings used to find the root card.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules the first bind, once every field is set.
    invalidateAll();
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

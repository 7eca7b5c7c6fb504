/*
 * Binds an onboarding page whose root is a MaterialCardView holding an image, a heading and a
 * sub-heading. mapBindings fills four slots: slot 0 is the root, and slots 1 to 3 come from ids.
 * The private constructor reorders these slots into the superclass's title, image and subtitle
 * order. No variables or observed fields exist, so binding only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class OnBoardingBinding extends BaseOnBoardingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here decide which casts below receive which view. Changing one requires the
    // matching index in the private constructor to change as well.
    sViewsWithIds.put(R.id.on_boarding_image, 1);
    sViewsWithIds.put(R.id.on_boarding_heading, 2);
    sViewsWithIds.put(R.id.on_boarding_sub_heading, 3);
  }

  private final com.google.android.material.card.MaterialCardView mboundView0;
  /**
   * -1 has every bit set, so a new instance reports pending until the first bind.
   */
  private long mDirtyFlags = -1;

  public OnBoardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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

  private OnBoardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (heading) becomes titleText, slot 1 (image) becomes imageView, and slot 3
    // (sub-heading) becomes subtitleText.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag that mapBindings used to find the root card.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Must follow the field assignments, because it schedules a bind of this instance.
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

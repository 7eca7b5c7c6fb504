/*
 * Binds an onboarding page with an enroll button: a MaterialCardView root holding an image, a
 * heading, a sub-heading and a MaterialButton. mapBindings fills five slots: slot 0 is the root
 * and slots 1 to 4 come from ids. The private constructor reorders these slots into the
 * superclass's button, title, image and subtitle order. With no variables or observed fields,
 * binding only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class OnBoardingEnrollBinding extends BaseOnBoardingEnrollBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Uses the same ids and slots 1 to 3 as the plain onboarding page, and adds the enroll button
    // in slot 4. That gives the array size of 5.
    sViewsWithIds.put(R.id.on_boarding_image, 1);
    sViewsWithIds.put(R.id.on_boarding_heading, 2);
    sViewsWithIds.put(R.id.on_boarding_sub_heading, 3);
    sViewsWithIds.put(R.id.on_boarding_enroll, 4);
  }

  private final com.google.android.material.card.MaterialCardView mboundView0;
  /**
   * -1 has every bit set, so a new instance reports pending until the first bind.
   */
  private long mDirtyFlags = -1;

  public OnBoardingEnrollBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  private OnBoardingEnrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 becomes the button and slot 2 the title, then slot 1 the image and slot 3 the
    // subtitle. The button type is checked by the cast, so a plain Button at that id fails here.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    // Clears the tag that mapBindings used to find the root card.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Runs after every field is set and schedules the first bind.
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

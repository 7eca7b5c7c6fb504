/*
 * Binds a layout that holds a Lottie animation view, a text view and two ConstraintLayouts. The
 * layout has no variables, expressions or included layouts. mapBindings fills a four-slot array,
 * which the private constructor casts and passes to the superclass. Executing bindings does
 * nothing but clear the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class DownloadBrochureBinding2 extends LottieLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 come from these ids. Slot 0, the root ConstraintLayout, is the only other slot,
    // which is why mapBindings is asked for 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.download_brochure_cl, 1);
    sViewsWithIds.put(R.id.download_lottieView, 2);
    sViewsWithIds.put(R.id.download_brochure_tv, 3);
  }

  /**
   * -1 has every bit set, so a new instance reports pending even before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public DownloadBrochureBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  @Override
  protected void executeBindings() {
    // Clearing the flag is all the binding work there is; the views keep whatever the layout set.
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

  private DownloadBrochureBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Clears the mapping tag on the superclass's rootLayout field.
    this.rootLayout.setTag(null);

    setRootTag(root);
    // Runs last, once every view is assigned, so the scheduled bind sees a complete binding.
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

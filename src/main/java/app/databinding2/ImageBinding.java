/*
 * Binds a layout made of a root ConstraintLayout and one AppCompatImageView. mapBindings fills a
 * two-slot array, with the root in slot 0 and the image in slot 1. The private constructor passes
 * the image to the superclass and keeps the root privately. The binding has no variables or
 * observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ImageBinding extends BaseImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The only id-mapped view. Slot 0 is the root, which gives the array size of 2 used below.
    sViewsWithIds.put(R.id.image_iv, 1);
  }

  private final ConstraintLayout mboundView0;
  /**
   * -1 has every bit set, so hasPendingBindings returns true until the first executeBindings.
   */
  private long mDirtyFlags = -1;

  public ImageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
        // 1 equals 1 shifted left by the local field count of 0; only being nonzero matters.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only slot 1 reaches the superclass. A non-AppCompatImageView at that id fails here with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root view.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and schedules the first, empty bind.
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

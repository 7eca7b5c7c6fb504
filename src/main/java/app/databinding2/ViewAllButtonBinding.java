/*
 * Binds a layout of one MaterialButton inside a root ConstraintLayout. mapBindings fills two
 * slots, with the root in 0 and the button in 1. The button goes to the superclass and the root is
 * kept privately. The binding has no variables or observed fields, so executing it only clears the
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ViewAllButtonBinding extends ActionButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The only id-mapped view. With the root in slot 0, this gives the array size of 2.
    sViewsWithIds.put(R.id.view_all_btn, 1);
  }

  private final ConstraintLayout mboundView0;
  /**
   * -1 has every bit set, so a new instance reports pending until the first bind.
   */
  private long mDirtyFlags = -1;

  public ViewAllButtonBinding(DataBindingComponent bindingComponent, View root) {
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
        // 1 equals 1 shifted left by the local field count of 0 passed to super.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private ViewAllButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must be a MaterialButton; a plain Button at that id fails here with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root layout.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Runs after every field is set, marking the binding dirty and scheduling the first bind.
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

/*
 * Binds a ConstraintLayout root holding one TextView found by the class_title_tv id, and declares
 * no variables and observes no fields. The public constructor collects the views into an array.
 * The private one passes the TextView to the parent, tags the root and marks the binding dirty.
 * executeBindings only clears that mark, so a rebind changes no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ClassTitleBindingImpl extends ClassTitleParentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The class_title_tv view lands at index 1 of the mapped array, because index 0 is kept for
    // the root.
    sViewsWithIds.put(R.id.class_title_tv, 1);
  }
  private final ConstraintLayout rootLayout;

  public ClassTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Size 2 covers the root at index 0 and the one id-mapped view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ClassTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // This clears the tag that marked the root for mapping, and setRootTag then attaches this
    // binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll then sets the value to 1. Either
   * nonzero value makes hasPendingBindings true until executeBindings zeroes it.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

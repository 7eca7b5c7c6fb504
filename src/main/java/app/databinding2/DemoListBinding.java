/*
 * Binds a list layout with a ConstraintLayout root that contains one RecyclerView and no variables
 * or expressions. mapBindings fills a two-slot array. The private constructor passes the
 * RecyclerView to the base class and keeps the root. The remaining methods only maintain the dirty
 * flag that decides whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.select.R;

public class DemoListBinding extends RecyclerBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.demo_list_rv, 1);
  }
  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public DemoListBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }
  private DemoListBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (RecyclerView) bindings[1]
        );
    // The root has no id entry and is always slot 0 of the array, so it is read here directly
    // rather than through sViewsWithIds.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    // Nothing is bound, so executing only clears the flag, which makes hasPendingBindings return
    // false.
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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

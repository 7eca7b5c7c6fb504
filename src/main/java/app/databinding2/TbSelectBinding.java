/*
 * Binds the TbSelect screen: a ConstraintLayout root holding three included state layouts, a
 * SwipeRefreshLayout and a RecyclerView. The private constructor casts the six slots from
 * mapBindings, registers the three include bindings as children and triggers a first rebind.
 * executeBindings, hasPendingBindings and invalidateAll each act on this binding's flag and then
 * on all three children, so one call here covers the whole layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.layouts.EmptyStateBinding;
import app.layouts.ProgressBinding;
import app.layouts.RetryLayoutBinding;
import com.dornerio.tbapp.select.R;

public class TbSelectBinding extends TbSelectBaseBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The includes belong to the root (slot 0) and take slots 1 to 3 in name order. pullToRefresh
    // and tbSelectRv follow at slots 4 and 5, giving six slots in all.
    sIncludes.setIncludes(0, new String[]{"empty_state_no_network", "empty_state_error", "progress_bar"}
            ,new int[]{1, 2, 3}
            ,new int[]{R.layout.empty_state_no_network, R.layout.empty_state_error, R.layout.progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pullToRefresh, 4);
    sViewsWithIds.put(R.id.tbSelectRv, 5);
  }
  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public TbSelectBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
  }
  private TbSelectBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 3
        , (EmptyStateBinding) bindings[2]
        , (RetryLayoutBinding) bindings[1]
        , (ProgressBinding) bindings[3]
        , (SwipeRefreshLayout) bindings[4]
        , (RecyclerView) bindings[5]
        );
    // Registering an include as a contained binding makes this binding handle that child's rebind
    // requests.
    setContainedBinding(this.networkState);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.errorState);
    setContainedBinding(this.progressState);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Because the includes' work runs inside this call, executing the parent brings all three
    // state layouts up to date.
    ViewDataBinding.executeBindingsOn(this.errorState);
    ViewDataBinding.executeBindingsOn(this.networkState);
    ViewDataBinding.executeBindingsOn(this.progressState);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (networkState.hasPendingBindings()) {
            return true;
        }
        if (progressState.hasPendingBindings()) {
            return true;
        }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x8 is non-zero, which is all hasPendingBindings checks. The children are
            // invalidated next so that their own checks also turn true.
            mDirtyFlags = 0x8L;
    }
        errorState.invalidateAll();
        networkState.invalidateAll();
        progressState.invalidateAll();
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

/*
 * Binds the dashboard layout. It maps a ConstraintLayout root, three plain views, a RecyclerView
 * and two included layouts, whose child bindings are passed to ContentLayoutBinding. Those two
 * child bindings are registered as contained. Invalidating, checking for pending work and
 * executing all cascade into both children, so the dashboard counts as settled only when it and
 * both children are clean.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class DashboardBinding3 extends ContentLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized to the total slot count of 7, which covers slots 0 through 6 used
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Both layouts are included directly under the root (slot 0) and land in slots 4 and 5, where
    // the constructor casts them to ProfileItemBinding and ButtonCardBaseBinding.
    sIncludes.setIncludes(0, new String[] {"include_no_live_class_layout", "include_item_next_activity"}, new int[] {4,5}, new int[] {R.layout.include_no_live_class_layout, R.layout.include_item_next_activity});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading_items, 1);
    sViewsWithIds.put(R.id.dashboard_continue_where_you_left_module_shadow, 2);
    sViewsWithIds.put(R.id.checkout_include, 3);
    sViewsWithIds.put(R.id.purchased_course_dashboard_rv, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public DashboardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DashboardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2, so dirty bits 0 and 1 belong to the two observed children. That
    // leaves 0x4 (bit 2) as the flag set by invalidateAll.
    super(bindingComponent, root, 2
        , (View) bindings[3]
        , (ButtonCardBaseBinding) bindings[5]
        , (View) bindings[2]
        , (View) bindings[1]
        , (ProfileItemBinding) bindings[4]
        , (RecyclerView) bindings[6]
        );
    // Registering a child as contained routes its rebind requests through this binding instead of
    // scheduling them separately.
    setContainedBinding(this.contentBinding);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(this.actionBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Both children are invalidated before this binding requests its own rebind, so one pass
    // refreshes the whole tree.
    actionBinding.invalidateAll();
    contentBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The own flag is checked under the lock, and the children are checked after it is released.
    if (actionBinding.hasPendingBindings()) {
        return true;
    }
    if (contentBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // This binding sets no views itself, so a pass consists only of running each child's pending
    // bindings.
    ViewDataBinding.executeBindingsOn(this.actionBinding);
    ViewDataBinding.executeBindingsOn(this.contentBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

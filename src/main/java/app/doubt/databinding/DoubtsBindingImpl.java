/*
 * Builds the tabbed screen's binding from a nine-slot array filled by ViewDataBinding.mapBindings.
 * The CoordinatorLayout root sits in slot 0, an inner ConstraintLayout in slot 1, the included
 * card binding in slot 2 and the tagged views in slots 3 to 8. The nested card binding is
 * registered as contained and follows this binding through invalidation, pending checks and
 * rebinding.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class DoubtsBindingImpl extends DoubtsBinding {

  private static final IncludedLayouts includes;
  static {
      includes = new IncludedLayouts(9);
      // The include belongs to the view in slot 1, not to the root, so mapBindings attaches it
      // while visiting the inner ConstraintLayout.
      includes.setIncludes(1
          , new String[] {"ask_your_doubt_layout"}
          , new int[] {2}
          , new int[] {com.dornerio.tbapp.doubt.R.layout.ask_your_doubt_layout});
  }

  private static final SparseIntArray viewIds;
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.appbar, 3);
    viewIds.put(R.id.toolbar_actionbar, 4);
    viewIds.put(R.id.filter_iv, 5);
    viewIds.put(R.id.doubts_tl, 6);
    viewIds.put(R.id.pullToRefresh, 7);
    viewIds.put(R.id.doubts_view_pager, 8);
  }
  /**
   * This class keeps slot 1 itself, because the superclass has no field for it.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public DoubtsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private DoubtsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        , (app.doubt.databinding.DoubtCardBaseBinding) bindings[2]
        );
    // Clears the tags of both mapped containers now that mapBindings has read them.
    this.coordinatorRoot.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.contentLayout.setTag(null);
    // Registered before invalidateAll, so the invalidation below reaches a linked child.
    setContainedBinding(askYourDoubtLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(askYourDoubtLayout);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (askYourDoubtLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated before this one requests a rebind, so the single pass in
    // executeBindings also finds the nested binding dirty.
    askYourDoubtLayout.invalidateAll();
    requestRebind();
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

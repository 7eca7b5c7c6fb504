/*
 * Binds a dashboard layout into HomeBinding. It has four tag-found views in slots 0 to 3, three
 * views found by id, and four included layouts bound as child bindings in slots 6 to 9. The
 * constructor registers every child with setContainedBinding so the children rebind through this
 * binding. invalidateAll, executeBindings and hasPendingBindings each visit all four children, so
 * a change in any include shows up as pending work on the dashboard. Four local observable fields
 * are declared, which puts the whole-layout dirty bit at 16.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.dornerio.tbapp.tb_super.R;

public class SuperPurchasedDashboardBinding extends HomeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  private long mDirtyFlags = -1L;

  static {
    // Eleven slots cover indices 0 to 10. Slot 2 hosts one include placed at 6, and slot 3 hosts
    // three placed at 7, 8 and 9; each name is paired with the layout id at the same position.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(2, new String[] {"shimmer_super_purchased_dashboard"}, new int[] {6}, new int[] {R.layout.shimmer_super_purchased_dashboard});
    sIncludes.setIncludes(3, new String[] {"include_item_next_activity_super", "layout_bottom_sticky", "layout_live_class_bottom_sticky"}, new int[] {7, 8, 9}, new int[] {com.dornerio.tbapp.tb_super.R.layout.include_item_next_activity_super, com.dornerio.tbapp.tb_super.R.layout.layout_bottom_sticky, com.dornerio.tbapp.tb_super.R.layout.layout_live_class_bottom_sticky});
    sViews = new SparseIntArray();
    sViews.put(R.id.include_loader, 4);
    sViews.put(R.id.empty_view, 5);
    sViews.put(R.id.parentRecyclerView, 10);
  }

  public SuperPurchasedDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViews));
  }

  private SuperPurchasedDashboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 4
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (ShimmerFrameLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[4]
        , (BaseLayoutBinding) bindings[6]
        , (NextActivityLorveLin) bindings[9]
        , (ResumeBaseBinding) bindings[7]
        , (LiveClassBottomStickyBinding) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
    this.contentLayout.setTag(null);
    this.shimmerView.setTag(null);
    setContainedBinding(composeBinding);
    setContainedBinding(cardBinding);
    setContainedBinding(menuBinding);
    setContainedBinding(listBinding);
    this.topLayout.setTag(null);
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(composeBinding);
    executeBindingsOn(menuBinding);
    executeBindingsOn(listBinding);
    executeBindingsOn(cardBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (composeBinding.hasPendingBindings()) {
      return true;
    }
    if (menuBinding.hasPendingBindings()) {
      return true;
    }
    if (listBinding.hasPendingBindings()) {
      return true;
    }
    if (cardBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is 1 << 4, the bit just above the four local field slots given to the super
      // constructor, and it marks the whole layout dirty.
      mDirtyFlags = 16L;
    }
    // Each child is invalidated before requestRebind, so the coming pass has work for every
    // executeBindingsOn call.
    composeBinding.invalidateAll();
    menuBinding.invalidateAll();
    listBinding.invalidateAll();
    cardBinding.invalidateAll();
    requestRebind();
  }
}

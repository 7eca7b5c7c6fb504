/*
 * Binds a practice screen made of a ConstraintLayout root in slot 0 and a shimmer layout in slot
 * 1. The shimmer layout hosts an included layout whose binding sits in slot 4. A loader, an empty
 * view and a RecyclerView are found by id in slots 2, 3 and 5. The included binding is attached as
 * a contained child, and every rebind path forwards to it. One local observable field is declared,
 * so the whole-layout dirty bit is 2.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class SuperPurchasedPracticeBinding extends ShimmerPracticeBindingBase2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include inside slot 1 lands in slot 4, which the constructor casts to
    // ShimmerPracticeBindingBase.
    sIncludes.setIncludes(1, new String[] {"shimmer_super_purchased_practice"}, new int[] {4}, new int[] {R.layout.shimmer_super_purchased_practice});
    sViews = new SparseIntArray();
    sViews.put(R.id.include_loader, 2);
    sViews.put(R.id.empty_view, 3);
    sViews.put(R.id.parentRecyclerView, 5);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout root;

  public SuperPurchasedPracticeBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViews));
  }

  private SuperPurchasedPracticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[2]
        , (ShimmerPracticeBindingBase) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        );
    // The child is attached before invalidateAll runs, so invalidating it and then requesting a
    // rebind goes through this parent.
    setContainedBinding(practiceBinding);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(practiceBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (practiceBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is 1 << 1, the bit just above the single local field slot.
      mDirtyFlags = 2L;
    }
    practiceBinding.invalidateAll();
    requestRebind();
  }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

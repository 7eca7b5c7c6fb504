/*
 * Binds a layout made of a ConstraintLayout root in slot 0 and a LinearLayout in slot 1, and
 * inside that LinearLayout an included shimmer layout whose binding is a child in slot 2. The
 * parent drives the child: invalidateAll, executeBindings and hasPendingBindings each forward to
 * it. A rebind here therefore also refreshes the include, and pending work in the include keeps
 * the parent reporting pending work.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

import app.layouts.ProgressCardBaseBinding;

public class ContinuePracticeBinding extends ShimmerPracticeBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    // Size 3 matches the slot count given to mapBindings. The include entry says the view in slot
    // 1 hosts the layout whose binding goes to slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, new String[] {"shimmer_item_continue_practice"}, new int[] {2}, new int[] {R.layout.shimmer_item_continue_practice});
    sViews = null;
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout root;

  private final LinearLayout container;

  private final ProgressCardBaseBinding shimmerPractice;

  public ContinuePracticeBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
  }

  private ContinuePracticeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.container = (LinearLayout) bindings[1];
    this.container.setTag(null);
    this.shimmerPractice = (ProgressCardBaseBinding) bindings[2];
    // Links the child to this binding so that its rebind requests are routed through the parent
    // rather than scheduled on their own.
    setContainedBinding(shimmerPractice);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(shimmerPractice);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (shimmerPractice.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    // The child is invalidated before the rebind is scheduled, so the pass that requestRebind
    // triggers finds the child dirty and executeBindingsOn refreshes it.
    shimmerPractice.invalidateAll();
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

/*
 * Builds a target row binding from an inflated view tree. mapBindings fills five slots, and the
 * private constructor passes all of them, including the root ConstraintLayout in slot 0, to
 * TargetRowCheckBaseBinding. It then clears the root's tag, records the binding on root and
 * requests a rebind. No variables or observables are bound, so executeBindings only resets the
 * dirty flag.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class TargetItemBinding2 extends TargetRowCheckBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // Slot 0 has no id entry because it holds the root ConstraintLayout. horizontal_divider in
    // slot 1 is passed to the superclass first.
    sViewsWithIds.put(R.id.horizontal_divider, 1);
    sViewsWithIds.put(R.id.target_iv, 2);
    sViewsWithIds.put(R.id.target_name_tv, 3);
    sViewsWithIds.put(R.id.target_cb, 4);
  }

  /**
   * Starts with every bit set, so a binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public TargetItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 5 covers slots 0 through 4, the last being target_cb.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  private TargetItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.CheckBox) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // rootLayout is not declared in this class, so it comes from the superclass; its tag is
    // cleared once super has returned.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}

/*
 * Builds an onboarding title binding from an inflated view tree. mapBindings fills a two-slot
 * array, and the private constructor passes slot 1 to the base class as titleTv and keeps slot 0
 * as the root ConstraintLayout. It then records the binding on root and requests a rebind. No
 * variables or observables are bound, so executeBindings only clears the dirty flag.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class OnboardingTitleBinding2 extends OnboardingTitleBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // onboarding_title_tv fills slot 1 and becomes titleTv. Slot 0 holds the root.
    sViewsWithIds.put(R.id.onboarding_title_tv, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public OnboardingTitleBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 2 covers the root slot and the one id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
  private OnboardingTitleBinding2(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the rebind is requested only after every field and tag has been set.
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

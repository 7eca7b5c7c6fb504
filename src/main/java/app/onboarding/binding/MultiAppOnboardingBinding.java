/*
 * Builds a binding for a multi-app onboarding list from an inflated view tree. mapBindings gathers
 * three slots, and the private constructor passes slots 1 and 2 to the base class as the included
 * loading view and the RecyclerView, keeps slot 0 as the root, and requests a rebind. No variables
 * or observables are bound, so executeBindings only clears the dirty flag.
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

public class MultiAppOnboardingBinding extends LoadingRecyclerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // Because sIncludes is null, include_loading is mapped as a plain View in slot 1 and no nested
    // binding is created for it.
    sViewsWithIds.put(R.id.include_loading, 1);
    sViewsWithIds.put(R.id.multi_app_onboarding_rv, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so a rebind is pending until executeBindings zeroes the flag.
   */
  private long mDirtyFlags = -1L;

  public MultiAppOnboardingBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 3 covers the root in slot 0 and the two id-mapped views in slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
  private MultiAppOnboardingBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, so executeBindings later runs and
    // hasPendingBindings turns false.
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

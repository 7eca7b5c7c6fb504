/*
 * Builds a binding for a list with a shimmer placeholder from an inflated view tree. mapBindings
 * fills four slots, and the private constructor passes the RecyclerView and ShimmerFrameLayout to
 * the base class and keeps the root ConstraintLayout and an inner LinearLayout privately. It then
 * clears their tags and requests a rebind. No variables or observables exist, so executeBindings
 * only resets the dirty flag.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class OnboardingShimmerBinding extends OnboardingRecyclerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // Only slots 2 and 3 are found by id. Slots 0 and 1 have no entry and are filled from binding
    // tags, becoming rootLayout and onboardingLl.
    sViewsWithIds.put(R.id.onboarding_rv, 2);
    sViewsWithIds.put(R.id.onboardingShimmer, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final LinearLayout onboardingLl;

  /**
   * Starts with every bit set, so a binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public OnboardingShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // The count of 4 covers slots 0 through 3, the last being onboardingShimmer.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
  private OnboardingShimmerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.onboardingLl = (LinearLayout) bindings[1];
    // Both tag-found views have their tags cleared before setRootTag stores this binding on root.
    this.onboardingLl.setTag(null);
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

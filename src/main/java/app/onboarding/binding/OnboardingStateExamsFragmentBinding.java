/*
 * Gives typed access to the state exams page: a search view, an exams grid, a shimmer skeleton and
 * a container, held in its own final fields instead of in a base class. The constructor maps the
 * four ids once, fills the fields, tags the root with this binding and requests one rebind. That
 * rebind only clears a dirty flag, because nothing is bound into the views.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;
import com.dornerio.tbapp.onboarding.versionC.util.InterceptTouchSearchView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding of layout/onboarding_state_exams_fragment: the state exams page with a search view, the exams grid,
 * the loading skeleton and the content container; no variables.
 */
public class OnboardingStateExamsFragmentBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array; index 0 is the root.
  static {
    // Indices 1 to 4 must match the casts in the private constructor; index 0 is the root.
    sViewsWithIds.put(R.id.search_view, 1);
    sViewsWithIds.put(R.id.rv_exams_grid, 2);
    sViewsWithIds.put(R.id.v_skeleton, 3);
    sViewsWithIds.put(R.id.container_root, 4);
  }

  /**
   * Like the three fields after it, this is assigned only in the private constructor, straight
   * from the mapped array.
   */
  @NonNull
  public final InterceptTouchSearchView searchView;

  @NonNull
  public final RecyclerView rvExamsGrid;

  @NonNull
  public final ShimmerFrameLayout vSkeleton;

  /**
   * Typed only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View containerRoot;

  /**
   * -1 sets every bit, so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public OnboardingStateExamsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array length: four mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private OnboardingStateExamsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Passes 0 local fields, so no observable is registered and onFieldChange is never needed.
    super(bindingComponent, root, 0);
    this.searchView = (InterceptTouchSearchView) bindings[1];
    this.rvExamsGrid = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.vSkeleton = (ShimmerFrameLayout) bindings[3];
    // The fields are final, so they must all be set here in the constructor; a wrong index would
    // throw ClassCastException or put the wrong view in a field.
    this.containerRoot = (View) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and asks the framework to schedule executeBindings.
    invalidateAll();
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

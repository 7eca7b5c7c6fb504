/*
 * Gives typed access to the nine id-bearing views of an inflated exam categories page through
 * fields of the base class. The constructor maps the view tree once, hands the views to the base
 * in index order, tags the root with this binding and schedules a first rebind. That rebind only
 * clears a dirty flag, because no expression is evaluated here.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

/**
 * Binding of layout/fragment_exam_categories: the exam categories page: top bar, search, category and target lists with their shimmers; no variables.
 */
public class CategoryListBinding extends CategoryListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array; index 0 is the root.
  static {
    // Each index must match the position cast in the private constructor: 1 becomes the top bar as
    // a View, and 9 becomes the target shimmer layout.
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.back_arrow, 2);
    sViewsWithIds.put(R.id.image_view3, 3);
    sViewsWithIds.put(R.id.supergroup_name, 4);
    sViewsWithIds.put(R.id.exam_category_search_sv, 5);
    sViewsWithIds.put(R.id.target_category_list, 6);
    sViewsWithIds.put(R.id.category_shimmer, 7);
    sViewsWithIds.put(R.id.target_list, 8);
    sViewsWithIds.put(R.id.target_shimmer, 9);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  public CategoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the length of the returned array: the nine mapped ids at 1 to 9 plus the root at 0, so
    // it must be the highest index plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private CategoryListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.dornerio.tbapp.onboarding.versionC.util.InterceptTouchSearchView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
        );
    ((View) bindings[0]).setTag(null);
    // Puts this binding in the root's tag so a lookup from the root view finds it. The line before
    // clears the layout tag so the root is not mapped a second time.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Locks on this, as hasPendingBindings and invalidateAll do, so a rebind on the UI thread and
    // a query from another thread see one consistent flag.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
